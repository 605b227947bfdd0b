/*
 * Hits a blue shimmer squid once for 1.0 as a player standing 1.5 blocks away, then takes the
 * first AreaEffectCloud in the level. It ticks the level in three stretches. After 10 ticks the
 * player must lack effect f_19610_, after 25 in all he must have it, and after 85 in all the
 * cloud's m_213877_ must be true.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.BlueShimmerSquidEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A blue shimmer squid hit by a player inks: its cloud blinds the player near it after its wait, then is gone. */
class BlueShimmerSquidInkTest {
    @Test
    void theInkCloudBlindsTheAttackerThenGoes() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BlueShimmerSquidEntity squid = BravirenVillageEntityType.BLUE_SHIMMER_SQUID.get().m_20615_(level);
        squid.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(squid);
        Player player = new Player();
        player.m_6034_(1.5D, 64.0D, 0.0D);
        level.m_7967_(player);

        squid.m_6469_(player.m_269291_().m_269075_(player), 1.0F);
        // orElseThrow fails the test at once if the hit left no cloud in the level.
        AreaEffectCloud cloud = (AreaEffectCloud) level.entities().stream().filter(e -> e instanceof AreaEffectCloud).findFirst().orElseThrow();
        for (int i = 0; i < 10; i++) level.tickEntities();
        // At this point 10 ticks have passed since the hit.
        assertFalse(player.m_21023_(MobEffects.f_19610_), "blinded before the cloud's wait");
        // Fifteen more ticks bring the total to 25 since the hit, by which point the effect must
        // be on the player.
        for (int i = 0; i < 15; i++) level.tickEntities();
        assertTrue(player.m_21023_(MobEffects.f_19610_));
        // Sixty further ticks bring the total to 85, by which point the cloud must be removed.
        for (int i = 0; i < 60; i++) level.tickEntities();
        assertTrue(cloud.m_213877_());
    }
}
