/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** Posted when a living entity lands from a fall; cancelling spares it the damage. */
public class LivingFallEvent extends LivingEvent {
    private float distance;
    private float damageMultiplier;
    public LivingFallEvent(net.minecraft.world.entity.LivingEntity entity, float distance, float damageMultiplier) { super(entity); this.distance = distance; this.damageMultiplier = damageMultiplier; }
    public float getDistance() { return this.distance; }
    public void setDistance(float distance) { this.distance = distance; }
    public float getDamageMultiplier() { return this.damageMultiplier; }
    public void setDamageMultiplier(float damageMultiplier) { this.damageMultiplier = damageMultiplier; }
}
