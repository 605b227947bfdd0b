package com.braviren.jerotesvillage.world.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The inventory menu of a tamed mob without a chest, whose container is larger than its two gear slots. */
class SuchInventoryMenuTest {
    @Test
    void shiftClickingTheLastMainInventorySlotMovesItToTheHotbar() {
        StandInModLoader.load(false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Launcher launcher = new Launcher(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        TamableAnimal fluffmound = (TamableAnimal) launcher.summon(new net.minecraft.resources.ResourceLocation("jerotesvillage", "fluffmound"));
        // Tamed to this player before the interact, since the menu belongs to a tamed mob.
        fluffmound.m_21828_(launcher.player());
        launcher.run("interact minecraft:air");
        assertInstanceOf(SuchInventoryMenu.class, launcher.player().f_36096_, bytes.toString(StandardCharsets.UTF_8));
        // Player inventory slot 35 is the last of the 27 main slots (9 to 35).
        launcher.player().m_150109_().m_6836_(35, new ItemStack(Items.f_42398_));

        // Worked number: 2 gear slots come first, then main slot 35 sits 26 places into the main
        // block, so 2 + 26 = 28.
        launcher.run("take 28"); // the saddle and armour slots, then the main inventory: its last slot

        // Slot 0 is the first hotbar slot; the output is the failure message.
        assertEquals(Items.f_42398_, launcher.player().m_150109_().m_8020_(0).m_41720_(), bytes.toString(StandardCharsets.UTF_8));
    }
}
