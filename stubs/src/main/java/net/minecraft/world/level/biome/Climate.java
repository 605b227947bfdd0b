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
        /**
         * Stand-in helper: reads a point from JSON, each axis (temperature, humidity,
         * continentalness, erosion, depth, weirdness) a number or a [min, max] pair, and the offset.
         */
        static com.mojang.serialization.DataResult<ParameterPoint> read(com.google.gson.JsonElement json) {
            if (json == null || !json.isJsonObject()) return com.mojang.serialization.DataResult.error(() -> "No parameters: " + json);
            com.google.gson.JsonObject o = json.getAsJsonObject();
            String[] axes = {"temperature", "humidity", "continentalness", "erosion", "depth", "weirdness"};
            Parameter[] p = new Parameter[axes.length];
            for (int i = 0; i < axes.length; i++) {
                com.google.gson.JsonElement a = o.get(axes[i]);
                if (a == null) { String axis = axes[i]; return com.mojang.serialization.DataResult.error(() -> "No key " + axis + " in " + o); }
                // A min above max is kept here, while the game's codec rejects it.
                p[i] = a.isJsonArray() ? new Parameter(m_186779_(a.getAsJsonArray().get(0).getAsFloat()), m_186779_(a.getAsJsonArray().get(1).getAsFloat()))
                        : new Parameter(m_186779_(a.getAsFloat()), m_186779_(a.getAsFloat()));
            }
            long offset = o.has("offset") ? m_186779_(o.get("offset").getAsFloat()) : 0L;
            return com.mojang.serialization.DataResult.success(new ParameterPoint(p[0], p[1], p[2], p[3], p[4], p[5], offset));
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
        /**
         * Always the all-zero point here, unlike the game, which samples its noise.
         */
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
        /**
         * Kept as given; the game also builds a search tree and fails on an empty list.
         */
        public ParameterList(java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> values) { this.values = values; }
        public java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> m_186850_() { return values; }
        /**
         * The codec of a list whose values are read by the given codec: a JSON array of objects,
         * each with its "parameters" (see ParameterPoint) and the fields the value's codec reads.
         */
        public static <T> com.mojang.serialization.Codec<ParameterList<T>> m_274436_(com.mojang.serialization.MapCodec<T> a0) {
            return new com.mojang.serialization.Codec<>(json -> {
                if (!json.isJsonArray()) return com.mojang.serialization.DataResult.error(() -> "Not a list: " + json);
                java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> out = new java.util.ArrayList<>();
                for (com.google.gson.JsonElement e : json.getAsJsonArray()) {
                    if (!e.isJsonObject()) return com.mojang.serialization.DataResult.error(() -> "Not a map: " + e);
                    com.mojang.serialization.DataResult<ParameterPoint> point = ParameterPoint.read(e.getAsJsonObject().get("parameters"));
                    if (point.isError()) return com.mojang.serialization.DataResult.error(point::message);
                    com.mojang.serialization.DataResult<T> value = a0.decode(e.getAsJsonObject());
                    if (value.isError()) return com.mojang.serialization.DataResult.error(value::message);
                    out.add(com.mojang.datafixers.util.Pair.of(point.result().get(), value.result().get()));
                }
                return com.mojang.serialization.DataResult.success(new ParameterList<>(out));
            });
        }
    }
}
