/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public interface OwnableEntity {
    /**
     * Always null here; the game looks the owner up by UUID.
     */
    default net.minecraft.world.entity.LivingEntity m_269323_() { return null; }
    default java.util.UUID m_21805_() { return null; }
}
