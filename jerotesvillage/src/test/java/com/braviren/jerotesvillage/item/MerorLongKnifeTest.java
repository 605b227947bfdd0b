/*
 * Calls the knife's attackUse twice from one player on another and reads the BLEEDING effect the
 * target ends with.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Each hit of the meror long knife deepens the target's bleeding: one level and 20 ticks more. */
class MerorLongKnifeTest {
    @Test
    void secondHitDeepensTheBleeding() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player attacker = new Player();
        Player target = new Player();
        level.m_7967_(attacker);
        level.m_7967_(target);
        MerorLongKnife knife = BravirenVillageItems.MEROR_LONG_KNIFE.get();

        // Calls attackUse directly, without a swing or damage, so only the knife's own hit effect
        // acts.
        knife.attackUse(attacker, target);
        knife.attackUse(attacker, target);

        MobEffectInstance bleeding = target.m_21124_(BravirenVillageMobEffects.BLEEDING.get());
        // After two hits the level reads 1, one above the first hit's 0.
        assertEquals(1, bleeding.m_19564_());
        // Duration 80 is the first hit's 60 plus the second hit's 20.
        assertEquals(80, bleeding.m_19557_());
    }
}
