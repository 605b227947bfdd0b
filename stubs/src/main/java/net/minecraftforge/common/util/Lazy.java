/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.util;

public class Lazy<T> {
    public Lazy() { }
    public net.minecraft.util.KeyDispatchDataCodec get() { return null; }
    public static net.minecraftforge.common.util.Lazy of(java.util.function.Supplier a0) { return null; }
}
