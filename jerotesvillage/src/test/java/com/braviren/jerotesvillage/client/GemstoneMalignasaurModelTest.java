/*
 * Bakes the malignasaur model, runs its animation setup m_6973_ with 60 as the fifth argument, and
 * reads the head's yaw rotation from the baked tree.
 */
package com.braviren.jerotesvillage.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.client.model.Modelgemstone_malignasaur;
import com.braviren.jerotesvillage.entity.Animal.MalignasaurEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The malignasaur's head turns by half of its look, clamped to 30 degrees, as body_front does. */
class GemstoneMalignasaurModelTest {
    @Test
    void headYawKeepsTheClampedHalf() {
        StandInModLoader.load(false);
        MalignasaurEntity malignasaur = BravirenVillageEntityType.MALIGNASAUR.get().m_20615_(new ServerLevel());
        // The root is kept so that the head part can be read back after the setup has run.
        ModelPart root = Modelgemstone_malignasaur.createBodyLayer().bakeRoot();

        // At 60 degrees the value is past the 30-degree limit, so the clamp applies before the
        // halving.
        new Modelgemstone_malignasaur<MalignasaurEntity>(root).m_6973_(malignasaur, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F);

        // The head is reached through body, then body_front. Each name must match the baked layer,
        // or the child lookup fails.
        ModelPart head = root.m_171324_("body").m_171324_("body_front").m_171324_("head");
        // Expected value: 30 × π/180 × 0.5 ≈ 0.2618 radians, with a tolerance of 1e-4.
        assertEquals(30.0F * ((float)Math.PI / 180.0F) * 0.5F, head.f_104204_, 1.0E-4F);
    }
}
