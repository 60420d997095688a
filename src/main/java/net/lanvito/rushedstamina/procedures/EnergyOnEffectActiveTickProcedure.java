/*
 * Multiplies a living entity's base stamina by 1.1, capped at its base max stamina. Growth is
 * proportional: empty stamina stays 0, and 100 with max 300 becomes 110, then 121, until it is
 * held at 300.
 */
package net.lanvito.rushedstamina.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.lanvito.rushedstamina.init.ReddysStaminaModAttributes;

public class EnergyOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA))
			_livEnt.getAttribute(ReddysStaminaModAttributes.STAMINA)
					.setBaseValue(Math.min(((entity instanceof LivingEntity _livEnt0 && _livEnt0.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA)) ? _livEnt0.getAttribute(ReddysStaminaModAttributes.STAMINA).getBaseValue() : 0) * 1.1,
							((entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(ReddysStaminaModAttributes.MAX_STAMINA)) ? _livEnt1.getAttribute(ReddysStaminaModAttributes.MAX_STAMINA).getBaseValue() : 0)));
	}
}
