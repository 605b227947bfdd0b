/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class Holder<T> {
    private net.minecraft.resources.ResourceKey<T> key;
    private T value;
    public Holder() { }
    /** Stand-in helper: a holder of a registered value under its key. */
    public Holder(net.minecraft.resources.ResourceKey<T> key, T value) { this.key = key; this.value = value; }
    /** The key of the held value, empty for a direct holder. */
    public java.util.Optional<net.minecraft.resources.ResourceKey<T>> m_203543_() { return java.util.Optional.ofNullable(key); }
    /** A direct holder: the value without a registry key. */
    public static <T> net.minecraft.core.Holder<T> m_205709_(T a0) { return new Holder<>(null, a0); }
    /** Whether the held value is in the tag (a direct holder is in none). */
    public boolean m_203656_(java.lang.Object a0) { return key != null && a0 instanceof net.minecraft.tags.TagKey<?> t && t.standInHolds(key.m_135782_()); }
    /** The held value. */
    public T get() { return value; }
    /** Whether the held value is registered under that key. */
    public boolean m_203565_(java.lang.Object a0) { return key != null && key.equals(a0); }
    /** The held value. */
    public T m_203334_() { return value; }
    /** A holder of a registered entry, known by its key. */
    public static class Reference<T> extends Holder<T> {
        public Reference(net.minecraft.resources.ResourceKey<T> key, T value) { super(key, value); }
        /** The entry's key. */
        public net.minecraft.resources.ResourceKey<T> m_205785_() { return m_203543_().orElseThrow(); }
    }
}
