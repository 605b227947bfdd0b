/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final net.minecraft.world.effect.MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible = true;
    private boolean showIcon = true;
    public MobEffectInstance() { this((net.minecraft.world.effect.MobEffect) null, 0, 0); }
    public MobEffectInstance(net.minecraft.world.effect.MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }
    public MobEffectInstance(net.minecraft.world.effect.MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon; }
    /**
     * One tick: runs the effect's tick hook when it says the tick is due, then counts down.
     * False once the duration is spent.
     */
    public boolean m_19552_(net.minecraft.world.entity.LivingEntity entity, java.lang.Runnable onUpdate) {
        // The onUpdate callback is never run, and a duration of -1 never reaches the tick hook
        // here; the game also ticks an infinite (-1) instance and runs onUpdate when a hidden
        // instance takes over at zero.
        if (this.duration > 0) {
            if (this.effect.m_6584_(this.duration, this.amplifier)) this.effect.m_6742_(entity, this.amplifier);
            if (this.duration != -1) this.duration--;
        }
        return this.duration > 0 || this.duration == -1;
    }
    /** Takes over a stronger or longer instance of the same effect; true if anything changed. */
    public boolean m_19558_(net.minecraft.world.effect.MobEffectInstance other) {
        boolean changed = false;
        // Unlike the game, a weaker instance that lasts longer is dropped here instead of being
        // kept hidden to take over when this one runs out.
        if (other.amplifier > this.amplifier) { this.amplifier = other.amplifier; this.duration = other.duration; changed = true; }
        else if (other.amplifier == this.amplifier && other.duration > this.duration) { this.duration = other.duration; changed = true; }
        if (other.ambient != this.ambient) { this.ambient = other.ambient; changed = true; }
        if (other.visible != this.visible) { this.visible = other.visible; changed = true; }
        if (other.showIcon != this.showIcon) { this.showIcon = other.showIcon; changed = true; }
        return changed;
    }
    public java.lang.String toString() { return this.effect + " x " + (this.amplifier + 1) + ", duration: " + this.duration; }
    /** Writes the effect (its registry id, "forge:id"), amplifier, duration and flags. */
    public net.minecraft.nbt.CompoundTag m_19555_(net.minecraft.nbt.CompoundTag tag) {
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(this.effect);
        if (id != null) tag.m_128359_("forge:id", id.toString());
        tag.m_128344_("Amplifier", (byte) this.amplifier);
        tag.m_128405_("Duration", this.duration);
        tag.m_128379_("Ambient", this.ambient);
        tag.m_128379_("ShowParticles", this.visible);
        tag.m_128379_("ShowIcon", this.showIcon);
        return tag;
    }
    /** Reads what m_19555_ wrote (null for an effect no registry holds). */
    public static net.minecraft.world.effect.MobEffectInstance m_19560_(net.minecraft.nbt.CompoundTag tag) {
        net.minecraft.world.effect.MobEffect effect = tag.m_128441_("forge:id") ? net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getValue(new net.minecraft.resources.ResourceLocation(tag.m_128461_("forge:id"))) : null;
        return effect == null ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128445_("Amplifier"), tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"), tag.m_128471_("ShowIcon"));
    }
    public MobEffectInstance(net.minecraft.world.effect.MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(net.minecraft.world.effect.MobEffectInstance o) { this(o.effect, o.duration, o.amplifier, o.ambient, o.visible, o.showIcon); }
    public boolean m_19575_() { return this.showIcon; }
    public boolean m_19572_() { return this.visible; }
    public boolean m_19571_() { return this.ambient; }
    public int m_19564_() { return this.amplifier; }
    public int m_19557_() { return this.duration; }
    public net.minecraft.world.effect.MobEffect m_19544_() { return this.effect; }
    public MobEffectInstance(net.minecraft.world.effect.MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    /** A duration given as a double is cut to whole ticks. */
    public MobEffectInstance(net.minecraft.world.effect.MobEffect effect, double duration, int amplifier) { this(effect, (int) duration, amplifier); }
    public MobEffectInstance(net.minecraft.world.entity.EntityType a0, int a1) { this((net.minecraft.world.effect.MobEffect) null, a1, 0); }
    public MobEffectInstance(net.minecraft.world.entity.EntityType a0, int a1, int a2, boolean a3, boolean a4, boolean a5) { this((net.minecraft.world.effect.MobEffect) null, a1, a2); }
    public MobEffectInstance(net.minecraft.world.entity.EntityType a0, int a1, int a2, boolean a3, boolean a4) { this((net.minecraft.world.effect.MobEffect) null, a1, a2); }
    public MobEffectInstance(net.minecraft.world.entity.EntityType a0, int a1, int a2) { this((net.minecraft.world.effect.MobEffect) null, a1, a2); }
}
