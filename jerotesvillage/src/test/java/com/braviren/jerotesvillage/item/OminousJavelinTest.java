package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownOminousJavalinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * An ominous javelin raised for a second and let go is thrown: the player's ominous javelin entity
 * leaves the hand, flies the way the player faces and hurts the rambler standing there.
 */
class OminousJavelinTest {
    @Test
    void releasedJavelinIsThrown() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        RamblerEntity rambler = BravirenVillageEntityType.WILDERNESS_RAMBLER.get().m_20615_(level);
        // The rambler stands 5 blocks along +z from the origin.
        rambler.m_7678_(0.0D, 0.0D, 5.0D, 0.0F, 0.0F);
        // A fixed seed: its goals' chances come out the same on every run.
        rambler.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(rambler);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.OMINOUS_JAVELIN.get()));
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);

        // Starts drawing the javelin. The 20 ticks that follow are the second it is held before
        // release.
        stack.m_41682_(level, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 20; i++) {
            level.tickEntities();
        }
        player.m_21253_();

        List<ThrownOminousJavalinEntity> thrown = level.entities().stream().filter(e -> e instanceof ThrownOminousJavalinEntity).map(e -> (ThrownOminousJavalinEntity) e).toList();
        assertEquals(1, thrown.size());
        assertSame(player, thrown.get(0).m_19749_());
        // The stack count is 0: the javelin left the hand along with the thrown entity.
        assertEquals(0, stack.m_41613_());
        // Stops at the first tick the rambler is hurt, with a cap of 20 ticks, so a slow hit still
        // counts and the loop never runs on.
        for (int i = 0; i < 20 && rambler.m_21223_() >= rambler.m_21233_(); i++) {
            level.tickEntities();
        }
        assertTrue(rambler.m_21223_() < rambler.m_21233_(), "the javelin did not hurt the rambler");
    }
}
