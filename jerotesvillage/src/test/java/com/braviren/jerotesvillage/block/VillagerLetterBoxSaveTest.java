/*
 * Drives a messenger block's letter box with Launcher commands: place, click, put 9 emeralds in
 * slot 0, run 1000 ticks, then save. The block entity now at launcher.front() must be a different
 * object that still holds the emeralds. Another 1999 ticks must leave them in place, and one more
 * tick must turn slot 0 into one of two book items. So the 3000-tick timer keeps counting across
 * the save.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.block.Other.VillagerLetterBoxEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A villager letter box given 9 emeralds keeps them and its timer over a save (its own save and load
 * through ContainerHelper, into a new block entity), and turns them into books 3000 ticks after they went in.
 */
class VillagerLetterBoxSaveTest {
    /**
     * Runs once, before the class's test.
     */
    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    @Test
    void keepsItsEmeraldsAndTimerOverASave() {
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        launcher.run("place jerotesvillage:villager_block_messenger");
        launcher.run("click");
        launcher.run("slot 0 minecraft:emerald 9");
        VillagerLetterBoxEntity before = (VillagerLetterBoxEntity) launcher.level().m_7702_(launcher.front());
        launcher.run("tick 1000");

        launcher.run("save");

        VillagerLetterBoxEntity box = (VillagerLetterBoxEntity) launcher.level().m_7702_(launcher.front());
        // A new object shows the slots and timer came back through a fresh block entity, not the
        // one read before the save.
        assertNotSame(before, box);
        assertSame(Items.f_42616_, box.m_8020_(0).m_41720_());
        assertEquals(9, box.m_8020_(0).m_41613_());
        // 1000 + 1999 = 2999 ticks so far: still emeralds, one tick short of the turn.
        launcher.run("tick 1999");
        assertSame(Items.f_42616_, box.m_8020_(0).m_41720_());
        launcher.run("tick 1");
        Item made = box.m_8020_(0).m_41720_();
        assertTrue(made == Items.f_42517_ || made == Items.f_42690_, "books, not " + made);
    }
}
