package com.braviren.jerotesvillage.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * The mod's per-player variables as the server sends them to the player's client.
 */
public class BravirenVillagePlayerData {
    /** On a client: the local player's variables as last synced from the server. */
    private static CompoundTag clientVariables = new CompoundTag();

    /**
     * Returns the live tag, not a copy. It is replaced whole on each sync and stays empty until
     * the first one.
     */
    public static CompoundTag clientVariables() {
        return clientVariables;
    }

    /** Server to client: the player's variables, as a tag of named string values. */
    public static class PlayerVariablesSyncMessage {
        private final CompoundTag data;

        public PlayerVariablesSyncMessage(CompoundTag data) {
            this.data = data;
        }

        public CompoundTag data() {
            return data;
        }

        /** Writes how many variables there are, then each name and value. */
        public static void encode(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
            java.util.Set<String> keys = message.data.m_128431_();
            // The count goes first so decode knows how many key and value pairs follow. Both sides
            // must keep this order.
            buffer.m_130130_(keys.size());
            for (String key : keys) {
                buffer.m_130070_(key);
                // Every value is written as a string, so decode rebuilds string entries only.
                buffer.m_130070_(message.data.m_128461_(key));
            }
        }

        public static PlayerVariablesSyncMessage decode(FriendlyByteBuf buffer) {
            CompoundTag data = new CompoundTag();
            int count = buffer.m_130242_();
            for (int i = 0; i < count; i++) {
                String key = buffer.m_130277_();
                data.m_128359_(key, buffer.m_130277_());
            }
            return new PlayerVariablesSyncMessage(data);
        }

        /** On the client, keeps the received variables as the local player's. */
        public static void consume(PlayerVariablesSyncMessage message, CustomPayloadEvent.Context context) {
            // A null tag keeps the previous variables. The packet is marked handled either way.
            if (message.data != null) {
                clientVariables = message.data;
            }
            context.setPacketHandled(true);
        }
    }
}
