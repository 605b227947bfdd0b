/*
 * Declares one mob effect tag key, built from a full namespaced id, for other code to test effects
 * against.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public interface BravirenVillageMobEffectTags {
    /**
     * The id's namespace is braviren, not the jerotesvillage namespace the effects themselves are
     * registered under.
     */
    TagKey<MobEffect> ABACK_AWAY_IMMUNE = create("braviren:aback_away_immune");

    /**
     * Expects a full namespaced id such as "braviren:aback_away_immune".
     */
    private static TagKey<MobEffect> create(String name){
        return TagKey.m_203882_(Registries.f_256929_, new ResourceLocation(name));
    }
}
