/*
 * Throws the anesthetic spear through its BravirenThrownSpear method and checks that the returned
 * entity's type is THROWN_ANESTHETIZED_SPEAR.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The anesthetic spear is thrown as a spear of the thrown_anesthetized_spear type. */
class AnestheticSpearTest {
    @Test
    void thrownAsAnAnesthetizedSpear() {
        // Loads the mod so the item and entity type registry objects can be read.
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        AnestheticSpear spear = BravirenVillageItems.ANESTHETIZED_SPEAR.get();

        // Calls the spear's own throwing method directly, with the player as thrower and a new
        // one-item stack.
        BaseSpearEntity thrown = spear.BravirenThrownSpear(player, new ItemStack(spear));

        // assertSame checks the registered type object itself, so another type with the same id
        // would fail.
        assertSame(BravirenVillageEntityType.THROWN_ANESTHETIZED_SPEAR.get(), thrown.m_6095_());
    }
}
