/*
 * Registers the energy drink potion, which applies a single energy effect instance.
 */
package net.lanvito.rushedstamina.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ReddysStaminaModPotions {

	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "reddys_stamina");
	/**
	 * The arguments are 200 ticks (10 seconds at 20 ticks per second), amplifier 0, not ambient,
	 * and particles shown.
	 */
	public static final DeferredHolder<Potion, Potion> ENERGY_DRINK = REGISTRY.register("energy_drink", () -> new Potion(new MobEffectInstance(ReddysStaminaModMobEffects.ENERGY, 200, 0, false, true)));
}
