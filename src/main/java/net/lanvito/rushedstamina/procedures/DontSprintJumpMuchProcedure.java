/*
 * Handles every living entity's jump. It first stores a damping divisor, max stamina over stamina
 * plus 0.1, in the entity's attached variables. A sprinting player is then charged a twentieth of
 * max stamina. If stamina ends below half of max, three nested queued tasks each divide horizontal
 * velocity by that divisor six times. Each task reads the divisor from the attachment when it
 * runs, so a later jump that rewrites it also changes the damping of tasks still pending.
 */
package net.lanvito.rushedstamina.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.lanvito.rushedstamina.ReddysStaminaMod;
import net.lanvito.rushedstamina.init.ReddysStaminaModAttributes;
import net.lanvito.rushedstamina.network.ReddysStaminaModVariables;

/**
 * No bus is given, so this subscribes on the game event bus, unlike the attribute class, which
 * uses the mod bus.
 */
@EventBusSubscriber
public class DontSprintJumpMuchProcedure {
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for direct calls without an event; it passes null as the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			ReddysStaminaModVariables.PlayerVariables _vars = entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES);
			// The divisor uses modified values and is computed before the jump cost is taken. With
			// max 300 and stamina 150 it is 300/150 + 0.1 = 2.1. At stamina 0 the double division
			// yields infinity, so later divisions zero the horizontal motion.
			_vars.temp = ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.MAX_STAMINA)) ? _livEnt.getAttribute(ReddysStaminaModAttributes.MAX_STAMINA).getValue() : 0)
					/ ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA)) ? _livEnt.getAttribute(ReddysStaminaModAttributes.STAMINA).getValue() : 0) + 0.1;
			// Hands the updated variables to the attachment's sync method right after temp
			// changes.
			_vars.syncPlayerVariables(entity);
		}
		// Only sprinting players pay the cost or get damped, but the divisor above is written for
		// any jumping entity.
		if ((entity instanceof Player) && entity.isSprinting()) {
			// Subtracts base max stamina divided by 20 from base stamina: with max 300 a sprint
			// jump costs 15. A negative result is floored back to 0 by the player tick handler in
			// RunningCodeProcedure.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA))
				_livEnt.getAttribute(ReddysStaminaModAttributes.STAMINA).setBaseValue(((entity instanceof LivingEntity _livEnt0 && _livEnt0.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA))
						? _livEnt0.getAttribute(ReddysStaminaModAttributes.STAMINA).getBaseValue()
						: 0)
						- ((entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(ReddysStaminaModAttributes.MAX_STAMINA))
								? _livEnt1.getAttribute(ReddysStaminaModAttributes.MAX_STAMINA).getBaseValue()
								: 0)
								/ 20.0);
			// The check runs after the charge. In the example, 150 drops to 135, which is below
			// 300 / 2 = 150, so damping starts.
			if (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.STAMINA)) ? _livEnt.getAttribute(ReddysStaminaModAttributes.STAMINA).getValue() : 0) < ((entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(ReddysStaminaModAttributes.MAX_STAMINA))
							? _livEnt.getAttribute(ReddysStaminaModAttributes.MAX_STAMINA).getValue()
							: 0) / 2.0) {
				// Below half stamina: repeatedly damp horizontal momentum over the next few ticks
				ReddysStaminaMod.queueServerWork(2, () -> {
					// Each call reads the current velocity again, so six calls divide x and z by
					// temp to the sixth power. With temp 2.1 that is about 85.8. Vertical velocity
					// is kept, so the jump's rise is unchanged.
					entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
					entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
					entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
					entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
					entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
					entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
					// Setting hurtMarked makes the server send the changed velocity to the client,
					// which runs the player's own movement.
					entity.hurtMarked = true;
					// This task is queued from inside the previous one, so its delay counts from
					// when that task ran, not from the jump.
					ReddysStaminaMod.queueServerWork(2, () -> {
						entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
						entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
						entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
						entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
						entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
						entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
						entity.hurtMarked = true;
						// Third and final pass, with the same six divisions and resend flag.
						ReddysStaminaMod.queueServerWork(2, () -> {
							entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
							entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
							entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
							entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
							entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
							entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp), entity.getDeltaMovement().y(), (entity.getDeltaMovement().z() / (entity.getData(ReddysStaminaModVariables.PLAYER_VARIABLES)).temp)));
							entity.hurtMarked = true;
						});
					});
				});
			}
		}
	}
}
