/*
 * Applies armor-set effects through static Forge event handlers. Tick handlers keep short-lived
 * mob effects topped up while pieces are worn. LivingHurtEvent handlers rescale the damage amount
 * by the worn pieces or trims, and one LivingAttackEvent handler cancels some hits earlier. There
 * are no fields: each handler reads the equipment slots or persistent data at the moment of its
 * event. Several hurt handlers can fire for the same hit, each reading the amount the last one
 * left. Their per-piece factors multiply in any order, but the flat subtractions in
 * MerorStandardHurt make the final amount depend on the order the bus runs them.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.spell.SpellList;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.item.BaseHagEye;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ArmorEvent {

    /**
     * When the head slot holds BIG_WITCHS_HAT and the source carries tag f_268731_, this first
     * calls SpellList.MagicAbsorption(3, entity, entity).spellUse() with the wearer as both entity
     * arguments, then cuts the hit by 30%. Example: 10 damage becomes 10 - 10 × 0.3 = 7.
     */
    @SubscribeEvent
    public static void BigWitchsHat(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity entity = event.getEntity();
            DamageSource source = event.getSource();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            if (!entity.m_9236_().m_5776_()) {
                if (source.m_269533_(DamageTypeTags.f_268731_)) {
                    if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                            == BravirenVillageItems.BIG_WITCHS_HAT.get()) {
                        SpellList.MagicAbsorption(3, entity, entity).spellUse();
                        float reduction = 0.3F;
                        float ft = event.getAmount();
                        float g = ft - ft * reduction;
                        // A non-finite incoming amount cannot give a finite result here (infinity
                        // minus 30% of infinity is NaN), so such results are written back as 0
                        // instead.
                        if (Float.isNaN(g) || Float.isInfinite(g)) {
                            g = 0.0F;
                        }
                        event.setAmount(g);
                    }
                }
            }
        }
    }

    /**
     * Keeps f_19611_ on anyone whose head item is any BaseHagEye. The 5-tick duration is renewed
     * every tick, so the effect lapses a few ticks after the item leaves the head slot. The two
     * false arguments are the ambient and visible flags of MobEffectInstance.
     */
    @SubscribeEvent
    public static void HagEye(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof BaseHagEye) {
            if (!entity.m_9236_().m_5776_()) {
                entity.m_147207_(new MobEffectInstance(MobEffects.f_19611_, 5,
                        0, false, false), entity);
            }
        }
    }

    /**
     * Needs all four MAGICKA_SCALE pieces and current health at or below half of m_21233_, e.g. 10
     * of 20. While both conditions hold, f_19596_ at amplifier 1 is reapplied with 25 ticks left,
     * so it ends about 25 ticks after either condition stops holding.
     */
    @SubscribeEvent
    public static void MagickaScaleTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                == BravirenVillageItems.MAGICKA_SCALE_HELMET.get();
        boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                == BravirenVillageItems.MAGICKA_SCALE_CHESTPLATE.get();
        boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                == BravirenVillageItems.MAGICKA_SCALE_LEGGINGS.get();
        boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                == BravirenVillageItems.MAGICKA_SCALE_BOOTS.get();
        if (!entity.m_9236_().m_5776_()) {
            if (head && chest && legs && boots && entity.m_21223_() <= entity.m_21233_() / 2.0F) {
                entity.m_147207_(new MobEffectInstance(MobEffects.f_19596_, 25, 1, false, false), entity);
            }
        }
    }

    /**
     * Only the full MAGICKA_SCALE set counts here. Hits of damage type f_268613_, f_268612_ or
     * f_268440_ are matched by exact type, not by tag, and are zeroed and the event canceled. The
     * equipment flags are computed before the m_5776_ guard but only read inside it.
     */
    @SubscribeEvent
    public static void MagickaScaleAttack(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity entity = event.getEntity();
            DamageSource source = event.getSource();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.MAGICKA_SCALE_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MAGICKA_SCALE_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.MAGICKA_SCALE_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.MAGICKA_SCALE_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                if (source.m_276093_(DamageTypes.f_268613_)
                        || source.m_276093_(DamageTypes.f_268612_)
                        || source.m_276093_(DamageTypes.f_268440_)) {
                    if (head && chest && legs && boots) {
                        event.setAmount(0.0F);
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Each worn MAGICKA_SCALE piece removes 0.23 from the factor for sources with any of four
     * tags. These are the same four tags ElementHurt pairs with trim materials. The full set
     * leaves 1 - 4 × 0.23 = 0.08, so 10 damage becomes 0.8; with no piece worn the factor stays 1.
     */
    @SubscribeEvent
    public static void MagickaScaleHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity entity = event.getEntity();
            DamageSource source = event.getSource();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.MAGICKA_SCALE_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MAGICKA_SCALE_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.MAGICKA_SCALE_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.MAGICKA_SCALE_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                if (source.m_269533_(DamageTypeTags.f_268745_)
                        || source.m_269533_(DamageTypeTags.f_268725_)
                        || source.m_269533_(DamageTypeTags.f_268419_)
                        || source.m_269533_(DamageTypeTags.f_268581_)) {
                    float damages = 1.0F;
                    if (head) {
                        damages -= 0.23F;
                    }
                    if (chest) {
                        damages -= 0.23F;
                    }
                    if (legs) {
                        damages -= 0.23F;
                    }
                    if (boots) {
                        damages -= 0.23F;
                    }
                    event.setAmount(event.getAmount() * damages);
                }
                // This reads the amount the block above may just have written, so both cuts
                // compound. With the full set, sources MagicResistance accepts lose 25% more, or
                // 40% at or below half health. Example: 10 damage matching both at low health
                // gives 10 × 0.08 = 0.8, then 0.8 - 0.8 × 0.4 = 0.48.
                if (EntityAndItemFind.MagicResistance(source)) {
                    if (head && chest && legs && boots) {
                        float ft = event.getAmount();
                        // The extra 0.15 applies when m_21223_ is at most half of m_21233_, making
                        // the cut 0.40 instead of 0.25.
                        float reduction = (0.25F + (entity.m_21223_() <= entity.m_21233_() / 2.0F ?
                                0.15F : 0.0F));
                        float f = ft - ft * reduction;
                        if (Float.isNaN(f) || Float.isInfinite(f)) {
                            f = 0.0F;
                        }
                        event.setAmount(f);
                    }
                }
            }
        }
    }

    /**
     * Sums trim-based resistances over the four armor slots into one factor. For each slot, four
     * jerotesvillage trim materials are compared with the trim's material, each paired with one
     * tag. The pairs are fire_secretor_adhesive with f_268745_, frost_yeti_hair with f_268419_,
     * lightning_worm_chitin with f_268725_ and malignasaur_teeth with f_268581_. A match whose tag
     * the source carries removes 0.08. Example: two pieces trimmed with frost_yeti_hair against an
     * f_268419_ source give 1 - 0.16 = 0.84, so 10 damage becomes 8.4.
     */
    @SubscribeEvent
    public static void ElementHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity entity = event.getEntity();
            DamageSource source = event.getSource();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            if (!entity.m_9236_().m_5776_()) {
                float damages = 1.0F;
                // m_266285_ reads a trim from the stack using the registry access from m_9598_. An
                // empty Optional, as for an empty or untrimmed slot, skips all four checks for
                // that slot.
                Optional<ArmorTrim> optional = ArmorTrim.m_266285_(entity.m_9236_().m_9598_(),
                        entity.m_6844_(EquipmentSlot.HEAD), true);
                if (optional.isPresent()) {
                    ArmorTrim trim = optional.get();
                    // Each check builds a ResourceKey in registry f_266076_ and unwraps the lookup
                    // with get() without testing it first, so the named material has to resolve in
                    // that registry for the comparison to run.
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                            new ResourceLocation("jerotesvillage", "fire_secretor_adhesive"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268745_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "frost_yeti_hair"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268419_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "lightning_worm_chitin"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268725_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "malignasaur_teeth"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268581_)) {
                            damages -= 0.08F;
                        }
                    }
                }
                // The same four checks repeat for the chest, legs and feet slots, reusing
                // optional; every deduction goes into the one damages value.
                optional = ArmorTrim.m_266285_(entity.m_9236_().m_9598_(),
                        entity.m_6844_(EquipmentSlot.CHEST), true);
                if (optional.isPresent()) {
                    ArmorTrim trim = optional.get();
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "fire_secretor_adhesive"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268745_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "frost_yeti_hair"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268419_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "lightning_worm_chitin"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268725_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "malignasaur_teeth"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268581_)) {
                            damages -= 0.08F;
                        }
                    }
                }
                optional = ArmorTrim.m_266285_(entity.m_9236_().m_9598_(),
                        entity.m_6844_(EquipmentSlot.LEGS), true);
                if (optional.isPresent()) {
                    ArmorTrim trim = optional.get();
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "fire_secretor_adhesive"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268745_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "frost_yeti_hair"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268419_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "lightning_worm_chitin"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268725_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "malignasaur_teeth"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268581_)) {
                            damages -= 0.08F;
                        }
                    }
                }
                optional = ArmorTrim.m_266285_(entity.m_9236_().m_9598_(),
                        entity.m_6844_(EquipmentSlot.FEET), true);
                if (optional.isPresent()) {
                    ArmorTrim trim = optional.get();
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "fire_secretor_adhesive"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268745_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "frost_yeti_hair"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268419_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "lightning_worm_chitin"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268725_)) {
                            damages -= 0.08F;
                        }
                    }
                    if (trim.m_266210_().m_203565_(
                            entity.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_,
                                    new ResourceLocation("jerotesvillage", "malignasaur_teeth"))).get().m_205785_())) {
                        if (source.m_269533_(DamageTypeTags.f_268581_)) {
                            damages -= 0.08F;
                        }
                    }
                }
                // The factor is applied once, after all four slots; with no match it is 1 and the
                // amount is written back unchanged.
                event.setAmount(event.getAmount() * damages);
            }
        }
    }

    /**
     * For sources EntityAndItemFind.MagicResistance accepts, each worn SERPON_WIZARD piece removes
     * 0.15. The full set gives 0.4, so 10 damage becomes 4.
     */
    @SubscribeEvent
    public static void SerponWizardHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity entity = event.getEntity();
            DamageSource source = event.getSource();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.SERPON_WIZARD_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.SERPON_WIZARD_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.SERPON_WIZARD_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.SERPON_WIZARD_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                if (EntityAndItemFind.MagicResistance(source)) {
                    float damages = 1.0F;
                    if (head) {
                        damages -= 0.15F;
                    }
                    if (chest) {
                        damages -= 0.15F;
                    }
                    if (legs) {
                        damages -= 0.15F;
                    }
                    if (boots) {
                        damages -= 0.15F;
                    }
                    event.setAmount(event.getAmount() * damages);
                }
            }
        }
    }

    /**
     * Raises outgoing damage rather than incoming. The pieces are read from the source's m_7639_
     * entity, which must be a LivingEntity, and the m_5776_ guard uses that attacker's level. For
     * sources tagged f_268745_ each worn piece adds 0.25, so the full set doubles a hit: 10
     * becomes 20.
     */
    @SubscribeEvent
    public static void SerponWizardAttack(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity lentity = event.getEntity();
            DamageSource source = event.getSource();
            if (!(source.m_7639_() instanceof LivingEntity)) {
                return;
            }
            LivingEntity entity = ((LivingEntity) source.m_7639_());
            if (lentity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.SERPON_WIZARD_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.SERPON_WIZARD_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.SERPON_WIZARD_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.SERPON_WIZARD_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                if (source.m_269533_(DamageTypeTags.f_268745_)) {
                    float damages = 1.0F;
                    if (head) {
                        damages += 0.25F;
                    }
                    if (chest) {
                        damages += 0.25F;
                    }
                    if (legs) {
                        damages += 0.25F;
                    }
                    if (boots) {
                        damages += 0.25F;
                    }
                    event.setAmount(event.getAmount() * damages);
                }
            }
        }
    }

    /**
     * Each FIRE_APOSTLE piece removes 0.2 for sources tagged f_268745_; the full set leaves 0.2,
     * so 10 damage becomes 2.
     */
    @SubscribeEvent
    public static void FireApostleHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity entity = event.getEntity();
            DamageSource source = event.getSource();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.FIRE_APOSTLE_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.FIRE_APOSTLE_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.FIRE_APOSTLE_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.FIRE_APOSTLE_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                if (source.m_269533_(DamageTypeTags.f_268745_)) {
                    float damages = 1.0F;
                    if (head) {
                        damages -= 0.2F;
                    }
                    if (chest) {
                        damages -= 0.2F;
                    }
                    if (legs) {
                        damages -= 0.2F;
                    }
                    if (boots) {
                        damages -= 0.2F;
                    }
                    event.setAmount(event.getAmount() * damages);
                }
            }
        }
    }

    /**
     * Does for the attacker's FIRE_APOSTLE pieces what SerponWizardAttack does for its own set,
     * adding 0.3 each for f_268745_ sources, up to 2.2. When attacker and target both wear full
     * sets, this and FireApostleHurt multiply on the same event: 10 × 2.2 × 0.2 = 4.4 in either
     * order.
     */
    @SubscribeEvent
    public static void FireApostleAttack(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity lentity = event.getEntity();
            DamageSource source = event.getSource();
            if (!(source.m_7639_() instanceof LivingEntity)) {
                return;
            }
            LivingEntity entity = ((LivingEntity) source.m_7639_());
            if (lentity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.FIRE_APOSTLE_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.FIRE_APOSTLE_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.FIRE_APOSTLE_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.FIRE_APOSTLE_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                if (source.m_269533_(DamageTypeTags.f_268745_)) {
                    float damages = 1.0F;
                    if (head) {
                        damages += 0.3F;
                    }
                    if (chest) {
                        damages += 0.3F;
                    }
                    if (legs) {
                        damages += 0.3F;
                    }
                    if (boots) {
                        damages += 0.3F;
                    }
                    event.setAmount(event.getAmount() * damages);
                }
            }
        }
    }


    /**
     * Applies to every source EntityAndItemFind.isMerorAttack rejects. Head, legs and boots each
     * count either the METAL or the STANDARD piece. A full humanoid set gives 1 - 4 × 0.12 = 0.52,
     * so 10 damage becomes 5.2.
     */
    @SubscribeEvent
    public static void MerorMetalHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity entity = event.getEntity();
            DamageSource source = event.getSource();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.MEROR_METAL_HELMET.get()
                    || entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MEROR_METAL_CHESTPLATE.get()
                    || entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_CHESTPLATE.get();
            // warBeast and giantBeast test the same chest slot as chest, each worth three humanoid
            // pieces (0.36); a beast armor alone turns 10 damage into 6.4.
            boolean warBeast = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MEROR_METAL_WAR_BEAST_ARMOR.get();
            boolean giantBeast = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MEROR_METAL_GIANT_BEAST_ARMOR.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.MEROR_METAL_LEGGINGS.get()
                    || entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.MEROR_METAL_BOOTS.get()
                    || entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                if (!EntityAndItemFind.isMerorAttack(source)) {
                    float damages = 1.0F;
                    if (head) {
                        damages -= 0.12F;
                    }
                    if (chest) {
                        damages -= 0.12F;
                    }
                    if (warBeast) {
                        damages -= 0.36F;
                    }
                    if (giantBeast) {
                        damages -= 0.36F;
                    }
                    if (legs) {
                        damages -= 0.12F;
                    }
                    if (boots) {
                        damages -= 0.12F;
                    }
                    event.setAmount(event.getAmount() * damages);
                }
            }
        }
    }

    /**
     * Either helmet variant counts for the head. Each piece removes 0.16 for f_268419_ sources;
     * the full set leaves 0.36, so 10 damage becomes 3.6.
     */
    @SubscribeEvent
    public static void GiantMonsterHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            LivingEntity entity = event.getEntity();
            DamageSource source = event.getSource();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.GIANT_MONSTER_HELMET.get()
                    || entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.GIANT_MONSTER_HORNED_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.GIANT_MONSTER_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.GIANT_MONSTER_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.GIANT_MONSTER_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                if (source.m_269533_(DamageTypeTags.f_268419_)) {
                    float damages = 1.0F;
                    if (head) {
                        damages -= 0.16F;
                    }
                    if (chest) {
                        damages -= 0.16F;
                    }
                    if (legs) {
                        damages -= 0.16F;
                    }
                    if (boots) {
                        damages -= 0.16F;
                    }
                    event.setAmount(event.getAmount() * damages);
                }
            }
        }
    }

    /**
     * While the chest holds BLAMER_ROBE, CLOAKING is refreshed with 25 ticks left on every tick
     * that passes the m_5776_ guard.
     */
    @SubscribeEvent
    public static void BlamerRobeTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        if (entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == BravirenVillageItems.BLAMER_ROBE.get()) {
            if (!entity.m_9236_().m_5776_()) {
                entity.m_147207_(new MobEffectInstance(BravirenMobEffects.CLOAKING.get(), 25,
                        0, false, false), entity);
            }
            // Particles need the persistent key braviren_cloaking_shift_key_down to exist and read
            // false, and m_6144_ to be true; a missing key or a true value returns here. Unlike
            // the effect above, this part has no m_5776_ guard.
            if (entity.getPersistentData().m_128423_("braviren_cloaking_shift_key_down") == null
                    || entity.getPersistentData().m_128471_("braviren_cloaking_shift_key_down")) {
                return;
            }
            if (!entity.m_6144_()) {
                return;
            }
            // Spawns seven BLAMER_SOUL particles per tick at m_20208_(1.0), m_20187_() + 0.5 and
            // m_20262_(1.0). Each velocity component is an m_188583_ value scaled by 0.02.
            for (int i = 0; i < 7; ++i) {
                double xd = entity.m_217043_().m_188583_() * 0.02D;
                double yd = entity.m_217043_().m_188583_() * 0.02D;
                double zd = entity.m_217043_().m_188583_() * 0.02D;
                entity.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.BLAMER_SOUL.get(),
                        entity.m_20208_(1.0D), entity.m_20187_() + 0.5D, entity.m_20262_(1.0D), xd, yd, zd);
            }
        }
    }

    /**
     * With MEROR_BOUNTY_HUNTER_HELMET worn, f_19611_ is kept at 245 ticks, and f_19614_ and
     * WILDERNESS_GIANT_POISON are removed every tick. That clears instances already present;
     * MerorBountyHunterAddEffect handles instances arriving through the effect event.
     */
    @SubscribeEvent
    public static void MerorBountyHunterTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                == BravirenVillageItems.MEROR_BOUNTY_HUNTER_HELMET.get()) {
            if (!entity.m_9236_().m_5776_()) {
                entity.m_147207_(new MobEffectInstance(MobEffects.f_19611_, 245, 0, false, false), entity);
                entity.m_21195_(MobEffects.f_19614_);
                entity.m_21195_(BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get());
            }
        }
    }

    /**
     * Subscribes to MobEffectEvent itself, so it is called for its subtypes too. It sets the
     * result to DENY when the helmet is worn and the instance's m_19544_ is f_19614_ or
     * WILDERNESS_GIANT_POISON. A null instance returns before m_19544_ is read.
     */
    @SubscribeEvent
    public static void MerorBountyHunterAddEffect(MobEffectEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance instance = event.getEffectInstance();
        if (entity == null) {
            return;
        }
        if (instance == null) {
            return;
        }
        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                == BravirenVillageItems.MEROR_BOUNTY_HUNTER_HELMET.get()) {
            if (instance.m_19544_() == MobEffects.f_19614_) {
                event.setResult(Event.Result.DENY);
            }
            if (instance.m_19544_() == BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get()) {
                event.setResult(Event.Result.DENY);
            }
        }
    }

    /**
     * Each MEROR_STANDARD piece grants its own effects, with no full set needed. The helmet keeps
     * f_19611_ and TRUESIGHT at 245 ticks, plus f_19608_ while m_20069_. The chestplate keeps
     * f_19600_ at 65 ticks. The leggings add f_19609_ for 65 ticks while m_6144_, and f_19596_ and
     * f_19603_ at amplifier 1 for 25 ticks while m_20142_. So each effect outlasts its condition
     * by its duration.
     */
    @SubscribeEvent
    public static void MerorStandardTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                == BravirenVillageItems.MEROR_STANDARD_HELMET.get();
        boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                == BravirenVillageItems.MEROR_STANDARD_CHESTPLATE.get();
        boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                == BravirenVillageItems.MEROR_STANDARD_LEGGINGS.get();
        boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                == BravirenVillageItems.MEROR_STANDARD_BOOTS.get();
        if (!entity.m_9236_().m_5776_()) {
            if (head) {
                entity.m_147207_(new MobEffectInstance(MobEffects.f_19611_, 245, 0, false, false), entity);
                entity.m_147207_(new MobEffectInstance(BravirenMobEffects.TRUESIGHT.get(), 245, 0, false, false), entity);
                if (entity.m_20069_()) {
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19608_, 245, 0, false, false), entity);
                }
            }
            if (chest) {
                entity.m_147207_(new MobEffectInstance(MobEffects.f_19600_, 65, 0, false, false), entity);
            }
            if (legs) {
                if (entity.m_6144_()) {
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19609_, 65, 0, false, false), entity);
                }
                if (entity.m_20142_()) {
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19596_, 25, 1, false, false), entity);
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19603_, 25, 1, false, false), entity);
                }
            }
        }
    }

    /**
     * Unlike the other hurt handlers, this one subtracts flat amounts: 8 from f_268612_ damage for
     * the helmet, and 4 from sources lacking f_268738_ for the chestplate. With all four pieces,
     * 30% of the event's amount read at that point is taken too. Example: full set, 20 damage that
     * lacks f_268738_ and is not f_268612_ gives 20 - 4 - 6 = 10; 10 such damage gives 10 - 4 - 3
     * = 3.
     */
    @SubscribeEvent
    public static void MerorStandardHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            DamageSource source = event.getSource();
            LivingEntity entity = event.getEntity();
            Entity attackBy = event.getSource().m_7639_();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                float amount = event.getAmount();
                if (head) {
                    if (source.m_276093_(DamageTypes.f_268612_)) {
                        amount -= 8.0F;
                    }
                }
                if (chest) {
                    if (!source.m_269533_(DamageTypeTags.f_268738_)) {
                        amount -= 4.0F;
                    }
                    // A chestplate wearer hit by a source MagicResistance accepts gives the
                    // attacking LivingEntity f_19597_ at amplifier 1 for 240 ticks, with the
                    // wearer as the effect's source entity. This happens independently of the
                    // chestplate's flat cut.
                    if (EntityAndItemFind.MagicResistance(source)) {
                        if (attackBy instanceof LivingEntity livingEntity) {
                            livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 240, 1, false, false), entity);
                        }
                    }
                }
                if (boots) {
                    if (source.m_269533_(DamageTypeTags.f_268549_)) {
                        // Boot immunity to tag f_268549_ cancels the event. The amount is then
                        // still overwritten with amount, which is no longer 0.
                        event.setAmount(0.0F);
                        event.setCanceled(true);
                    }
                }
                if (head && chest && legs && boots) {
                    // event.getAmount() is still the amount on entry unless the boots branch has
                    // just set it to 0, in which case this cut is 0.
                    amount -= event.getAmount() * 0.3F;
                }
                // A negative result is clamped to 0 only when the event's amount is not itself
                // negative. Example: helmet and chestplate against 10 f_268612_ damage lacking
                // f_268738_ give 10 - 8 - 4 = -2, written as 0.
                if (amount < 0.0F && event.getAmount() >= 0.0F) {
                    amount = 0.0F;
                }
                event.setAmount(amount);
            }
        }
    }

    /**
     * Runs on LivingAttackEvent, which Forge fires before LivingHurtEvent. It cancels hits that
     * the flat cuts in MerorStandardHurt would otherwise absorb completely. The helmet stops
     * f_268612_ hits of 8 or less, or 12 or less (8 + 4) when the chestplate is also worn. The
     * chestplate stops sources without f_268738_ at 4 or less, and the boots stop any f_268549_
     * source. Example: a 3-damage hit on a chestplate-only wearer is canceled here.
     */
    @SubscribeEvent
    public static void MerorStandardAttack(LivingAttackEvent event) {
        if (event != null && event.getEntity() != null) {
            DamageSource source = event.getSource();
            LivingEntity entity = event.getEntity();
            event.getSource().m_7639_();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            boolean head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_HELMET.get();
            boolean chest = entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_CHESTPLATE.get();
            boolean legs = entity.m_6844_(EquipmentSlot.LEGS).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_LEGGINGS.get();
            boolean boots = entity.m_6844_(EquipmentSlot.FEET).m_41720_()
                    == BravirenVillageItems.MEROR_STANDARD_BOOTS.get();
            if (!entity.m_9236_().m_5776_()) {
                float amount = event.getAmount();
                if (head) {
                    if (source.m_276093_(DamageTypes.f_268612_)) {
                        if (amount <= 8.0F || (chest && amount <= 12.0F)) {
                            event.setCanceled(true);
                        }
                    }
                }
                if (chest) {
                    if (!source.m_269533_(DamageTypeTags.f_268738_)) {
                        if (amount <= 4.0F) {
                            event.setCanceled(true);
                        }
                    }
                }
                if (boots) {
                    if (source.m_269533_(DamageTypeTags.f_268549_)) {
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Two independent parts. A Player wearing MOUNTAIN_REALM_HELMET gives the LivingEntity found
     * by Main.getTargetedEntity within 32.0 ABACK for 5 ticks, when AttackFind.FindCanNotAttack
     * returns false. Any LivingEntity wearing MOUNTAIN_REALM_LEGGINGS while m_20142_ gives nearby
     * attackable entities f_19613_.
     */
    @SubscribeEvent
    public static void MountainRealmTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        if (entity instanceof Player player) {
            if ((player.m_6844_(EquipmentSlot.HEAD).m_41720_()
                    == BravirenVillageItems.MOUNTAIN_REALM_HELMET.get()
                    && Main.getTargetedEntity(player, 32.0D) != null)) {
                // getTargetedEntity is called a second time here, and the target used is the
                // result of this call, not the one tested for null above.
                if ((Main.getTargetedEntity(player, 32.0D) instanceof LivingEntity target)) {
                    if (!AttackFind.FindCanNotAttack(player, target)) {
                        if (!entity.m_9236_().m_5776_()) {
                            target.m_147207_(new MobEffectInstance(BravirenMobEffects.ABACK.get(), 5, 0), player);
                        }
                    }
                }
            }
        }
        if (entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == BravirenVillageItems.MOUNTAIN_REALM_LEGGINGS.get()) {
            if (entity.m_20142_()) {
                // f_19797_ % 5 limits the area scan to one tick in five; the 60-tick effect is
                // longer than that gap, so targets that stay in range stay affected.
                if (entity.f_19797_ % 5 == 0) {
                    // The box is the entity's m_20191_ grown by 6.0 on each axis. The query and
                    // filtering run on both sides; only the effect is behind the m_5776_ guard.
                    List<LivingEntity> list = entity.m_9236_().m_45976_(LivingEntity.class,
                            entity.m_20191_().m_82377_(6.0D, 6.0D, 6.0D));
                    double Magnitude = Double.MAX_VALUE;
                    for (LivingEntity target : list) {
                        if (target == null) {
                            continue;
                        }
                        if (target != entity) {
                            if (!AttackFind.FindCanNotAttack(entity, target)) {
                                if (entity.m_20280_(target) <= Magnitude) {
                                    // Other wearers of the same leggings are skipped, so two
                                    // wearers never give each other the effect.
                                    if (target.m_6844_(EquipmentSlot.LEGS).m_41720_()
                                            == BravirenVillageItems.MOUNTAIN_REALM_LEGGINGS.get()) {
                                        continue;
                                    }
                                    if (!entity.m_9236_().m_5776_()) {
                                        target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 60, 1), entity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds knockback to melee hits, as judged by EntityAndItemFind.isMeleeDamage, from a
     * LivingEntity whose chest holds MOUNTAIN_REALM_CHESTPLATE. Entity types that
     * isNoSpecialKnockback accepts, and entities that Main does not size as small, medium or
     * large, are left alone. This handler has no m_5776_ guard.
     */
    @SubscribeEvent
    public static void MountainRealmAttackTo(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            DamageSource source = event.getSource();
            LivingEntity entity = event.getEntity();
            Entity attackBy = event.getSource().m_7639_();
            if (source == null) {
                return;
            }
            if (entity == null) {
                return;
            }
            if (!(attackBy instanceof LivingEntity livingEntity)) {
                return;
            }
            boolean chest = livingEntity.m_6844_(EquipmentSlot.CHEST).m_41720_()
                    == BravirenVillageItems.MOUNTAIN_REALM_CHESTPLATE.get();
            if (chest) {
                if (EntityAndItemFind.isMeleeDamage(source)) {
                    double d = 0.0D;
                    if (entity.m_21051_(Attributes.f_22278_) != null) {
                        d = entity.m_21133_(Attributes.f_22278_);
                    }
                    // Strength falls as the target's attribute f_22278_ (d) rises, with a floor of
                    // 0.3: d = 0 gives 1.3, d = 0.5 gives 0.8, and d at or above 1 gives 0.3. A
                    // missing attribute leaves d at 0.
                    double power = 0.3F + Math.max(0.0D, 1.0D - d);
                    if (!EntityAndItemFind.isNoSpecialKnockback(entity.m_6095_())) {
                        if (Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity)) {
                            entity.m_6853_(false);
                            // Velocity is pushed along the position difference away from the
                            // attacker. Horizontal parts are scaled by power / 3 and the vertical
                            // part by 1.5 × power, all times 13/15. Example: attacker 3 blocks
                            // along +x with power 1.3 changes x velocity by -(3 × 1.3 / 3) × 13/15
                            // ≈ -1.13.
                            entity.m_20256_(entity.m_20184_().m_82520_(
                                    -((livingEntity.m_20185_() - entity.m_20185_()) * power / 3.0D) * (13.0F / 15.0F),
                                    -(livingEntity.m_20186_() - entity.m_20186_()) * 1.5D * power * (13.0F / 15.0F),
                                    -((livingEntity.m_20189_() - entity.m_20189_()) * power / 3.0D) * (13.0F / 15.0F)));
                        }
                    }
                }
            }

        }
    }

}
