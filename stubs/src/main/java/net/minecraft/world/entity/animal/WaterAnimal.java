/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class WaterAnimal extends net.minecraft.world.entity.PathfinderMob {
    public WaterAnimal() { }
    public static boolean m_218282_(java.lang.Object a0, net.minecraft.world.level.LevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
    public java.lang.Object attackAnimationState;
    protected net.minecraft.sounds.SoundEvent m_5501_() { return null; }
    public WaterAnimal(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /** Water animals are of the water kind. */
    @Override
    public net.minecraft.world.entity.MobType m_6336_() { return net.minecraft.world.entity.MobType.f_21644_; }
    /** It breathes under water. */
    @Override
    public boolean m_6040_() { return true; }
    /** The base tick, then its own air rule from the air it had before. */
    @Override
    public void m_6075_() {
        int air = m_20146_();
        super.m_6075_();
        m_6229_(air);
    }
    /** Breathes: loses air out of water, drowning at -20; in water its air is full (300). */
    protected void m_6229_(int a0) {
        if (m_6084_() && !m_20071_()) {
            m_20301_(a0 - 1);
            if (m_20146_() == -20) { m_20301_(0); m_6469_(m_269291_().m_269318_(), 2.0F); }
        } else m_20301_(300);
    }
}
