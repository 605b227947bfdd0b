/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** An event about a mob effect on a living entity. */
public class MobEffectEvent extends LivingEvent {
    private final net.minecraft.world.effect.MobEffectInstance effectInstance;

    public MobEffectEvent(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.effect.MobEffectInstance effectInstance) {
        super(entity);
        this.effectInstance = effectInstance;
    }

    public net.minecraft.world.effect.MobEffectInstance getEffectInstance() { return this.effectInstance; }

    /** Posted before an effect is added; a DENY result keeps it off. */
    public static class Applicable extends MobEffectEvent {
        public Applicable(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.effect.MobEffectInstance effectInstance) { super(entity, effectInstance); }
    }

    /** Posted when an effect was added or replaced an older one. */
    public static class Added extends MobEffectEvent {
        private final net.minecraft.world.effect.MobEffectInstance oldEffectInstance;
        public Added(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.effect.MobEffectInstance oldEffectInstance, net.minecraft.world.effect.MobEffectInstance newEffectInstance) { super(entity, newEffectInstance); this.oldEffectInstance = oldEffectInstance; }
        public net.minecraft.world.effect.MobEffectInstance getOldEffectInstance() { return this.oldEffectInstance; }
    }

    /** Posted before an effect is removed; cancelling keeps it. */
    public static class Remove extends MobEffectEvent {
        private final net.minecraft.world.effect.MobEffect effect;
        public Remove(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.effect.MobEffectInstance effectInstance) { super(entity, effectInstance); this.effect = effectInstance == null ? null : effectInstance.m_19544_(); }
        public net.minecraft.world.effect.MobEffect getEffect() { return this.effect; }
    }

    /** Posted when an effect ran out. */
    public static class Expired extends MobEffectEvent {
        public Expired(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.effect.MobEffectInstance effectInstance) { super(entity, effectInstance); }
    }
}
