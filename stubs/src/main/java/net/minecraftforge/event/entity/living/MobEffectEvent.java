/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

public class MobEffectEvent {
    public MobEffectEvent() { }
    public void setResult(net.minecraftforge.eventbus.api.Event.Result a0) { }
    public net.minecraft.world.effect.MobEffectInstance getEffectInstance() { return null; }
    public net.minecraft.world.entity.LivingEntity getEntity() { return null; }
}
