// Stand-in for the game's EntityType: the attributes its entities start with.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.*;

public class EntityType {
	public static final EntityType PLAYER = new EntityType();
	/**
	 * Players start here with movement speed 0.1 only, while the game's players carry many default
	 * attributes.
	 */
	public final Map<Attribute, Double> attributes = new HashMap<>(Map.of(Attributes.MOVEMENT_SPEED.get(), 0.1));
}
