/*
 * Builds a noise-based chunk generator whose terrain density depends on biome. The parent
 * constructor runs only after the settings are rebuilt. Every field is carried over except the
 * router, whose eleventh component is wrapped in BiomeAwareTerrainWrapper. That wrapper uses the
 * same biome source the generator receives.
 */
package com.braviren.jerotesvillage.world.chunkgenerator;

import com.braviren.jerotesvillage.world.terrain.BiomeAwareTerrainWrapper;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseRouter;

public class CustomChunkGenerator extends NoiseBasedChunkGenerator {

    public CustomChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        // The wrapping must be a static call inside the super arguments, because nothing on the
        // instance may be used before the parent constructor returns.
        super(biomeSource, wrapSettings(settings, biomeSource));
    }

    // Copies the settings, wrapping the router's final density in a biome-aware function
    private static Holder<NoiseGeneratorSettings> wrapSettings(
            Holder<NoiseGeneratorSettings> original, BiomeSource biomeSource) {
        NoiseGeneratorSettings oldSettings = original.m_203334_();
        NoiseRouter oldRouter = oldSettings.f_209353_();

        // Components go back in the same constructor order and only the eleventh is replaced, so
        // reordering any argument would swap router roles without error.
        NoiseRouter newRouter = new NoiseRouter(
                oldRouter.f_209378_(),
                oldRouter.f_209379_(),
                oldRouter.f_209380_(),
                oldRouter.f_209381_(),
                oldRouter.f_209384_(),
                oldRouter.f_224392_(),
                oldRouter.f_209386_(),
                oldRouter.f_209387_(),
                oldRouter.f_209388_(),
                oldRouter.f_209389_(),
                new BiomeAwareTerrainWrapper(oldRouter.f_209390_(), biomeSource),
                oldRouter.f_209391_(),
                oldRouter.f_209392_(),
                oldRouter.f_209393_(),
                oldRouter.f_209394_()
        );

        // The new router is the fourth argument, and the other ten settings values are reused
        // unchanged.
        NoiseGeneratorSettings newSettings = new NoiseGeneratorSettings(
                oldSettings.f_64439_(),
                oldSettings.f_64440_(),
                oldSettings.f_64441_(),
                newRouter,
                oldSettings.f_188871_(),
                oldSettings.f_224370_(),
                oldSettings.f_64444_(),
                oldSettings.f_64445_(),
                oldSettings.f_158533_(),
                oldSettings.m_209369_(),
                oldSettings.f_209354_()
        );

        return Holder.m_205709_(newSettings);
    }
}
