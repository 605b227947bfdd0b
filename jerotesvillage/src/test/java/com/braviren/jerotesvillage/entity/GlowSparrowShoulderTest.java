package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.GlowSparrowEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A tamed glow sparrow takes its owner's four sneak orders in turn; on the follow order it lands
 * on its owner's shoulder once the owner walks up to it: it leaves the level, the player's left
 * shoulder holds it, and the mod's player tick reads it there (the glow shine counter).
 */
class GlowSparrowShoulderTest {
    @Test
    void theSparrowTakesTheOrdersAndLandsOnItsOwnersShoulder() {
        StandInModLoader.load(false);
        // The output is kept so the chat lines of the orders can be read below.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Launcher launcher = new Launcher(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        GlowSparrowEntity sparrow = (GlowSparrowEntity) launcher.summon(new ResourceLocation("jerotesvillage:glow_sparrow"));
        ServerPlayer player = launcher.player();
        // A fixed seed: its taming and goals' chances come out the same on every run.
        sparrow.f_19796_ = RandomSource.m_216335_(1L);
        for (int i = 0; i < 40 && !sparrow.m_21824_(); i++) launcher.run("interact minecraft:wheat_seeds");

        launcher.run("sneak on");
        // Five presses while sneaking walk through all four orders and one more. The chat must
        // show each pose, and the type must end at 2, the follow order.
        for (int i = 0; i < 5; i++) launcher.run("interact minecraft:air");
        launcher.run("sneak off");
        String out = bytes.toString(StandardCharsets.UTF_8);
        for (int pose = 1; pose <= 4; pose++) assertTrue(out.contains("chat: talk.braviren.pose_" + pose), "pose " + pose);
        assertEquals(2, sparrow.getChangeType());

        // The sparrow gets 100 ticks to follow before the player walks to its spot at that moment.
        launcher.run("tick 100");
        launcher.run(String.format("move %.2f %.2f %.2f", sparrow.m_20185_(), sparrow.m_20186_(), sparrow.m_20189_()));
        // Two ticks for the sparrow to land, after which it must have left the level and sit on
        // the left shoulder.
        launcher.run("tick 2");

        assertTrue(sparrow.m_213877_());
        assertEquals("jerotesvillage:glow_sparrow", player.m_36331_().m_128461_("id"));
        assertTrue(player.m_36332_().m_128456_());
        assertTrue(player.getPersistentData().m_128459_("jerotesvillage_glow_shine") > 0);
    }
}
