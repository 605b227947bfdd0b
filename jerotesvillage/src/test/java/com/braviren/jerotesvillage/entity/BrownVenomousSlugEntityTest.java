/*
 * Adds three effects, each for 100 ticks at amplifier 0, to a fresh brown venomous slug:
 * MobEffects.f_19614_, the mod's WILDERNESS_GIANT_POISON and MobEffects.f_19597_. It then checks
 * that the first two are absent and the third is present.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.BrownVenomousSlugEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The brown venomous slug shrugs off both poisons it inflicts, but not other effects. */
class BrownVenomousSlugEntityTest {
    @Test
    void isImmuneToItsOwnPoisons() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BrownVenomousSlugEntity slug = BravirenVillageEntityType.BROWN_VENOMOUS_SLUG.get().m_20615_(level);
        level.m_7967_(slug);

        // The two effects the slug must refuse are added first, each through the same m_7292_ call
        // as the control.
        slug.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
        slug.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get(), 100, 0));
        // The third effect is the control: it must stick, showing that m_7292_ does apply effects
        // to the slug and that the first two were refused for their kind.
        slug.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));

        assertFalse(slug.m_21023_(MobEffects.f_19614_));
        assertFalse(slug.m_21023_(BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get()));
        assertTrue(slug.m_21023_(MobEffects.f_19597_));
    }
}
