/*
 * Builds the mod's one Forge SimpleChannel and registers its two message types: a server-to-client
 * player variable sync and a client-to-server TorchOfFirmIcePacket. register() must run before
 * anything is sent, since the channel only knows the message types added there. sendToServer
 * pushes any message to the server over this same channel.
 */
package com.braviren.jerotesvillage.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class OtherPacketHandler {
	/**
	 * Both version predicates return true, so each side accepts the other whatever version it
	 * reports; protocol version 1 is still attached to the channel.
	 */
	public static final SimpleChannel NETWORK_WRAPPER = ChannelBuilder.named(
					new ResourceLocation("jerotesvillage", "main"))
			.serverAcceptedVersions((status, version) -> true)
			.clientAcceptedVersions(
					(status, version) -> true)
			.networkProtocolVersion(1)
			.simpleChannel();


	public static void register() {
		NETWORK_WRAPPER.messageBuilder(BravirenVillagePlayerData.PlayerVariablesSyncMessage.class,
						NetworkDirection.PLAY_TO_CLIENT)
				.encoder(BravirenVillagePlayerData.PlayerVariablesSyncMessage::encode)
				.decoder(BravirenVillagePlayerData.PlayerVariablesSyncMessage::decode)
				.consumerMainThread(BravirenVillagePlayerData.PlayerVariablesSyncMessage::consume)
				.add();
		// consumerMainThread runs consume on the main thread, so the handler may touch game state.
		NETWORK_WRAPPER.messageBuilder(TorchOfFirmIcePacket.class, NetworkDirection.PLAY_TO_SERVER)
				.encoder(TorchOfFirmIcePacket::encode)
				.decoder(TorchOfFirmIcePacket::decode)
				.consumerMainThread(TorchOfFirmIcePacket::consume)
				.add();
	}

	public static void sendToServer(Object message) {
		NETWORK_WRAPPER.send(message, PacketDistributor.SERVER.noArg());
	}

}
