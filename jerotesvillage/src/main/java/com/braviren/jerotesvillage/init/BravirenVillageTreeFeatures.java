/*
 * Defines one configured tree feature, a cherry-shaped tree keyed as wonderland, for data
 * generation. A private helper assembles the tree configuration from a trunk placer, a foliage
 * placer and two block-state providers. Bootstrap then builds that configuration and registers it
 * under the key.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.util.valueproviders.WeightedListInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.CherryTrunkPlacer;

public class BravirenVillageTreeFeatures {
	/**
	 * Key built from the bare name; bootstrap registers the configuration under it.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> WONDERLAND = FeatureUtils.m_255087_("wonderland");
	/**
	 * Returns an unfinished builder, so the caller must still build it. The trunk placer gets a
	 * weighted list of the constants 1, 2 and 3, each with weight 1, so each value is picked one
	 * time in three. UniformInt ranges include both ends, so a range of 2 to 4 yields 2, 3 or 4.
	 */
	private static TreeConfiguration.TreeConfigurationBuilder cherry() {
		return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_271170_), new CherryTrunkPlacer(7, 1, 0, new WeightedListInt(SimpleWeightedRandomList.m_146263_().m_146271_(ConstantInt.m_146483_(1), 1).m_146271_(ConstantInt.m_146483_(2), 1).m_146271_(ConstantInt.m_146483_(3), 1).m_146270_()), UniformInt.m_146622_(2, 4), UniformInt.m_146622_(-4, -3), UniformInt.m_146622_(-1, 0)), BlockStateProvider.m_191382_(Blocks.f_271115_), new CherryFoliagePlacer(ConstantInt.m_146483_(4), ConstantInt.m_146483_(0), ConstantInt.m_146483_(5), 0.25F, 0.5F, 0.16666667F, 0.33333334F), new TwoLayersFeatureSize(1, 0, 2)).m_68244_();
	}

	/**
	 * Runs only when the data-generation bootstrap passes in its context; this call is the only
	 * place the feature is registered.
	 */
	public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> bootstapContext) {
		// Builds the configuration from the helper and registers it under WONDERLAND with the
		// given feature type.
		FeatureUtils.m_254977_(bootstapContext, WONDERLAND, Feature.f_65760_, cherry().m_68251_());
	}
}
