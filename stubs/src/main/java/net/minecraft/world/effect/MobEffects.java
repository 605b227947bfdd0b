/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * The game's mob effects that this mod gives or checks, each registered under its id in the
 * minecraft namespace when the loader loads this class, with the game's category, colour,
 * attribute modifiers (scaled by amplifier + 1) and tick actions. Resistance, fire resistance,
 * levitation and slow falling act in LivingEntity; the rest act where the mod checks for them.
 */
public class MobEffects {
    public MobEffects() { }
    private static final MobEffectCategory GOOD = MobEffectCategory.BENEFICIAL, BAD = MobEffectCategory.HARMFUL, NEUTRAL = MobEffectCategory.NEUTRAL;
    /**
     * Modifier ids here come from uuid(name), a name-based id, so they differ from the game's
     * fixed ids; modifiers the game saved won't match these.
     */
    public static final MobEffect f_19596_ = register("speed", new MobEffect(GOOD, 8171462).m_19472_(Attributes.f_22279_, uuid("speed"), 0.2D, Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(BAD, 5926017).m_19472_(Attributes.f_22279_, uuid("slowness"), -0.15D, Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19599_ = register("mining_fatigue", new MobEffect(BAD, 4866583).m_19472_(Attributes.f_22283_, uuid("mining_fatigue"), -0.1D, Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19600_ = register("strength", new MobEffect(GOOD, 9643043).m_19472_(Attributes.f_22281_, uuid("strength"), 3.0D, Operation.ADDITION));
    /** Instant health: heals 4 << amplifier (hurts the undead 6 << amplifier). */
    public static final MobEffect f_19601_ = register("instant_health", new Acting(GOOD, 16262179, 0, (e, a) -> instant(e, a, e.m_6336_() != net.minecraft.world.entity.MobType.f_21641_)));
    /** Instant damage: hurts 6 << amplifier as magic (heals the undead 4 << amplifier). */
    public static final MobEffect f_19602_ = register("instant_damage", new Acting(BAD, 4393481, 0, (e, a) -> instant(e, a, e.m_6336_() == net.minecraft.world.entity.MobType.f_21641_)));
    public static final MobEffect f_19603_ = register("jump_boost", new MobEffect(GOOD, 2293580));
    public static final MobEffect f_19604_ = register("nausea", new MobEffect(BAD, 5578058));
    /** Regeneration: heals 1 every 50 >> amplifier ticks. */
    public static final MobEffect f_19605_ = register("regeneration", new Acting(GOOD, 13458603, 50, (e, a) -> { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F); }));
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(GOOD, 10044730));
    public static final MobEffect f_19607_ = register("fire_resistance", new MobEffect(GOOD, 14981690));
    public static final MobEffect f_19608_ = register("water_breathing", new MobEffect(GOOD, 3035801));
    /** Invisibility: the entity is invisible while it lasts. */
    public static final MobEffect f_19609_ = register("invisibility", new MobEffect(GOOD, 8356754) {
        @Override public void m_6385_(LivingEntity e, net.minecraft.world.entity.ai.attributes.AttributeMap map, int a) { e.m_6842_(true); }
        @Override public void m_6386_(LivingEntity e, net.minecraft.world.entity.ai.attributes.AttributeMap map, int a) { e.m_6842_(false); }
    });
    public static final MobEffect f_19610_ = register("blindness", new MobEffect(BAD, 2039587));
    public static final MobEffect f_19611_ = register("night_vision", new MobEffect(GOOD, 2039713));
    /** Hunger: a player's food wears down by 0.005 exhaustion a tick per level. */
    public static final MobEffect f_19612_ = register("hunger", new Acting(BAD, 5797459, 1, (e, a) -> { if (e instanceof net.minecraft.world.entity.player.Player p) p.m_36324_().standInExhaust(0.005F * (a + 1)); }));
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(BAD, 4738376).m_19472_(Attributes.f_22281_, uuid("weakness"), -4.0D, Operation.ADDITION));
    /** Poison: 1 magic damage every 25 >> amplifier ticks, never below 1 health. */
    public static final MobEffect f_19614_ = register("poison", new Acting(BAD, 5149489, 25, (e, a) -> { if (e.m_21223_() > 1.0F) e.m_6469_(e.m_269291_().m_269425_(), 1.0F); }));
    /** Wither: 1 wither damage every 40 >> amplifier ticks; it may kill. */
    public static final MobEffect f_19615_ = register("wither", new Acting(BAD, 3484199, 40, (e, a) -> e.m_6469_(e.m_269291_().standInWither(), 1.0F)));
    /** Health boost: 4 more max health a level; health above the max is cut when it ends. */
    public static final MobEffect f_19616_ = register("health_boost", new MobEffect(GOOD, 16284963) {
        @Override public void m_6386_(LivingEntity e, net.minecraft.world.entity.ai.attributes.AttributeMap map, int a) { super.m_6386_(e, map, a); if (e.m_21223_() > e.m_21233_()) e.m_21153_(e.m_21233_()); }
    }.m_19472_(Attributes.f_22276_, uuid("health_boost"), 4.0D, Operation.ADDITION));
    /** Saturation: a player eats amplifier + 1 food (saturation modifier 1) each tick. */
    public static final MobEffect f_19618_ = register("saturation", new Acting(GOOD, 16262179, 1, (e, a) -> { if (e instanceof net.minecraft.world.entity.player.Player p && !e.m_9236_().f_46443_) p.m_36324_().m_38707_(a + 1, 1.0F); }));
    public static final MobEffect f_19619_ = register("glowing", new MobEffect(NEUTRAL, 9740385));
    public static final MobEffect f_19620_ = register("levitation", new MobEffect(BAD, 13565951));
    public static final MobEffect f_19621_ = register("luck", new MobEffect(GOOD, 3381504).m_19472_(Attributes.f_22286_, uuid("luck"), 1.0D, Operation.ADDITION));
    public static final MobEffect f_19590_ = register("unluck", new MobEffect(BAD, 12624973).m_19472_(Attributes.f_22286_, uuid("unluck"), -1.0D, Operation.ADDITION));
    public static final MobEffect f_19591_ = register("slow_falling", new MobEffect(GOOD, 16773073));
    public static final MobEffect f_19592_ = register("conduit_power", new MobEffect(GOOD, 1950417));
    public static final MobEffect f_19593_ = register("dolphins_grace", new MobEffect(GOOD, 8954814));
    /**
     * Plain here; in the game bad omen acts each tick, starting a raid when a player carrying it
     * is in a village.
     */
    public static final MobEffect f_19594_ = register("bad_omen", new MobEffect(NEUTRAL, 745784));
    public static final MobEffect f_19595_ = register("hero_of_the_village", new MobEffect(GOOD, 4521796));
    public static final MobEffect f_216964_ = register("darkness", new MobEffect(BAD, 2696993));

    /** An effect that acts every interval >> amplifier ticks (every tick once that is 0); interval 0 is instant (acts once). */
    private static final class Acting extends MobEffect {
        private final int interval;
        private final java.util.function.BiConsumer<LivingEntity, Integer> action;
        Acting(MobEffectCategory category, int color, int interval, java.util.function.BiConsumer<LivingEntity, Integer> action) { super(category, color); this.interval = interval; this.action = action; }
        @Override public boolean m_19443_(int duration, int amplifier) { return this.interval == 0 ? duration >= 1 : (this.interval >> amplifier) <= 0 || duration % (this.interval >> amplifier) == 0; }
        @Override public void m_6742_(LivingEntity entity, int amplifier) { this.action.accept(entity, amplifier); }
    }
    private static void instant(LivingEntity e, int amplifier, boolean heal) {
        if (heal) e.m_5634_(Math.max(4 << amplifier, 0));
        else e.m_6469_(e.m_269291_().m_269425_(), (float) (6 << amplifier));
    }
    /** A fixed modifier id made from the effect's name. */
    private static String uuid(String name) { return java.util.UUID.nameUUIDFromBytes(("minecraft:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); }
    private static MobEffect register(String id, MobEffect effect) {
        net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.register(new net.minecraft.resources.ResourceLocation("minecraft", id), effect);
        return effect;
    }
}
