/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network;

public class FriendlyByteBuf {
    public FriendlyByteBuf() { }
    public byte readByte() { return 0; }
    public int readableBytes() { return 0; }
    public net.minecraft.core.BlockPos m_130135_() { return null; }
    public void m_130070_(java.lang.Object a0) { }
    public void m_130055_(net.minecraft.world.item.ItemStack a0) { }
    public java.lang.String m_130277_() { return null; }
    public net.minecraft.world.item.ItemStack m_130267_() { return null; }
    public void m_130130_(java.lang.Object a0) { }
    public int m_130242_() { return 0; }
}
