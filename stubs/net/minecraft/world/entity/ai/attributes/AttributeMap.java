// Stand-in for the game's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	/**
	 * Built here from an EntityType, while the game's AttributeMap takes an AttributeSupplier.
	 */
	public AttributeMap(EntityType type) { type.attributes.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base))); }
	public boolean hasAttribute(Supplier<Attribute> attribute) { return instances.containsKey(attribute.get()); }
	public AttributeInstance getInstance(Supplier<Attribute> attribute) { return instances.get(attribute.get()); }
}
