package com.braviren.jerotesvillage.entity.Humanoid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponColonialSoldierEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A colonial soldier that may change between melee and ranged weapons, holding a bow with the player near, takes the
 * meror drill it carries as its melee weapon (the drill says isMeleeWeapon), and puts the bow where the drill was.
 */
class SerponColonialSoldierWeaponTest {
    @Test
    void aSoldierTakesItsMerorDrillForANearTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SerponColonialSoldierEntity soldier = BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get().m_20615_(level);
        soldier.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(soldier);
        // The starting state for the swap: the bow in the main hand and the drill in the
        // inventory.
        soldier.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        soldier.mobInventory().m_19173_(new ItemStack(BravirenVillageItems.MEROR_DRILL.get()));
        // Without this switch the soldier keeps its bow however near the target is.
        soldier.setCanChangeMeleeOrRange(true);
        Player player = new Player();
        // The player stands three blocks off, near enough for melee.
        player.m_6034_(3.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        soldier.m_6710_(player);

        // One direct call runs the weapon choice without ticking the level.
        soldier.m_8107_();

        assertEquals(BravirenVillageItems.MEROR_DRILL.get(), soldier.m_21205_().m_41720_());
        // Slot 0 is where the drill was, so the bow must now be there.
        assertEquals(Items.f_42411_, soldier.mobInventory().m_8020_(0).m_41720_());
    }
}
