/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.util;

public class Lazy<T> implements java.util.function.Supplier<T> {
    private java.util.function.Supplier<T> supplier;
    private T value;
    private boolean done;
    public Lazy() { }
    /** The value, computed on the first call. */
    public synchronized T get() { if (!done) { value = supplier.get(); done = true; supplier = null; } return value; }
    public static <T> net.minecraftforge.common.util.Lazy<T> of(java.util.function.Supplier<T> a0) { Lazy<T> l = new Lazy<>(); l.supplier = a0; return l; }
    /** As of: get is already safe to call from several threads at once. */
    public static <T> net.minecraftforge.common.util.Lazy<T> concurrentOf(java.util.function.Supplier<T> a0) { return of(a0); }
}
