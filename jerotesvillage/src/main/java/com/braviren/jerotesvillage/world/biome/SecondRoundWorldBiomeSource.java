/*
 * Biome source that reads its parameter list either inline or from a preset, and reuses that
 * list's biomes for lookup. Placement ignores the climate sampler entirely. Each position goes by
 * block Y either to a cave region map or a surface region map, and the string id returned is
 * resolved against a lazily built id-to-holder map. The debug method does sample climate, scales
 * the values by 0.85 and prints them.
 */
package com.braviren.jerotesvillage.world.biome;

import com.braviren.jerotesvillage.world.region.CaveBiomeMap;
import com.braviren.jerotesvillage.world.region.RegionBiomeMap;
import com.braviren.jerotesvillage.world.region.RegionConfig;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;
import net.minecraft.world.level.levelgen.NoiseRouterData;
import net.minecraftforge.common.util.Lazy;

/**
 * 通用 BiomeSource：
 *
 *   继承 BiomeSource
 * 	 方便自定义
 */
public class SecondRoundWorldBiomeSource extends BiomeSource {
    // ===== codec（与原版签名对齐）=====
    private static final MapCodec<Holder<Biome>> ENTRY_CODEC = Biome.f_47431_.fieldOf("biome");
    /**
     * Inline form: the list is stored under the key "biomes", and each entry's biome under
     * "biome".
     */
    public static final MapCodec<Climate.ParameterList<Holder<Biome>>> DIRECT_CODEC =
            Climate.ParameterList.m_274436_(ENTRY_CODEC).fieldOf("biomes");
    /**
     * Preset form: a registered parameter-list preset is referenced under the key "preset".
     */
    private static final MapCodec<Holder<MultiNoiseBiomeSourceParameterList>> PRESET_CODEC =
            MultiNoiseBiomeSourceParameterList.f_273930_.fieldOf("preset");
    /**
     * mapEither accepts either the inline or the preset shape. Encoding writes back the stored
     * Either, so a source keeps the form it was built from.
     */
    public static final Codec<SecondRoundWorldBiomeSource> CODEC =
            Codec.mapEither(DIRECT_CODEC, PRESET_CODEC).xmap(SecondRoundWorldBiomeSource::new, src -> src.parameters).codec();

    // ===== 数据 =====
    private final Either<Climate.ParameterList<Holder<Biome>>, Holder<MultiNoiseBiomeSourceParameterList>> parameters;
    /**
     * Built on first get from this source's parameter list with factor 0.85, via
     * createScaledParameterList.
     */
    private final Lazy<Climate.ParameterList<Holder<Biome>>> scaledParameterList;
    private int lastX = Integer.MIN_VALUE;
    private int lastZ = Integer.MIN_VALUE;
    @Nullable
    private Climate.TargetPoint cachedTargetPoint;

    /**
     * Only stores the Either and sets up the lazy scaled list; no parameter list is resolved at
     * construction time.
     */
    public SecondRoundWorldBiomeSource(Either<Climate.ParameterList<Holder<Biome>>, Holder<MultiNoiseBiomeSourceParameterList>> parameters) {
        this.parameters = parameters;
        // 延迟初始化缩放后的 ParameterList
        this.scaledParameterList = Lazy.of(() -> {
            Climate.ParameterList<Holder<Biome>> original = this.parameters();
            return createScaledParameterList(original, 0.85f);
        });
    }

    private static Stream<Holder<Biome>> getBiomesFromParameters(
            Either<Climate.ParameterList<Holder<Biome>>, Holder<MultiNoiseBiomeSourceParameterList>> parameters
    ) {
        // Both branches yield the biome half of each (parameter point, biome) pair; the preset
        // branch first resolves the holder's value.
        return parameters.map(
                parameterList -> parameterList.m_186850_().stream().map(Pair::getSecond),
                preset -> preset.m_203334_().m_274385_().m_186850_().stream().map(Pair::getSecond)
        );
    }

