package com.braviren.jerotesvillage.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIce;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.StandInModLoader;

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
}
