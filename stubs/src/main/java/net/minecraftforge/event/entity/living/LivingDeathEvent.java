/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent {
    public LivingDeathEvent() { }
    public net.minecraft.world.damagesource.DamageSource getSource() { return null; }
    public net.minecraft.world.entity.LivingEntity getEntity() { return null; }
}
