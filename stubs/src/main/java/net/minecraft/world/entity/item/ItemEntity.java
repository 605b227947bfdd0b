/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.item;

public class ItemEntity extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.TraceableEntity {
    public ItemEntity() { }
    public void m_146915_(boolean a0) { }
    public void m_32045_(java.lang.Object a0) { }
    public <R> R m_32055_() { return null; }
    public void m_149678_() { }
    public net.minecraft.nbt.CompoundTag getPersistentData() { return null; }
    public void m_32010_(int a0) { }
    public void m_32060_() { }
    public ItemEntity(net.minecraft.world.level.Level a0, double a1, double a2, double a3, java.lang.Object a4) { }
}
