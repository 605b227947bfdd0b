/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class KeyDispatchDataCodec<T> {
    public KeyDispatchDataCodec() { }
    public static java.lang.Object m_216236_(com.mojang.serialization.Codec a0) { return null; }
}
