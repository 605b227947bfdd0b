/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class KeyDispatchDataCodec<T> {
    public KeyDispatchDataCodec() { }
    private com.mojang.serialization.Codec<T> codec;
    /** The codec wrapped for dispatch by type. */
    public static <T> KeyDispatchDataCodec<T> m_216236_(com.mojang.serialization.Codec<T> a0) { KeyDispatchDataCodec<T> k = new KeyDispatchDataCodec<>(); k.codec = a0; return k; }
    public net.minecraft.core.Holder get(net.minecraft.resources.ResourceLocation a0) { return null; }
}
