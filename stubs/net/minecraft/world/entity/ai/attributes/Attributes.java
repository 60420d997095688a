// Stand-in for the game's Attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.function.Supplier;

public class Attributes {
	private static final Attribute SPEED = new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0, 1024);
	public static final Supplier<Attribute> MOVEMENT_SPEED = () -> SPEED;
}
