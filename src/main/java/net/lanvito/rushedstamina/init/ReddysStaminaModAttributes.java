/*
 * Registers four player attributes in the reddys_stamina namespace and adds them to the player
 * entity type when the attribute modification event fires. The procedures read and write these
 * attributes to track current stamina, its cap, a speed factor and a drain factor.
 */
package net.lanvito.rushedstamina.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Subscribes on the mod bus, because the entity attribute modification event is posted there.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ReddysStaminaModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "reddys_stamina");
	/**
	 * Stamina and max stamina both default to 300 within 0 to 10000; being syncable, their values
	 * are sent to clients.
	 */
	public static final DeferredHolder<Attribute, Attribute> STAMINA = REGISTRY.register("stamina", () -> new RangedAttribute("attribute.reddys_stamina.stamina", 300, 0, 10000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_STAMINA = REGISTRY.register("max_stamina", () -> new RangedAttribute("attribute.reddys_stamina.max_stamina", 300, 0, 10000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> SPEED_MULTIPLIER = REGISTRY.register("speed_multiplier", () -> new RangedAttribute("attribute.reddys_stamina.speed_multiplier", 1, 0, 1000).setSyncable(true));
	/**
	 * This is the only attribute allowed below zero; the sprint drain in RunningCodeProcedure is
	 * 0.1 times this value, so a negative value refills stamina while sprinting.
	 */
	public static final DeferredHolder<Attribute, Attribute> STAMINA_USAGE_RATE_MULTIPLIER = REGISTRY.register("stamina_usage_rate_multiplier",
			() -> new RangedAttribute("attribute.reddys_stamina.stamina_usage_rate_multiplier", 1, -10000, 10000).setSyncable(true));

	/**
	 * If players lacked these attributes, every hasAttribute check in the procedures would fall
	 * back to 0.
	 */
	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		event.add(EntityType.PLAYER, STAMINA);
		event.add(EntityType.PLAYER, MAX_STAMINA);
		event.add(EntityType.PLAYER, SPEED_MULTIPLIER);
		event.add(EntityType.PLAYER, STAMINA_USAGE_RATE_MULTIPLIER);
	}
}
