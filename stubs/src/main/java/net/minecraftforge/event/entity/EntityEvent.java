/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity;

/** An event about one entity. */
public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
    private final net.minecraft.world.entity.Entity entity;
    public EntityEvent(net.minecraft.world.entity.Entity entity) { this.entity = entity; }
    public net.minecraft.world.entity.Entity getEntity() { return this.entity; }
}
