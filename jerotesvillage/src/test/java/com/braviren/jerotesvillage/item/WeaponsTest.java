package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownSerponPikeEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The weapons registered as the game's swords, spears, bow, crossbow and shield, used by the player. */
class WeaponsTest {
    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    private static Launcher launcher() {
        // Each call makes a fresh launcher, so every test starts with a new player and level.
        return new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
    }

    /** A deer hit by the player holding the item loses the player's 1 plus the item's attack damage. */
    private static float lost(String item) {
        Launcher launcher = launcher();
        LivingEntity deer = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage:cloud_fur_deer"));
        launcher.run("attack " + item);
        // The damage taken is maximum health minus current health.
        return deer.m_21233_() - deer.m_21223_();
    }

    /** The serpon sword, an iron sword, hits for 1 + 3 + 2. */
    @Test
    void serponSwordHitsForItsTier() {
        assertEquals(6.0F, lost("jerotesvillage:serpon_sword"), 1.0E-4F);
    }

    /** The iron spear hits in melee for its figure 6 (the player's 1 counted in). */
    @Test
    void ironSpearHitsForItsFigure() {
        assertEquals(6.0F, lost("jerotesvillage:iron_spear"), 1.0E-4F);
    }

    /** The serpon pike, held 20 ticks and released, flies as its own entity and hits the deer ahead for its 8. */
    @Test
    void serponPikeIsThrownByThePlayer() {
        Launcher launcher = launcher();
        LivingEntity deer = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage:cloud_fur_deer"));
        // A fixed seed: the deer's chances come out the same on every run.
        deer.f_19796_ = RandomSource.m_216335_(1L);
        launcher.run("use jerotesvillage:serpon_pike 20");
        assertTrue(launcher.level().entities().stream().anyMatch(e -> e instanceof ThrownSerponPikeEntity));
        // Five ticks let the pike fly to the deer before its loss is read.
        launcher.run("tick 5");
        assertEquals(8.0F, deer.m_21233_() - deer.m_21223_(), 1.0E-4F);
    }

    /** The ominous bow shoots an arrow given; the firepower pourer crossbow loads one and shoots it; the villager metal shield, raised, keeps the executioner's blows off. */
    @Test
    void bowCrossbowAndShield() {
        Launcher launcher = launcher();
        // Two arrows: one for the bow and one for the crossbow to load.
        launcher.run("give minecraft:arrow 2");
        launcher.run("use jerotesvillage:ominous_bow 20");
        assertEquals(1L, launcher.level().entities().stream().filter(e -> e instanceof Arrow).count());
        launcher.run("use jerotesvillage:firepower_pourer_crossbow 30");
        // The 30-tick use loads the crossbow. This second use, with no hold time, fires it,
        // bringing the arrow count to 2.
        launcher.run("use jerotesvillage:firepower_pourer_crossbow");
        assertEquals(2L, launcher.level().entities().stream().filter(e -> e instanceof Arrow).count());

        launcher.summon(new ResourceLocation("jerotesvillage:executioner"));
        launcher.run("attack minecraft:stick");
        launcher.run("use jerotesvillage:villager_metal_shiled 60");
        // Health stays full while the shield is raised for 60 ticks.
        assertEquals(20.0F, launcher.player().m_21223_(), 1.0E-4F);
        launcher.run("tick 20");
        // Once the shield is down, 20 more ticks must let a blow land.
        assertTrue(launcher.player().m_21223_() < 20.0F);
    }
}
