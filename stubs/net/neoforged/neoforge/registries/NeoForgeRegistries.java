// Stand-in for NeoForge's registry keys, each the registry itself.
package net.neoforged.neoforge.registries;

import java.util.*;

import net.neoforged.neoforge.attachment.AttachmentType;

public class NeoForgeRegistries {
	public static class Keys {
		public static final Map<String, AttachmentType<?>> ATTACHMENT_TYPES = new HashMap<>();
	}
}
