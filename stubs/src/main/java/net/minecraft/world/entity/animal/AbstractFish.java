/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class AbstractFish extends net.minecraft.world.entity.animal.WaterAnimal implements net.minecraft.world.entity.animal.Bucketable {
    public AbstractFish() { }
    protected net.minecraft.sounds.SoundEvent m_5699_() { return null; }
    public AbstractFish(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object attackAnimationState;
    public boolean m_6149_() { return false; }
    protected void m_8025_() { }
    public int m_6031_() { return 0; }
}
