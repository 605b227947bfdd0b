package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ArcArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * An arc arrow (BaseArrowEntity's hit code, base damage 3.5) flying at speed 2 over a dropped item (which cannot
 * be picked) into a rambler hurts it by speed times base damage rounded up, 7, and is used up; in a thunderstorm an arc arrow
 * shot from a bow calls a bolt onto the mob it hits under the open sky.
 */
class BaseArrowEntityTest {
    @Test
    void arcArrowHurtsBySpeedTimesBaseDamage() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player shooter = new Player();
        shooter.m_6034_(0.0D, 64.0D, -6.0D);
        level.m_7967_(shooter);
        RamblerEntity rambler = BravirenVillageEntityType.WILDERNESS_RAMBLER.get().m_20615_(level);
        rambler.m_7678_(0.0D, 64.0D, 1.5D, 0.0F, 0.0F);
        level.m_7967_(rambler);
        // The dropped item lies at z 0.5, between the arrow and the rambler, right in the arrow's
        // path.
        ItemEntity dropped = new ItemEntity(level, 0.0D, 64.4D, 0.5D, new ItemStack(Items.f_42405_));
        level.m_7967_(dropped);
        ArcArrowEntity arrow = new ArcArrowEntity(level, shooter, new ItemStack(BravirenVillageItems.ARC_ARROW.get()));
        arrow.m_6034_(0.0D, 64.5D, 0.0D);
        // Speed 2 along z: 2 times the base damage of 3.5 is exactly 7.
        arrow.m_20256_(new Vec3(0.0D, 0.0D, 2.0D));
        level.m_7967_(arrow);
        float before = rambler.m_21223_();

        // One pass is enough: from z 0 at speed 2, the arrow reaches the rambler at z 1.5 in one
        // tick.
        level.tickEntities();

        assertEquals(7.0F, before - rambler.m_21223_(), 1.0E-4F);
        assertTrue(arrow.m_213877_(), "the arrow was not used up");
        assertFalse(dropped.m_213877_(), "the arrow hit the dropped item in its way");
    }

    @Test
    void arcArrowCallsABoltInAThunderstorm() {
        StandInModLoader.load(false);
        // Output goes to an in-memory stream, so the run prints nothing.
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));

        // The thunderstorm must be set before the shot for a bolt to be called.
        launcher.run("/weather thunder");
        RamblerEntity rambler = (RamblerEntity) launcher.summon(BravirenVillageEntityType.WILDERNESS_RAMBLER.getId());
        // A fixed seed: its goals' chances come out the same on every run.
        rambler.f_19796_ = RandomSource.m_216335_(2L);
        launcher.run("give jerotesvillage:arc_arrow");
        // The arrow has to come from a bow for the bolt rule to apply.
        launcher.run("use jerotesvillage:wilderness_bow 20");
        launcher.run("tick 1");

        LightningBolt bolt = (LightningBolt) launcher.level().entities().stream().filter(e -> e instanceof LightningBolt).findFirst().orElseThrow();
        // A bolt within 1.5 of the rambler counts as having fallen on it.
        assertTrue(bolt.m_20270_(rambler) < 1.5F, "the bolt fell away from the rambler");
    }
}
