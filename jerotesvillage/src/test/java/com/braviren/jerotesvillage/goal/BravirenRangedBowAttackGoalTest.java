package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Humanoid.Qoaiku.QoaikuEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.AncientSecondRounderArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A qoaiku holding the ancient second rounder bow shoots its target with the library's bow goal:
 * it draws, then its performRangedAttack shoots the bow's own arrow (useBowShoot) into the level.
 */
class BravirenRangedBowAttackGoalTest {
    @Test
    void qoaikuWithABowShootsItsArrowAtTheTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        QoaikuEntity qoaiku = BravirenVillageEntityType.QOAIKU.get().m_20615_(level);
        qoaiku.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        qoaiku.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BOW.get()));
        level.m_7967_(qoaiku);
        Player target = new Player();
        target.m_6034_(8.0D, 64.0D, 0.0D);
        level.m_7967_(target);

        qoaiku.m_6710_(target);
        for (int i = 0; i < 60 && level.entities().stream().noneMatch(e -> e instanceof AncientSecondRounderArrowEntity); i++) {
            level.tickEntities();
        }

        AncientSecondRounderArrowEntity arrow = (AncientSecondRounderArrowEntity) level.entities().stream().filter(e -> e instanceof AncientSecondRounderArrowEntity).findFirst().orElseThrow();
        assertEquals(qoaiku, arrow.m_19749_());
    }
}
