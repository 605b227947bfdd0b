/*
 * Places two spirves 3 blocks apart on x and adds a breath cast by the first one at x 1.5, between
 * them. It then calls the breath's Cloud method directly. The test scans the level's entities for
 * an area effect cloud and checks that its x is 3, the target's x, not 0, the caster's x.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A corrosiver breath that bursts between its caster and a target puts its cloud on the target, not on the caster. */
class CorrosiverBreathEntityTest {
    @Test
    void cloudLandsOnTheTargetNotTheCaster() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SpirveEntity caster = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        SpirveEntity target = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        caster.m_6034_(0.0D, 64.0D, 0.0D);
        target.m_6034_(3.0D, 64.0D, 0.0D);
        level.m_7967_(caster);
        level.m_7967_(target);

        // The five 1s and the direction 1, 0, 0 are passed as given. The breath is then moved to
        // the midpoint 1.5, equally far from caster and target, so distance alone cannot decide
        // where the cloud goes.
        CorrosiverBreathEntity breath = new CorrosiverBreathEntity(1, 1, 1, 1, 1, level, caster, 1.0D, 0.0D, 0.0D);
        breath.m_6034_(1.5D, 64.0D, 0.0D);
        level.m_7967_(breath);
        breath.Cloud();

        // The loop keeps the last area effect cloud it finds. If Cloud adds none, cloud stays null
        // and the assertion ends in a NullPointerException instead of its message.
        AreaEffectCloud cloud = null;
        for (Entity e : level.entities()) {
            if (e instanceof AreaEffectCloud c) cloud = c;
        }
        assertEquals(3.0D, cloud.m_20185_(), 1.0E-6D, "the cloud was put on the caster");
    }
}
