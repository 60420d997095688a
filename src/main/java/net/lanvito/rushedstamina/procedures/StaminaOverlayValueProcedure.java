/*
 * Builds the text "Stamina: current/max" from an entity's modified stamina values. Current is
 * rounded to a whole number while max keeps its double form, for example "Stamina: 135/300.0". A
 * null entity gives an empty string.
 */
package net.lanvito.rushedstamina.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.lanvito.rushedstamina.init.ReddysStaminaModAttributes;

public class StaminaOverlayValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Stamina: " + Math.round((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA)) ? _livEnt.getAttribute(ReddysStaminaModAttributes.STAMINA).getValue() : 0) + "/"
				+ ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.MAX_STAMINA)) ? _livEnt.getAttribute(ReddysStaminaModAttributes.MAX_STAMINA).getValue() : 0);
	}
}
