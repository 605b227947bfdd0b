/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

/**
 * Its four getters give fixed zero, false or null.
 */
public class Wolf extends net.minecraft.world.entity.TamableAnimal implements net.minecraft.world.entity.NeutralMob {
    public Wolf() { }
    public Wolf(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    public float m_30446_(float a0) { return 0.0F; }
    public boolean m_30426_() { return false; }
    public float m_30427_() { return 0.0F; }
    public net.minecraft.world.item.DyeColor m_30428_() { return null; }
}
