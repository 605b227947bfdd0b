package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ArcArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** An arc arrow flies past what cannot be picked (a dropped item in its way) and hurts the rambler behind it. */
class ArrowPassesUnpickableTest {
    @Test
    void arrowFliesOverADroppedItemIntoTheMob() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player shooter = new Player();
        shooter.m_6034_(0.0D, 64.0D, -6.0D);
        level.m_7967_(shooter);
        RamblerEntity rambler = BravirenVillageEntityType.WILDERNESS_RAMBLER.get().m_20615_(level);
        rambler.m_7678_(0.0D, 64.0D, 1.5D, 0.0F, 0.0F);
        level.m_7967_(rambler);
        ItemEntity dropped = new ItemEntity(level, 0.0D, 64.4D, 0.5D, new ItemStack(Items.f_42405_));
        level.m_7967_(dropped);
        ArcArrowEntity arrow = new ArcArrowEntity(level, shooter, new ItemStack(BravirenVillageItems.ARC_ARROW.get()));
        arrow.m_6034_(0.0D, 64.5D, 0.0D);
        arrow.m_20256_(new Vec3(0.0D, 0.0D, 2.0D));
        level.m_7967_(arrow);
        float before = rambler.m_21223_();

        level.tickEntities();

        assertEquals(7.0F, before - rambler.m_21223_(), 1.0E-4F);
        assertFalse(dropped.m_213877_());
    }
}
