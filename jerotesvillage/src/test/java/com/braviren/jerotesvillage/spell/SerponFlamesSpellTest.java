package com.braviren.jerotesvillage.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SerponFlamesEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.DroughtWildfireShield;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * Holding up the drought wildfire shield for 10 ticks casts serpon flames: the cast writes the
 * spell's counter into the holder's data, SpellUseEvent then sprays serpon flames the way the
 * holder faces, and who stands there burns.
 */
class SerponFlamesSpellTest {
    @Test
    void heldShieldSpraysFlamesThatBurnWhoStandsAhead() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player holder = new Player();
        Player ahead = new Player();
        level.m_7967_(holder);
        level.m_7967_(ahead);
        // Three blocks along +z, the way a yaw of 0 faces.
        ahead.m_6034_(0.0D, 0.0D, 3.0D);
        float before = ahead.m_21223_();
        DroughtWildfireShield shield = BravirenVillageItems.DROUGHT_WILDFIRE_SHIELD.get();
        ItemStack stack = new ItemStack(shield);

        // The remaining use is the full use time less 10: the 10 ticks of holding in the class
        // comment.
        shield.m_5929_(level, holder, stack, stack.m_41779_() - 10);
        // 15 is the counter the cast writes before any tick runs.
        assertEquals(15.0D, holder.getPersistentData().m_128459_("jerotesvillage_SerponFlames"), 1.0E-6D);
        boolean sprayed = false;
        // SpellUseEvent sprays during the ticks that follow. Each of 20 ticks is checked, and the
        // flag keeps a sighting even if the flames are gone by the end.
        for (int i = 0; i < 20; i++) {
            level.tickEntities();
            sprayed |= level.entities().stream().anyMatch(e -> e instanceof SerponFlamesEntity);
        }

        assertTrue(sprayed, "no serpon flames were made");
        // The message shows the health before and after, so the size of the hit is visible on
        // failure.
        assertTrue(ahead.m_21223_() < before, "health " + before + " -> " + ahead.m_21223_());
        assertTrue(ahead.m_6060_(), "not burning");
    }
}
