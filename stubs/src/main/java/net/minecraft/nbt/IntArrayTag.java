/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

/** A tag of ints (type 11), as a UUID is saved in a list. */
public class IntArrayTag implements net.minecraft.nbt.Tag {
    private final int[] data;
    /**
     * Copies the array; the game's tag keeps the array it is given.
     */
    public IntArrayTag(int[] data) { this.data = data.clone(); }
    /** Its ints. */
    public int[] m_128648_() { return this.data.clone(); }
    @Override
    public byte m_7060_() { return 11; }
    public java.lang.String toString() { return java.util.Arrays.toString(this.data); }
    public boolean equals(java.lang.Object o) { return o instanceof IntArrayTag t && java.util.Arrays.equals(t.data, this.data); }
    public int hashCode() { return java.util.Arrays.hashCode(this.data); }
}
