/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

import com.braviren.braviren.Braviren;
import com.braviren.braviren.effect.BaseMobEffectTick;
import com.braviren.braviren.util.AttackFind;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The library's mob effects, registered under braviren:<name> when the library loads. */
public class BravirenMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, Braviren.MODID);

    /** Fire feeds its bearer: while it burns it heals a point (more with the amplifier) each second. */
    public static final RegistryObject<MobEffect> FIRE_ABSORPTION = REGISTRY.register("fire_absorption", () -> new HealingEffect(0xE25822, true));
    /** Its bearer draws on magic: it heals a point (more with the amplifier) each second. */
    public static final RegistryObject<MobEffect> MAGIC_ABSORPTION = REGISTRY.register("magic_absorption", () -> new HealingEffect(0x7F5FD8, false));
    public static final RegistryObject<MobEffect> TRUESIGHT = plain("truesight", MobEffectCategory.BENEFICIAL, 0xF2E6A0);
    public static final RegistryObject<MobEffect> INVISIBLE_PASSAGE = plain("invisible_passage", MobEffectCategory.BENEFICIAL, 0xBFD8E8);
    public static final RegistryObject<MobEffect> CLOAKING = plain("cloaking", MobEffectCategory.BENEFICIAL, 0x4A4A5A);
    public static final RegistryObject<MobEffect> COUNTERSPELL = plain("counterspell", MobEffectCategory.HARMFUL, 0x5A3A8A);
    /** Knocked prone: it crawls at half its speed (less with the amplifier) and cannot jump. */
    public static final RegistryObject<MobEffect> PRONE = REGISTRY.register("prone", () -> new HoldingEffect(0x6B5B3A, false, false, false)
            .m_19472_(Attributes.f_22279_, "645D957E-6E27-4273-AC31-F134944DD5D8", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** Numbed: it moves and strikes a little slower (more with the amplifier). */
    public static final RegistryObject<MobEffect> ANESTHETIZED = REGISTRY.register("anesthetized", () -> new BaseMobEffectTick(MobEffectCategory.HARMFUL, 0xA8C8A8)
            .m_19472_(Attributes.f_22279_, "AC5C49D5-3D85-4DA7-AC84-CDF5E3A5E042", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22283_, "E653F854-17C3-4426-B29E-2185ADFFBFAF", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** Put under: it neither moves nor attacks, and a mob forgets its target. */
    public static final RegistryObject<MobEffect> ANESTHETIZED_HOLD = REGISTRY.register("anesthetized_hold", () -> new HoldingEffect(0x88A888, true, true, true)
            .m_19472_(Attributes.f_22279_, "5664BE27-9CD9-4558-BAF8-D732DDF8EB7B", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22280_, "25F409FA-AA3B-4671-A9BC-5332C6EA0220", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "C6224946-B426-4A99-B1C9-46C939036E34", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** Taken aback: it moves slower and hits weaker, a fifth less a level. */
    public static final RegistryObject<MobEffect> ABACK = REGISTRY.register("aback", () -> new BaseMobEffectTick(MobEffectCategory.HARMFUL, 0xC8C8C8)
            .m_19472_(Attributes.f_22279_, "DC80BBD9-907A-4ACB-98CD-117E72F7FDA2", -0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "68C58CA0-F4DF-4DF3-8A4F-2FE9CF31EF34", -0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** Chained or bound (chains, vines, roots): it cannot move from where it is, though it may still strike. */
    public static final RegistryObject<MobEffect> ENSLAVEMENT = REGISTRY.register("enslavement", () -> new HoldingEffect(0x3A2A4A, true, false, false)
            .m_19472_(Attributes.f_22279_, "5B1FF72E-4FCA-4D53-8E1D-42F78A4D4B3A", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22280_, "E51B63F0-0F05-4C7C-AD83-37C8EE8BBAB8", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final RegistryObject<MobEffect> PRURITUS = plain("pruritus", MobEffectCategory.HARMFUL, 0xD89AA0);
    public static final RegistryObject<MobEffect> QUAKE = plain("quake", MobEffectCategory.HARMFUL, 0x7A6A5A);
    /** Held fast: it neither moves nor attacks while it lasts. */
    public static final RegistryObject<MobEffect> HOLD_MOB = REGISTRY.register("hold_mob", () -> new HoldingEffect(0x9A9AC8, true, true, false)
            .m_19472_(Attributes.f_22279_, "13222D64-A825-43A6-9F34-52AAA3260AD7", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22280_, "6BA6E35F-CD66-4C80-A492-65E59FE7BD74", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "3108C8E5-D34A-48A0-9CA9-9273A6E26F57", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final RegistryObject<MobEffect> PHANTASMAL_KILLER = plain("phantasmal_killer", MobEffectCategory.HARMFUL, 0x2A1A3A);
    /** Wounds that hurt each second, by the library's damage types. */
    public static final RegistryObject<MobEffect> BLEEDING = hurting("bleeding", 0x8A0A0A, BravirenDamageTypes.BLEEDING);
    public static final RegistryObject<MobEffect> DEADLY_POISON = hurting("deadly_poison", 0x3A6A1A, BravirenDamageTypes.POISON);
    public static final RegistryObject<MobEffect> CORROSIVE = hurting("corrosive", 0x6A8A2A, BravirenDamageTypes.CORROSIVE);

    private static RegistryObject<MobEffect> plain(String name, MobEffectCategory category, int color) {
        return REGISTRY.register(name, () -> new BaseMobEffectTick(category, color));
    }

    private static RegistryObject<MobEffect> hurting(String name, int color, ResourceKey<DamageType> type) {
        return REGISTRY.register(name, () -> new HurtingEffect(color, type));
    }

    /**
     * Holds its bearer: each tick it cannot jump or rise, and when it is held still its way is
     * stopped and it slides no further; a mob that may not attack has its move, jump and look
     * goals switched off (on again when the effect goes), and one that forgets loses its target.
     */
    public static class HoldingEffect extends BaseMobEffectTick {
        private final boolean still;
        private final boolean noAttack;
        private final boolean forget;

        public HoldingEffect(int color, boolean still, boolean noAttack, boolean forget) {
            super(MobEffectCategory.HARMFUL, color);
            this.still = still;
            this.noAttack = noAttack;
            this.forget = forget;
        }

        @Override
        public boolean m_19443_(int duration, int amplifier) {
            return true;
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            Vec3 motion = entity.m_20184_();
            entity.m_6862_(false);
            entity.m_20256_(new Vec3(this.still ? 0.0D : motion.f_82479_, Math.min(0.0D, motion.f_82480_), this.still ? 0.0D : motion.f_82481_));
            if (entity instanceof Mob mob) {
                if (this.still) mob.m_21573_().m_26573_();
                if (this.forget) mob.m_6710_(null);
                if (this.noAttack && !mob.m_9236_().f_46443_) setGoals(mob, false);
            }
        }

        @Override
        public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
            super.m_6386_(entity, map, amplifier);
            if (this.noAttack && entity instanceof Mob mob) setGoals(mob, true);
        }

        private static void setGoals(Mob mob, boolean on) {
            mob.f_21345_.m_25360_(Goal.Flag.MOVE, on);
            mob.f_21345_.m_25360_(Goal.Flag.JUMP, on);
            mob.f_21345_.m_25360_(Goal.Flag.LOOK, on);
        }
    }

    /** Heals its bearer by one point (more with the amplifier) each second; one fed by fire only while it burns. */
    public static class HealingEffect extends BaseMobEffectTick {
        private final boolean byFire;

        public HealingEffect(int color, boolean byFire) {
            super(MobEffectCategory.BENEFICIAL, color);
            this.byFire = byFire;
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (!this.byFire || entity.m_6060_()) entity.m_5634_(1.0F + amplifier);
        }
    }

    /** Hurts its bearer by one point (more with the amplifier) each time the effect ticks. */
    public static class HurtingEffect extends BaseMobEffectTick {
        private final ResourceKey<DamageType> type;

        public HurtingEffect(int color, ResourceKey<DamageType> type) {
            super(MobEffectCategory.HARMFUL, color);
            this.type = type;
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            entity.m_6469_(AttackFind.findDamageType(entity, type, null), 1.0F + amplifier);
        }
    }
}