    // ===== 构造助手（与原版命名对齐）=====
    public static SecondRoundWorldBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> pParameters) {
        // Wraps an inline list as the left side, which makes stable() return false for this
        // source.
        return new SecondRoundWorldBiomeSource(Either.left(pParameters));
    }

    public static SecondRoundWorldBiomeSource createFromPreset(Holder<MultiNoiseBiomeSourceParameterList> pPreset) {
        // Wraps a preset as the right side; its list is resolved on each parameters() call.
        return new SecondRoundWorldBiomeSource(Either.right(pPreset));
    }

    // ===== 参数访问 =====
    private Climate.ParameterList<Holder<Biome>> parameters() {
        // The preset is resolved through its holder every time, not cached, so each caller sees
        // the holder's current value.
        return this.parameters.map(
                Function.identity(),
                preset -> preset.m_203334_().m_274385_()
        );
    }

    @Override
    protected Stream<Holder<Biome>> m_274359_() {
        // Streams the biome of every entry in the list; a biome listed under several parameter
        // points appears more than once.
        return this.parameters().m_186850_().stream().map(Pair::getSecond);
    }

    @Override
    protected Codec<? extends BiomeSource> m_5820_() {
        return CODEC;
    }

    // ===== 查询（拷贝原版语义）=====
    public boolean stable(ResourceKey<MultiNoiseBiomeSourceParameterList> pPresetKey) {
        // True only for preset-backed sources whose preset holder matches the given key; inline
        // lists always give false.
        Optional<Holder<MultiNoiseBiomeSourceParameterList>> optional = this.parameters.right();
        return optional.isPresent() && optional.get().m_203565_(pPresetKey);
    }

    /** 按区域图决定群系：低于洞穴高度阈值用洞穴图，否则用地表图 */
    @Override
    public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) {
        // 四分坐标（QuartPos）转方块坐标
        int blockX   = QuartPos.m_175402_(x);
        int blockY   = QuartPos.m_175402_(y);
        int blockZ   = QuartPos.m_175402_(z);

        // The comparison is strict, so a block Y equal to the threshold goes to the surface map.
        if (blockY < RegionConfig.CAVE_Y_THRESHOLD) {
            // 地下层
            String caveBiome = CaveBiomeMap.decide(blockX, blockZ);
            // The cave map only gets X and Z, so every Y below the threshold in one column gets
            // the same cave biome.
            return lookupBiome(caveBiome);
        }

        // 地表
        RegionBiomeMap.Result r = RegionBiomeMap.decide(blockX, blockZ);
        // Only the result's biome id is used here; any other data in the result is ignored.
        return lookupBiome(r.biomeId());
    }

    // 简单缓存，避免反复扫列表
    private final Lazy<Map<ResourceLocation, Holder<Biome>>> biomeLookup = Lazy.concurrentOf(() ->
            this.parameters().m_186850_().stream()
                    .map(Pair::getSecond)
                    .collect(Collectors.toMap(
                            h -> h.m_203543_().orElseThrow(() ->
                                    new IllegalStateException("群系没有注册 ResourceKey: " + h)
                            ).m_135782_(),
                            h -> h,
                            (a, b) -> a // 防止重复 key 抛异常
                    ))
    );

    /** 从 parameters() 列表里把 id 对应的群系 Holder 找出来 */
    private Holder<Biome> lookupBiome(String id) {
        // An id without a namespace gets the default "minecraft" namespace. Characters that are
        // invalid in a resource location make this constructor throw.
        ResourceLocation rl = new ResourceLocation(id);
        // The map is built once, thread-safely, on first lookup. Keys are the registry ids of the
        // list's biomes, and duplicates keep the first holder. A biome holder without a registry
        // key makes this first build throw.
        Holder<Biome> h = biomeLookup.get().get(rl);
        // An id from the region maps that is absent from the parameter list fails hard instead of
        // falling back to some biome.
        if (h == null) {
            throw new IllegalStateException("未知群系: " + id +
                    "（检查该群系是否在 datapack 里被列进了 biomes 参数表）");
        }
        return h;
    }

    // ===== 温和的噪声缩放 =====
    /**
     * 对TargetPoint应用温和的噪声缩放，避免极端值
     * @param original 原始的TargetPoint
     * @param scaleFactor 缩放因子（<1.0 表示缩小，如0.7表示缩小30%）
     * @return 缩放后的TargetPoint
     */
    private Climate.TargetPoint scaleTargetPointMildly(Climate.TargetPoint original, float scaleFactor) {
        // With a factor of 1 or more the same instance is returned, not a copy.
        if (scaleFactor >= 1.0f) {
            return original; // 如果缩放因子>=1.0，直接返回原始值
        }

        // 将Parameter值转换为float，应用温和缩放，然后转换回来
        float temperature = Climate.m_186796_(original.f_187003_());   // 温度
        // Each climate value is converted from the point's stored long form to a float, so that it
        // can be scaled and clamped.
        float humidity = Climate.m_186796_(original.f_187004_());       // 湿度
        float continentalness = Climate.m_186796_(original.f_187005_()); // 大陆性
        float erosion = Climate.m_186796_(original.f_187006_());        // 侵蚀
        float depth = Climate.m_186796_(original.f_187007_());          // 深度
        float weirdness = Climate.m_186796_(original.f_187008_());      // 异常

        // 应用温和的缩放，避免极端值
        // 缩小噪声值，使变化更平缓，但不完全删除极端值
        temperature = mildScale(temperature, scaleFactor);
        // mildScale multiplies, then clamps to [-1, 1]; e.g. 0.9 at factor 0.85 becomes 0.765. A
        // factor below 1 alone keeps values inside the range.
        humidity = mildScale(humidity, scaleFactor);
        continentalness = mildScale(continentalness, scaleFactor);
        erosion = mildScale(erosion, scaleFactor);
        // 注意：计算时跳过depth（地形参数）
        weirdness = mildScale(weirdness, scaleFactor);

        // 返回新的TargetPoint（使用原始的depth）
        return Climate.m_186781_(temperature, humidity, continentalness, erosion, depth, weirdness);
    }

    /**
     * 温和的噪声缩放，避免极端值
     * @param value 原始噪声值（-1到1）
     * @param scaleFactor 缩放因子（<1.0 表示缩小）
     * @return 缩放后的值
     */
    private float mildScale(float value, float scaleFactor) {
        // 应用缩放
        float scaled = value * scaleFactor;

        // 确保值在合理范围内（-1到1），避免极端值
        // 使用clamp确保不会超出范围
        return Mth.m_14036_(scaled, -1.0f, 1.0f);
    }

    // ===== ParameterList 扩大处理 =====
    /**
     * 创建一个扩大了参数范围的新 ParameterList
     * 通过扩大每个群系的参数区间，实现类似缩放的效果
     */
    private Climate.ParameterList<Holder<Biome>> createScaledParameterList(Climate.ParameterList<Holder<Biome>> original, float scaleFactor) {
        // 收集所有值并扩大参数范围
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> scaledValues = original.m_186850_().stream()
                .map(pair -> Pair.of(
                        scaleParameterPoint(pair.getFirst(), scaleFactor),
                        pair.getSecond()
                ))
                .toList();

        // 创建新的 ParameterList（使用公有构造函数）
        return new Climate.ParameterList<>(scaledValues);
    }

    /**
     * 缩放 ParameterPoint 中的参数范围
     * @param original 原始的 ParameterPoint
     * @param scaleFactor 扩大因子（>1.0 时扩大参数范围）
     * @return 缩放后的 ParameterPoint
     */
    private Climate.ParameterPoint scaleParameterPoint(Climate.ParameterPoint original, float scaleFactor) {
        // 缩放每个参数的范围
        Climate.Parameter temperature = expandParameter(original.f_186863_(), scaleFactor);
        Climate.Parameter humidity = expandParameter(original.f_186864_(), scaleFactor);
        Climate.Parameter continentalness = expandParameter(original.f_186865_(), scaleFactor);
        Climate.Parameter erosion = expandParameter(original.f_186866_(), scaleFactor);
        // Depth and the offset are copied unchanged, so only the other five ranges can widen.
        Climate.Parameter depth = original.f_186867_(); // 地形参数保持不变
        Climate.Parameter weirdness = expandParameter(original.f_186868_(), scaleFactor);

        // 创建新的 ParameterPoint
        return new Climate.ParameterPoint(
                temperature,
                humidity,
                continentalness,
                erosion,
                depth,
                weirdness,
                original.f_186869_() // offset 保持不变
        );
    }

    /**
     * 扩大单个参数的范围
     * @param param 原始参数
     * @param expandFactor 扩大因子（>1.0 时围绕中心点扩大，否则原样返回）
     */
    private Climate.Parameter expandParameter(Climate.Parameter param, float expandFactor) {
        // Factors of 1 or less leave the range untouched; only factors above 1 widen it.
        if (expandFactor <= 1.0f) {
            return param; // 如果扩大因子<=1.0，直接返回原始值
        }

        // 获取原始范围的中心点和范围
        // 注意：Parameter 使用 long 类型存储范围
        long center = (param.f_186813_() + param.f_186814_()) / 2;
        // Works on the raw long bounds. For example, min -2000 and max 4000 at factor 1.5 give
        // center 1000 and range 9000. The new bounds are then -3500 and 5500 before clamping.
        // Integer division truncates toward zero, and the float product is truncated when cast
        // back to long.
        long range = (long) ((param.f_186814_() - param.f_186813_()) * expandFactor);

        // 计算新的范围（围绕中心点扩大）
        // 确保不会超出 [-1, 1] 的合理范围
        long newMin = Math.max(Climate.m_186779_(-1.0f), center - range / 2);
        // Both ends are clamped to the stored equivalents of -1 and 1, so a widened range cannot
        // reach past the normal climate span.
        long newMax = Math.min(Climate.m_186779_(1.0f), center + range / 2);

        return new Climate.Parameter(newMin, newMax);
    }

    /**
     * Appends debug text for a block position. It samples the climate at that spot and applies the
     * same 0.85 mild scaling used for target points. It does not report which biome the region
     * maps would pick.
     */
    @Override
    public void m_207301_(List<String> info, BlockPos pos, Climate.Sampler sampler) {
        // 方块坐标转四分坐标，供 Sampler 使用
        int x = QuartPos.m_175400_(pos.m_123341_()); // 四分坐标 X
        // The sampler expects quart coordinates, so the block position is converted first, which
        // is the reverse of the conversion in biome placement.
        int y = QuartPos.m_175400_(pos.m_123342_()); // 四分坐标 Y
        int z = QuartPos.m_175400_(pos.m_123343_()); // 四分坐标 Z

        // 获取原始的 TargetPoint
        Climate.TargetPoint targetPoint = sampler.m_183445_(x, y, z);

        // 应用温和的缩放调整
        Climate.TargetPoint scaledTarget = scaleTargetPointMildly(targetPoint, 0.85f);

        // 提取参数值用于显示
        float continentalness = Climate.m_186796_(scaledTarget.f_187005_());
        float erosion = Climate.m_186796_(scaledTarget.f_187006_());
        float temperature = Climate.m_186796_(scaledTarget.f_187003_());
        float humidity = Climate.m_186796_(scaledTarget.f_187004_());
        float weirdness = Climate.m_186796_(scaledTarget.f_187008_());

        // 计算峰值值 - 需要从 weirdness 转换
        double peaksValleys = NoiseRouterData.m_224435_(weirdness);

        OverworldBiomeBuilder builder = new OverworldBiomeBuilder();

        // Lines are added in a fixed order: a header, then temperature, humidity, continentalness,
        // erosion and weirdness at three decimals, then the scaling note.
        info.add("Second Round World Biome Source (Mild Scaling)");
        info.add(String.format("Temperature: %.3f", temperature));
        info.add(String.format("Humidity: %.3f", humidity));
        info.add(String.format("Continentalness: %.3f", continentalness));
        info.add(String.format("Erosion: %.3f", erosion));
        info.add(String.format("Weirdness: %.3f", weirdness));
        // This text is fixed and is not derived from the factor passed above, so changing that
        // factor also needs this line changed.
        info.add("Scaling applied: 0.85 (mild)");
    }
}
