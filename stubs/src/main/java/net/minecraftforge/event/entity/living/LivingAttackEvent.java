/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** Posted when a living entity is about to be hurt (LivingEntity.m_6469_); cancelling stops the hurt. */
public class LivingAttackEvent extends LivingEvent {
    private final net.minecraft.world.damagesource.DamageSource source;
    private float amount;
    public LivingAttackEvent(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.damagesource.DamageSource source, float amount) { super(entity); this.source = source; this.amount = amount; }
    public net.minecraft.world.damagesource.DamageSource getSource() { return this.source; }
    public float getAmount() { return this.amount; }

}
