/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    public LazyOptional() { }
    public static net.minecraftforge.common.util.LazyOptional of(java.util.function.Supplier a0) { return null; }
    public net.minecraftforge.common.util.LazyOptional cast() { return null; }
    public void invalidate() { }
}
