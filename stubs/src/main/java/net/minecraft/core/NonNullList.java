/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

/** A list that holds no nulls; a list of a fixed size is filled with a default element. */
public class NonNullList<T> extends java.util.AbstractList<T> {
    private final java.util.List<T> list;
    private final T defaultValue;
    protected NonNullList(java.util.List<T> list, T defaultValue) { this.list = list; this.defaultValue = defaultValue; }
    public NonNullList() { this(new java.util.ArrayList<>(), null); }
    /** A list of the given elements, with a default element. */
    @SafeVarargs
    public static <E> NonNullList<E> m_122783_(E a0, E... a1) { return new NonNullList<>(new java.util.ArrayList<>(java.util.Arrays.asList(a1)), a0); }
    /** An empty growable list. */
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(); }
    /** A list of the given size filled with the element. */
    public static <E> NonNullList<E> m_122780_(int a0, E a1) {
        // This list can grow here, but the game's sized list has a fixed length, so add and remove
        // throw there.
        java.util.List<E> l = new java.util.ArrayList<>(java.util.Collections.nCopies(a0, a1));
        return new NonNullList<>(l, a1);
    }
    @Override public T get(int i) { return list.get(i); }
    @Override public T set(int i, T v) { java.util.Objects.requireNonNull(v); return list.set(i, v); }
    @Override public void add(int i, T v) { java.util.Objects.requireNonNull(v); list.add(i, v); }
    @Override public T remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
    /** Clears to the default element if there is one, else empties. */
    @Override public void clear() { if (defaultValue == null) list.clear(); else for (int i = 0; i < size(); i++) list.set(i, defaultValue); }
}
