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
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The library's mob effects, registered under braviren:<name> when the library loads. */
public class BravirenMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, Braviren.MODID);

    public static final RegistryObject<MobEffect> FIRE_ABSORPTION = plain("fire_absorption", MobEffectCategory.BENEFICIAL, 0xE25822);
    public static final RegistryObject<MobEffect> MAGIC_ABSORPTION = plain("magic_absorption", MobEffectCategory.BENEFICIAL, 0x7F5FD8);
    public static final RegistryObject<MobEffect> TRUESIGHT = plain("truesight", MobEffectCategory.BENEFICIAL, 0xF2E6A0);
    public static final RegistryObject<MobEffect> INVISIBLE_PASSAGE = plain("invisible_passage", MobEffectCategory.BENEFICIAL, 0xBFD8E8);
    public static final RegistryObject<MobEffect> CLOAKING = plain("cloaking", MobEffectCategory.BENEFICIAL, 0x4A4A5A);
    public static final RegistryObject<MobEffect> COUNTERSPELL = plain("counterspell", MobEffectCategory.HARMFUL, 0x5A3A8A);
    public static final RegistryObject<MobEffect> PRONE = plain("prone", MobEffectCategory.HARMFUL, 0x6B5B3A);
    public static final RegistryObject<MobEffect> ANESTHETIZED = plain("anesthetized", MobEffectCategory.HARMFUL, 0xA8C8A8);
    public static final RegistryObject<MobEffect> ANESTHETIZED_HOLD = plain("anesthetized_hold", MobEffectCategory.HARMFUL, 0x88A888);
    public static final RegistryObject<MobEffect> ABACK = plain("aback", MobEffectCategory.HARMFUL, 0xC8C8C8);
    public static final RegistryObject<MobEffect> ENSLAVEMENT = plain("enslavement", MobEffectCategory.HARMFUL, 0x3A2A4A);
    public static final RegistryObject<MobEffect> PRURITUS = plain("pruritus", MobEffectCategory.HARMFUL, 0xD89AA0);
    public static final RegistryObject<MobEffect> QUAKE = plain("quake", MobEffectCategory.HARMFUL, 0x7A6A5A);
    public static final RegistryObject<MobEffect> HOLD_MOB = plain("hold_mob", MobEffectCategory.HARMFUL, 0x9A9AC8);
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
