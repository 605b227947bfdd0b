/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

public class LivingHealEvent {
    public LivingHealEvent() { }
    public void setCanceled(boolean a0) { }
    public float getAmount() { return 0.0F; }
    public net.minecraft.world.entity.LivingEntity getEntity() { return null; }
}
