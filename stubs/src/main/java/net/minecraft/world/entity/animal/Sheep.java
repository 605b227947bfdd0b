/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Sheep extends net.minecraft.world.entity.animal.Animal implements net.minecraft.world.entity.Shearable {
    public Sheep() { }
    public static float[] m_29829_(java.lang.Object a0) { return new float[]{1.0F, 1.0F, 1.0F}; }
    /** The wool colour (white until set). */
    public net.minecraft.world.item.DyeColor m_29874_() { return net.minecraft.world.item.DyeColor.WHITE; }
    /** Whether the sheep has been shorn. */
    public boolean m_29875_() { return false; }
    public Sheep(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
}
