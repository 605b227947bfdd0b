package com.braviren.jerotesvillage.launcher;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * The launcher's summon finalises the spawn and its right click reaches the mob's own
 * mobInteract: a wonderland giant frog, its type drawn by its finalizeSpawn, given a pink slime
 * block hands the player the froglight of its type and takes the block; its give drops what the
 * player cannot carry at the player.
 */
class LauncherCommandsTest {
    @Test
    void interactGivesTheFroglightOfTheFrogsType() {
        StandInModLoader.load(false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Output is gathered in bytes as UTF-8, so the interact reply can be read back and checked
        // below.
        Launcher launcher = new Launcher(new PrintStream(bytes, true, StandardCharsets.UTF_8));

        // Summoning through the launcher runs the frog's finalizeSpawn, which draws its type. The
        // froglight expected below depends on that type.
        launcher.run("summon jerotesvillage:wonderland_giant_frog");
        // The right click goes to the frog just summoned, with the pink slime block in hand.
        launcher.run("interact jerotesvillage:pink_slime_block");

        String text = bytes.toString(StandardCharsets.UTF_8);
        // The reply names the held item, the CONSUME result and the hand left empty. The whole
        // output is shown on failure.
        assertTrue(text.contains("holding jerotesvillage:pink_slime_block: CONSUME, in hand empty"), text);
        WonderlandGiantFrogEntity frog = (WonderlandGiantFrogEntity) launcher.level().entities().stream().filter(e -> e instanceof WonderlandGiantFrogEntity).findFirst().orElseThrow();
        List<Item> froglights = List.of(BravirenVillageItems.SPRING_FROGLIGHT.get(), BravirenVillageItems.SUMMER_FROGLIGHT.get(), BravirenVillageItems.AUTUMN_FROGLIGHT.get(), BravirenVillageItems.WINTER_FROGLIGHT.get());
        // Frog types start at 1, so type 1 maps to index 0 (spring) and type 4 to winter. The list
        // order has to follow the type numbers.
        assertSame(froglights.get(frog.getFrogType() - 1), launcher.player().m_150109_().m_8020_(0).m_41720_());
        // The block was taken, so the main hand is empty.
        assertTrue(launcher.player().m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }

    /** Given to a player whose off hand and 36 slots are taken, the stack is dropped at the player as an item entity. */
    @Test
    void giveDropsWhatDoesNotFitAtThePlayer() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // By the class comment, the first 37 gives fill the off hand and the 36 slots. The 38th
        // has nowhere to go and is dropped.
        for (int i = 0; i < 38; i++) launcher.run("give jerotesvillage:hag_eye");

        ItemEntity dropped = (ItemEntity) launcher.level().entities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
        assertSame(BravirenVillageItems.HAG_EYE.get(), dropped.m_32055_().m_41720_());
        // Under 2 blocks from the player means it was dropped at the player, not elsewhere.
        assertTrue(dropped.m_20270_(launcher.player()) < 2.0F);
    }
}
