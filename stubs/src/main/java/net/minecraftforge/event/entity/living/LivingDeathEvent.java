/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** Posted when a living entity dies; cancelling keeps it from dying. */
public class LivingDeathEvent extends LivingEvent {
    private final net.minecraft.world.damagesource.DamageSource source;
    public LivingDeathEvent(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.damagesource.DamageSource source) { super(entity); this.source = source; }
    public net.minecraft.world.damagesource.DamageSource getSource() { return this.source; }
}
