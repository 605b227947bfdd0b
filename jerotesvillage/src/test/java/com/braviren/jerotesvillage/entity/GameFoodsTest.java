package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.BeachTerrorBirdEntity;
import com.braviren.jerotesvillage.entity.Animal.DustMothEntity;
import com.braviren.jerotesvillage.entity.Animal.PrancedDolphinEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * The game's foods feed the mod's mobs by their tags and food: a dandelion (a flower) puts a dust
 * moth in love, cod (fish food) tames a pranced dolphin, raw chicken is meat to a beach terror bird.
 */
class GameFoodsTest {
    @Test
    void flowersFishAndMeatFeedTheirMobs() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        DustMothEntity moth = (DustMothEntity) launcher.summon(new ResourceLocation("jerotesvillage", "dust_moth"));
        launcher.run("interact minecraft:dandelion");
        assertTrue(moth.m_27593_());

        PrancedDolphinEntity dolphin = (PrancedDolphinEntity) launcher.summon(new ResourceLocation("jerotesvillage", "pranced_dolphin"));
        // A feeding may fail to tame, so up to 200 cod are offered, stopping once tamed. The owner
        // must then be the launcher's player.
        for (int i = 0; i < 200 && !dolphin.m_21824_(); i++) launcher.run("interact minecraft:cod");
        assertSame(launcher.player(), dolphin.m_269323_());

        BeachTerrorBirdEntity bird = (BeachTerrorBirdEntity) launcher.summon(new ResourceLocation("jerotesvillage", "beach_terror_bird"));
        // The bird is only asked whether raw chicken is its food. It is not fed.
        assertTrue(bird.m_6898_(new ItemStack(Items.f_42581_)));
    }
}
