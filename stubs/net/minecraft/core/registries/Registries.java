// Stand-in for the game's registry keys, each the registry itself.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.alchemy.Potion;

public class Registries {
	public static final Map<String, MobEffect> MOB_EFFECT = new HashMap<>();
	public static final Map<String, Potion> POTION = new HashMap<>();
}
