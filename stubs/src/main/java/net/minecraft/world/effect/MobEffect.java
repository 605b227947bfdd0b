/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.effect;

public class MobEffect {
    private final net.minecraft.world.effect.MobEffectCategory category;
    private final int color;
    private final java.util.Map<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> modifiers = new java.util.LinkedHashMap<>();
    private java.lang.String descriptionId;
    public MobEffect() { this(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0); }
    public MobEffect(net.minecraft.world.effect.MobEffectCategory category, int color) { this.category = category; this.color = color; }
    public net.minecraft.world.effect.MobEffectCategory m_19483_() { return this.category; }
    public int m_19484_() { return this.color; }
    /** Whether the tick hook (m_6742_) runs at this remaining duration and amplifier; asks m_19443_. */
    public boolean m_6584_(int duration, int amplifier) { return m_19443_(duration, amplifier); }
    /** Puts the effect's attribute modifiers on the entity, scaled by amplifier + 1. */
    public void m_6385_(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.ai.attributes.AttributeMap map, int amplifier) {
        for (java.util.Map.Entry<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> e : this.modifiers.entrySet()) {
            net.minecraft.world.entity.ai.attributes.AttributeInstance instance = map.m_22146_(e.getKey());
            if (instance == null) continue;
            net.minecraft.world.entity.ai.attributes.AttributeModifier m = e.getValue();
            instance.m_22120_(m.m_22209_());
            instance.m_22125_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(m.m_22209_(), m.m_22214_() + " " + amplifier, m.m_22218_() * (amplifier + 1), m.m_22217_()));
        }
    }
    /** Takes the effect's attribute modifiers off the entity. */
    public void m_6386_(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.ai.attributes.AttributeMap map, int amplifier) {
        for (java.util.Map.Entry<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> e : this.modifiers.entrySet()) {
            net.minecraft.world.entity.ai.attributes.AttributeInstance instance = map.m_22146_(e.getKey());
            if (instance != null) instance.m_22120_(e.getValue().m_22209_());
        }
    }
    public java.util.Map<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_19485_() { return this.modifiers; }
    public net.minecraft.network.chat.Component m_19482_() { return net.minecraft.network.chat.Component.m_237115_(m_19481_()); }
    /** Adds an attribute modifier the effect applies while it lasts. */
    public net.minecraft.world.effect.MobEffect m_19472_(net.minecraft.world.entity.ai.attributes.Attribute attribute, java.lang.String uuid, double amount, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation operation) { this.modifiers.put(attribute, new net.minecraft.world.entity.ai.attributes.AttributeModifier(java.util.UUID.fromString(uuid), uuid, amount, operation)); return this; }
    /** Plain effects have no tick hook. */
    public boolean m_19443_(int duration, int amplifier) { return false; }
    /**
     * The base tick hook does nothing in this stub; in the game the base class itself runs the
     * regeneration, poison, wither, hunger, saturation and instant-effect actions, which this
     * stub's MobEffects gives to its own subclass instead.
     */
    public void m_6742_(net.minecraft.world.entity.LivingEntity a0, int a1) { }
    public java.lang.String m_19481_() { return m_19477_(); }
    /** "effect.<namespace>.<path>" from its registry id. */
    public java.lang.String m_19477_() {
        if (this.descriptionId == null) {
            net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(this);
            // An effect with no registry id gets "effect.unregistered" here, while the game's
            // description id for it ends in "unregistered_sadface".
            this.descriptionId = id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
        }
        return this.descriptionId;
    }
    public boolean m_19486_() { return this.category == net.minecraft.world.effect.MobEffectCategory.BENEFICIAL; }
}
