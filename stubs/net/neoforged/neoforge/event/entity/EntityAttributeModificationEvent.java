// Stand-in for NeoForge's EntityAttributeModificationEvent.
package net.neoforged.neoforge.event.entity;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	public void add(EntityType type, Supplier<Attribute> attribute) { type.attributes.put(attribute.get(), attribute.get().getDefaultValue()); }
}
