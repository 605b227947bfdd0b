/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

public class LivingDamageEvent {
    public LivingDamageEvent() { }
    public void setCanceled(boolean a0) { }
    public void setAmount(float a0) { }
    public float getAmount() { return 0.0F; }
    public net.minecraft.world.damagesource.DamageSource getSource() { return null; }
    public net.minecraft.world.entity.LivingEntity getEntity() { return null; }
}
