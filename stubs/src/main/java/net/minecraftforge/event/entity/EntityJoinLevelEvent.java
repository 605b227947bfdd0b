/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity;

/** Posted when an entity is added to a level (Level.m_7967_); cancelling keeps it out. */
public class EntityJoinLevelEvent extends EntityEvent {
    private final net.minecraft.world.level.Level level;
    public EntityJoinLevelEvent(net.minecraft.world.entity.Entity entity, net.minecraft.world.level.Level level) { super(entity); this.level = level; }
    public net.minecraft.world.level.Level getLevel() { return this.level; }
}
