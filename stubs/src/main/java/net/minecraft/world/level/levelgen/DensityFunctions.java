/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

/**
 * The game's plain density functions (constant, add, mul, y_clamped_gradient) and the codec of
 * density functions: a number is a constant; an object's "type" names one of these or a type
 * registered in worldgen/density_function_type (whose codec reads the object).
 */
public final class DensityFunctions {
    private DensityFunctions() { }

    /** A fixed value. */
    public record Constant(double value) implements DensityFunction {
        public double m_207386_(FunctionContext c) { return value; }
        public double m_207402_() { return value; }
        public double m_207401_() { return value; }
    }
    /** The sum or product of two functions. */
    public record TwoArgument(boolean add, DensityFunction a, DensityFunction b) implements DensityFunction {
        public double m_207386_(FunctionContext c) { return add ? a.m_207386_(c) + b.m_207386_(c) : a.m_207386_(c) * b.m_207386_(c); }
        public double m_207402_() { return add ? a.m_207402_() + b.m_207402_() : Math.min(a.m_207402_() * b.m_207402_(), a.m_207401_() * b.m_207401_()); }
        public double m_207401_() { return add ? a.m_207401_() + b.m_207401_() : Math.max(a.m_207402_() * b.m_207402_(), a.m_207401_() * b.m_207401_()); }
    }
    /** From fromValue at fromY to toValue at toY, linearly, and held beyond them. */
    public record YClampedGradient(int fromY, int toY, double fromValue, double toValue) implements DensityFunction {
        public double m_207386_(FunctionContext c) {
            double t = Math.max(0.0D, Math.min(1.0D, (c.m_207114_() - fromY) / (double) (toY - fromY)));
            return fromValue + (toValue - fromValue) * t;
        }
        public double m_207402_() { return Math.min(fromValue, toValue); }
        public double m_207401_() { return Math.max(fromValue, toValue); }
    }

    /** Stand-in helper: the codec of density functions. */
    public static final com.mojang.serialization.Codec<DensityFunction> STAND_IN_CODEC = new com.mojang.serialization.Codec<>(DensityFunctions::read);
    private static final com.mojang.serialization.Codec<DensityFunction> REGISTERED = net.minecraft.util.KeyDispatchDataCodec.standInDispatch(new net.minecraft.resources.ResourceLocation("worldgen/density_function_type"));

    private static com.mojang.serialization.DataResult<DensityFunction> read(com.google.gson.JsonElement json) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return com.mojang.serialization.DataResult.success(new Constant(json.getAsDouble()));
        // A string naming a registered density function is refused here; the game's codec looks it
        // up.
        if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) return com.mojang.serialization.DataResult.error(() -> "Not a density function: " + json);
        com.google.gson.JsonObject o = json.getAsJsonObject();
        switch (o.get("type").getAsString()) {
            // A missing field throws NullPointerException here, where the game's codec returns an
            // error result.
            case "minecraft:constant":
                return com.mojang.serialization.DataResult.success(new Constant(o.get("argument").getAsDouble()));
            case "minecraft:add":
            case "minecraft:mul": {
                com.mojang.serialization.DataResult<DensityFunction> a = STAND_IN_CODEC.fieldOf("argument1").decode(o);
                com.mojang.serialization.DataResult<DensityFunction> b = STAND_IN_CODEC.fieldOf("argument2").decode(o);
                if (a.isError() || b.isError()) return com.mojang.serialization.DataResult.error(() -> a.message() + b.message());
                return com.mojang.serialization.DataResult.success(new TwoArgument(o.get("type").getAsString().equals("minecraft:add"), a.result().get(), b.result().get()));
            }
            case "minecraft:y_clamped_gradient":
                return com.mojang.serialization.DataResult.success(new YClampedGradient(o.get("from_y").getAsInt(), o.get("to_y").getAsInt(), o.get("from_value").getAsDouble(), o.get("to_value").getAsDouble()));
            default:
                return REGISTERED.parse(json);
        }
    }
}
