package com.braviren.jerotesvillage.world.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A right click on a cleaning robot opens its mob inventory menu, bound to the robot's hand and armour slots. */
class MobInventoryGUIMenuTest {
    @Test
    void rightClickOpensTheMobsHandAndArmourSlots() {
        StandInModLoader.load(false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Auto-flush is on, so the launcher's printed lines are already in bytes when the
        // assertion below reads them.
        Launcher launcher = new Launcher(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        LivingEntity robot = (LivingEntity) launcher.summon(new net.minecraft.resources.ResourceLocation("jerotesvillage", "cleaning_robot"));
        // Equipped before the menu opens, so the menu's slots must show what the robot already
        // carries.
        robot.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.BANDAGE.get()));
        robot.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));

        launcher.run("interact jerotesvillage:meror_metal_ingot");

        // The whole output is the failure message, so a failed run shows what the launcher printed
        // instead of the expected line.
        assertTrue(bytes.toString(StandardCharsets.UTF_8).contains("opened jerotesvillage:mob_inventory_gui: 42 slots"), bytes.toString(StandardCharsets.UTF_8));
        MobInventoryGUIMenu menu = assertInstanceOf(MobInventoryGUIMenu.class, launcher.player().f_36096_);
        assertSame(robot, menu.boundEntity);
        // Menu slot 0 reads the robot's main hand and menu slot 5 its head, as equipped above.
        assertSame(BravirenVillageItems.BANDAGE.get(), menu.get().get(0).m_7993_().m_41720_());
        assertSame(BravirenVillageItems.VILLAGER_METAL_HELMET.get(), menu.get().get(5).m_7993_().m_41720_());
    }

    @Test
    void itemsMoveIntoAndOutOfTheMobsSlots() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        LivingEntity robot = (LivingEntity) launcher.summon(new net.minecraft.resources.ResourceLocation("jerotesvillage", "cleaning_robot"));
        robot.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(net.minecraft.world.item.Items.f_42398_));

        launcher.run("interact jerotesvillage:bandage");
        launcher.run("slot 1 minecraft:emerald 3");
        // Taking slot 0 moves the main-hand item out: the robot's main hand ends empty and the
        // item lands in the player's inventory. The emerald put in slot 1 ends up in the robot's
        // other hand.
        launcher.run("take 0");

        assertSame(net.minecraft.world.item.Items.f_42616_, robot.m_21206_().m_41720_());
        assertTrue(robot.m_21205_().m_41619_());
        assertSame(net.minecraft.world.item.Items.f_42398_, launcher.player().m_150109_().m_8020_(8).m_41720_()); // the last hotbar slot, filled first
    }

    @Test
    void anIronHelmetIsWornInTheHeadSlotAndAStickIsRefused() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        LivingEntity robot = (LivingEntity) launcher.summon(new net.minecraft.resources.ResourceLocation("jerotesvillage", "cleaning_robot"));
        launcher.run("interact minecraft:air");

        // The stick goes first: the head slot must refuse it and stay empty, then accept the iron
        // helmet.
        launcher.run("slot 2 minecraft:stick");
        assertTrue(robot.m_6844_(EquipmentSlot.HEAD).m_41619_());
        launcher.run("slot 2 minecraft:iron_helmet");
        assertSame(net.minecraft.world.item.Items.f_42468_, robot.m_6844_(EquipmentSlot.HEAD).m_41720_());
    }

    /** Opened with a hand index before the two names, the menu binds no mob and reads both names. */
    @Test
    void aHandIndexBeforeTheNamesLeavesTheNamesWhole() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        net.minecraft.network.FriendlyByteBuf buf = new net.minecraft.network.FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        buf.m_130064_(launcher.front()).writeByte(0).m_130070_("illager").m_130070_("jerotesvillage");

        MobInventoryGUIMenu menu = new MobInventoryGUIMenu(1, launcher.player().m_150109_(), buf);

        assertNull(menu.boundEntity);
        assertEquals("illager", menu.getMobTypeName());
        assertEquals("jerotesvillage", menu.getMobTypeNameModId());
    }
}
