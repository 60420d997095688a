/*
 * Registers the energy mob effect, built from EnergyMobEffect, in the reddys_stamina mob effect
 * registry; the energy drink potion refers to it through this holder.
 */
package net.lanvito.rushedstamina.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanvito.rushedstamina.potion.EnergyMobEffect;

public class ReddysStaminaModMobEffects {

	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "reddys_stamina");
	public static final DeferredHolder<MobEffect, MobEffect> ENERGY = REGISTRY.register("energy", () -> new EnergyMobEffect());
}
