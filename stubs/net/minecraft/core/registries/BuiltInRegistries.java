// Stand-in for the game's registries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class BuiltInRegistries {
	public static final Map<String, Attribute> ATTRIBUTE = new HashMap<>();
}
