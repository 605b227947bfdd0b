package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.Piglin.PiglinResidentEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * The anesthetized spear, the mountain realm flag spear and the plain spear (thrown as their
 * BravirenThrownSpear makes), held and released by a player, fly and hit a mob four blocks ahead for
 * their spear's damage.
 */
class ThrownSpearsHitTest {
    @Test
    void releasedSpearsHitTheMobAhead() {
        StandInModLoader.load(false);
        for (ItemToolBaseSpear spear : new ItemToolBaseSpear[] {BravirenVillageItems.ANESTHETIZED_SPEAR.get(), BravirenVillageItems.MOUNTAIN_REALM_FLAG_SPEAR.get(), (ItemToolBaseSpear) BravirenVillageItems.SPEAR.get()}) {
            // A fresh level, player and mob for each spear, so no earlier spear or wound carries
            // over.
            ServerLevel level = new ServerLevel();
            Player player = new Player();
            // Yaw -90 faces +x. The mob at the origin is four blocks ahead.
            player.m_7678_(-4.0D, 64.0D, 0.0D, -90.0F, 0.0F);
            level.m_7967_(player);
            PiglinResidentEntity mob = BravirenVillageEntityType.PIGLIN_RESIDENT.get().m_20615_(level);
            mob.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
            // A fixed seed: its chances come out the same on every run (it does not heal in between).
            mob.f_19796_ = RandomSource.m_216335_(1L);
            level.m_7967_(mob);
            ItemStack stack = new ItemStack(spear);
            player.m_21008_(InteractionHand.MAIN_HAND, stack);

            // Released with 30 ticks of use. The spear entity must exist right after release.
            spear.m_5551_(stack, level, player, spear.m_8105_(stack) - 30);
            BaseSpearEntity thrown = (BaseSpearEntity) level.entities().stream().filter(e -> e instanceof BaseSpearEntity).findFirst().orElseThrow();
            // Five ticks give the spear time to cover the four blocks.
            for (int i = 0; i < 5; i++) {
                level.tickEntities();
            }

            // Exactly one hit for the spear's own damage is expected. The spear's name labels any
            // failure.
            assertEquals(mob.m_21233_() - thrown.getSpearDamage(), mob.m_21223_(), 1.0E-4F, spear.toString());
        }
    }
}
