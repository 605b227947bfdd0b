/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

public class ListTag implements net.minecraft.nbt.Tag, java.lang.Iterable<net.minecraft.nbt.Tag> {
    /** The tags held (plain values are skipped). */
    public java.util.Iterator<net.minecraft.nbt.Tag> iterator() { return this.items.stream().filter(o -> o instanceof net.minecraft.nbt.Tag).map(o -> (net.minecraft.nbt.Tag) o).iterator(); }
    /** The tags held, in order (compounds, or plain values such as doubles). */
    private final java.util.List<java.lang.Object> items = new java.util.ArrayList<>();
    public ListTag() { }
    public java.lang.String toString() { return this.items.toString(); }
    /** A deep copy. */
    public net.minecraft.nbt.ListTag m_6426_() {
        ListTag l = new ListTag();
        for (java.lang.Object o : this.items) l.items.add(o instanceof CompoundTag c ? c.m_6426_() : o instanceof ListTag t ? t.m_6426_() : o);
        return l;
    }
    public boolean isEmpty() { return this.items.isEmpty(); }
    public int size() { return this.items.size(); }
    public java.util.stream.Stream<java.lang.Object> stream() { return this.items.stream(); }
    public void add(int index, net.minecraft.nbt.CompoundTag tag) { this.items.add(index, tag); }
    /**
     * Takes any value here; the game's list holds tags of a single type and refuses others.
     */
    public boolean add(java.lang.Object tag) { return this.items.add(tag); }
    public boolean remove(java.lang.Object tag) { return this.items.remove(tag); }
    public void clear() { this.items.clear(); }
    public boolean contains(java.lang.Object o) { return this.items.contains(o); }
    public int indexOf(java.lang.Object o) { return this.items.indexOf(o); }
    /** The compound at the index (a new empty one if there is none). */
    public net.minecraft.nbt.CompoundTag m_128728_(int i) { return i >= 0 && i < this.items.size() && this.items.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    /** The number at the index (0 if there is none). */
    public double m_128772_(int i) { return i >= 0 && i < this.items.size() && this.items.get(i) instanceof java.lang.Number n ? n.doubleValue() : 0.0D; }
    /** The float at the index (0 if there is none). */
    public float m_128775_(int i) { return (float) m_128772_(i); }
}
