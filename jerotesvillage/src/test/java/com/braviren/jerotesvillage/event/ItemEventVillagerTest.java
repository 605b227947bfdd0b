package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The mod's handler of items given to villagers and defectors. */
class ItemEventVillagerTest {
    /**
     * Each test loads afresh and gets a new launcher whose output is never read.
     */
    private static Launcher launcher() {
        StandInModLoader.load(false);
        return new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
    }

    /** An emerald given to a defector turns it into a villager of the villager_illager profession at level 2. */
    @Test
    void emeraldTurnsADefectorIntoAnIllagerVillager() {
        Launcher launcher = launcher();
        launcher.run("summon jerotesvillage:defector");

        launcher.run("interact minecraft:emerald");

        // Takes the first villager in the level, so the defector's conversion must leave exactly
        // one.
        Villager villager = (Villager) launcher.level().entities().stream().filter(e -> e instanceof Villager).findFirst().orElseThrow();
        assertSame(BravirenVillageVillagerProfessions.VILLAGER_ILLAGER.get(), villager.m_7141_().m_35571_());
        // The new villager must be at profession level 2.
        assertEquals(2, villager.m_7141_().m_35576_());
    }

    /** Villager metal does nothing for a villager with no profession; beside the forger's job block (an anvil, in the game's anvil tag by the mod's data) it becomes a forger, who gives an ingot or scrap for it. */
    @Test
    void forgerBesideItsJobBlockGivesIngotOrScrap() {
        Launcher launcher = launcher();
        Villager villager = (Villager) launcher.summon(new ResourceLocation("minecraft:villager"));
        launcher.run("interact jerotesvillage:villager_metal_base");
        // With no profession, the metal is not taken: the player still holds its one piece.
        assertEquals(1, launcher.player().m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        launcher.run("place jerotesvillage:villager_block_forger 1 64 0");
        // The forger block must be in the game's anvil tag before the villager can take the job.
        assertTrue(launcher.level().m_8055_(new BlockPos(1, 64, 0)).m_204336_(BlockTags.f_13033_));
        // 20 ticks let the villager take the job before the metal is offered again.
        launcher.run("tick 20");
        launcher.run("interact jerotesvillage:villager_metal_base");

        assertSame(BravirenVillageVillagerProfessions.VILLAGER_FORGER.get(), villager.m_7141_().m_35571_());
        List<ItemEntity> drops = launcher.level().entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
        // Exactly one drop. Whether it is the ingot or the scrap is not fixed.
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).m_32055_().m_41720_() == BravirenVillageItems.VILLAGER_METAL_INGOT.get() || drops.get(0).m_32055_().m_41720_() == BravirenVillageItems.SCRAP_VILLAGER_METAL.get());
    }
}
