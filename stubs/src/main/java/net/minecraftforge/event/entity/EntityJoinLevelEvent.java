/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity;

public class EntityJoinLevelEvent {
    public EntityJoinLevelEvent() { }
    public net.minecraft.world.entity.Entity getEntity() { return null; }
}
