/*
 * Gives the mod's held items their combat, tick and right-click behaviour by reacting to Forge
 * events. The attack and damage handlers check what the damage source's causing entity holds. They
 * then cancel the hit, deal an extra typed hit, or rescale the amount, and each handler repeats
 * the same melee checks. A tick handler grants status effects and runs multi-strike attacks timed
 * by counters in an entity's persistent data, and a death handler zeroes those counters. Hurt
 * handlers call m_5810_ on users of the teleport stone or a bandage, and scale damage for
 * two-handed blocking through isDamageSourceBlocks. The interact handler turns items used on
 * entities into conversions, drops, cooldowns and relationship changes kept by RelationshipEvent.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.DefectorEntity;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.ExplorerEntity;
import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;
import com.braviren.jerotesvillage.entity.in.CarvedEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageDamageTypes;
import com.braviren.jerotesvillage.init.BravirenVillageEnchantments;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;
import com.braviren.jerotesvillage.item.AACreativeClaw;
import com.braviren.jerotesvillage.item.AAExplorationEye;
import com.braviren.jerotesvillage.item.CarvedFlag;
import com.braviren.jerotesvillage.item.CarvedHorseSlab;
import com.braviren.jerotesvillage.item.CarvedIronGolemCore;
import com.braviren.jerotesvillage.item.CarvedVillagerItem;
import com.braviren.jerotesvillage.item.GlaiveofSerpentDominater;
import com.braviren.jerotesvillage.item.ItemTabletBase;
import com.braviren.jerotesvillage.item.PurpleSandHagEye;
import com.braviren.jerotesvillage.item.SecondRoundWorldTeleportStone;
import com.braviren.jerotesvillage.item.VillagerMetalBase;
import com.braviren.jerotesvillage.item.VillagerMetalSyringe;
import com.braviren.braviren.item.ItemSpecialEffect;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseBandage;
import com.braviren.braviren.item.tool.ItemToolBaseDagger;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseThrowingBall;
import com.braviren.braviren.item.ItemTwoHanded;

import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class ItemEvent {
    /**
     * Runs before damage is applied, and a canceled LivingAttackEvent stops the hit. It handles
     * exploration-eye marking first, then melee-only weapon effects. Cancelling never returns
     * early, so later blocks still run on a hit that is already canceled.
     */
    @SubscribeEvent
    public static void addWeaponEffect(LivingAttackEvent event) {
        // entity is the one being hit; attackBy is the damage source's m_7639_ entity, which can
        // differ from its m_7640_ entity, and that difference is what the melee test below checks.
        LivingEntity entity = event.getEntity();
        Entity attackBy = event.getSource().m_7639_();
        float amount = event.getAmount();
        // Null targets and targets failing m_6084_ are ignored, so none of the effects below fire
        // on a corpse.
        if (entity != null && entity.m_6084_()) {
            // A target holding AACreativeClaw in either hand stack read here has every attack
            // against it canceled. The handler goes on, though, so the eye marking, hammer and
            // sword extras below can still run their side effects.
            if ((entity.m_21205_().m_41720_() instanceof AACreativeClaw || entity.m_21206_().m_41720_() instanceof AACreativeClaw)) {
                event.setCanceled(true);
            }

            if (attackBy != null) {
                // The exploration eye links two entities over two hits. With no stored Target, or
                // when the stored UUID can't be resolved, it writes the hit entity's UUID into the
                // stack's Target tag. When the stored Target resolves to a living entity, the hit
                // entity and that target are set on each other via m_6710_ (Mobs only) and the tag
                // is removed.
                if (attackBy instanceof LivingEntity attacker
                        && attacker.m_21205_().m_41720_() instanceof AAExplorationEye aaExplorationEye) {
                    if (AAExplorationEye.isTarget(attacker.m_21205_())) {
                        // Resolving needs a ServerLevel and an m_8791_ lookup that returns a
                        // LivingEntity; getTarget is called twice, once for the null test and once
                        // for the lookup.
                        if (attackBy.m_9236_() instanceof ServerLevel serverLevel
                                && AAExplorationEye.getTarget(attacker.m_21205_()) != null
                                && serverLevel.m_8791_(Objects.requireNonNull(AAExplorationEye.getTarget(attacker.m_21205_()))) instanceof LivingEntity livingEntity) {
                            // The inequality tests stop a mob from being told to target itself
                            // when the stored Target is the same entity hit a second time.
                            if (entity instanceof Mob mob && livingEntity != mob) {
                                mob.m_6710_(livingEntity);
                            }
                            if (livingEntity instanceof Mob mob && entity != mob) {
                                mob.m_6710_(entity);
                            }
                            // Starts from the stack's existing tag when m_41782_ reports one,
                            // otherwise from a new tag, and writes the result back with m_41751_
                            // so the stack's other keys survive.
                            CompoundTag compoundtag = attacker.m_21205_().m_41782_() ? attacker.m_21205_().m_41783_().m_6426_() : new CompoundTag();
                            compoundtag.m_128473_("Target");
                            attacker.m_21205_().m_41751_(compoundtag);
                            attackBy.m_216990_(SoundEvents.f_11745_);
                        } else {
                            // The stored UUID didn't resolve (no ServerLevel, a null target, or a
                            // lookup that gives no LivingEntity), so the current victim replaces
                            // it, with a different sound from the pairing and first-mark cases.
                            CompoundTag compoundtag = attacker.m_21205_().m_41782_() ? attacker.m_21205_().m_41783_().m_6426_() : new CompoundTag();
                            compoundtag.m_128362_("Target", entity.m_20148_());
                            attacker.m_21205_().m_41751_(compoundtag);
                            attackBy.m_216990_(SoundEvents.f_11794_);
                        }
                    } else {
                        CompoundTag compoundtag = attacker.m_21205_().m_41782_() ? attacker.m_21205_().m_41783_().m_6426_() : new CompoundTag();
                        compoundtag.m_128362_("Target", entity.m_20148_());
                        attacker.m_21205_().m_41751_(compoundtag);
                        attackBy.m_216990_(SoundEvents.f_11745_);
                    }
                    // The cancel sits after all three branches, so every eye hit deals no damage.
                    event.setCanceled(true);
                }

                // Melee gate: the source's direct entity must be the attacker itself,
                // isMeleeDamage must accept the source, and the attacker must have the
                // Attributes.f_22281_ attribute, because its value is read next.
                if (attackBy instanceof LivingEntity attacker
                        && (event.getSource().m_7640_() == attacker && BravirenVillageEntity.isMeleeDamage(event.getSource())) && attacker.m_21051_(Attributes.f_22281_) != null) {
                    float baseDamage = (float) attacker.m_21133_(Attributes.f_22281_);
                    // A zero or negative attribute value returns from the whole handler, skipping
                    // every weapon effect below.
                    if (baseDamage <= 0f) {
                        return;
                    }
                    // Any ItemSpecialEffect in the m_21205_ stack gets its attackUse hook on each
                    // qualifying melee hit, before the item-specific effects.
                    if (attacker.m_21205_().m_41720_() instanceof ItemSpecialEffect specialEffect) {
                        specialEffect.attackUse(attacker, entity);
                    }

                    // Bitter cold hammer strike. The source must not already be
                    // BITTER_COLD_FALL_ATTACK, because the extra hit below deals that type through
                    // m_6469_ and raises this event again; without the test each strike would
                    // retrigger. The attacker's f_19789_ must also exceed 1.5, and m_21255_ must
                    // be false.
                    if (attacker.m_21205_().m_41720_() == BravirenVillageItems.BITTER_COLD_HAMMER.get()
                            && !event.getSource().m_276093_(BravirenVillageDamageTypes.BITTER_COLD_FALL_ATTACK)
                            && (attacker.f_19789_ > 1.5f && !attacker.m_21255_())) {
                        // These bursts and sounds need a ServerLevel; the knockback, ring
                        // particles and bonus damage further down don't.
                        if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                            // When the target's m_20096_ is true, two block-particle bursts play,
                            // one from the block state under the attacker and one from ICE_ROCK,
                            // both sized by f_19789_.
                            if (entity.m_20096_()) {
                                Vec3 delta = entity.m_20097_().m_252807_().m_82520_(0, 0.5, 0);
                                // Example: f_19789_ 3.0 gives 150 particles per burst; 1.6, just
                                // past the gate, gives 80.
                                int count = (int) (50.0f * attacker.f_19789_);
                                BlockState blockState = attacker.m_9236_().m_8055_(attacker.m_20097_());
                                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), delta.f_82479_, delta.f_82480_, delta.f_82481_, count, 0.3, 0.3, 0.3, 0.15);
                                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_,
                                        BravirenVillageBlocks.ICE_ROCK.get().m_49966_()), delta.f_82479_, delta.f_82480_, delta.f_82481_, count, 0.3, 0.3, 0.3, 0.15);

                                // The heavy sound is picked once f_19789_ passes 5.0, and lower
                                // values get the normal one.
                                SoundEvent soundEvent = attacker.f_19789_ > 5.0f ?
                                        BravirenVillageSounds.MACE_SMASH_GROUND_HEAVY : BravirenVillageSounds.MACE_SMASH_GROUND;
                                serverLevel.m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(),
                                        soundEvent, SoundSource.NEUTRAL, 1.0f, 1.0f);
                            } else {
                                serverLevel.m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(),
                                        BravirenVillageSounds.MACE_SMASH_AIR, SoundSource.NEUTRAL, 1.0f, 1.0f);
                            }
                            // A fixed 32-particle burst of the block under the target, plus 32 of
                            // ParticleTypes.f_175821_ at the target's m_20187_ height, plays
                            // whether or not the target is on the ground.
                            BlockPos blockPos = entity.m_20097_();
                            Vec3 particlePos = blockPos.m_252807_().m_82520_(0, 0.5, 0);
                            serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, serverLevel.m_8055_(blockPos)),
                                    particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 32, 0.3, 0.3, 0.3, 0.15);

                            serverLevel.m_8767_(ParticleTypes.f_175821_,
                                    particlePos.f_82479_, entity.m_20187_(), particlePos.f_82481_, 32, 0.3, 0.3, 0.3, 0.15);
                        }
                        // The splash area is the target's box grown 2.5 on every axis, so entities
                        // near its corners can be farther than 2.5 from the target.
                        List<LivingEntity> list = attacker.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.5, 2.5, 2.5));
                        for (LivingEntity livingEntity : list) {
                            // Two FindCanNotAttack checks filter candidates: first the
                            // three-argument form that also takes the hit target, then the
                            // attacker-only form.
                            if (livingEntity == null || BravirenVillageEntity.FindCanNotAttack(attacker, livingEntity, entity))
                                continue;
                            if (BravirenVillageEntity.FindCanNotAttack(attacker, livingEntity))
                                continue;
                            // Push strength d = (2.5 - distance) * 0.6 * (1 - attribute f_22278_),
                            // plus 0.5 for non-giants. Example: distance 1.0 and attribute 0 give
                            // 0.9 + 0.5 = 1.4. At distance 3.0 a giant gets -0.3 and is skipped,
                            // while a normal mob gets 0.2 and is still pushed.
                            Vec3 delta = livingEntity.m_20182_().m_82546_(entity.m_20182_());
                            double d = (2.5 - delta.m_82553_()) * 0.6 * (1.0 - livingEntity.m_21133_(Attributes.f_22278_));
                            if (!BravirenVillageEntity.mobSizeGiant(livingEntity)) {
                                d += 0.5;
                            }
                            // The direction is the normalized offset from the target to the
                            // candidate, scaled by d, so candidates are pushed away from the
                            // struck target.
                            Vec3 knockback = delta.m_82541_().m_82490_(d);
                            if (d > 0) {
                                // Only the horizontal parts of knockback are used; the vertical
                                // push is always 0.6.
                                livingEntity.m_5997_(knockback.f_82479_, 0.6, knockback.f_82481_);
                                if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                                    BlockPos blockPos = livingEntity.m_20097_();
                                    Vec3 particlePos = blockPos.m_252807_().m_82520_(0, 0.5, 0);
                                    // The particle count follows the push strength, so d 1.4 gives
                                    // 140.
                                    int count = (int) (100.0 * d);
                                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, serverLevel.m_8055_(blockPos)),
                                            particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, count, 0.3, 0.3, 0.3, 0.15);
                                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_,
                                                    BravirenVillageBlocks.ICE_ROCK.get().m_49966_()),
                                            particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, count, 0.3, 0.3, 0.3, 0.15);

                                    serverLevel.m_8767_(ParticleTypes.f_175821_,
                                            particlePos.f_82479_, entity.m_20187_(), particlePos.f_82481_, 16, 0.3, 0.3, 0.3, 0.15);
                                }
                            }
                        }

                        // Decorative rings: 5 layers of 24 points, 15 degrees apart. One ring sits
                        // at 1.25 times mobWidth and steps up 0.25 per layer; the other sits at
                        // 2.75 times and steps up 0.15. Each particle gets upward speed 0.12, for
                        // 240 particle calls per strike.
                        for (int j = 0; j < 5; j++) {
                            for (int i = 0; i < 24; i++) {
                                double angle = 2 * Math.PI * i / 24;
                                double radius = BravirenVillageEntity.mobWidth(entity) * 1.25f;
                                double offsetX = Math.cos(angle) * radius;
                                double offsetZ = Math.sin(angle) * radius;
                                entity.m_9236_().m_7106_(ParticleTypes.f_175821_,
                                        entity.m_20185_() + offsetX, entity.m_20227_(0.0) + j * 0.25, entity.m_20189_() + offsetZ,
                                        0, 0.12, 0);

                                angle = 2 * Math.PI * i / 24;
                                radius = BravirenVillageEntity.mobWidth(entity) * 2.75f;
                                offsetX = Math.cos(angle) * radius;
                                offsetZ = Math.sin(angle) * radius;
                                entity.m_9236_().m_7106_(ParticleTypes.f_175821_,
                                        entity.m_20185_() + offsetX, entity.m_20227_(0.0) + j * 0.15, entity.m_20189_() + offsetZ,
                                        0, 0.12, 0);
                            }
                        }
                        // Built with the attacker as its entity and with the
                        // BITTER_COLD_FALL_ATTACK type that the hammer gate screens out, so this
                        // extra hit does not strike again.
                        DamageSource damageSource = new DamageSource(attacker.m_9236_().m_9598_().m_175515_(Registries.f_268580_).
                                m_246971_(BravirenVillageDamageTypes.BITTER_COLD_FALL_ATTACK), attacker);

                        // Bonus = min(6, 2f) + min(8, f) + f, where f is the attacker's f_19789_.
                        // Example: f 2 gives 4 + 2 + 2 = 8; f 10 gives 6 + 8 + 10 = 24, and from
                        // there it grows by 1 per unit.
                        float damage = (float) (Math.min(6.0f, 2 * attacker.f_19789_) + Math.min(8.0f, attacker.f_19789_) + 1.0 * attacker.f_19789_);

                        // attacks is true when the event amount exceeds the raw attribute value;
                        // crit also needs a Player and every listed player-state check to pass.
                        boolean attacks = amount > attacker.m_21133_(Attributes.f_22281_);
                        boolean crit = (attacker instanceof Player player && (attacks) && player.f_19789_ > 0.0F && !player.m_20096_() && !player.m_6147_() && !player.m_20069_() && !player.m_21023_(MobEffects.f_19610_) && !player.m_20159_() && entity instanceof LivingEntity && !player.m_20142_());

                        // A crit multiplies only the bonus, so f 2 gives 8 * 1.5 = 12.
                        if(crit) {
                            damage *= 1.5f;
                        }

                        // The extra hit carries the original amount plus the bonus, and the
                        // original attack is not canceled here, so both can reach the target.
                        boolean hurt = entity.m_6469_(damageSource, amount + damage);
                        if (hurt) {
                            // When the hit lands, knockback 0.5 follows the attacker's m_146908_
                            // angle, converted from degrees to radians by 0.017453292 (pi/180),
                            // and then m_21335_ is called with the target.
                            entity.m_147240_(0.5, Mth.m_14031_(attacker.m_146908_() * 0.017453292F), -Mth.m_14089_(attacker.m_146908_() * 0.017453292F));
                            attacker.m_21335_(entity);
                        }
                        // Clears only the Y component of the attacker's motion and keeps
                        // horizontal speed, then calls m_183634_; both happen even when the extra
                        // hit was refused.
                        attacker.m_20256_(attacker.m_20184_().m_193103_(Direction.Axis.Y, 0.0));
                        attacker.m_183634_();
                    }

                    // The sword deals a second hit of DamageTypes.f_268684_ at 1.5 times the event
                    // amount (8 becomes 12). When that hit lands, the original attack is canceled,
                    // so the typed hit replaces it. FireAbsorptionEntity targets get neither the
                    // hit nor the fire.
                    if (attacker.m_21205_().m_41720_() == BravirenVillageItems.FIRE_APOSTLE_SWORD.get()) {

                        DamageSource damageSource = new DamageSource(attacker.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                                .m_246971_(DamageTypes.f_268684_), attacker);
                        if (!(entity instanceof FireAbsorptionEntity)) {
                            float fireDamage = amount * 1.5f;
                            if (entity.m_6469_(damageSource, fireDamage)) {
                                event.setCanceled(true);
                            }
                            // m_20254_(12) is applied even when the extra hit was refused.
                            entity.m_20254_(12);
                        }
                    }

                    // Dagger multiplier, used for a held ItemToolBaseDagger or an ExplorerEntity
                    // flagged isKiller with a non-empty hand stack, while the attacker's m_6144_
                    // is true. It starts at 1.5, and each condition multiplies it. In this handler
                    // only the meror branch uses it; addWeaponDamage applies the same chain to
                    // ordinary hits.
                    if ((attacker.m_21205_().m_41720_() instanceof ItemToolBaseDagger
                            || (attacker instanceof ExplorerEntity explorerEntity && explorerEntity.isKiller && !explorerEntity.m_21205_().m_41619_()))
                            && attacker.m_6144_()) {
                        float damage = 1.5f;
                        // Example chain: a mob with m_5912_ false and no target (x1.25), canSee
                        // false (x1.25) and full health (x1.25) gives 1.5 * 1.953 = 2.93. An
                        // attacker whose m_20096_ is false halves the result.
                        if (entity instanceof Mob mob && (!mob.m_5912_() && mob.m_5448_() == null)) {
                            damage *= 1.25f;
                        }
                        if (!BravirenVillageEntity.canSee(attacker, entity)) {
                            damage *= 1.25f;
                        }
                        if (!attacker.m_20096_()) {
                            damage *= 0.5f;
                        }
                        if (attacker.m_21206_().m_41720_() instanceof ItemToolBaseDagger) {
                            damage *= 1.15f;
                        }
                        if (BravirenVillageEntity.mobSizeSmall(entity)) {
                            damage *= 1.15f;
                        }
                        if (BravirenVillageEntity.mobSizeGiant(entity)) {
                            damage *= 0.75f;
                        }
                        // Full health and at or below a fifth of max health each give x1.25. The
                        // two can't both hold while max health is positive.
                        if (entity.m_21223_() >= entity.m_21233_()) {
                            damage *= 1.25f;
                        }
                        if (entity.m_21223_() <= entity.m_21233_() / 5.0f) {
                            damage *= 1.25f;
                        }
                        if (BravirenVillageEntity.targetHumanoid(entity)) {
                            damage *= 1.15f;
                        }
                        if (attacker.m_20145_()) {
                            damage *= 1.25f;
                        }
                        if (BravirenVillageEntity.targetBlindnessTrue(entity)) {
                            damage *= 1.15f;
                        }

                        // Meror dagger on a full-health target: the normal hit is canceled and
                        // replaced by attackAfterCustomDamage with DamageTypes.f_268511_ at amount
                        // times the multiplier, for example 6 * 1.875 = 11.25. The source has no
                        // entity attached. Excluding that type from the condition stops the
                        // replacement hit, which raises this event again, from repeating.
                        if (entity.m_21223_() >= entity.m_21233_()
                                && attacker.m_21205_().m_41720_() == BravirenVillageItems.MEROR_DAGGER.get()
                                && !event.getSource().m_276093_(DamageTypes.f_268511_)) {
                            event.setCanceled(true);
                            DamageSource damageSource = new DamageSource(attacker.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                                    .m_246971_(DamageTypes.f_268511_));
                            BravirenVillageEntity.attackBegin(attacker, entity);
                            BravirenVillageEntity.attackAfterCustomDamage(attacker, entity, damageSource, 0f, 1.0f, true, amount * damage);
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs on LivingDamageEvent and rescales the amount about to be taken, per weapon. Every block
     * reads the amount captured at the start rather than the current event amount, so when more
     * than one applies, the later setAmount replaces the earlier one instead of stacking.
     */
    @SubscribeEvent
    public static void addWeaponDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        Entity attackBy = event.getSource().m_7639_();
        float amount = event.getAmount();
        if (entity != null && entity.m_6084_()) {
            // Claw holders have their damage canceled here as well as at the attack stage.
            if ((entity.m_21205_().m_41720_() instanceof AACreativeClaw || entity.m_21206_().m_41720_() instanceof AACreativeClaw)) {
                event.setCanceled(true);
            }
            if (attackBy != null) {

                if (attackBy instanceof LivingEntity attacker) {
                    // An attacker holding the claw marks the target's persistent data where
                    // m_5776_ is false and adds Float.MAX_VALUE. Any ordinary amount rounds to
                    // Float.MAX_VALUE in float arithmetic: 10 + 3.4e38 stays 3.4e38.
                    if ((attacker.m_21205_().m_41720_() instanceof AACreativeClaw || attacker.m_21206_().m_41720_() instanceof AACreativeClaw)) {
                        if(!entity.m_9236_().m_5776_()) {
                            entity.getPersistentData().m_128347_("jerotesvillage_variant_zsiein_discard", 666666);
                        }
                        event.setAmount(amount + Float.MAX_VALUE);
                    }
                    // This is the same melee gate as in addWeaponEffect, except the attacker must
                    // also be a Mob or a Player.
                    if (((attackBy instanceof Mob) || attackBy instanceof Player)
                            && (event.getSource().m_7640_() == attacker && BravirenVillageEntity.isMeleeDamage(event.getSource())) &&
                            attacker.m_21051_(Attributes.f_22281_) != null) {
                        // The blocks below divide by this value, so a zero or negative value ends
                        // the handler before any division.
                        float baseDamage = (float) attacker.m_21133_(Attributes.f_22281_);
                        if (baseDamage <= 0f) {
                            return;
                        }

                        // Fishgigs against targets whose m_6336_ is MobType.f_21644_ add (amount /
                        // attribute) * 5; amount 6 with attribute 4 gives 6 + 7.5 = 13.5. Dividing
                        // by the attribute scales the bonus by how far the hit differs from the
                        // wielder's raw value.
                        if (((attacker.m_21205_().m_41720_() == BravirenVillageItems.MALIGNASAUR_FISHGIG.get()) || attacker.m_21205_().m_41720_() == BravirenVillageItems.MALIGNASAUR_BAIT_FISHGIG.get())
                                && entity.m_6336_() == MobType.f_21644_) {
                            event.setAmount(amount + ((amount / baseDamage) * 5.0f));
                        }

                        // Spear targets that already report m_6060_ take (amount / attribute) * 8
                        // extra, so 5 with attribute 5 becomes 13. Other targets take no extra but
                        // get m_20254_(24), so the bonus can apply from the next hit.
                        if (attacker.m_21205_().m_41720_() == BravirenVillageItems.MEROR_FIRE_SPEAR.get()) {
                            if (entity.m_6060_()) {
                                event.setAmount(amount + ((amount / baseDamage) * 8.0f));
                            }
                            if (!entity.m_6060_()) {
                                entity.m_20254_(24);
                            }
                        }

                        // Applies the dagger multiplier chain straight to the amount: 4 on a mob
                        // with no target and canSee false becomes 4 * 1.5 * 1.25 * 1.25 = 9.375.
                        if ((attacker.m_21205_().m_41720_() instanceof ItemToolBaseDagger
                                || (attacker instanceof ExplorerEntity explorerEntity && explorerEntity.isKiller && !explorerEntity.m_21205_().m_41619_()))
                                && attacker.m_6144_()) {
                            float damage = 1.5f;
                            if (entity instanceof Mob mob && (!mob.m_5912_() && mob.m_5448_() == null)) {
                                damage *= 1.25f;
                            }
                            if (!BravirenVillageEntity.canSee(attacker, entity)) {
                                damage *= 1.25f;
                            }
                            if (!attacker.m_20096_()) {
                                damage *= 0.5f;
                            }
                            if (attacker.m_21206_().m_41720_() instanceof ItemToolBaseDagger) {
                                damage *= 1.15f;
                            }
                            if (BravirenVillageEntity.mobSizeSmall(entity)) {
                                damage *= 1.15f;
                            }
                            if (BravirenVillageEntity.mobSizeGiant(entity)) {
                                damage *= 0.75f;
                            }
                            if (entity.m_21223_() >= entity.m_21233_()) {
                                damage *= 1.25f;
                            }
                            if (entity.m_21223_() <= entity.m_21233_() / 5.0f) {
                                damage *= 1.25f;
                            }
                            if (BravirenVillageEntity.targetHumanoid(entity)) {
                                damage *= 1.15f;
                            }
                            if (attacker.m_20145_()) {
                                damage *= 1.25f;
                            }
                            if (BravirenVillageEntity.targetBlindnessTrue(entity)) {
                                damage *= 1.15f;
                            }

                            // the meror dagger's full-health strike is dealt in addWeaponEffect instead
                            if (entity.m_21223_() >= entity.m_21233_()
                                    && attacker.m_21205_().m_41720_() == BravirenVillageItems.MEROR_DAGGER.get()) {

                            } else {
                                event.setAmount(amount * damage);
                            }
                        }

                        // Horn bonus grows with target size: h = mobWidth * 4 * mobHeight, capped
                        // at 10 times the attribute, and a flat 2 is added instead when (amount /
                        // 2) * h is under 2. Width 0.6 and height 1.8 give h 4.32, so amount 6
                        // with attribute 6 becomes 10.32. A 0.3 by 0.3 target gives 0.72 at amount
                        // 4, so it becomes 6.
                        if (attacker.m_21205_().m_41720_() == BravirenVillageItems.BRIGHT_LAND_BEAST_HORN.get()) {
                            float hurtBrightLandBeastHorn = (float) (BravirenVillageEntity.mobWidth(entity) * 4 * BravirenVillageEntity.mobHeight(entity));
                            if (hurtBrightLandBeastHorn > (baseDamage * 10)) {
                                hurtBrightLandBeastHorn = (baseDamage * 10);
                            }
                            if ((amount / 2.0f) * hurtBrightLandBeastHorn < 2.0f) {
                                event.setAmount(amount + 2.0f);
                            } else {
                                event.setAmount(amount + ((amount / baseDamage) * hurtBrightLandBeastHorn));
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * A second LivingDamageEvent listener for Bane of Humanoids on melee hits against
     * targetHumanoid targets. It reads event.getAmount() when it runs, so any amount
     * addWeaponDamage has already set is its base.
     */
    @SubscribeEvent
    public static void addWeaponEnchant(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        Entity attackBy = event.getSource().m_7639_();
        float amount = event.getAmount();
        if (entity != null && entity.m_6084_()) {
            if (attackBy != null) {
                if (attackBy instanceof LivingEntity attacker) {
                    if (((attackBy instanceof Mob) || attackBy instanceof Player)
                            && (event.getSource().m_7640_() == attacker && BravirenVillageEntity.isMeleeDamage(event.getSource())) && BravirenVillageEntity.targetHumanoid(entity)) {
                        if ((attackBy instanceof LivingEntity attackerEntity) &&
                                (!attackerEntity.m_21205_().m_41619_())
                                && attackerEntity.m_21205_().getEnchantmentLevel(BravirenVillageEnchantments.BANE_OF_HUMANOIDS.get()) > 0
                                && attacker.m_21051_(Attributes.f_22281_) != null) {
                            // An attacker with zero or negative base damage returns early, as in
                            // the other handlers that divide by it.
                            float baseDamage = (float) attacker.m_21133_(Attributes.f_22281_);
                            if (baseDamage <= 0f) {
                                return;
                            }
                            // Bonus = (amount / attribute) * level * 2.5; level 3, amount 8 and
                            // attribute 4 give 8 + 2 * 7.5 = 23.
                            event.setAmount(amount + ((amount / baseDamage) * (attackerEntity.m_21205_().getEnchantmentLevel(BravirenVillageEnchantments.BANE_OF_HUMANOIDS.get()) * 2.5f)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies per-tick effects from held or used items. The 25-tick effects are re-applied every
     * tick, so they last while their condition holds and run out within 25 ticks after it stops.
     */
    @SubscribeEvent
    public static void addWeaponEffectSelf(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity != null && entity.m_6084_()) {
            // Only where f_46443_ is false. The MEROR_DAGGER effect comes from the m_21206_ stack,
            // at amplifier 0 with both boolean flags false.
            if (entity.m_21206_().m_41720_() == BravirenVillageItems.MEROR_DAGGER.get() && !entity.m_9236_().f_46443_) {
                entity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_DAGGER.get(), 25, 0, false, false));
            }

            // Each hand is checked separately, so holding two throwing balls calls addEffects
            // twice per tick.
            if (entity.m_21205_().m_41720_() instanceof ItemToolBaseThrowingBall throwingBall) {
                throwingBall.addEffects(entity);
            }

            if (entity.m_21206_().m_41720_() instanceof ItemToolBaseThrowingBall throwingBall) {
                throwingBall.addEffects(entity);
            }

            // PurpleSandHagEye in either hand or the HEAD slot, while m_6144_ is true, gives
            // TRUESIGHT at amplifier 1.
            if (((entity.m_21205_().m_41720_() instanceof PurpleSandHagEye || entity.m_21206_().m_41720_() instanceof PurpleSandHagEye
                    || entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof PurpleSandHagEye)
                    && entity.m_6144_() && !entity.m_9236_().f_46443_)) {
                entity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.TRUESIGHT.get(), 25, 1, false, false));
            }

            // For a player whose m_21211_ stack is the teleport stone: 32 particles per tick at
            // random heights up to 2 blocks, with random horizontal speeds.
            if (entity instanceof Player player && player.m_21211_().m_41720_() instanceof SecondRoundWorldTeleportStone) {
                for (int i = 0; i < 32; i++) {
                    player.m_9236_().m_7106_(ParticleTypes.f_123760_, player.m_20185_(),
                            player.m_20186_() + player.m_217043_().m_188500_() * 2.0D, player.m_20189_(),
                            player.m_217043_().m_188583_(), 0.0D, player.m_217043_().m_188583_());
                }

                // Once m_21252_ passes 20, four MobEffects are applied with a duration equal to
                // that count and refreshed every tick, so a count of 60 gives 60 ticks each.
                if (!player.m_9236_().f_46443_ && player.m_21252_() > 20) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, player.m_21252_(), 0));
                }

                // The sound plays only on a tick where the count is exactly 120, since 120 /
                // 120.0f is exactly 1.0f.
                float use = (player.m_21252_() / 120.0f);
                if (use == 1.0f) {
                    player.m_5496_(BravirenVillageSounds.TELEPORT, 1.0f, 1.0f);
                }
            }
            // Bandage use scales horizontal motion by 0.25 every tick and leaves vertical motion
            // alone; the sound plays on the tick the count equals getUseTime.
            if (entity.m_21211_().m_41720_() instanceof ItemToolBaseBandage itemToolBaseBandage) {
                entity.m_20256_(entity.m_20184_().m_82542_(0.25D, 1.0D, 0.25D));
                float use = (((float) entity.m_21252_()) / itemToolBaseBandage.getUseTime());
                if (use == 1.0f) {
                    entity.m_5496_(BravirenVillageSounds.USE_BANDAGE, 1.0f, 1.0f);
                }
            }
        }
    }

    /**
     * A player hurt while using the teleport stone has m_5810_ called, gets a 120-tick cooldown on
     * the stone (60 * 2), and takes four times the damage, so 5 becomes 20. Anyone hurt while
     * using a bandage also has m_5810_ called, with damage unchanged.
     */
    @SubscribeEvent
    public static void hurts(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if(livingEntity instanceof Player player && player.m_21211_().m_41720_() instanceof SecondRoundWorldTeleportStone stone){
            player.m_5810_();
            player.m_36335_().m_41524_(stone, (int)(60.0f * 2.0f));
            event.setAmount(event.getAmount() * 4.0f);
        }
        if(livingEntity.m_21211_().m_41720_() instanceof ItemToolBaseBandage){
            livingEntity.m_5810_();
        }
    }

    /**
     * Two-handed blocking needs an empty m_21206_ stack and an ItemTwoHanded in m_21205_ whose
     * canBlock is true, and that item must also be an ItemSpecialEffect. When isDamageSourceBlocks
     * accepts the source and m_6117_ is true, damage is cut by getBlockReduction percent (40 turns
     * 10 into 6), and blockUse is called.
     */
    @SubscribeEvent
    public static void TwoHandedUse(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        DamageSource damagesource = event.getSource();
        Entity attackBy = event.getSource().m_7639_();
        if (damagesource != null && entity != null && entity.m_6084_()) {
            if (entity.m_21206_().m_41619_() && (entity.m_21205_().m_41720_() instanceof ItemTwoHanded itemTwoHanded && itemTwoHanded.canBlock())) {
                if (entity.m_21205_().m_41720_() instanceof ItemSpecialEffect specialEffect) {
                    float damages = 1.0F;
                    if (isDamageSourceBlocks(damagesource, entity) && entity.m_6117_()) {
                        damages -= itemTwoHanded.getBlockReduction() / 100.0f;
                        specialEffect.blockUse(entity, attackBy, damagesource);
                    }

                    // The block sound plays only when the factor changed and neither m_20147_ nor
                    // m_6673_ holds for the source; the amount is multiplied even when the factor
                    // stays 1.
                    if (damages != 1.0F && !entity.m_20147_() && !entity.m_6673_(damagesource)) {
                        entity.m_9236_().m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                BravirenVillageSounds.TWOHANDED_BLOCK, entity.m_5720_(), 1.0F, 1.0F);
                    }
                    event.setAmount(event.getAmount() * damages);
                }
            }
        }
    }

    /**
     * Decides whether a hit counts as blocked. Sources tagged DamageTypeTags.f_276146_, arrows
     * whose m_36796_ is above zero, and sources with no m_7270_ position are never blocked.
     */
    public static boolean isDamageSourceBlocks(DamageSource pDamageSource, LivingEntity target) {
        Entity entity = pDamageSource.m_7640_();
        boolean piercing = false;
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractarrow = (AbstractArrow) entity;
            piercing = abstractarrow.m_36796_() > 0;
        }

        Vec3 vec31;
        if (!pDamageSource.m_269533_(DamageTypeTags.f_276146_) && !piercing && (vec31 = pDamageSource.m_7270_()) != null) {
            Vec3 vec3 = target.m_20252_(0.0F);
            // Flattens the offset between the source position and the target position to the
            // horizontal plane and normalizes it, so height difference is ignored. A negative
            // m_82526_ result against the target's m_20252_ vector counts as blocked.
            Vec3 vec32 = vec31.m_82505_(target.m_20182_());
            vec32 = new Vec3(vec32.f_82479_, 0.0D, vec32.f_82481_).m_82541_();
            return vec32.m_82526_(vec3) < 0.0D;
        } else {
            return false;
        }
    }

    /**
     * Runs two timed multi-strike attacks from persistent-data counters, which this class only
     * counts down and zeroes. Each tick a positive counter drops by 1, and a strike fires when the
     * value before the drop was even. A counter of 6 strikes at 6, 4 and 2, so three strikes over
     * six ticks; 5 strikes at 4 and 2.
     */
    @SubscribeEvent
    public static void ItemTickAbout(LivingEvent.LivingTickEvent event) {
        LivingEntity user = event.getEntity();
        if (user == null) {
            return;
        }
        if (user.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") > 0) {
            user.getPersistentData().m_128347_("jerotesvillage_start_meror_rapier_attack",
                    user.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") - 1.0);
            // Rapier strikes don't check the held item; glaive strikes also require
            // GlaiveofSerpentDominater in m_21205_.
            if ((user.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") + 1.0) % 2 == 0) {
                user.m_21011_(InteractionHand.MAIN_HAND, true);
                if (user.m_9236_() instanceof ServerLevel serverLevel) {
                    if (!user.m_20067_()) {
                        user.m_9236_().m_6263_(null, user.m_20185_(), user.m_20186_(), user.m_20189_(),
                                SoundEvents.f_12317_, user.m_5720_(), 10.0F, 1.0F);
                    }

                    // Targets are living entities in the user's box grown 2 horizontally and 1.6
                    // vertically, minus any that FindCanNotAttack rejects. Each target gets
                    // attackBegin, then attackAfter.
                    List<LivingEntity> list = serverLevel.m_45976_(LivingEntity.class, user.m_20191_().m_82377_(2.0, 1.6, 2.0));
                    for (LivingEntity hurt : list) {
                        if (hurt == null || hurt.m_20270_(user) > 16.0F) continue;
                        if (BravirenVillageEntity.FindCanNotAttack(user, hurt)) continue;
                        BravirenVillageEntity.attackBegin(user, hurt);
                        BravirenVillageEntity.attackAfter(user, hurt, 1.0f, 0.5f, false, 0.0f);
                    }

                    // dx and dz form a unit horizontal direction from the user's m_146908_ angle
                    // in degrees, and the first particle spawns one block out along it.
                    double dx = -Mth.m_14031_(user.m_146908_() * 0.017453292F);
                    double dz = Mth.m_14089_(user.m_146908_() * 0.017453292F);
                    serverLevel.m_8767_(ParticleTypes.f_123766_, user.m_20185_() + dx, user.m_20227_(0.5), user.m_20189_() + dz, 0, dx, 0.0D, dz, 0.0D);
                    serverLevel.m_8767_(BravirenVillageParticleTypes.MEROR.get(), user.m_20208_(0.5D), user.m_20187_(), user.m_20262_(0.5D), 5, dx, 0.0D, dz, 0.0D);
                }
            }
        }

        // The glaive cooldown counts down one per tick here, whatever the attack counter holds.
        if (user.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") > 0) {
            user.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown",
                    user.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") - 1.0);
        }

        if (user.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") > 0) {
            user.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack",
                    user.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") - 1.0);
            if ((user.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") + 1.0) % 2 == 0 && user.m_21205_().m_41720_() instanceof GlaiveofSerpentDominater) {
                user.m_21011_(InteractionHand.MAIN_HAND, true);
                if (user.m_9236_() instanceof ServerLevel serverLevel) {
                    if (!user.m_20067_()) {
                        user.m_9236_().m_6263_(null, user.m_20185_(), user.m_20186_(), user.m_20189_(),
                                SoundEvents.f_12317_, user.m_5720_(), 10.0F, 1.0F);
                    }

                    List<LivingEntity> list = serverLevel.m_45976_(LivingEntity.class, user.m_20191_().m_82377_(2.0, 1.6, 2.0));
                    for (LivingEntity hurt : list) {
                        if (hurt == null || hurt.m_20270_(user) > 16.0F) continue;
                        if (BravirenVillageEntity.FindCanNotAttack(user, hurt)) continue;
                        BravirenVillageEntity.attackBegin(user, hurt);
                        BravirenVillageEntity.attackAfter(user, hurt, 1.0f, 0.5f, false, 0.0f);
                    }

                    double dx = -Mth.m_14031_(user.m_146908_() * 0.017453292F);
                    double dz = Mth.m_14089_(user.m_146908_() * 0.017453292F);
                    serverLevel.m_8767_(ParticleTypes.f_123766_, user.m_20185_() + dx, user.m_20227_(0.5), user.m_20189_() + dz, 0, dx, 0.0D, dz, 0.0D);

                    // Eight calls of 2 particles give 16 per glaive strike.
                    for (int i = 0; i < 8; i++) {
                        serverLevel.m_8767_(ParticleTypes.f_123744_, user.m_20208_(0.3D), user.m_20187_(), user.m_20262_(0.3D), 2, dx, 0.0D, dz, 0.0D);
                    }

                }
            }
        }
    }

    /**
     * On death all three counters are zeroed, so no pending strikes or cooldown stay in the
     * entity's persistent data.
     */
    @SubscribeEvent
    public static void ItemTickAboutDeath(LivingDeathEvent event) {
        LivingEntity user = event.getEntity();
        if (user == null) {
            return;
        }
        if (user.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") > 0) {
            user.getPersistentData().m_128347_("jerotesvillage_start_meror_rapier_attack", 0.0);
        }
        if (user.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") > 0) {
            user.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack", 0.0);
        }
        if (user.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") > 0) {
            user.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown", 0.0);
        }
    }

    /**
     * Right-click on a living entity. Each item's block is a separate if, and most are gated by
     * the player's cooldown on that item through m_41519_.
     */
    @SubscribeEvent
    public static void UseItemTo(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Entity entity = event.getTarget();
        ItemStack itemStack = event.getItemStack();
        if (entity instanceof LivingEntity livingEntity) {
            if (player != null) {
                // The eye's entity interaction is canceled; its marking happens through attacks in
                // addWeaponEffect.
                if (itemStack.m_41720_() instanceof AAExplorationEye) {
                    event.setCanceled(true);
                }

                // Syringe in the event stack plus an ItemTabletBase in the player's m_21206_ slot.
                // It sets a 60-tick syringe cooldown, calls useTablet, and wears the syringe by 1
                // with the MAINHAND break callback. One tablet is consumed unless the player's
                // m_150110_ flag f_35937_ is set.
                if ((itemStack.m_41720_() instanceof VillagerMetalSyringe syringe) && player.m_21206_().m_41720_() instanceof ItemTabletBase tablet && !(player.m_36335_().m_41519_(syringe))) {
                    player.m_6674_(InteractionHand.MAIN_HAND);
                    player.m_36335_().m_41524_(syringe, 60);
                    tablet.useTablet(livingEntity, player);
                    itemStack.m_41622_(1, player, players -> players.m_21166_(EquipmentSlot.MAINHAND));
                    if (!player.m_150110_().f_35937_) {
                        player.m_21206_().m_41774_(1);
                    }
                    // Spawns 15 particles near the target's middle with random speeds scaled by
                    // 0.02.
                    for (int i = 0; i < 15; i++) {
                        double d0 = livingEntity.m_217043_().m_188583_() * 0.02D;
                        double d1 = livingEntity.m_217043_().m_188583_() * 0.02D;
                        double d2 = livingEntity.m_217043_().m_188583_() * 0.02D;
                        livingEntity.m_9236_().m_7106_(ParticleTypes.f_123811_,
                                livingEntity.m_20208_(1.0D),
                                livingEntity.m_20187_() + 1.0D,
                                livingEntity.m_20262_(1.0D),
                                d0, d1, d2);
                    }

                    player.m_9236_().m_6269_(null, player, SoundEvents.f_11772_, player.m_5720_(), 1.0f, 1.0f);

                    // The advancement goes only to a ServerPlayer, and only when the target is
                    // humanoid and fails m_6084_ after useTablet.
                    if (BravirenVillageEntity.targetHumanoid(livingEntity)
                            && !(livingEntity.m_6084_())
                            && (player instanceof ServerPlayer serverPlayer)) {
                        AdvancementEvent.AdvancementGive(serverPlayer, "jerotesvillage:drug_allergy");
                    }
                }

                // Villager metal: a live Villager of type EntityType.f_20492_ with m_6162_ false,
                // whose profession is armorer, toolSmith, weaponSmith or forger, trades the item
                // for scrap or an ingot.
                if (itemStack.m_41720_() instanceof VillagerMetalBase villagerMetalBase
                        && !(player.m_36335_().m_41519_(villagerMetalBase))) {
                    if (livingEntity.m_6095_() == EntityType.f_20492_ && (livingEntity instanceof Villager villager) && villager.m_6084_()) {
                        VillagerProfession armorer = VillagerProfession.f_35586_;
                        VillagerProfession toolSmith = VillagerProfession.f_35598_;
                        VillagerProfession weaponSmith = VillagerProfession.f_35599_;
                        VillagerProfession forger = BravirenVillageVillagerProfessions.VILLAGER_FORGER.get();

                        boolean profession = (villager.m_7141_().m_35571_() == armorer || villager.m_7141_().m_35571_() == toolSmith
                                || villager.m_7141_().m_35571_() == weaponSmith || villager.m_7141_().m_35571_() == forger);
                        if (!villager.m_6162_() && (profession)) {
                            player.m_6674_(InteractionHand.MAIN_HAND);
                            if (!villager.m_9236_().m_5776_()) {
                                villager.m_5496_(SoundEvents.f_12471_, 1.0f, villager.m_6100_());
                            }

                            boolean ingot = false;
                            float baseDropProfession = 0.5f;
                            // Ingot chance = 0.5 (0.75 for forgers) + 0.1 per m_35576_ level. A
                            // level-2 armorer gets 0.7, and a level-3 forger gets 1.05, so always
                            // an ingot. A random float from the player's generator below the
                            // chance gives the ingot; otherwise scrap.
                            float baseDropLevel = 0.0f + (villager.m_7141_().m_35576_() * 0.1f);

                            if (villager.m_7141_().m_35571_() == forger) {
                                baseDropProfession = 0.75f;
                            }
                            if (player.m_217043_().m_188501_() < (baseDropProfession + baseDropLevel)) {
                                ingot = true;
                            }
                            ItemStack itemDrop;

                            if (!ingot) {
                                itemDrop = new ItemStack(BravirenVillageItems.SCRAP_VILLAGER_METAL.get(), 1);
                            } else {
                                itemDrop = new ItemStack(BravirenVillageItems.VILLAGER_METAL_INGOT.get(), 1);
                                if (!villager.m_9236_().m_5776_()) {
                                    villager.m_5496_(SoundEvents.f_12508_, 1.0f, villager.m_6100_());
                                }
                                // Only an ingot fires reputation event f_26989_ for the player on
                                // the villager, plays the second sound and spawns 5 particles.
                                if (villager.m_9236_() instanceof ServerLevel serverLevel) {
                                    serverLevel.m_8670_(ReputationEventType.f_26989_, player, villager);
                                }
                                for (int i = 0; i < 5; ++i) {
                                    double dx = villager.m_217043_().m_188583_() * 0.02;
                                    double dy = villager.m_217043_().m_188583_() * 0.02;
                                    double dz = villager.m_217043_().m_188583_() * 0.02;
                                    villager.m_9236_().m_7106_(ParticleTypes.f_123748_, villager.m_20208_(1.0), villager.m_20187_() + 1.0, villager.m_20262_(1.0), dx, dy, dz);
                                }
                            }

                            // The item is consumed unless f_35937_ is set, whether the result was
                            // scrap or an ingot.
                            if (!player.m_150110_().f_35937_) {
                                itemStack.m_41774_(1);
                            }
                            // m_5552_ drops the result 1.0 up from the villager and can return
                            // null. When it doesn't, the drop gets horizontal nudges of a
                            // difference of two random floats times 0.1 and an upward one of up to
                            // 0.2.
                            ItemEntity itemEntity = villager.m_5552_(itemDrop, 1.0f);
                            if (itemEntity != null) {
                                itemEntity.m_20256_(itemEntity.m_20184_().m_82520_(
                                        (villager.m_217043_().m_188501_() - villager.m_217043_().m_188501_()) * 0.1f,
                                        villager.m_217043_().m_188501_() * 0.2f,
                                        (villager.m_217043_().m_188501_() - villager.m_217043_().m_188501_()) * 0.1f));
                            }
                            // A 20-tick cooldown follows every exchange.
                            player.m_36335_().m_41524_(villagerMetalBase, 20);
                        }
                    }
                }
                if (itemStack.m_41720_() instanceof CarvedVillagerItem carvedVillagerItem
                        && !(player.m_36335_().m_41519_(carvedVillagerItem))) {
                    // Villager route:
                    // RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 700) must
                    // pass, the profession must be VillagerProfession.f_35585_, and m_6162_ must
                    // be false.
                    if (livingEntity.m_6095_() == EntityType.f_20492_ && (livingEntity instanceof Villager villager) && villager.m_6084_()
                            && (RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 700))) {
                        boolean profession = villager.m_7141_().m_35571_() == VillagerProfession.f_35585_;
                        if (!villager.m_6162_() && (profession)) {
                            // Conversion runs only in a ServerLevel, but the 20-tick cooldown
                            // after this block is set on both sides.
                            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                                player.m_6674_(InteractionHand.MAIN_HAND);
                                // m_21406_ may return null; consuming the item, the relationship
                                // gain and trust all wait on a successful conversion.
                                CarvedVillagerEntity carvedVillager = villager.m_21406_(BravirenVillageEntityType.CARVED_VILLAGER.get(), true);
                                if (carvedVillager != null) {
                                    carvedVillager.setPiglinRace(false);
                                    carvedVillager.setIllagerRace(false);
                                    carvedVillager.setEndermanRace(false);
                                    // Only empty equipment slots are filled, so gear carried over
                                    // by the conversion is kept; the weapon comes from
                                    // createSpawnWeaponTo with a random float.
                                    if (carvedVillager.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                                        carvedVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                                    }
                                    if (carvedVillager.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                                        carvedVillager.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                                    }
                                    if (carvedVillager.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
                                        carvedVillager.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                                    }
                                    if (carvedVillager.m_6844_(EquipmentSlot.FEET).m_41619_()) {
                                        carvedVillager.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                                    }
                                    if (carvedVillager.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                                        float weaponRandom = carvedVillager.m_217043_().m_188501_();
                                        carvedVillager.m_8061_(EquipmentSlot.MAINHAND, carvedVillagerItem.createSpawnWeaponTo(weaponRandom));
                                    }
                                    carvedVillager.m_20334_(0, 0, 0);
                                    for (int i = 0; i < 60; i++) {
                                        serverLevel.m_8767_(ParticleTypes.f_123748_, carvedVillager.m_20208_(1.5D), carvedVillager.m_20187_(), carvedVillager.m_20262_(1.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                                    }
                                    if (!carvedVillager.m_20067_()) {
                                        serverLevel.m_6263_(null, carvedVillager.m_20185_(), carvedVillager.m_20186_(), carvedVillager.m_20189_(),
                                                BravirenVillageSounds.TELEPORT, carvedVillager.m_5720_(), 5.0F, 1.0F);
                                    }
                                    // Forge listeners hear of the conversion only after the race
                                    // flags and gear are set.
                                    net.minecraftforge.event.ForgeEventFactory.onLivingConvert(villager, carvedVillager);
                                    if (!player.m_150110_().f_35937_) {
                                        itemStack.m_41774_(1);
                                    }
                                    // Relationship rises by 20, and the new entity trusts the
                                    // player through trustsBy.
                                    RelationshipEvent.AddCopperCarvedCompanyRelationship(player, 20);
                                    carvedVillager.trustsBy(player);
                                }
                            }
                            player.m_36335_().m_41524_(carvedVillagerItem, 20);
                        }
                    }

                    // Defector route: relationship threshold 0 instead of 700, no profession or
                    // m_6162_ check, illager race flag true, and a larger relationship gain of 40.
                    if (livingEntity.m_6095_() == BravirenVillageEntityType.DEFECTOR.get()
                            && (livingEntity instanceof DefectorEntity defector) && defector.m_6084_()
                            && (RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 0))) {
                        if (player.m_9236_() instanceof ServerLevel serverLevel) {
                            player.m_6674_(InteractionHand.MAIN_HAND);
                            CarvedVillagerEntity carvedVillager = defector.m_21406_(BravirenVillageEntityType.CARVED_VILLAGER.get(), true);
                            if (carvedVillager != null) {
                                carvedVillager.setPiglinRace(false);
                                carvedVillager.setIllagerRace(true);
                                carvedVillager.setEndermanRace(false);
                                if (carvedVillager.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                                    carvedVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                                }
                                if (carvedVillager.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                                    carvedVillager.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                                }
                                if (carvedVillager.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
                                    carvedVillager.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                                }
                                if (carvedVillager.m_6844_(EquipmentSlot.FEET).m_41619_()) {
                                    carvedVillager.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                                }
                                if (carvedVillager.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                                    float weaponRandom = carvedVillager.m_217043_().m_188501_();
                                    carvedVillager.m_8061_(EquipmentSlot.MAINHAND, carvedVillagerItem.createSpawnWeaponTo(weaponRandom));
                                }
                                carvedVillager.m_20334_(0, 0, 0);
                                player.m_36335_().m_41524_(carvedVillagerItem, 60);
                                for (int i = 0; i < 60; i++) {
                                    serverLevel.m_8767_(ParticleTypes.f_123748_, carvedVillager.m_20208_(1.5D), carvedVillager.m_20187_(), carvedVillager.m_20262_(1.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                                }
                                if (!carvedVillager.m_20067_()) {
                                    serverLevel.m_6263_(null, carvedVillager.m_20185_(), carvedVillager.m_20186_(), carvedVillager.m_20189_(),
                                            BravirenVillageSounds.TELEPORT, carvedVillager.m_5720_(), 5.0F, 1.0F);
                                }
                                net.minecraftforge.event.ForgeEventFactory.onLivingConvert(defector, carvedVillager);
                                if (!player.m_150110_().f_35937_) {
                                    itemStack.m_41774_(1);
                                }
                                RelationshipEvent.AddCopperCarvedCompanyRelationship(player, 40);
                                carvedVillager.trustsBy(player);
                            }
                        }
                        player.m_36335_().m_41524_(carvedVillagerItem, 20);
                    }
                }

                // Items.f_42616_ on a defector whose relationship check at -500 passes turns it
                // into a Villager via m_21406_ with false, then moves or drops each piece of its
                // equipment.
                if (itemStack.m_41720_() == Items.f_42616_ && livingEntity.m_6095_() == BravirenVillageEntityType.DEFECTOR.get()
                        && (livingEntity instanceof DefectorEntity defector) && defector.m_6084_()
                        && (RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, -500))) {
                    if (player.m_9236_() instanceof ServerLevel serverLevel) {
                        player.m_6674_(InteractionHand.MAIN_HAND);
                        Villager converted = defector.m_21406_(EntityType.f_20492_, false);
                        for (EquipmentSlot equipmentslot : EquipmentSlot.values()) {
                            ItemStack itemstack = defector.m_6844_(equipmentslot);
                            if (!itemstack.m_41619_()) {
                                // Equipment with the property EnchantmentHelper.m_44920_ checks is
                                // moved into inventory slot 300 plus the slot's filter flag, one
                                // per equipment slot. All other equipment is dropped.
                                if (EnchantmentHelper.m_44920_(itemstack)) {
                                    converted.m_141942_(equipmentslot.m_20750_() + 300).m_142104_(itemstack);
                                } else {
                                    defector.m_19983_(itemstack);
                                }
                            }
                        }
                        if (converted != null) {
                            converted.m_20334_(0, 0, 0);
                            // The new villager data uses VillagerType.f_35821_, the
                            // VILLAGER_ILLAGER profession, and level 2.
                            VillagerData villagerData = new VillagerData(VillagerType.f_35821_, BravirenVillageVillagerProfessions.VILLAGER_ILLAGER.get(), 2);
                            converted.m_34375_(villagerData);
                            for (int i = 0; i < 60; i++) {
                                serverLevel.m_8767_(ParticleTypes.f_123748_, converted.m_20208_(1.5D), converted.m_20187_(), converted.m_20262_(1.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                            }
                            if (!converted.m_20067_()) {
                                serverLevel.m_6263_(null, converted.m_20185_(), converted.m_20186_(), converted.m_20189_(),
                                        BravirenVillageSounds.TELEPORT, converted.m_5720_(), 5.0F, 1.0F);
                            }
                            net.minecraftforge.event.ForgeEventFactory.onLivingConvert(defector, converted);
                            if (!player.m_150110_().f_35937_) {
                                itemStack.m_41774_(1);
                            }
                            // This route gains 20 relationship and sets no cooldown.
                            RelationshipEvent.AddCopperCarvedCompanyRelationship(player, 20);
                        }
                    }
                }

                // Core on a live IronGolem of type EntityType.f_20460_ that isn't already a
                // CarvedIronGolemEntity. The core is used up before m_21406_, so a null conversion
                // still spends it; the cooldown, effects and relationship gain wait on success.
                if (itemStack.m_41720_() instanceof CarvedIronGolemCore carvedIronGolemCore
                        && !(player.m_36335_().m_41519_(carvedIronGolemCore))) {
                    if (livingEntity.m_6095_() == EntityType.f_20460_ && (livingEntity instanceof IronGolem ironGolem)
                            && !(livingEntity instanceof CarvedIronGolemEntity) && livingEntity.m_6084_()) {
                        player.m_6674_(InteractionHand.MAIN_HAND);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                        // The m_28876_ flag is read before the conversion and written onto the new
                        // golem with m_28887_ afterwards, so it carries across.
                        boolean playerCreated = ironGolem.m_28876_();
                        CarvedIronGolemEntity carvedIronGolem = ironGolem.m_21406_(BravirenVillageEntityType.CARVED_IRON_GOLEM.get(), true);
                        if (carvedIronGolem != null) {
                            // Pitch is 1.0 plus a difference of two random floats times 0.2, so it
                            // falls within (0.8, 1.2).
                            float pitch = 1.0F + (carvedIronGolem.m_217043_().m_188501_() - carvedIronGolem.m_217043_().m_188501_()) * 0.2F;
                            player.m_36335_().m_41524_(carvedIronGolemCore, 120);
                            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                                for (int i = 0; i < 60; i++) {
                                    serverLevel.m_8767_(ParticleTypes.f_123748_, carvedIronGolem.m_20208_(1.5D), carvedIronGolem.m_20187_(), carvedIronGolem.m_20262_(1.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                                }
                            }
                            if (!carvedIronGolem.m_20067_()) {
                                carvedIronGolem.m_5496_(SoundEvents.f_12009_, 1.0F, pitch);
                            }
                            net.minecraftforge.event.ForgeEventFactory.onLivingConvert(ironGolem, carvedIronGolem);
                            carvedIronGolem.m_28887_(playerCreated);
                            RelationshipEvent.AddCopperCarvedCompanyRelationship(player, 5);
                        }
                    }
                }

                // Flag on any CarvedEntity: the player swings and, on the server, is told in gold
                // whether that entity trusts their UUID.
                if (itemStack.m_41720_() instanceof CarvedFlag carvedFlag && livingEntity instanceof CarvedEntity carvedEntity) {
                    player.m_6674_(InteractionHand.MAIN_HAND);
                    if (carvedEntity.trusts(player.m_20148_())) {
                        if (player.m_9236_() instanceof ServerLevel) {
                            player.m_213846_(Component.m_237110_("message.jerotesvillage.carved_trust_yes", livingEntity.m_5446_(), player.m_5446_()).m_130940_(ChatFormatting.GOLD));
                        }
                    } else {
                        if (player.m_9236_() instanceof ServerLevel) {
                            player.m_213846_(Component.m_237110_("message.jerotesvillage.carved_trust_no", livingEntity.m_5446_(), player.m_5446_()).m_130940_(ChatFormatting.GOLD));
                        }
                    }
                }

                // Horse slab: works on a CarvedVillagerEntity that trusts the player or when
                // MoreCopperCarvedCompanyRelationship(player, 500) passes, or on a plain Villager
                // when it passes. A villager for which m_20159_ is true gets m_8127_ on the
                // server; otherwise a mount is searched for.
                if (itemStack.m_41720_() instanceof CarvedHorseSlab carvedHorseSlab
                        && livingEntity instanceof AbstractVillager villager) {
                    if ((villager instanceof CarvedVillagerEntity carvedVillager
                            && (carvedVillager.trusts(player.m_20148_())
                            || RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 500))
                    ) || ((villager instanceof Villager)
                            && (RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 500)))) {
                        player.m_6674_(InteractionHand.MAIN_HAND);
                        if (villager.m_20159_()) {
                            if (!villager.m_9236_().f_46443_) {
                                villager.m_8127_();
                            }
                        } else {
                            // Candidates are Mobs within 8 on each axis that are Saddleable with
                            // m_6254_ true, m_5912_ false, no target and no passenger. An owned
                            // candidate is skipped when its owner is alive and is neither the
                            // player nor the villager.
                            List<Mob> list = villager.m_9236_().m_45976_(Mob.class, villager.m_20191_().m_82377_(8.0, 8.0, 8.0));
                            double d = Double.MAX_VALUE;
                            for (Mob ride : list) {
                                if (ride == null || ride.m_20280_(ride) > d) continue;
                                if (ride instanceof Saddleable saddleable) {
                                    if (!ride.m_5912_() && ride.m_5448_() == null && saddleable.m_6254_() && !ride.m_20160_()) {
                                        if ((ride instanceof OwnableEntity ownable)) {
                                            if ((ownable.m_269323_() != null && ownable.m_269323_().m_6084_())
                                                    && (ownable.m_269323_() != player)
                                                    && (ownable.m_269323_() != villager)) {
                                                continue;
                                            }
                                        }
                                        // The first accepted candidate is mounted on the server,
                                        // and the return ends the whole handler, skipping the
                                        // not-found message.
                                        if (!villager.m_9236_().f_46443_) {
                                            villager.m_20329_(ride);
                                        }
                                        return;
                                    }
                                }
                            }
                            // Reached only when no candidate was accepted.
                            if (player.m_9236_() instanceof ServerLevel) {
                                player.m_213846_(Component.m_237110_("message.jerotesvillage.carved_ride_not_find", livingEntity.m_5446_()).m_130940_(ChatFormatting.GOLD));
                            }
                        }
                    }
                }
            }
        }
    }
}
