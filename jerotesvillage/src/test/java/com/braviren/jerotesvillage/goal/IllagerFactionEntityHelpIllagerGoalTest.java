package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.GavilerEntity;
import com.braviren.jerotesvillage.entity.Other.AnimatedChainEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A mob of the illager faction (a chain owned by a gaviler) takes up the target of an illager beside it. */
class IllagerFactionEntityHelpIllagerGoalTest {
    @Test
    void illagerFactionMobHelpsAGaviler() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        AnimatedChainEntity chain = BravirenVillageEntityType.ANIMATED_CHAIN.get().m_20615_(level);
        chain.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(chain);
        GavilerEntity gaviler = BravirenVillageEntityType.GAVILER.get().m_20615_(level);
        gaviler.m_7678_(3.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(gaviler);
        // a chain whose owner is a raider is of the illager faction
        chain.setOwner(gaviler);
        Player player = new Player();
        player.m_7678_(10.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        // The gaviler's target is what the chain has to take up.
        gaviler.m_6710_(player);

        // The goal is built by hand with a filter that accepts every entity, so only the faction
        // rule decides.
        IllagerFactionEntityHelpIllagerGoal goal = new IllagerFactionEntityHelpIllagerGoal(chain, LivingEntity.class, false, false, e -> true);
        boolean canUse = false;
        // m_8036_ is asked up to 200 times and stops at the first true. m_8056_ runs whatever the
        // result, so a goal that never agrees fails at the assertion.
        for (int i = 0; i < 200 && !canUse; i++) {
            canUse = goal.m_8036_();
        }
        goal.m_8056_();

        assertSame(player, chain.m_5448_());
    }
}
