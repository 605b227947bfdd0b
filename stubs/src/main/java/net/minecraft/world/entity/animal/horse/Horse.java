/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class Horse extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public Horse() { }
    public java.lang.Object eatAnimationState;
    public java.lang.Object idleAnimationState;
    public java.lang.Object toSitAnimationState;
    public java.lang.Object stopSitAnimationState;
    public java.lang.Object sitAnimationState;
    public java.lang.Object attackAnimationState;
    public net.minecraft.world.item.ItemStack m_30722_() { return net.minecraft.world.item.ItemStack.f_41583_; }
    public double m_272017_(java.lang.Object a0) { return 0.0D; }
    public java.lang.Object m_271981_(java.lang.Object a0) { return null; }
    public java.lang.Object m_271722_(java.lang.Object a0) { return null; }
    public Horse(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
}
