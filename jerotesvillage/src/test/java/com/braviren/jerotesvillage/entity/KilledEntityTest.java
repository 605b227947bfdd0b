package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderZombieEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A mob told that it killed another (its killedEntity): a second rounder zombie's kill of a second rounder turns the victim into a second rounder zombie. */
class KilledEntityTest {
    @Test
    void aSecondRounderKilledByAZombieBecomesAZombie() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SecondRounderZombieEntity zombie = BravirenVillageEntityType.SECOND_ROUNDER_ZOMBIE.get().m_20615_(level);
        zombie.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(zombie);
        SecondRounderEntity victim = BravirenVillageEntityType.SECOND_ROUNDER.get().m_20615_(level);
        victim.m_7678_(1.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(victim);

        // The zombie targets the victim and is named as the damage source. 1000 damage kills the
        // victim in one hit.
        zombie.m_6710_(victim);
        victim.m_6469_(victim.m_269291_().m_269333_(zombie), 1000.0F);

        // Two zombies are expected: the killer and the converted victim.
        assertEquals(2, level.entities().stream().filter(SecondRounderZombieEntity.class::isInstance).count());
    }
}
