// Stand-in for the game's MobEffectInstance: tick() is false once it is over.
package net.minecraft.world.effect;

import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Supplier<MobEffect> effect;
	private final int amplifier;
	private int duration;

	public MobEffectInstance(Supplier<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/**
	 * This copy keeps only effect, duration and amplifier; the game's also copies the ambient and
	 * visibility flags.
	 */
	public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, false, true); }
	public Supplier<MobEffect> getEffect() { return effect; }

	public boolean tick(LivingEntity entity) {
		if (effect.get().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.get().applyEffectTick(entity, amplifier))
			return false;
		return --duration > 0;
	}
}
