/*
 * Sets up one piglin resident with a fixed random seed, a sword and a shield, and a player two
 * blocks along +z as its target. It runs ten ticks and checks the shield is up. It then lands one
 * hit from the front player and one from a second player placed behind, comparing health after
 * each. Finally it clears the target and ticks again to see the shield go down. All steps share
 * the one resident and level, so each phase starts from the state the previous phase left.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.Piglin.PiglinResidentEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A piglin resident holding a shield raises it once it fights its target, and the raised shield
 * takes a blow from the front (no health lost) but not one from behind; without a target it
 * lowers it.
 */
class MobRaisesShieldTest {
    @Test
    void residentBlocksBlowsFromTheFrontWithItsRaisedShield() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        PiglinResidentEntity resident = BravirenVillageEntityType.PIGLIN_RESIDENT.get().m_20615_(level);
        // Seeding with 1L makes any random choice in the ticks below repeat identically on every
        // run.
        resident.f_19796_ = RandomSource.m_216335_(1L);
        resident.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // m_6518_ runs before the resident joins the level and before the hands are filled, with
        // COMMAND as the spawn type and null for the last two arguments.
        resident.m_6518_(level, level.m_6436_(resident.m_20183_()), MobSpawnType.COMMAND, null, null);
        level.m_7967_(resident);
        // Both hand slots are set after m_6518_, so the items under test are these two, whatever
        // that call gave the resident.
        resident.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get()));
        resident.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(BravirenVillageItems.SERPON_SPIKED_SHIELD.get()));
        Player front = new Player();
        // The target stands at z 2 while the resident stands at z 0, so the target is in front
        // along +z; the player added later at z -2 is the one behind.
        front.m_6034_(0.0D, 64.0D, 2.0D);
        level.m_7967_(front);
        resident.m_6710_(front);

        // Ten ticks with no early exit give the goals time to raise the shield before the first
        // check.
        for (int i = 0; i < 10; i++) level.tickEntities();
        assertTrue(resident.m_21254_(), "the shield is raised and blocks");
        // it faces its target (+z); a blow from there is blocked, one from behind lands
        resident.m_146922_(0.0F);
        float health = resident.m_21223_();
        // A false return from m_6469_ counts as blocked, and the exact health comparison on the
        // next line requires that not even a fraction of the 4 damage got through.
        assertFalse(resident.m_6469_(resident.m_269291_().m_269075_(front), 4.0F), "the blow from the front was blocked");
        assertEquals(health, resident.m_21223_());
        Player behind = new Player();
        behind.m_6034_(0.0D, 64.0D, -2.0D);
        level.m_7967_(behind);
        resident.f_19802_ = 0;
        // Here the call must return true and health must fall below the value saved before the
        // front hit.
        assertTrue(resident.m_6469_(resident.m_269291_().m_269075_(behind), 4.0F), "the blow from behind landed");
        assertTrue(resident.m_21223_() < health);

        // Passing null clears the target; the next 30 ticks give the resident time to react before
        // the check.
        resident.m_6710_(null);
        for (int i = 0; i < 30; i++) level.tickEntities();
        // This check reads m_6117_, while the raised check above read m_21254_.
        assertFalse(resident.m_6117_(), "without a target the shield is lowered");
    }
}
