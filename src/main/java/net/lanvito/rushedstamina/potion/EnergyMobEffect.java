/*
 * A beneficial potion effect that runs EnergyOnEffectActiveTickProcedure on its holder on every
 * tick while it is active.
 */
package net.lanvito.rushedstamina.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.lanvito.rushedstamina.procedures.EnergyOnEffectActiveTickProcedure;

public class EnergyMobEffect extends MobEffect {
	public EnergyMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the procedure runs on each tick whatever the remaining duration or
		// amplifier.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		EnergyOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
