package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The portal to the second round world. The second round world key lights one: the portal fills
 * the clicked air block and the air straight above it (two blocks high). A player who has stood in
 * it long enough (EntityAboutEvent counts the ticks in jerotesvillage_second_rounder_portal, up to
 * 20) goes through it: from the second round world to the overworld, from elsewhere to the second
 * round world.
 */
@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class SecondRoundWorldPortalBlock extends Block {
    public SecondRoundWorldPortalBlock() {
        // Strength -1 makes it unbreakable, and every state gives light level 11.
        super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(-1.0F).m_60953_(state -> 11));
    }

    /** Lights a portal at pos (and above it) where there is air; returns whether one formed. */
    public static boolean portalSpawn(Level level, BlockPos pos) {
        // Nothing is placed unless the target is air.
        if (level == null || pos == null || !level.m_46859_(pos)) return false;
        BlockState portal = BravirenVillageBlocks.SECOND_ROUND_WORLD_PORTAL_BLOCK.get().m_49966_();
        level.m_7731_(pos, portal, 3);
        // The upper block is filled only if it is air; the portal still counts as formed with just
        // the lower block.
        if (level.m_46859_(pos.m_7494_())) level.m_7731_(pos.m_7494_(), portal, 3);
        return true;
    }

    /**
     * At the end of its tick, a player whose portal count is full goes to the same x and z in the
     * other world, at the first height from its own upwards with two free blocks; the count starts
     * again there.
     */
    @SubscribeEvent
    public static void goThrough(TickEvent.PlayerTickEvent event) {
        // A missing count reads as 0, so a player with no stored count never passes.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player) || player.m_9236_().f_46443_ || !player.m_6072_()
                || player.getPersistentData().m_128459_("jerotesvillage_second_rounder_portal") < 20) {
            return;
        }
        // Every other dimension leads to the second round world, and the second round world always
        // leads to the overworld.
        ResourceKey<Level> to = player.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD ? Level.f_46428_ : BravirenVillageDimensions.SECOND_ROUND_WORLD;
        ServerLevel destination = player.f_8924_ == null ? null : player.f_8924_.m_129880_(to);
        if (destination == null) return;
        BlockPos arrive = player.m_20183_();
        // The search takes at most 400 steps up; if it finds no two free blocks, arrival is 400
        // above the start. Example: standing at y 64 with air at 64 and 65 arrives at 64.
        for (int find = 0; find < 400 && !(destination.m_46859_(arrive) && destination.m_46859_(arrive.m_7494_())); find++) {
            arrive = arrive.m_7494_();
        }
        // The count is cleared before teleporting, so the player is not sent straight back on the
        // next tick.
        player.getPersistentData().m_128347_("jerotesvillage_second_rounder_portal", 0);
        player.m_8999_(destination, player.m_20185_(), arrive.m_123342_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
    }
}
