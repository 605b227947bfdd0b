/*
 * Each test puts a ranged weapon in a mob's main hand, spawns a Player 8 blocks along x, and makes
 * it the mob's target with m_6710_. It then ticks the level until a projectile exists or a tick
 * limit runs out. The first test waits up to 60 ticks for an AncientSecondRounderArrowEntity from
 * a qoaiku holding the ancient second rounder bow. The second waits up to 100 ticks for any
 * AbstractArrow from a second rounder holding the villager metal crossbow. Each test then checks
 * that the projectile's m_19749_ is the shooter.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Humanoid.Qoaiku.QoaikuEntity;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.AncientSecondRounderArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Mobs shoot the bow or crossbow they hold through the library's bow and crossbow goals. */
class BravirenRangedWeaponGoalsTest {
    /** A qoaiku draws the ancient second rounder bow, then its performRangedAttack shoots the bow's own arrow (useBowShoot). */
    @Test
    void qoaikuWithABowShootsItsArrow() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        QoaikuEntity qoaiku = BravirenVillageEntityType.QOAIKU.get().m_20615_(level);
        qoaiku.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // The bow goes on before the qoaiku is added to the level, so it holds the bow from its
        // first tick.
        qoaiku.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BOW.get()));
        level.m_7967_(qoaiku);
        Player target = new Player();
        target.m_6034_(8.0D, 64.0D, 0.0D);
        level.m_7967_(target);

        qoaiku.m_6710_(target);
        // The loop stops as soon as an arrow of that class exists; if none appears within 60
        // ticks, the orElseThrow below fails the test.
        for (int i = 0; i < 60 && level.entities().stream().noneMatch(e -> e instanceof AncientSecondRounderArrowEntity); i++) {
            level.tickEntities();
        }

        // Filtering on AncientSecondRounderArrowEntity rather than AbstractArrow is what shows the
        // bow's own arrow was shot.
        AncientSecondRounderArrowEntity arrow = (AncientSecondRounderArrowEntity) level.entities().stream().filter(e -> e instanceof AncientSecondRounderArrowEntity).findFirst().orElseThrow();
        assertEquals(qoaiku, arrow.m_19749_());
    }

    /** A second rounder charges the villager metal crossbow, which loads, and its performRangedAttack shoots the bolt off toward its target. */
    @Test
    void secondRounderWithACrossbowChargesAndShootsAtItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SecondRounderEntity rounder = BravirenVillageEntityType.SECOND_ROUNDER.get().m_20615_(level);
        rounder.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        rounder.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CROSSBOW.get()));
        level.m_7967_(rounder);
        Player target = new Player();
        target.m_6034_(8.0D, 64.0D, 0.0D);
        level.m_7967_(target);

        rounder.m_6710_(target);
        // The crossbow gets 100 ticks against the bow's 60, because it must charge and load before
        // any bolt leaves it.
        for (int i = 0; i < 100 && level.entities().stream().noneMatch(e -> e instanceof AbstractArrow); i++) {
            level.tickEntities();
        }

        AbstractArrow bolt = (AbstractArrow) level.entities().stream().filter(e -> e instanceof AbstractArrow).findFirst().orElseThrow();
        assertEquals(rounder, bolt.m_19749_());
        // The target stands at x 8 and the shooter at x 0, so a bolt fired toward it must have
        // f_82479_ above 1.0; a bolt that falls or flies another way fails here.
        assertTrue(bolt.m_20184_().f_82479_ > 1.0D, "the bolt does not fly at the target: motion " + bolt.m_20184_().f_82479_);
    }
}
