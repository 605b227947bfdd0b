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
    /** Breathes: loses air out of water. */
    protected void m_6229_(int a0) { }
}
