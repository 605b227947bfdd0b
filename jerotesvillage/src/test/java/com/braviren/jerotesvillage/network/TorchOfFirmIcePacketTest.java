package com.braviren.jerotesvillage.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIce;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The torch of firm ice screen's choice of an elite, handled on the server, sets that elite's code on the torch. */
class TorchOfFirmIcePacketTest {
    @Test
    void choosingAnEliteMarksTheTorch() {
        // beside the torch, as a player with its screen open is
        assertEquals(2, eliteChosenFrom(0));
    }

    /** A choice sent for a torch beyond the 8 blocks its menu stays open within is ignored. */
    @Test
    void aChoiceForATorchOutOfReachIsIgnored() {
        assertEquals(0, eliteChosenFrom(20));
    }

    /** The torch's elite after a player standing at (x, 64, 0) chooses elite 2 for the torch at (1, 64, 1). */
    private static int eliteChosenFrom(int x) {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer();
        level.m_7967_(player);
        TorchOfFirmIce torch = BravirenVillageBlocks.TORCH_OF_FIRM_ICE.get();
        BlockPos pos = new BlockPos(1, 64, 1);
        level.m_7731_(pos, torch.m_49966_(), 3);
        player.m_6034_(x, 64, 0);

        TorchOfFirmIcePacket.handle(new TorchOfFirmIcePacket(2, pos, false, 0), level, player);
        return torch.getElite(level.m_8055_(pos));
    }

    /** A summon message that asks for no offering summons nothing. */
    @Test
    void aSummonForNoOfferingSummonsNothing() {
        StandInModLoader.load(true);
        Launcher launcher = new Launcher(new java.io.PrintStream(new java.io.ByteArrayOutputStream()), true);
        for (String line : new String[] { "place jerotesvillage:torch_of_firm_ice", "click", "press 0" }) launcher.run(line);

        TorchOfFirmIcePacket.handle(new TorchOfFirmIcePacket(1, launcher.front(), true, 0), launcher.level(), launcher.player());

        assertTrue(launcher.level().entities().stream().noneMatch(e -> e instanceof com.braviren.jerotesvillage.entity.Monster.Elite.FrostYetiEntity));
    }

    /** On a client, the torch's screen: its first button chooses the frost yeti, its summon button then summons it. */
    @Test
    void theScreensButtonsSummonTheChosenElite() {
        StandInModLoader.load(true);
        Launcher launcher = new Launcher(new java.io.PrintStream(new java.io.ByteArrayOutputStream()), true);

        for (String line : new String[] { "place jerotesvillage:torch_of_firm_ice", "click", "slot 0 minecraft:torch 3", "press 0", "press 6" }) launcher.run(line);

        assertTrue(launcher.level().entities().stream().anyMatch(e -> e instanceof com.braviren.jerotesvillage.entity.Monster.Elite.FrostYetiEntity));
        assertEquals(0, launcher.level().m_7702_(launcher.front()) instanceof com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIceEntity t ? t.m_8020_(0).m_41613_() : -1);
    }

    /** With the torches swapped for sticks after the summon button showed, the summon place summons nothing. */
    @Test
    void aSummonPlaceShownForAnOfferingSinceTakenSummonsNothing() {
        StandInModLoader.load(true);
        Launcher launcher = new Launcher(new java.io.PrintStream(new java.io.ByteArrayOutputStream()), true);

        for (String line : new String[] { "place jerotesvillage:torch_of_firm_ice", "click", "slot 0 minecraft:torch 3", "press 0", "press 0", "slot 0 minecraft:stick 3", "press 6" }) launcher.run(line);

        assertTrue(launcher.level().entities().stream().noneMatch(e -> e instanceof com.braviren.jerotesvillage.entity.Monster.Elite.FrostYetiEntity));
    }
}
