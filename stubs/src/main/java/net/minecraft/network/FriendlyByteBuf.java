/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network;

public class FriendlyByteBuf {
    /** The stand-in keeps the written values in order and reads them back in the same order. */
    private final java.util.ArrayDeque<Object> values = new java.util.ArrayDeque<>();
    /** The stand-in keeps its values in its own queue, not in the source's bytes. */
    public FriendlyByteBuf(io.netty.buffer.ByteBuf source) { }
    private <V> V next() { if (values.isEmpty()) throw new IndexOutOfBoundsException("nothing left to read"); @SuppressWarnings("unchecked") V v = (V) values.poll(); return v; }
    public byte readByte() { return next(); }
    /** How many values are left to read. */
    public int readableBytes() { return values.size(); }
    /** The values left to read when the reader index was marked. */
    private java.util.ArrayDeque<Object> marked = new java.util.ArrayDeque<>();
    /** Marks the reader index, to come back to. */
    public FriendlyByteBuf markReaderIndex() { marked = values.clone(); return this; }
    /** Goes back to the marked reader index. */
    public FriendlyByteBuf resetReaderIndex() { values.clear(); values.addAll(marked); return this; }
    /** Writes a block position. */
    public FriendlyByteBuf m_130064_(net.minecraft.core.BlockPos a0) { values.add(a0.m_7949_()); return this; }
    /** Writes a byte. */
    public FriendlyByteBuf writeByte(int a0) { values.add((byte) a0); return this; }
    /** Reads a block position. */
    public net.minecraft.core.BlockPos m_130135_() { return next(); }
    /** Writes a string. */
    public FriendlyByteBuf m_130070_(java.lang.String a0) { values.add(a0); return this; }
    /** Writes an item stack. */
    public FriendlyByteBuf m_130055_(net.minecraft.world.item.ItemStack a0) { values.add(a0); return this; }
    /** Reads a string. */
    public java.lang.String m_130277_() { return next(); }
    /** Reads an item stack. */
    public net.minecraft.world.item.ItemStack m_130267_() { return next(); }
    /** Writes a var-int. */
    public FriendlyByteBuf m_130130_(int a0) { values.add(a0); return this; }
    /** Reads a var-int. */
    public int m_130242_() { return next(); }
}
