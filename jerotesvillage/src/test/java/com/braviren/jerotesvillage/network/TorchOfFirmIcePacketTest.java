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
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer();
        level.m_7967_(player);
        TorchOfFirmIce torch = (TorchOfFirmIce) BravirenVillageBlocks.TORCH_OF_FIRM_ICE.get();
        BlockPos pos = new BlockPos(1, 64, 1);
        level.m_7731_(pos, torch.m_49966_(), 3);

        TorchOfFirmIcePacket.handle(new TorchOfFirmIcePacket(2, pos, false, 0), level, player);

        assertEquals(2, torch.getElite(level.m_8055_(pos)));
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
}
