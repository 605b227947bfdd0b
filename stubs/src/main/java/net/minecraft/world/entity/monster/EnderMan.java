/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class EnderMan extends net.minecraft.world.entity.monster.Monster implements net.minecraft.world.entity.NeutralMob {
    public EnderMan() { }
    private boolean m_32543_(double a0, double a1, double a2) { return false; }
    protected boolean m_32529_() { return false; }
    protected boolean m_186272_(java.lang.Object a0, net.minecraft.world.entity.projectile.ThrownPotion a1, float a2) { return false; }
    public java.lang.String getFactionTypeName() { return null; }
    public boolean isFactionWith(net.minecraft.world.entity.Entity a0) { return false; }
    public EnderMan(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public boolean m_32531_() { return false; }
    public net.minecraft.world.level.block.state.BlockState m_32530_() { return null; }
}
