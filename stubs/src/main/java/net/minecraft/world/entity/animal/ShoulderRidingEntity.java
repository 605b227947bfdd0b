/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class ShoulderRidingEntity extends net.minecraft.world.entity.TamableAnimal {
    public ShoulderRidingEntity() { }
    public boolean m_29443_() { return false; }
    protected void m_142043_() { }
    protected boolean m_142039_() { return false; }
    public void m_6818_(net.minecraft.core.BlockPos a0, boolean a1) { }
    public java.lang.Object toSitAnimationState;
    public java.lang.Object sitAnimationState;
    public java.lang.Object stopSitAnimationState;
    public java.lang.Object f_19860_;
    public boolean m_21523_() { return false; }
    public ShoulderRidingEntity(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public float f_146794_;
    public java.lang.Object f_21345_;
}
