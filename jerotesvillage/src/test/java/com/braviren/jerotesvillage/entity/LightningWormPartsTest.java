/*
 * Three tests on a lightning worm in a hand-built ServerLevel. The first ticks three times and
 * counts entities whose m_6095_ is LIGHTNING_WORM_PART. The second ticks once, moves the worm with
 * m_6034_, ticks twelve more times, and checks every BasePartLivingEntity's position. The third
 * loads an empty CompoundTag and reads getSpellLevel.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.braviren.braviren.entity.BasePartLivingEntity;
import com.braviren.jerotesvillage.entity.Monster.Elite.LightningWormEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A lightning worm grows its body on its first tick: ten lightning worm parts, and no more on the next ticks; they follow it when it moves. */
class LightningWormPartsTest {
    @Test
    void wormSpawnsItsTenBodyParts() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        LightningWormEntity worm = BravirenVillageEntityType.LIGHTNING_WORM.get().m_20615_(level);
        worm.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(worm);

        // Three ticks rather than one, so that parts made again on later ticks would push the
        // count past ten.
        for (int i = 0; i < 3; i++) {
            level.tickEntities();
        }

        assertEquals(10, level.entities().stream().filter(e -> e.m_6095_() == BravirenVillageEntityType.LIGHTNING_WORM_PART.get()).count());
    }

    @Test
    void bodyPartsFollowTheMovedWormInAChain() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        LightningWormEntity worm = BravirenVillageEntityType.LIGHTNING_WORM.get().m_20615_(level);
        worm.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(worm);
        // This tick comes before the move, so the parts are already there when the worm jumps to
        // 20, 70, 0.
        level.tickEntities();

        worm.m_6034_(20.0D, 70.0D, 0.0D);
        for (int i = 0; i < 12; i++) {
            level.tickEntities();
        }

        List<BasePartLivingEntity> parts = level.entities().stream().filter(e -> e instanceof BasePartLivingEntity).map(e -> (BasePartLivingEntity) e).toList();
        for (BasePartLivingEntity part : parts) {
            assertEquals(worm.m_20185_(), part.m_20185_(), 1.0E-3D);
            assertEquals(worm.m_20186_(), part.m_20186_(), 1.0E-3D);
            // Each part shares the worm's x and y and lies 1.1 behind it in z for each step of
            // body index, within 0.001. With the worm at z 0, index 0 expects -1.1 and index 2
            // expects -3.3.
            assertEquals(worm.m_20189_() - 1.1D * (part.getBodyIndex() + 1), part.m_20189_(), 1.0E-3D);
        }
    }

    @Test
    void wormLoadedWithoutSpellLevelKeepsTheDefault() {
        StandInModLoader.load(false);
        LightningWormEntity worm = BravirenVillageEntityType.LIGHTNING_WORM.get().m_20615_(new ServerLevel());
        worm.m_7378_(new CompoundTag());
        // The tag holds no spell level, so getSpellLevel must give 3.
        assertEquals(3, worm.getSpellLevel());
    }
}
