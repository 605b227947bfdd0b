/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** Posted while a living entity takes damage; the amount may be changed, cancelling stops it. */
public class LivingDamageEvent extends LivingEvent {
    private final net.minecraft.world.damagesource.DamageSource source;
    private float amount;
    public LivingDamageEvent(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.damagesource.DamageSource source, float amount) { super(entity); this.source = source; this.amount = amount; }
    public net.minecraft.world.damagesource.DamageSource getSource() { return this.source; }
    public float getAmount() { return this.amount; }
    public void setAmount(float amount) { this.amount = amount; }
}
