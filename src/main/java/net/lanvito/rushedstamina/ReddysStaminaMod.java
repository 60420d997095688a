/*
 * Sets up the mod. The constructor hooks the attribute, effect, potion and attachment registers
 * and the payload registration onto the mod bus, then subscribes itself to the game bus. It also
 * keeps a delayed-work queue: queueServerWork stores an action with a tick count, and every
 * ServerTickEvent.Post counts each entry down by one and runs those that reach zero.
 */
package net.lanvito.rushedstamina;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.lanvito.rushedstamina.init.ReddysStaminaModAttributes;
import net.lanvito.rushedstamina.init.ReddysStaminaModMobEffects;
import net.lanvito.rushedstamina.init.ReddysStaminaModPotions;
import net.lanvito.rushedstamina.network.ReddysStaminaModVariables;
import net.lanvito.rushedstamina.network.ReddysStaminaModVariables.PlayerVariablesSyncMessage;

@Mod("reddys_stamina")
public class ReddysStaminaMod {
	/**
	 * Each entry pairs an action with its remaining ticks, and the count is changed in place
	 * through setValue.
	 */
	private static final Queue<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public ReddysStaminaMod(IEventBus modEventBus) {
		ReddysStaminaModAttributes.REGISTRY.register(modEventBus);
		ReddysStaminaModMobEffects.REGISTRY.register(modEventBus);
		ReddysStaminaModPotions.REGISTRY.register(modEventBus);
		ReddysStaminaModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modEventBus.addListener(this::registerNetworking);
		NeoForge.EVENT_BUS.register(this);
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		// There is one client-bound payload, under network version "1".
		event.registrar("1").playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * tick is the number of server ticks to wait. For example, 3 counts down to 2, 1 and 0 and
	 * runs on the third tick, while 1, 0 or a negative value all run on the next tick.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Actions run after counting down, so work they queue waits its own full count.
		List<Runnable> actions = new ArrayList<>();
		workQueue.removeIf(work -> {
			work.setValue(work.getValue() - 1);
			// The && calls actions.add only for due entries, and add returns true, so exactly
			// those entries are removed. The others stay with their lowered count.
			return work.getValue() <= 0 && actions.add(work.getKey());
		});
		actions.forEach(Runnable::run);
	}
}
