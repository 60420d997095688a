/*
 * After every player tick, drains base stamina while sprinting or regenerates it toward max
 * otherwise. It then sets the player's base movement speed from the stamina fraction and writes
 * stamina back, floored at 0.
 */
package net.lanvito.rushedstamina.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.lanvito.rushedstamina.init.ReddysStaminaModAttributes;

@EventBusSubscriber
public class RunningCodeProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double stamina = 0;
		double maxstamina = 0;
		maxstamina = (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.MAX_STAMINA)) ? _livEnt.getAttribute(ReddysStaminaModAttributes.MAX_STAMINA).getBaseValue() : 0;
		// Base values are used here, so attribute modifiers on stamina or max stamina do not
		// affect drain or regen.
		stamina = (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA)) ? _livEnt.getAttribute(ReddysStaminaModAttributes.STAMINA).getBaseValue() : 0;
		if (entity.isSprinting()) {
			// Drains 0.1 per tick times the modified usage multiplier; with a multiplier of 1 that
			// is 2 per second at 20 ticks per second.
			stamina = stamina
					- 0.1 * ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA_USAGE_RATE_MULTIPLIER))
							? _livEnt.getAttribute(ReddysStaminaModAttributes.STAMINA_USAGE_RATE_MULTIPLIER).getValue()
							: 0);
		} else {
			// Regenerates 0.1 per tick, and the min also pulls stamina above max down to max.
			stamina = Math.min(stamina + 0.1, maxstamina);
		}
		// Overwrites the base speed every tick as (stamina + 0.1) / max / 10 times the speed
		// multiplier. Full 300 of 300 gives about 0.1003, and 150 gives about 0.05. The stamina
		// used is the value before the floor below.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livEnt.getAttribute(Attributes.MOVEMENT_SPEED)
					.setBaseValue((stamina + 0.1) / maxstamina / 10.0
							* ((entity instanceof LivingEntity _livEnt0 && _livEnt0.getAttributes().hasAttribute(ReddysStaminaModAttributes.SPEED_MULTIPLIER)) ? _livEnt0.getAttribute(ReddysStaminaModAttributes.SPEED_MULTIPLIER).getBaseValue() : 0));
		// Written last, so a negative drain or jump cost ends at 0.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA))
			_livEnt.getAttribute(ReddysStaminaModAttributes.STAMINA).setBaseValue(Math.max(stamina, 0));
	}
}
