/*
 * Each test equips armour by using it and then checks one effect of wearing it: armour and a
 * damage cut, weakness on a nearby mob while sprinting, no lightning in the purple desert, and a
 * wider client field of view. Most of the tests run through a launcher whose output is discarded.
 * The lightning test builds its own server and player and raises a shared config value, which it
 * puts back in a finally block so later tests see the old chance. The glasses test loads the
 * client side and reads what the launcher prints.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.world.region.RegionBiomeMap;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The mod's armour pieces are worn when used: a meror metal chestplate adds its armour and its set's cut, sprinting mountain realm leggings weaken those around, a spirve helmet keeps off the purple desert's lightning, myopia glasses widen the view. */
class ArmorWearTest {
    @Test
    void aWornMerorMetalChestplateAddsArmourAndCutsAHit() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        Player player = launcher.player();

        launcher.run("use jerotesvillage:meror_metal_chestplate");
        // The tick runs after the use so the worn chestplate is in effect before the slot and
        // armour are checked.
        launcher.run("tick 1");

        assertSame(BravirenVillageItems.MEROR_METAL_CHESTPLATE.get(), player.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertEquals(6, player.m_21230_());
        // The fox serves only as the attacker, so the hit comes from a mob and goes through the
        // armour and the set's cut.
        LivingEntity fox = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage", "rustle_fox"));
        player.m_6469_(player.m_269291_().m_269333_(fox), 10.0F);
        // the set's 12 % cut (ArmorEvent), then 6 armour: 10 * 0.88 * (1 - 6 / 25)
        assertEquals(20.0F - 6.688F, player.m_21223_(), 1.0E-3F);
    }

    @Test
    void aSprintingMountainRealmWearerWeakensTheMobBesideIt() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // All four mountain realm pieces are put on, so the weakening is checked with the full set
        // worn.
        for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) launcher.run("use jerotesvillage:mountain_realm_" + piece);
        LivingEntity frog = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage", "wonderland_giant_frog"));

        launcher.run("tick 5");
        // Five ticks without sprinting must leave the frog free of the effect, which shows that
        // the later effect comes from the sprint.
        assertNull(frog.m_21124_(MobEffects.f_19613_));
        launcher.run("sprint on");
        launcher.run("tick 5");
        assertEquals(1, frog.m_21124_(MobEffects.f_19613_).m_19564_());
    }

    @Test
    void aUsedSpirveHelmetKeepsOffThePurpleDesertsLightning() {
        StandInModLoader.load(false);
        MinecraftServer server = new MinecraftServer(new ServerLevel());
        ServerLevel world = server.m_129880_(BravirenVillageDimensions.SECOND_ROUND_WORLD);
        // x moves in steps of 64 until the region map puts the purple desert at (x, 0); the player
        // is then stood on that column.
        int x = 0;
        while (!RegionBiomeMap.decide(x, 0).biomeId().equals("jerotesvillage:purple_desert")) x += 64;
        ServerPlayer player = new ServerPlayer(server, world, "Player", 4);
        player.m_7678_(x + 0.5D, world.m_6924_(null, x, 0), 0.5D, 0.0F, 0.0F);
        world.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.SPIRVE_HELMET.get()));
        // The helmet is used from the main hand rather than set into the head slot, and that use
        // path is under test; the head slot is checked at the end.
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(world, player, InteractionHand.MAIN_HAND);
        double chance = MainConfig.PurpleSandWeatherLightningChance;
        // A chance of 20 gives a strike within one tick in the lightning test of this package, so
        // here 20 ticks at that chance must still bring no bolt near the wearer.
        MainConfig.PurpleSandWeatherLightningChance = 20.0D;
        try {
            for (int i = 0; i < 20; i++) world.tickEntities();
        } finally {
            MainConfig.PurpleSandWeatherLightningChance = chance;
        }

        assertSame(BravirenVillageItems.SPIRVE_HELMET.get(), player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertTrue(world.entities().stream().noneMatch(e -> e instanceof LightningBolt));
    }

    @Test
    void wornMyopiaGlassesWidenTheClientsFieldOfView() {
        StandInModLoader.load(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher launcher = new Launcher(new PrintStream(out, true, StandardCharsets.UTF_8), true);

        launcher.run("use jerotesvillage:myopia_glasses");
        launcher.run("tick 1");

        // Only the printed line is checked; 1.25 is the modifier the worn glasses must report
        // through the client.
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("client fov modifier 1.25"));
    }
}
