/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class KeyDispatchDataCodec<T> {
    public KeyDispatchDataCodec() { }
    private com.mojang.serialization.Codec<T> codec;
    /** The codec wrapped for dispatch by type. */
    public static <T> KeyDispatchDataCodec<T> m_216236_(com.mojang.serialization.Codec<T> a0) { KeyDispatchDataCodec<T> k = new KeyDispatchDataCodec<>(); k.codec = a0; return k; }

    /**
     * Stand-in helper: a codec that reads a JSON object by its "type": the codec registered under
     * that id in the named registry (of codecs) reads the object.
     */
    @SuppressWarnings("unchecked")
    public static <T> com.mojang.serialization.Codec<T> standInDispatch(net.minecraft.resources.ResourceLocation registryName) {
        return new com.mojang.serialization.Codec<>(json -> {
            if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) return com.mojang.serialization.DataResult.error(() -> "No key type in " + json);
            net.minecraft.resources.ResourceLocation type = new net.minecraft.resources.ResourceLocation(json.getAsJsonObject().get("type").getAsString());
            net.minecraftforge.registries.StandInRegistry<?> registry = net.minecraftforge.registries.StandInRegistry.byName(registryName);
            Object codec = registry == null ? null : registry.getValue(type);
            if (!(codec instanceof com.mojang.serialization.Codec<?> c)) return com.mojang.serialization.DataResult.error(() -> "Unknown registry key in " + registryName + ": " + type);
            return ((com.mojang.serialization.Codec<T>) c).parse(json);
        });
    }
}
