/*
 * Fills the player's inventory with 36 stacks of 64 Items.f_42405_, summons a giant frog and
 * interacts with it holding a pink slime block. It then checks that the level holds exactly one
 * item entity, whose item text contains froglight and for which m_32063_ is true.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A player with a full inventory who feeds a giant frog pink slime gets its froglight dropped at its feet, not lost. */
class WonderlandGiantFrogFullInventoryTest {
    @Test
    void froglightIsDroppedWhenTheInventoryIsFull() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // 36 full stacks match the player's main inventory slots, so none is free when the frog's
        // reward comes.
        for (int i = 0; i < 36; i++) launcher.player().m_150109_().m_36054_(new ItemStack(Items.f_42405_, 64));
        launcher.summon(new ResourceLocation("jerotesvillage", "wonderland_giant_frog"));
        // Runs with every slot already full, which is the case under test.
        launcher.run("interact jerotesvillage:pink_slime_block");

        // Every item entity in the level is counted, so any other drop, the pink slime block
        // included, breaks the count of one.
        List<ItemEntity> drops = launcher.level().entities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
        assertEquals(1, drops.size());
        // The item's toString only has to contain froglight, so any item whose text includes it
        // passes. The same text serves as the failure message.
        assertTrue(drops.get(0).m_32055_().m_41720_().toString().contains("froglight"), drops.get(0).m_32055_().m_41720_().toString());
        // The dropped entity must also return true from m_32063_, not merely exist.
        assertTrue(drops.get(0).m_32063_());
    }
}
