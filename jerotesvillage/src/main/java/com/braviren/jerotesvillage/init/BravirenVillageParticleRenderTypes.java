package com.braviren.jerotesvillage.init;

import net.minecraft.client.particle.ParticleRenderType;

/** The mod's own particle render types (client). */
public class BravirenVillageParticleRenderTypes {
    /** Translucent shockwave rings. */
    public static final ParticleRenderType CUSTOM_TRANSLUCENT_SHOCKWAVE = new ParticleRenderType() {
        // Without this override, printing the type shows only a generated anonymous class name
        // instead of a readable label.
        @Override
        public String toString() {
            return "CUSTOM_TRANSLUCENT_SHOCKWAVE";
        }
    };
}
