/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class ShoulderRidingEntity extends net.minecraft.world.entity.TamableAnimal {
    public ShoulderRidingEntity() { }
    public boolean m_29443_() { return false; }
    protected boolean m_142039_() { return false; }
    public java.lang.Object toSitAnimationState;
    public java.lang.Object sitAnimationState;
    public java.lang.Object stopSitAnimationState;
    public ShoulderRidingEntity(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public float f_146794_;
}
