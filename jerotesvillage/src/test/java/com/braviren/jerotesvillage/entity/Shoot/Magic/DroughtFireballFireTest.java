package com.braviren.jerotesvillage.entity.Shoot.Magic;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.DroughtFireballEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A player's drought fireball that falls onto a block sets fire on top of it. */
class DroughtFireballFireTest {
    @Test
    void theFireballSetsFireWhereItHits() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // The cobblestone at y 63 gives the fireball something to land on. Fire is expected one
        // block above, at y 64.
        level.m_46597_(new BlockPos(0, 63, 0), BravirenVillageBlocks.BRIGHT_COBBLESTONE.get().m_49966_());
        Player player = new Player();
        // The player is 10 blocks away on x, so the fireball meets the block before anything else.
        player.m_6034_(10.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        DroughtFireballEntity fireball = new DroughtFireballEntity(1, 1, level, player, 0.0D, -1.0D, 0.0D);
        fireball.m_6034_(0.5D, 66.0D, 0.5D);
        fireball.m_20256_(new net.minecraft.world.phys.Vec3(0.0D, -0.5D, 0.0D));
        level.m_7967_(fireball);

        // 40 ticks leave ample time for the fall from y 66 at 0.5 a tick.
        for (int i = 0; i < 40; i++) level.tickEntities();

        assertSame(Blocks.f_50083_, level.m_8055_(new BlockPos(0, 64, 0)).m_60734_());
    }
}
