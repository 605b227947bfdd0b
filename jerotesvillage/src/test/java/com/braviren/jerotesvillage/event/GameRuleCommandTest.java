/*
 * Sets doMobLoot to false with /gamerule and confirms it by querying the rule and reading the
 * launcher's chat output. It then summons a thorny tortoise, lets it grow up in one tick, and
 * checks that no item entity lies in the level.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.ThornyTortoiseEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** With doMobLoot set false by /gamerule, a thorny tortoise that grows up drops no scute. */
class GameRuleCommandTest {
    @Test
    void noMobLootMeansNoScute() {
        StandInModLoader.load(false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Launcher launcher = new Launcher(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        launcher.run("/gamerule doMobLoot false");
        launcher.run("/gamerule doMobLoot");
        // The captured output is passed as the failure message, so a failed query shows what was
        // actually printed.
        assertTrue(bytes.toString(StandardCharsets.UTF_8).contains("chat: commands.gamerule.query doMobLoot false"), bytes.toString(StandardCharsets.UTF_8));

        ThornyTortoiseEntity tortoise = (ThornyTortoiseEntity) launcher.summon(new ResourceLocation("jerotesvillage:thorny_tortoise"));
        // With -1 passed to m_146762_, the single tick that follows must grow the tortoise up, and
        // growing up is when a scute would drop.
        tortoise.m_146762_(-1);
        launcher.run("tick 1");

        assertFalse(tortoise.m_6162_());
        assertTrue(launcher.level().entities().stream().noneMatch(e -> e instanceof ItemEntity));
    }
}
