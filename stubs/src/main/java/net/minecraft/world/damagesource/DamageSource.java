/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

public class DamageSource {
    public DamageSource() { }
    public net.minecraft.world.phys.Vec3 m_7270_() { return null; }
    public <R> R m_269415_() { return null; }
    public DamageSource(net.minecraft.core.Holder a0, java.lang.Object a1, java.lang.Object a2) { }
    public <R> R m_7640_() { return null; }
    public DamageSource(java.lang.Object a0, java.lang.Object a1) { }
    public boolean m_269533_(java.lang.Object a0) { return false; }
    public <R> R m_7639_() { return null; }
    public boolean m_276093_(java.lang.Object a0) { return false; }
    public DamageSource(java.lang.Object a0) { }
    public DamageSource(java.lang.Object a0, net.minecraft.world.entity.Entity a1, net.minecraft.world.entity.Entity a2) { }
}
