/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** An event about one living entity. */
public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
    private final net.minecraft.world.entity.LivingEntity livingEntity;
    public LivingEvent(net.minecraft.world.entity.LivingEntity entity) { super(entity); this.livingEntity = entity; }
    @Override
    public net.minecraft.world.entity.LivingEntity getEntity() { return this.livingEntity; }

    /** Posted at the start of each living entity's tick; cancelling skips that tick. */
    public static class LivingTickEvent extends LivingEvent {
        public LivingTickEvent(net.minecraft.world.entity.LivingEntity entity) { super(entity); }
    }
}
