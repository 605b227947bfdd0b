/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

public class CompoundTag implements net.minecraft.nbt.Tag {
    public CompoundTag() { }
    private final java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();
    public boolean m_128441_(java.lang.String a0) { return values.containsKey(a0); }
    /**
     * Only a value put as a boolean reads true here. The game keeps booleans as bytes, so a
     * nonzero byte reads true there.
     */
    public boolean m_128471_(java.lang.String a0) { return values.get(a0) instanceof Boolean b && b; }
    public void m_128379_(java.lang.String a0, boolean a1) { values.put(a0, a1); }
    /** The keys. */
    @SuppressWarnings("unchecked")
    public java.util.Set<String> m_128431_() { return values.keySet(); }
    /** The string under the key, "" if none. */
    public java.lang.String m_128461_(java.lang.String a0) { return values.get(a0) instanceof String v ? v : ""; }
    public double m_128459_(java.lang.String a0) { return values.get(a0) instanceof Number n ? n.doubleValue() : 0.0D; }
    public void m_128359_(java.lang.String a0, java.lang.String a1) { values.put(a0, a1); }
    public void m_128347_(java.lang.String a0, double a1) { values.put(a0, a1); }
    /** Removes a key. */
    public void m_128473_(java.lang.String key) { values.remove(key); }
    public long m_128454_(java.lang.String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
    public void m_128356_(java.lang.String key, long v) { values.put(key, v); }
    /** The raw tag under the key: a compound or list as kept, else null. */
    public net.minecraft.nbt.Tag m_128423_(java.lang.String key) { return values.get(key) instanceof net.minecraft.nbt.Tag t ? t : null; }
    public float m_128457_(java.lang.String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0.0F; }
    public void m_128350_(java.lang.String key, float v) { values.put(key, v); }
    public java.util.UUID m_128342_(java.lang.String key) { return values.get(key) instanceof java.util.UUID u ? u : null; }
    public boolean m_128403_(java.lang.String key) { return values.get(key) instanceof java.util.UUID; }
    /**
     * Kept as a UUID object here. The game stores an int array, which its m_128403_ checks for.
     */
    public void m_128362_(java.lang.String key, java.util.UUID v) { values.put(key, v); }
    public byte m_128445_(java.lang.String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }
    /** The list under the key (empty if none). */
    public net.minecraft.nbt.ListTag m_128437_(java.lang.String key, int type) { return values.get(key) instanceof net.minecraft.nbt.ListTag l ? l : new net.minecraft.nbt.ListTag(); }
    public void m_128344_(java.lang.String key, byte v) { values.put(key, v); }
    /** Whether the key holds a value (the type number is not checked by the stand-in). */
    public boolean m_128425_(java.lang.String key, int type) { return values.containsKey(key); }
    public void m_128376_(java.lang.String key, short v) { values.put(key, v); }
    public int m_128448_(java.lang.String key) { return values.get(key) instanceof Number n ? n.shortValue() : 0; }
    /** The compound under the key (a new empty one if none). */
    public net.minecraft.nbt.CompoundTag m_128469_(java.lang.String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /** Puts a tag (compound, list) under the key. */
    public net.minecraft.nbt.Tag m_128365_(java.lang.String key, java.lang.Object v) { return values.put(key, v) instanceof net.minecraft.nbt.Tag t ? t : null; }
    public void m_128405_(java.lang.String key, int v) { values.put(key, v); }
    public int m_128451_(java.lang.String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    /** A deep copy. */
    public net.minecraft.nbt.CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        for (java.util.Map.Entry<String, Object> e : values.entrySet()) c.values.put(e.getKey(), e.getValue() instanceof CompoundTag t ? t.m_6426_() : e.getValue() instanceof net.minecraft.nbt.ListTag l ? l.m_6426_() : e.getValue());
        return c;
    }
    public boolean m_128456_() { return values.isEmpty(); }
    public java.lang.String toString() { return values.toString(); }
    public boolean equals(java.lang.Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    public int hashCode() { return values.hashCode(); }
}
