// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();

	public LivingEntity(EntityType type, LevelAccessor level) {
		super(level);
		attributes = new AttributeMap(type);
	}

	public AttributeMap getAttributes() { return attributes; }
	public AttributeInstance getAttribute(Supplier<Attribute> attribute) { return attributes.getInstance(attribute); }
	public void addEffect(MobEffectInstance effect) { activeEffects.put(effect.getEffect().get(), effect); }
	public void tick() { activeEffects.values().removeIf(effect -> !effect.tick(this)); }

	public void jumpFromGround() {
		// The sprint push always adds 0.2 to x here; the game aims it where the entity faces.
		setDeltaMovement(new Vec3(getDeltaMovement().x() + (isSprinting() ? 0.2 : 0), 0.42, getDeltaMovement().z()));
		NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}
}
