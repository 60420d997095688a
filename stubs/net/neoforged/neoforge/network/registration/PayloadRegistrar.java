// Stand-in for NeoForge's PayloadRegistrar: a sent payload is encoded, decoded and handled.
package net.neoforged.neoforge.network.registration;

import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		PacketDistributor.CLIENT_HANDLERS.put(type, payload -> {
			FriendlyByteBuf buffer = new FriendlyByteBuf();
			codec.encode(buffer, (T) payload);
			// The payload is handled at once on the sending thread; in the game the receiving
			// client handles it.
			handler.accept(codec.decode(buffer), () -> Minecraft.getInstance().player);
		});
	}
}
