/*
 * Shows that a shot hurts a summoned javelin thrower and that the pistol goes into cooldown after
 * six shots. The cooldown check reads the Launcher's printed output, counting refusals and reading
 * the result of the last use, and then reads the bullet count on the held stack.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.JavelinThrowerEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * The meror impact pistol's shock wave flies from the player to a mob four blocks ahead and hurts
 * it; after its sixth shot the pistol cools down for 80 ticks, refused until then, and shoots its
 * next bullet after.
 */
class MerorImpactPistolTest {
    /**
     * Launcher command used for each shot. substring(4) drops the leading "use " to get the item
     * id printed in results.
     */
    private static final String USE = "use jerotesvillage:meror_impact_pistol";

    @Test
    void shockWaveFliesAndHurtsTheMobAhead() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        launcher.run("summon jerotesvillage:javelin_thrower");
        // The mob is summoned by command, so it is found by scanning the level's entities.
        JavelinThrowerEntity mob = (JavelinThrowerEntity) launcher.level().entities().stream().filter(e -> e instanceof JavelinThrowerEntity).findFirst().orElseThrow();

        launcher.run(USE);
        // Five ticks let the shock wave travel to the mob.
        launcher.run("tick 5");

        // Any health below m_21233_ counts as hurt.
        assertTrue(mob.m_21223_() < mob.m_21233_(), "the shock wave did not hurt the mob");
    }

    @Test
    void refusedWhileCoolingDownAndShootsAfter() {
        StandInModLoader.load(false);
        // The stream is kept so the printed text can be checked below.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Launcher launcher = new Launcher(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        // Six shots empty the pistol, and the seventh use meets the cooldown.
        for (int i = 0; i < 7; i++) {
            launcher.run(USE);
        }
        // Waits out the full 80-tick cooldown.
        launcher.run("tick 80");
        launcher.run(USE);

        // All output printed since the Launcher was built.
        String text = bytes.toString(StandardCharsets.UTF_8);
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus 1 is the
        // number of refusals. For example, one refusal at the very end splits into 2 pieces,
        // giving 1.
        assertEquals(1, text.split("refused jerotesvillage:meror_impact_pistol: cooling down", -1).length - 1, text);
        // The final printed line must be the CONSUME result of the last use, so that use was
        // accepted.
        assertTrue(text.endsWith(USE.substring(4) + ": CONSUME, in hand 1 jerotesvillage:meror_impact_pistol" + System.lineSeparator()), text);
        // After the cooldown, the stack reads 5 bullets, one fewer than the six fired before it.
        assertEquals(5, MerorImpactPistol.getBullet(launcher.player().m_21120_(InteractionHand.MAIN_HAND)));
    }
}
