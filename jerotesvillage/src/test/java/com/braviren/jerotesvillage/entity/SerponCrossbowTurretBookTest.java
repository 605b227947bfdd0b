/*
 * Two independent tests, each with its own level and turret. The first builds an enchanted book
 * whose StoredEnchantments list holds one entry at level 3. It gives the book to a player's main
 * hand and uses the hand on the turret once, then checks the turret's quick charge level and the
 * book stack. The second adds no player or rider at all, applies 4 damage from the level's
 * m_269111_().m_269425_() source, and expects the turret's health to fall.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Other.SerponCrossbowTurretEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** An enchanted book of quick charge III given to a serpon crossbow turret raises its quick charge level to 3 and is used up. */
class SerponCrossbowTurretBookTest {
    @Test
    void aQuickChargeBookRaisesTheTurretsLevel() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SerponCrossbowTurretEntity turret = BravirenVillageEntityType.SERPON_CROSSBOW_TURRET.get().m_20615_(level);
        level.m_7967_(turret);
        Player player = new Player();
        level.m_7967_(player);
        ItemStack book = new ItemStack(Items.f_42690_);
        // The list holds exactly one enchantment entry, with 3 as its level, which is the value
        // the turret must report afterwards.
        ListTag stored = new ListTag();
        stored.add(EnchantmentHelper.m_182443_(EnchantmentHelper.m_182432_(Enchantments.f_44960_), 3));
        book.m_41784_().m_128365_("StoredEnchantments", stored);
        // The book is handed to the player before the interaction, which reads it from MAIN_HAND.
        player.m_21008_(InteractionHand.MAIN_HAND, book);

        turret.m_6071_(player, InteractionHand.MAIN_HAND);

        assertEquals(3, turret.getQuickChargeLevel());
        // The assertion reads the test's own book reference, so the stack held by the player must
        // be the one that ends up empty.
        assertTrue(book.m_41619_(), "the book was not used up");
    }

    @Test
    void aTurretWithoutARiderIsHurtByMagic() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SerponCrossbowTurretEntity turret = BravirenVillageEntityType.SERPON_CROSSBOW_TURRET.get().m_20615_(level);
        level.m_7967_(turret);
        float before = turret.m_21223_();

        // With no rider added, a true return and the lower health on the next line show the turret
        // accepts this source on its own.
        assertTrue(turret.m_6469_(level.m_269111_().m_269425_(), 4.0F), "the turret refused magic damage");
        assertTrue(turret.m_21223_() < before, "health " + turret.m_21223_());
    }
}
