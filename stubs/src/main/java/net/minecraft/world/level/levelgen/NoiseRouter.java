/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

/**
 * The density functions a noise generator reads, in this order: barrier, fluid level floodedness,
 * fluid level spread, lava, temperature, vegetation, continents, erosion, depth, ridges, the initial
 * density without jaggedness (the game's surface estimate), the final density (positive: solid),
 * vein toggle, vein ridged, vein gap.
 */
public class NoiseRouter {
    /** The names of the functions in a router's JSON, in order. */
    private static final String[] NAMES = {"barrier", "fluid_level_floodedness", "fluid_level_spread", "lava", "temperature", "vegetation",
            "continents", "erosion", "depth", "ridges", "initial_density_without_jaggedness", "final_density", "vein_toggle", "vein_ridged", "vein_gap"};
    private final DensityFunction[] f;
    public NoiseRouter() { this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null); }
    public NoiseRouter(DensityFunction a0, DensityFunction a1, DensityFunction a2, DensityFunction a3, DensityFunction a4, DensityFunction a5, DensityFunction a6, DensityFunction a7, DensityFunction a8, DensityFunction a9, DensityFunction a10, DensityFunction a11, DensityFunction a12, DensityFunction a13, DensityFunction a14) {
        f = new DensityFunction[] {a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14};
    }
    public DensityFunction f_209378_() { return f[0]; }
    public DensityFunction f_209379_() { return f[1]; }
    public DensityFunction f_209380_() { return f[2]; }
    public DensityFunction f_209381_() { return f[3]; }
    public DensityFunction f_209384_() { return f[4]; }
    public DensityFunction f_224392_() { return f[5]; }
    public DensityFunction f_209386_() { return f[6]; }
    public DensityFunction f_209387_() { return f[7]; }
    public DensityFunction f_209388_() { return f[8]; }
    public DensityFunction f_209389_() { return f[9]; }
    public DensityFunction f_209390_() { return f[10]; }
    public DensityFunction f_209391_() { return f[11]; }
    public DensityFunction f_209392_() { return f[12]; }
    public DensityFunction f_209393_() { return f[13]; }
    public DensityFunction f_209394_() { return f[14]; }

    /** Stand-in helper: reads a router from a JSON object of its fifteen named density functions. */
    public static final com.mojang.serialization.Codec<NoiseRouter> STAND_IN_CODEC = new com.mojang.serialization.Codec<>(json -> {
        if (!json.isJsonObject()) return com.mojang.serialization.DataResult.error(() -> "Not a map: " + json);
        DensityFunction[] read = new DensityFunction[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            com.mojang.serialization.DataResult<DensityFunction> r = DensityFunctions.STAND_IN_CODEC.fieldOf(NAMES[i]).decode(json.getAsJsonObject());
            if (r.isError()) return com.mojang.serialization.DataResult.error(r::message);
            read[i] = r.result().get();
        }
        return com.mojang.serialization.DataResult.success(new NoiseRouter(read[0], read[1], read[2], read[3], read[4], read[5], read[6], read[7], read[8], read[9], read[10], read[11], read[12], read[13], read[14]));
    });
}
