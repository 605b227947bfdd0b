/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** Posted when a living entity heals; the amount may be changed, cancelling stops it. */
public class LivingHealEvent extends LivingEvent {
    private float amount;
    public LivingHealEvent(net.minecraft.world.entity.LivingEntity entity, float amount) { super(entity); this.amount = amount; }
    public float getAmount() { return this.amount; }
    public void setAmount(float amount) { this.amount = amount; }
}
