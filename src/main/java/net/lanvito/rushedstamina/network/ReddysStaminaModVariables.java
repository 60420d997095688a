/*
 * Keeps one double, temp, per player as a data attachment and mirrors it to the client.
 * syncPlayerVariables wraps the holder in a PlayerVariablesSyncMessage, and the codec writes only
 * temp. On the client, handleData copies temp into the local player's own attachment. The payload
 * type is registered by ReddysStaminaMod's registerNetworking.
 */
package net.lanvito.rushedstamina.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ReddysStaminaModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "reddys_stamina");
	/**
	 * Each entity gets its own PlayerVariables on first getData, with temp starting at 0.0.
	 */
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	public static class PlayerVariables {
		public double temp;

		/**
		 * Any other entity, such as a client-side player, sends nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("reddys_stamina", "player_variables_sync"));
		/**
		 * The encoder and decoder must handle the same fields in the same order. Only temp
		 * travels, so adding a field means changing both lambdas.
		 */
		public static final StreamCodec<FriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> buffer.writeDouble(message.data().temp), buffer -> {
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
			message.data().temp = buffer.readDouble();
			return message;
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(PlayerVariablesSyncMessage message, IPayloadContext context) {
			// Only temp is copied, into the receiving player's existing attachment. The decoded
			// PlayerVariables object is not kept.
			context.player().getData(PLAYER_VARIABLES).temp = message.data().temp;
		}
	}
}
