package com.braviren.jerotesvillage.network;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * The relationship values each player carries: a capability attached to every player, read and
 * written by RelationshipEvent (the carved villagers' relationship index, kept between -1000 and
 * 1000 there) and the mod's relationship command.
 */
@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class Relationship {
    /**
     * getCapability below compares against this instance by identity.
     */
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
    });

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players get the provider, so a lookup on any other entity finds no such capability.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("jerotesvillage", "player_variables"), new PlayerVariablesProvider());
        }
    }

    /** One player's values. */
    public static class PlayerVariables {
        /**
         * New players start at 0.
         */
        public double carved_relationship = 0;

        /**
         * Sends the values, as changed on the server, to that player's client
         * (BravirenVillagePlayerData.PlayerVariablesSyncMessage: each value by name, as text).
         */
        public void syncPlayerVariables(Entity entity) {
            if (entity instanceof ServerPlayer serverPlayer) {
                CompoundTag data = new CompoundTag();
                // The value is sent as text, so 12.5 arrives on the client as the string "12.5"
                // and must be parsed there.
                data.m_128359_("carved_relationship", String.valueOf(carved_relationship));
                // Only a ServerPlayer receives anything. Calling this on a client-side player
                // sends nothing.
                OtherPacketHandler.NETWORK_WRAPPER.send(new BravirenVillagePlayerData.PlayerVariablesSyncMessage(data), PacketDistributor.PLAYER.with(serverPlayer));
            }
        }

        public CompoundTag writeNBT() {
            CompoundTag nbt = new CompoundTag();
            nbt.m_128347_("carved_relationship", carved_relationship);
            return nbt;
        }

        public void readNBT(CompoundTag nbt) {
            carved_relationship = nbt.m_128459_("carved_relationship");
        }
    }

    /** Holds one player's values, offers them as the capability and saves them with the player. */
    private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
        private final PlayerVariables playerVariables = new PlayerVariables();
        /**
         * The same LazyOptional is handed out on every request, and all of them are backed by this
         * one PlayerVariables.
         */
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // The side is ignored, so every side gets the same values.
            return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            // Only the double is saved. The text form used for syncing is built anew on each send.
            return playerVariables.writeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            playerVariables.readNBT(nbt);
        }
    }
}
