package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.SnowyApeEntity;
import com.braviren.jerotesvillage.entity.Monster.Elite.DarisorderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A darisorder in daylight flees from a player near it, and from a glowing mob. */
class DarisorderAvoidGoalsTest {
    private static boolean fleesFrom(ServerLevel level, LivingEntity other, Class<?> goal) {
        DarisorderEntity darisorder = BravirenVillageEntityType.DARISORDER.get().m_20615_(level);
        darisorder.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        darisorder.f_19796_ = RandomSource.m_216335_(1L);
        // a stable darisorder: its own unstable flight does not start
        darisorder.setInstability(false);
        level.m_7967_(darisorder);
        other.m_7678_(3.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(other);
        for (int i = 0; i < 5; i++) {
            darisorder.m_8119_();
        }
        return darisorder.f_21345_.m_25386_().anyMatch(g -> goal.isInstance(g.m_26015_()));
    }

    @Test
    void aDarisorderInDaylightFleesFromAPlayer() {
        StandInModLoader.load(false);
        assertTrue(fleesFrom(new ServerLevel(), new Player(), DarisorderAvoidPlayerGoal.class));
    }

    @Test
    void aDarisorderFleesFromAGlowingMob() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SnowyApeEntity ape = BravirenVillageEntityType.SNOWY_APE.get().m_20615_(level);
        ape.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200));
        assertTrue(fleesFrom(level, ape, DarisorderAvoidGlowEntityGoal.class));
    }
}
