/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.biome;

/** Climate parameters: floats in -1..1 stored as longs scaled by 10000. */
public class Climate {
    public Climate() { }
    /** A float parameter as its stored long. */
    public static long m_186779_(float a0) { return (long) (a0 * 10000.0F); }
    /** A target point from six float parameters. */
    public static net.minecraft.world.level.biome.Climate.TargetPoint m_186781_(float a0, float a1, float a2, float a3, float a4, float a5) {
        return new TargetPoint(m_186779_(a0), m_186779_(a1), m_186779_(a2), m_186779_(a3), m_186779_(a4), m_186779_(a5));
    }
    /** A stored long parameter as its float. */
    public static float m_186796_(long a0) { return (float) a0 / 10000.0F; }
    /** An interval of one parameter. */
    public static class Parameter {
        private final long min, max;
        public Parameter(long a0, long a1) { this.min = a0; this.max = a1; }
        public long f_186814_() { return max; }
        public long f_186813_() { return min; }
    }
    /** The intervals a biome takes on each axis, and its offset. */
    public static class ParameterPoint {
        private final Parameter temperature, humidity, continentalness, erosion, depth, weirdness;
        private final long offset;
        public ParameterPoint(Parameter a0, Parameter a1, Parameter a2, Parameter a3, Parameter a4, Parameter a5, long a6) {
            temperature = a0; humidity = a1; continentalness = a2; erosion = a3; depth = a4; weirdness = a5; offset = a6;
        }
        public long f_186869_() { return offset; }
        public Parameter f_186868_() { return weirdness; }
        public Parameter f_186867_() { return depth; }
        public Parameter f_186866_() { return erosion; }
        public Parameter f_186865_() { return continentalness; }
        public Parameter f_186864_() { return humidity; }
        public Parameter f_186863_() { return temperature; }
    }
    /** Samples the climate at a quart position. */
    public static class Sampler {
        public Sampler() { }
        public net.minecraft.world.level.biome.Climate.TargetPoint m_183445_(int a0, int a1, int a2) { return new TargetPoint(0, 0, 0, 0, 0, 0); }
    }
    /** The climate at one place. */
    public static class TargetPoint {
        private final long temperature, humidity, continentalness, erosion, depth, weirdness;
        public TargetPoint(long a0, long a1, long a2, long a3, long a4, long a5) {
            temperature = a0; humidity = a1; continentalness = a2; erosion = a3; depth = a4; weirdness = a5;
        }
        public long f_187008_() { return weirdness; }
        public long f_187007_() { return depth; }
        public long f_187006_() { return erosion; }
        public long f_187005_() { return continentalness; }
        public long f_187004_() { return humidity; }
        public long f_187003_() { return temperature; }
    }
    /** Values, each with the parameter point it takes. */
    public static class ParameterList<T> {
        private final java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> values;
        public ParameterList(java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> values) { this.values = values; }
        public java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> m_186850_() { return values; }
        /** The codec of a list whose values are read by the given codec. */
        public static <T> com.mojang.serialization.Codec<ParameterList<T>> m_274436_(com.mojang.serialization.MapCodec<T> a0) { return new com.mojang.serialization.Codec<>(); }
    }
}
