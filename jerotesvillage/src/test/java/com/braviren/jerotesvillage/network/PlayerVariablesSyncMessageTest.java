/*
 * Round-trips a player variables sync message, whose tag holds one string entry, through encode
 * and decode on a netty buffer. It then hands the decoded message to consume with a play-to-client
 * context, and checks that the client-held variables return the string and that the context is
 * marked handled.
 */
package com.braviren.jerotesvillage.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.network.NetworkDirection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The player variables message survives encode then decode, and the client keeps what it carries. */
class PlayerVariablesSyncMessageTest {
    @BeforeAll
    static void load() {
        // Runs once for the class, before its single test.
        StandInModLoader.load(false);
    }

    @Test
    void survivesEncodeAndDecodeAndIsKeptOnTheClient() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("seen_torch_of_firm_ice", "yes");
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // The message is written into the same buffer that decode reads next, so the write and the
        // read must agree on the layout.
        BravirenVillagePlayerData.PlayerVariablesSyncMessage.encode(new BravirenVillagePlayerData.PlayerVariablesSyncMessage(tag), buffer);
        BravirenVillagePlayerData.PlayerVariablesSyncMessage decoded = BravirenVillagePlayerData.PlayerVariablesSyncMessage.decode(buffer);
        // The direction is play-to-client and the second argument is null.
        CustomPayloadEvent.Context context = new CustomPayloadEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null);
        BravirenVillagePlayerData.PlayerVariablesSyncMessage.consume(decoded, context);

        // The key must match the one written into the tag, or m_128461_ returns a different value
        // and the check fails.
        assertEquals("yes", BravirenVillagePlayerData.clientVariables().m_128461_("seen_torch_of_firm_ice"));
        // consume must mark the context's packet as handled.
        assertTrue(context.getPacketHandled());
    }
}
