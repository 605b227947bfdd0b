/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public interface ItemSupplier {
    default java.lang.Object m_20246_(java.lang.Object a0) { return null; }
    default java.lang.Object m_20165_(java.lang.Object a0) { return null; }
    default net.minecraft.world.entity.Entity m_150173_() { return null; }
    /**
     * This method is abstract in the game, but gives null here.
     */
    default java.lang.Object m_7846_() { return null; }
}
