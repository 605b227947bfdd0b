/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.entity;

/**
 * A piece of a multi-part entity: an entity of its parent's type, in its parent's level, that
 * knows its parent (getParent). The mod's parts send hits and picks on to the parent.
 */
public class PartEntity<T extends net.minecraft.world.entity.Entity> extends net.minecraft.world.entity.Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent == null ? null : parent.m_6095_(), parent == null ? null : parent.m_9236_());
        this.parent = parent;
    }

    /** The entity this is a part of. */
    public final T getParent() { return this.parent; }

    /** Its passengers (none). */
    public java.util.List<net.minecraft.world.entity.Entity> m_20197_() { return java.util.List.of(); }
    /**
     * Interacting gives null here, where vanilla's Entity gives PASS.
     */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1) { return null; }
    public boolean m_6063_() { return false; }
    public boolean m_7337_(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean m_142391_() { return false; }
    public net.minecraft.world.entity.EntityDimensions m_6972_(net.minecraft.world.entity.Pose a0) { return null; }
    public boolean m_7306_(net.minecraft.world.entity.Entity a0) { return this == a0; }
    public void m_20359_(net.minecraft.world.entity.PathfinderMob a0) { }
}
