/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class AbstractFish extends net.minecraft.world.entity.animal.WaterAnimal implements net.minecraft.world.entity.animal.Bucketable {
    public AbstractFish() { }
    protected void m_5699_() { }
    public AbstractFish(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public java.lang.Object attackAnimationState;
    public java.lang.Object f_21346_;
    public java.lang.Object f_21345_;
}
