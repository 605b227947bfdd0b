/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

public class ListTag implements net.minecraft.nbt.Tag {
    public ListTag() { }
    public boolean isEmpty() { return false; }
    public <R> R stream() { return null; }
    public void add(int a0, net.minecraft.nbt.CompoundTag a1) { }
    public void remove(java.lang.Object a0) { }
    public void clear() { }
    public double m_128772_(int a0) { return 0.0D; }
    public net.minecraft.nbt.CompoundTag m_128728_(int a0) { return null; }
    public int size() { return 0; }
    public void add(net.minecraft.nbt.CompoundTag a0) { }
    public boolean contains(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public int indexOf(net.minecraft.world.entity.Entity a0) { return 0; }
    public net.minecraft.world.entity.Entity get(int a0) { return null; }
}
