// Stand-in for NeoForge's PacketDistributor: the one client here is Minecraft's.
package net.neoforged.neoforge.network;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
	public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> CLIENT_HANDLERS = new HashMap<>();

	/**
	 * The player argument is ignored; the game sends only to that player's connection.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { CLIENT_HANDLERS.get(payload.type()).accept(payload); }
}
