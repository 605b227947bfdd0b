/*
 * Forge event handlers that give particular held or used items their combat, tick and interaction
 * behaviour. A melee hit passes first through addWeaponEffect on the attack event, which can add
 * area knockback, land an extra hit or replace and cancel the original. It then passes through
 * addWeaponDamage on the damage event, which raises the final amount in proportion to the
 * attacker's f_22281_ attribute. Two tick handlers run on each living entity's tick: one reapplies
 * short effects for held or used items, and the other counts down three persistent-data counters
 * and strikes nearby entities on alternate ticks; ItemTickAboutDeath zeroes those counters on
 * death. UseItemTo turns item-on-entity clicks into villager metal drops, conversions into carved
 * villagers, villagers or carved golems, trust reports and mount-up orders.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.entity.in.CarvedEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseBandage;
import com.braviren.braviren.item.tool.ItemToolBaseDagger;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.DefectorEntity;
import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;
import com.braviren.jerotesvillage.entity.in.RideAbout;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageDamageTypes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;
import com.braviren.jerotesvillage.item.CarvedFlag;
import com.braviren.jerotesvillage.item.CarvedHorseSlab;
import com.braviren.jerotesvillage.item.CarvedIronGolemCore;
import com.braviren.jerotesvillage.item.CarvedVillagerItem;
import com.braviren.jerotesvillage.item.GlaiveofSerpentDominater;
import com.braviren.jerotesvillage.item.ItemTabletBase;
import com.braviren.jerotesvillage.item.MerorDagger;
import com.braviren.jerotesvillage.item.PurpleSandHagEye;
import com.braviren.jerotesvillage.item.SecondRoundWorldTeleportStone;
import com.braviren.jerotesvillage.item.VillagerMetalBase;
import com.braviren.jerotesvillage.item.VillagerMetalSyringe;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseThrowingBall;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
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
     * Attack-event pass for melee weapons. Here and in addWeaponDamage the capitalised local
     * LivingEntity holds the attacker and the lowercase livingEntity is the entity being hit. The
     * local only shadows the type name in expressions, so LivingEntity.class and instanceof
     * LivingEntity still mean the type. The three item branches are separate ifs tested in order:
     * hammer, fire sword, then dagger while the attacker passes m_6144_.
     */
    @SubscribeEvent
    public static void addWeaponEffect(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntity();
        Entity entity = event.getSource().m_7639_();
        // The attack amount before any change here; the hammer and fire-sword branches build on
        // it, and the dagger branch overwrites it with the capped result of DaggerCount.
        float baseDamage = event.getAmount();
        if (livingEntity != null && livingEntity.m_6084_()) {
            if (entity != null && entity instanceof LivingEntity) {
                LivingEntity LivingEntity = ((LivingEntity) entity);
                // A hit goes on only when its m_7640_ entity is the same as the m_7639_ attacker
                // and EntityAndItemFind.isMeleeDamage accepts it. The attacker must also carry the
                // f_22281_ attribute, because its value is read just below.
                if (event.getSource().m_7640_() == LivingEntity && EntityAndItemFind.isMeleeDamage(event.getSource())
                        && LivingEntity.m_21051_(Attributes.f_22281_) != null) {
                    float damageCount = (float) LivingEntity.m_21133_(Attributes.f_22281_);
                    // An attacker whose f_22281_ value is zero or negative leaves before any
                    // branch, so none of the item effects apply to it.
                    if (damageCount <= 0) {
                        return;
                    }
                    // Refusing a source that is already BITTER_COLD_FALL_ATTACK stops recursion:
                    // further down, this branch hurts the target with that same damage type, which
                    // raises a new attack event for the same pair. f_19789_ must also exceed 1.5
                    // and m_21255_ must be false.
                    if (LivingEntity.m_21205_().m_41720_() == BravirenVillageItems.BITTER_COLD_HAMMER.get() && !event.getSource().m_276093_(BravirenVillageDamageTypes.BITTER_COLD_FALL_ATTACK) && LivingEntity.f_19789_ > 1.5F && !LivingEntity.m_21255_()) {
                        // Particles and sounds are sent only through a ServerLevel; the knockback,
                        // ring particles and extra damage further down run whether or not this
                        // holds.
                        if (LivingEntity.m_9236_() instanceof ServerLevel serverlevel) {
                            if (livingEntity.m_20096_()) {
                                Vec3 vec = livingEntity.m_20097_().m_252807_().m_82520_(0.0D, (double) 0.5f, 0.0D);
                                // The particle count scales with f_19789_ and truncates to int,
                                // e.g. 3.2 gives 160 particles of each of the two block kinds.
                                int particleCount = (int) (50 * LivingEntity.f_19789_);
                                BlockState blockstate = LivingEntity.m_9236_().m_8055_(LivingEntity.m_20097_());
                                serverlevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockstate), vec.f_82479_, vec.f_82480_, vec.f_82481_, particleCount, 0.3D, 0.3D, 0.3D, 0.15D);
                                serverlevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()), vec.f_82479_, vec.f_82480_, vec.f_82481_, particleCount, 0.3D, 0.3D, 0.3D, 0.15D);
                                // Above 5.0 the heavy ground sound is chosen, otherwise the plain
                                // one; the air sound in the else branch is used instead when the
                                // target fails m_20096_.
                                SoundEvent soundEvent = LivingEntity.f_19789_ > 5.0F
                                        ? BravirenVillageSounds.MACE_SMASH_GROUND_HEAVY : BravirenVillageSounds.MACE_SMASH_GROUND;
                                // The sound is skipped whenever the attacker's m_20067_ is true,
                                // in both the ground and air cases.
                                if (!LivingEntity.m_20067_()) {
                                    serverlevel.m_6263_(
                                            (Player) null,
                                            LivingEntity.m_20185_(),
                                            LivingEntity.m_20186_(),
                                            LivingEntity.m_20189_(),
                                            soundEvent,
                                            SoundSource.NEUTRAL,
                                            1.0F,
                                            1.0F
                                    );
                                }
                            } else {
                                if (!LivingEntity.m_20067_()) {
                                    serverlevel.m_6263_(
                                            (Player) null,
                                            LivingEntity.m_20185_(),
                                            LivingEntity.m_20186_(),
                                            LivingEntity.m_20189_(),
                                            BravirenVillageSounds.MACE_SMASH_AIR,
                                            SoundSource.NEUTRAL,
                                            1.0F,
                                            1.0F
                                    );
                                }
                            }
                            // These two 32-particle bursts at the target's m_20097_ position run
                            // in both the ground and air cases, after the branch-specific ones.
                            BlockPos blockpos = livingEntity.m_20097_();
                            Vec3 vec = blockpos.m_252807_().m_82520_(0.0D, (double) 0.5f, 0.0D);
                            serverlevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, serverlevel.m_8055_(blockpos)), vec.f_82479_, vec.f_82480_, vec.f_82481_, 32, 0.3D, 0.3D, 0.3D, 0.15D);
                            serverlevel.m_8767_(ParticleTypes.f_175821_, vec.f_82479_, livingEntity.m_20187_(), vec.f_82481_, 32, 0.3D, 0.3D, 0.3D, 0.15D);
                        }

                        // Candidates are all living entities in the target's bounding box grown by
                        // 2.5 on each axis. The list can include the target and the attacker
                        // themselves; the two AttackFind checks decide who is pushed.
                        List<LivingEntity> list = LivingEntity.m_9236_().m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(2.5D, 2.5D, 2.5D));

                        for (LivingEntity livingentity1 : list) {
                            if (livingentity1 != null) {
                                // Both overloads of AttackFind.FindCanNotAttack must return false:
                                // the three-argument one also receives the struck target, while
                                // the two-argument one sees only the attacker and the candidate.
                                if (!AttackFind.FindCanNotAttack(LivingEntity, livingentity1, livingEntity) && !AttackFind.FindCanNotAttack(LivingEntity, livingentity1)) {
                                    Vec3 vec32 = livingentity1.m_20182_().m_82546_(livingEntity.m_20182_());
                                    // Push strength falls off linearly with distance from the
                                    // target: 2.5 minus the distance, times 0.6, times one minus
                                    // the candidate's f_22278_ value, plus 0.5 for anything
                                    // Main.mobSizeGiant rejects. Example: distance 1.0 and
                                    // f_22278_ 0.2 give 1.5 × 0.6 × 0.8 = 0.72, plus 0.5 makes
                                    // 1.22.
                                    double d0 = (double) (2.5 - vec32.m_82553_());
                                    d0 = d0 * 0.6D * (1.0D - livingentity1.m_21133_(Attributes.f_22278_));
                                    if (!Main.mobSizeGiant(livingentity1)) {
                                        d0 += 0.5D;
                                    }

                                    Vec3 vec3 = vec32.m_82541_().m_82490_(d0);
                                    // A non-positive strength skips both the push and the
                                    // particles, so a giant candidate farther than 2.5 away, or
                                    // one with f_22278_ of 1 or more, ends here. The horizontal
                                    // parts come from the scaled direction away from the target,
                                    // while the vertical value passed to m_5997_ is a fixed 0.6.
                                    if (d0 > 0.0D) {
                                        livingentity1.m_5997_(vec3.f_82479_, 0.6D, vec3.f_82481_);
                                        if (LivingEntity.m_9236_() instanceof ServerLevel serverlevel1) {
                                            BlockPos blockpos = livingentity1.m_20097_();
                                            Vec3 vec = blockpos.m_252807_().m_82520_(0.0D, (double) 0.5f, 0.0D);
                                            // Particles scale with the push strength, e.g. 1.22
                                            // gives 122 of each block kind, plus a fixed 16 of
                                            // f_175821_ at the target's m_20187_ height.
                                            int particleCount = (int) ((double) 100 * d0);
                                            serverlevel1.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, serverlevel1.m_8055_(blockpos)), vec.f_82479_, vec.f_82480_, vec.f_82481_, particleCount, 0.3D, 0.3D, 0.3D, 0.15D);
                                            serverlevel1.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()), vec.f_82479_, vec.f_82480_, vec.f_82481_, particleCount, 0.3D, 0.3D, 0.3D, 0.15D);
                                            serverlevel1.m_8767_(ParticleTypes.f_175821_, vec.f_82479_, livingEntity.m_20187_(), vec.f_82481_, 16, 0.3D, 0.3D, 0.3D, 0.15D);
                                        }
                                    }
                                }
                            }
                        }

                        // Two rings of particles around the target, stacked upwards
                        for (int i1 = 0; i1 < 5; i1 = i1 + 1) {
                            // Each layer places 24 points 15 degrees apart. The inner ring has
                            // radius 1.25 × Main.mobWidth and rises 0.25 per layer; the outer ring
                            // has radius 2.75 × width and rises 0.15 per layer. The five layers
                            // therefore emit 240 particles, each with upward speed 0.12.
                            for (int j1 = 0; j1 < 24; j1 = j1 + 1) {
                                double angleCircle = 2D * Math.PI * ((double) j1) / ((double) 24);
                                double width1 = Main.mobWidth(livingEntity) * 1.25f;
                                double xCircle = (Math.cos(angleCircle)) * width1;
                                double zCircle = (Math.sin(angleCircle)) * width1;
                                livingEntity.m_9236_().m_7106_(ParticleTypes.f_175821_, livingEntity.m_20185_() + xCircle, livingEntity.m_20227_(0.0D) + (double) (i1) * 0.25D, livingEntity.m_20189_() + zCircle, 0.0D, 0.12D, 0.0D);
                                angleCircle = 2D * Math.PI * ((double) j1) / ((double) 24);
                                width1 = Main.mobWidth(livingEntity) * 2.75f;
                                xCircle = (Math.cos(angleCircle)) * width1;
                                zCircle = (Math.sin(angleCircle)) * width1;
                                livingEntity.m_9236_().m_7106_(ParticleTypes.f_175821_, livingEntity.m_20185_() + xCircle, livingEntity.m_20227_(0.0D) + (double) (i1) * 0.15D, livingEntity.m_20189_() + zCircle, 0.0D, 0.12D, 0.0D);
                            }
                        }

                        // The extra hit uses the BITTER_COLD_FALL_ATTACK type looked up from the
                        // level's registry, with the attacker as the source entity; that type is
                        // what the entry check tests to avoid re-entering.
                        DamageSource damageSource = new DamageSource(LivingEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.BITTER_COLD_FALL_ATTACK), LivingEntity);
                        // The bonus grows with f_19789_ in three parts: twice the value capped at
                        // 6, the value capped at 8, and the value itself. Example: 3 gives 6 + 3 +
                        // 3 = 12; 10 gives 6 + 8 + 10 = 24.
                        float damage = (float) (Math.min(6.0F, 2.0F * LivingEntity.f_19789_) + Math.min(8F, LivingEntity.f_19789_) + 1.0D * LivingEntity.f_19789_);
                        // i is true when the incoming amount already exceeds the attacker's
                        // f_22281_ value. Only for a Player attacker does it make crit true, and
                        // then only together with the listed checks on f_19789_, m_20096_,
                        // m_6147_, m_20069_, the f_19610_ effect, m_20159_ and m_20142_.
                        boolean i = baseDamage > LivingEntity.m_21133_(Attributes.f_22281_);
                        boolean crit = LivingEntity instanceof Player player && (i && player.f_19789_ > 0.0f && !player.m_20096_() && !player.m_6147_() && !player.m_20069_() &&
                                !player.m_21023_(MobEffects.f_19610_) && !player.m_20159_() && livingEntity instanceof LivingEntity && !player.m_20142_());

                        if (crit) {
                            // A crit raises only the bonus, not baseDamage: a bonus of 12 becomes
                            // 18.
                            damage *= 1.5F;
                        }

                        // The target is hurt again for baseDamage plus the bonus. The original
                        // event is not cancelled in this branch, so the original attack also
                        // continues. Knockback and m_21335_ follow only when m_6469_ reports that
                        // the hurt took effect.
                        boolean do_hurt = livingEntity.m_6469_(damageSource, baseDamage + damage);
                        if (do_hurt) {
                            // Knockback strength is 0.5, with direction arguments sin and negative
                            // cos of the attacker's m_146908_ angle converted from degrees to
                            // radians; yaw 90 gives (1, about 0).
                            livingEntity.m_147240_((double) 0.5F, Mth.m_14031_(LivingEntity.m_146908_() * ((float) Math.PI / 180F)), (double) (-Mth.m_14089_(LivingEntity.m_146908_() * ((float) Math.PI / 180F))));
                            LivingEntity.m_21335_(livingEntity);
                        }

                        // The attacker's m_20184_ motion keeps its x and z parts but has y set to
                        // 0 before m_183634_ is called.
                        LivingEntity.m_20256_(LivingEntity.m_20184_().m_193103_(Direction.Axis.Y, 0.0D));
                        LivingEntity.m_183634_();
                    }
                    // Fire-sword branch: the target is hurt with the f_268684_ damage type for 1.5
                    // × the attack amount (8 becomes 12). The target is skipped if it is a
                    // FireAbsorptionEntity, passes m_6673_ for that source, or has the
                    // FIRE_ABSORPTION effect.
                    if (LivingEntity.m_21205_().m_41720_() == BravirenVillageItems.FIRE_APOSTLE_SWORD.get()) {
                        DamageSource damageSource = new DamageSource(LivingEntity.m_9236_().m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(DamageTypes.f_268684_), LivingEntity);
                        if (!(livingEntity instanceof FireAbsorptionEntity) && !livingEntity.m_6673_(damageSource)
                                && !livingEntity.m_21023_(BravirenMobEffects.FIRE_ABSORPTION.get())) {
                            float damage = baseDamage * 1.5F;
                            // If the replacement hurt lands, the original attack is cancelled so
                            // the target is not hit twice; if it does not land, the original
                            // proceeds. m_20254_(12) runs either way.
                            if (livingEntity.m_6469_(damageSource, damage)) {
                                event.setCanceled(true);
                            }
                            livingEntity.m_20254_(12);
                        }
                    }
                    // Dagger branch: the factor starts at 1.5 and each matching condition
                    // multiplies it. It is read only inside the full-health check below, so
                    // otherwise the multipliers have no effect. Example: a Mob target failing
                    // m_5912_ with no m_5448_ target (×1.25), Main.canSee false (×1.25), attacker
                    // on ground, target at full health (×1.25) gives 1.5 × 1.953 = 2.93.
                    if (LivingEntity.m_21205_().m_41720_() instanceof MerorDagger && LivingEntity.m_6144_()) {
                        float damage = 1.5F;
                        if (livingEntity instanceof Mob mob) {
                            if (!mob.m_5912_() && mob.m_5448_() == null) {
                                damage *= 1.25F;
                            }
                        }
                        if (!Main.canSee(LivingEntity, livingEntity)) {
                            damage *= 1.25F;
                        }
                        // Failing m_20096_ halves the factor, e.g. 2.93 becomes 1.46.
                        if (!LivingEntity.m_20096_()) {
                            damage *= 0.5F;
                        }
                        if (LivingEntity.m_21206_().m_41720_() instanceof ItemToolBaseDagger) {
                            damage *= 1.15F;
                        }
                        if (Main.mobSizeSmall(livingEntity)) {
                            damage *= 1.15F;
                        }
                        if (Main.mobSizeGiant(livingEntity)) {
                            damage *= 0.75F;
                        }
                        // While max health is positive these two health checks cannot both hold:
                        // one needs health at or above max, the other at or below a fifth of it,
                        // e.g. 4 of 20.
                        if (livingEntity.m_21223_() >= livingEntity.m_21233_()) {
                            damage *= 1.25F;
                        }
                        if (livingEntity.m_21223_() <= livingEntity.m_21233_() / 5.0F) {
                            damage *= 1.25F;
                        }
                        if (EntityFactionFind.isHumanoid(livingEntity)) {
                            damage *= 1.15F;
                        }
                        if (LivingEntity.m_20145_()) {
                            damage *= 1.25F;
                        }
                        if (EntityAndItemFind.targetBlindnessTrue(livingEntity)) {
                            damage *= 1.15F;
                        }
                        // The effect needs full health and a held item that is exactly
                        // MEROR_DAGGER, not merely another MerorDagger. A source of type
                        // f_268511_, the type of the replacement source built here, is refused so
                        // the replacement cannot re-enter. The original attack is cancelled and a
                        // new one runs through AttackFind with the capped amount.
                        if (livingEntity.m_21223_() >= livingEntity.m_21233_() && LivingEntity.m_21205_().m_41720_() == BravirenVillageItems.MEROR_DAGGER.get() &&
                                !event.getSource().m_276093_(DamageTypes.f_268511_)) {
                            event.setCanceled(true);
                            DamageSource damageSource = new DamageSource(LivingEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), LivingEntity);
                            AttackFind.attackBegin(LivingEntity, livingEntity);
                            // DaggerCount receives the multiplied and the plain amounts. With
                            // baseDamage 6 and factor 2.93 it gets 17.58 and 6, and since that is
                            // under the soft cap it returns 17.58.
                            baseDamage = DaggerCount(baseDamage * damage, baseDamage);
                            AttackFind.attackAfterCustomDamage(LivingEntity, livingEntity, damageSource, (float) 0, (float) 1, true, baseDamage);
                        }
                    }
                }
            }
        }
    }

    // Above the soft cap the multiplied damage grows logarithmically and is capped at maxOutput plus a fifth of the base damage
    public static float DaggerCount(float fs, float baseDamage) {
        // Recovers the multiplier so it can be applied to a clamped base; for a base of 6 and fs
        // 17.58 this is 2.93.
        float baseMult = fs / baseDamage;
        float softCap = 100f;
        float hardCap = 300f;
        float maxOutput = softCap + 400f;
        // Above a base of 100 the multiplier is applied to 100, not to the base, so base 150 with
        // multiplier 2 gives scaled 200, not 300. The log bonus is 1.09 × 200 × 0.6 = 130.7, which
        // is below scaled, so 200 is returned because it is under the cap of 500 + 30.
        if (baseDamage > softCap) {
            // decay shrinks as the base grows and turns negative above 1050. For each base above
            // 100, the log ratio times decay stays below about 0.66, so with a positive multiplier
            // the bonus does not beat scaled.
            float decay = 0.7f - 0.2f * (baseDamage / hardCap);
            float scaled = softCap * baseMult;
            float bonus = (float) (Math.log(baseDamage + 1) / Math.log(softCap)) * scaled * decay;
            // The ceiling rises with the base: 500 plus a fifth of the base, e.g. 560 for a base
            // of 300.
            float result = Math.min(Math.max(bonus, scaled), maxOutput + baseDamage * 0.2f);
            return result;
        } else {
            // At or below the soft cap the result is the base times the multiplier, which is fs
            // again, capped at 500.
            return Math.min(baseDamage * baseMult, maxOutput);
        }
    }

    /**
     * Damage-event pass that adds to the final amount. Each bonus is scaled by baseDamage /
     * damageCount, the ratio of the incoming amount to the attacker's f_22281_ value, so a hit
     * that has already been reduced gains proportionally less. Unlike addWeaponEffect, this method
     * also requires the attacker to be a Mob or a Player.
     */
    @SubscribeEvent
    public static void addWeaponDamage(LivingDamageEvent event) {
        LivingEntity livingEntity = event.getEntity();
        Entity entity = event.getSource().m_7639_();
        float baseDamage = event.getAmount();
        if (livingEntity != null && livingEntity.m_6084_()) {
            if (entity != null && entity instanceof LivingEntity) {
                LivingEntity LivingEntity = ((LivingEntity) entity);
                if ((LivingEntity instanceof Mob || LivingEntity instanceof Player) && event.getSource().m_7640_() == LivingEntity && EntityAndItemFind.isMeleeDamage(event.getSource())
                        && LivingEntity.m_21051_(Attributes.f_22281_) != null) {
                    float damageCount = (float) LivingEntity.m_21133_(Attributes.f_22281_);
                    // Besides skipping attackers with no attack value, this guard keeps
                    // damageCount from being a zero divisor in the bonuses below.
                    if (damageCount <= 0) {
                        return;
                    }
                    // The fishgig bonus applies only against targets whose m_6336_ is
                    // MobType.f_21644_. Example: amount 6 and f_22281_ value 8 give 6 + 6 / 8 × 5
                    // = 9.75.
                    if ((LivingEntity.m_21205_().m_41720_() == BravirenVillageItems.MALIGNASAUR_FISHGIG.get() ||
                            LivingEntity.m_21205_().m_41720_() == BravirenVillageItems.MALIGNASAUR_BAIT_FISHGIG.get())
                            && livingEntity.m_6336_() == MobType.f_21644_) {
                        event.setAmount(baseDamage + baseDamage / damageCount * 5.0F);
                    }
                    // Fire spear: a target that passes m_6060_ takes 8 × the ratio extra, so 6
                    // with value 8 becomes 12. A target that fails it instead gets m_20254_(24)
                    // and no extra damage on this hit.
                    if (LivingEntity.m_21205_().m_41720_() == BravirenVillageItems.MEROR_FIRE_SPEAR.get()) {
                        if (livingEntity.m_6060_()) {
                            event.setAmount(baseDamage + baseDamage / damageCount * 8.0F);
                        }
                        if (!livingEntity.m_6060_()) {
                            livingEntity.m_20254_(24);
                        }
                    }
                    if (LivingEntity.m_21205_().m_41720_() == BravirenVillageItems.BRIGHT_LAND_BEAST_HORN.get()) {
                        // The horn's bonus factor is the target's Main.mobWidth × 4 ×
                        // Main.mobHeight, capped at 10 × damageCount; a 0.6 by 1.8 target gives
                        // 4.32.
                        float hurtBrightLandBeastHorn = Main.mobWidth(livingEntity) * 4.0F * Main.mobHeight(livingEntity);
                        if (hurtBrightLandBeastHorn > damageCount * 10.0F) {
                            hurtBrightLandBeastHorn = damageCount * 10.0F;
                        }
                        // When half the amount times the factor is under 2, a flat 2 is added
                        // instead. Amount 0.5 with factor 4.32 gives 1.08, so the result is 2.5;
                        // amount 6 with value 8 gives 6 + 0.75 × 4.32 = 9.24.
                        if (baseDamage / 2.0F * hurtBrightLandBeastHorn < 2.0F) {
                            event.setAmount(baseDamage + 2.0F);
                        } else {
                            event.setAmount(baseDamage + baseDamage / damageCount * hurtBrightLandBeastHorn);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on each living tick. Effects are given with a 25-tick duration and reapplied each tick
     * while their condition holds, so they stay active and lapse within 25 ticks once the
     * condition ends. Effects are granted only while the level's f_46443_ flag is false; the
     * particle and motion parts run regardless.
     */
    @SubscribeEvent
    public static void addWeaponEffectSelf(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity != null && livingEntity.m_6084_()) {
            // MEROR_DAGGER in the off hand gives its own effect at amplifier 0, with both trailing
            // flags false.
            if (livingEntity.m_21206_().m_41720_() == BravirenVillageItems.MEROR_DAGGER.get() && !livingEntity.m_9236_().f_46443_) {
                livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_DAGGER.get(), 25, 0, false, false));
            }
            // The main and off hand are checked separately, so a throwing ball in each hand calls
            // addEffects twice per tick, once for each item.
            if (livingEntity.m_21205_().m_41720_() instanceof ItemToolBaseThrowingBall) {
                ItemToolBaseThrowingBall throwingBall = (ItemToolBaseThrowingBall) livingEntity.m_21205_().m_41720_();
                throwingBall.addEffects(livingEntity);
            }
            if (livingEntity.m_21206_().m_41720_() instanceof ItemToolBaseThrowingBall) {
                ItemToolBaseThrowingBall throwingBall = (ItemToolBaseThrowingBall) livingEntity.m_21206_().m_41720_();
                throwingBall.addEffects(livingEntity);
            }
            // Else-if chain over main hand, then off hand, then head slot: only the first slot
            // holding a PurpleSandHagEye counts, and the effect (amplifier 1) also needs m_6144_
            // on the holder.
            if (livingEntity.m_21205_().m_41720_() instanceof PurpleSandHagEye) {
                if (livingEntity.m_6144_() && !livingEntity.m_9236_().f_46443_) {
                    livingEntity.m_7292_(new MobEffectInstance(BravirenMobEffects.TRUESIGHT.get(), 25, 1, false, false));
                }
            } else if (livingEntity.m_21206_().m_41720_() instanceof PurpleSandHagEye) {
                if (livingEntity.m_6144_() && !livingEntity.m_9236_().f_46443_) {
                    livingEntity.m_7292_(new MobEffectInstance(BravirenMobEffects.TRUESIGHT.get(), 25, 1, false, false));
                }
            } else if (livingEntity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof PurpleSandHagEye) {
                if (livingEntity.m_6144_() && !livingEntity.m_9236_().f_46443_) {
                    livingEntity.m_7292_(new MobEffectInstance(BravirenMobEffects.TRUESIGHT.get(), 25, 1, false, false));
                }
            }

            // While a player's m_21211_ stack is a SecondRoundWorldTeleportStone, 32 particles per
            // tick spawn at the player's x and z, at a random height between 0 and 2 above
            // m_20186_, with Gaussian horizontal speeds.
            if (livingEntity instanceof Player player && player.m_21211_().m_41720_() instanceof SecondRoundWorldTeleportStone) {
                for (int l = 0; l < 32; ++l) {
                    player.m_9236_().m_7106_(ParticleTypes.f_123760_,
                            player.m_20185_(),
                            player.m_20186_() + player.m_217043_().m_188500_() * 2.0D,
                            player.m_20189_(),
                            player.m_217043_().m_188583_(),
                            0.0D,
                            player.m_217043_().m_188583_());
                }
                // Past 20 ticks of m_21252_, four effects are given, each lasting as many ticks as
                // that count (60 ticks at a count of 60), and they are renewed each tick.
                if (!player.m_9236_().f_46443_ && player.m_21252_() > 20) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, player.m_21252_(), 0));
                }

                // The sound fires only on the tick where m_21252_ is exactly 120, since that is
                // the one count giving exactly 1.0.
                float use = (float) player.m_21252_() / 120.0F;
                if (use == 1.0f) {
                    if (!player.m_20067_()) {
                        player.m_5496_(BravirenSounds.TELEPORT, 1.0F, 1.0F);
                    }
                }
            }
            if (livingEntity.m_21211_().m_41720_() instanceof ItemToolBaseBandage itemToolBase) {
                // While a bandage is in use, the entity's horizontal motion is cut to a quarter
                // each tick and its vertical motion is kept.
                livingEntity.m_20256_(livingEntity.m_20184_().m_82542_(0.25D, 1.0D, 0.25D));
                // As with the stone, the sound plays only on the tick where the count equals
                // getUseTime exactly.
                float use = (float) livingEntity.m_21252_() / itemToolBase.getUseTime();
                if (use == 1.0f) {
                    if (!livingEntity.m_20067_()) {
                        livingEntity.m_5496_(BravirenSounds.USE_BANDAGE, 1.0F, 1.0F);
                    }
                }
            }
        }
    }

    /**
     * Reacts to being hurt while using an item. A player using the teleport stone gets m_5810_, a
     * 120-tick cooldown on that stone and four times the damage, so 5 becomes 20. Any living
     * entity using a bandage gets m_5810_ with no change to the amount.
     */
    @SubscribeEvent
    public static void hurts(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity instanceof Player player && player.m_21211_().m_41720_() instanceof SecondRoundWorldTeleportStone secondRoundWorldTeleportStoneStone) {
            player.m_5810_();
            player.m_36335_().m_41524_(secondRoundWorldTeleportStoneStone, 20 * 6);
            event.setAmount(event.getAmount() * 4);
        }
        if (livingEntity.m_21211_().m_41720_() instanceof ItemToolBaseBandage) {
            livingEntity.m_5810_();
        }
    }


    /**
     * Second tick handler, driving two timed attacks and a plain cooldown from persistent-data
     * counters. No method in this class raises a counter above zero; each counter is decremented
     * by one per tick while positive.
     */
    @SubscribeEvent
    public static void ItemTickAbout(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity == null) {
            return;
        }
        // A strike happens on ticks where the value before decrementing is even. Starting at 6,
        // the values 6, 4 and 2 strike while 5, 3 and 1 do not, giving three strikes over six
        // ticks; a non-integer value never lands on an even one. Unlike the glaive counter below,
        // the held item is not checked.
        if (livingEntity.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") > 0) {
            livingEntity.getPersistentData().m_128347_("jerotesvillage_start_meror_rapier_attack", livingEntity.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") - 1);
            if ((livingEntity.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") + 1) % 2 == 0) {
                // The main-hand swing starts on both sides; the sound, hits and particles follow
                // only on a ServerLevel.
                livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
                if (livingEntity.m_9236_() instanceof ServerLevel serverlevel) {
                    if (!livingEntity.m_20067_()) {
                        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12317_, livingEntity.m_5720_(), 10.0F, 1.0F);
                    }
                    // Targets come from the attacker's bounding box grown by 2 horizontally and
                    // 1.6 vertically. Each target that AttackFind.FindCanNotAttack allows receives
                    // attackBegin and then attackAfter with the fixed arguments 1.0, 0.5, false
                    // and 0.0.
                    List<LivingEntity> list = serverlevel.m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(2.0D, 1.6D, 2.0D));
                    for (LivingEntity livingentity1 : list) {
                        if (livingentity1 != null) {
                            if (livingentity1.m_20270_(livingEntity) > 16) {
                                continue;
                            }
                            if (!AttackFind.FindCanNotAttack(livingEntity, livingentity1)) {
                                AttackFind.attackBegin(livingEntity, livingentity1);
                                AttackFind.attackAfter(livingEntity, livingentity1, 1.0F, 0.5F, false, 0.0F);
                            }
                        }
                    }
                    // d0 and d1 are negative sin and cos of the m_146908_ angle in radians,
                    // forming a unit horizontal vector; yaw 0 gives (0, 1) and yaw 90 gives (-1,
                    // 0). The first particle is placed one block along it at half the entity's
                    // height.
                    double d0 = (double) (-Mth.m_14031_(livingEntity.m_146908_() * ((float) Math.PI / 180F)));
                    double d1 = (double) Mth.m_14089_(livingEntity.m_146908_() * ((float) Math.PI / 180F));
                    serverlevel.m_8767_(ParticleTypes.f_123766_, livingEntity.m_20185_() + d0, livingEntity.m_20227_(0.5D), livingEntity.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
                    serverlevel.m_8767_(
                            BravirenVillageParticleTypes.MEROR.get(),
                            livingEntity.m_20208_(0.5),
                            livingEntity.m_20187_(),
                            livingEntity.m_20262_(0.5),
                            5,
                            d0,
                            0.0D,
                            d1,
                            0.0D);
                }
            }
        }
        // This cooldown is only counted down here and zeroed on death; nothing else in the class
        // reads it.
        if (livingEntity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") > 0) {
            livingEntity.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown", livingEntity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") - 1);
        }
        if (livingEntity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") > 0) {
            livingEntity.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack", livingEntity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") - 1);
            if ((livingEntity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") + 1) % 2 == 0) {
                // The glaive strike needs a GlaiveofSerpentDominater in the main hand on that
                // tick. The counter still runs down when it is not held, so strikes that fall due
                // while it is swapped out are lost.
                if (livingEntity.m_21205_().m_41720_() instanceof GlaiveofSerpentDominater) {
                    livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
                    if (livingEntity.m_9236_() instanceof ServerLevel serverlevel) {
                        if (!livingEntity.m_20067_()) {
                            livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12317_, livingEntity.m_5720_(), 10.0F, 1.0F);
                        }
                        List<LivingEntity> list = serverlevel.m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(2.0D, 1.6D, 2.0D));
                        for (LivingEntity livingentity1 : list) {
                            if (livingentity1 != null) {
                                if (livingentity1.m_20270_(livingEntity) > 16) {
                                    continue;
                                }
                                if (!AttackFind.FindCanNotAttack(livingEntity, livingentity1)) {
                                    AttackFind.attackBegin(livingEntity, livingentity1);
                                    AttackFind.attackAfter(livingEntity, livingentity1, 1.0F, 0.5F, false, 0.0F);
                                }
                            }
                        }
                        double d0 = (double) (-Mth.m_14031_(livingEntity.m_146908_() * ((float) Math.PI / 180F)));
                        double d1 = (double) Mth.m_14089_(livingEntity.m_146908_() * ((float) Math.PI / 180F));
                        serverlevel.m_8767_(ParticleTypes.f_123766_, livingEntity.m_20185_() + d0, livingEntity.m_20227_(0.5D), livingEntity.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
                        // Eight sends of 2 particles each, 16 in all, spread around the entity and
                        // pushed along the facing vector.
                        for (int j = 0; j < 8; ++j) {
                            serverlevel.m_8767_(ParticleTypes.f_123744_, livingEntity.m_20208_(0.3), livingEntity.m_20187_(), livingEntity.m_20262_(0.3), 2, d0, 0.0D, d1, 0.0D);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets all three counters to zero when the entity dies, so ItemTickAbout stops any strike
     * sequence or cooldown in progress. Keys that are already zero or missing are left alone.
     */
    @SubscribeEvent
    public static void ItemTickAboutDeath(LivingDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity == null) {
            return;
        }
        if (livingEntity.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") > 0) {
            livingEntity.getPersistentData().m_128347_("jerotesvillage_start_meror_rapier_attack", 0);
        }
        if (livingEntity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") > 0) {
            livingEntity.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack", 0);
        }
        if (livingEntity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") > 0) {
            livingEntity.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown", 0);
        }
    }

    /**
     * Handles a player right-clicking an entity. Each held item type has its own if-block; the
     * blocks are not chained with else, so more than one can be tested, and none of them cancels
     * the event. Blocks that use a cooldown check m_41519_ on the item first and set a new
     * cooldown with m_41524_.
     */
    @SubscribeEvent
    public static void UseItemTo(PlayerInteractEvent.EntityInteract event) {
        Player playerEntity = event.getEntity();
        Entity entity = event.getTarget();
        ItemStack itemStack = event.getItemStack();
        if (entity instanceof LivingEntity livingEntity && playerEntity != null) {
            // The syringe needs an ItemTabletBase in the off hand and no cooldown on the syringe.
            // The tablet's useTablet does the work on the target. The syringe then loses one
            // durability, using the main-hand break callback, and the tablet loses one item unless
            // the player's m_150110_().f_35937_ flag is set; a 60-tick cooldown blocks repeats.
            if (itemStack.m_41720_() instanceof VillagerMetalSyringe itemToolBase) {
                if (playerEntity.m_21206_().m_41720_() instanceof ItemTabletBase itemTabletBase &&
                        !playerEntity.m_36335_().m_41519_(itemToolBase)) {
                    playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                    playerEntity.m_36335_().m_41524_(itemToolBase, 20 * 3);
                    itemTabletBase.useTablet(livingEntity, playerEntity);
                    itemStack.m_41622_(1, playerEntity, players -> {
                        players.m_21166_(EquipmentSlot.MAINHAND);
                    });
                    if (!playerEntity.m_150110_().f_35937_) {
                        playerEntity.m_21206_().m_41774_(1);
                    }
                    for (int i = 0; i < 15; ++i) {
                        double d0 = livingEntity.m_217043_().m_188583_() * 0.02D;
                        double d1 = livingEntity.m_217043_().m_188583_() * 0.02D;
                        double d2 = livingEntity.m_217043_().m_188583_() * 0.02D;
                        livingEntity.m_9236_().m_7106_(ParticleTypes.f_123811_,
                                livingEntity.m_20208_(1.0D),
                                livingEntity.m_20187_() + 1.0D,
                                livingEntity.m_20262_(1.0D),
                                d0,
                                d1,
                                d2);
                    }
                    if (!playerEntity.m_20067_()) {
                        playerEntity.m_9236_().m_6269_((Player) null, playerEntity, SoundEvents.f_11772_, playerEntity.m_5720_(), 1.0F, 1.0F);
                    }
                    // This runs after useTablet, so the advancement is granted when a humanoid
                    // target fails m_6084_ as a result, and only to a ServerPlayer.
                    if (EntityFactionFind.isHumanoid(livingEntity) && !livingEntity.m_6084_() && playerEntity instanceof ServerPlayer serverPlayer) {
                        AdvancementEvent.AdvancementGive(serverPlayer, "jerotesvillage:drug_allergy");
                    }
                }
            }
            // Villager metal works only on a living Villager of exact type f_20492_ that fails
            // m_6162_ and holds one of the four listed professions. Anything else leaves the
            // stack, the cooldown and the villager untouched.
            if (itemStack.m_41720_() instanceof VillagerMetalBase villagerMetalBase) {
                if (!playerEntity.m_36335_().m_41519_(villagerMetalBase) && livingEntity.m_6095_() == EntityType.f_20492_) {
                    if (livingEntity instanceof Villager villager && villager.m_6084_()) {
                        VillagerProfession villagerProfession = VillagerProfession.f_35586_;
                        VillagerProfession villagerProfession2 = VillagerProfession.f_35598_;
                        VillagerProfession villagerProfession3 = VillagerProfession.f_35599_;
                        VillagerProfession villagerProfession4 = BravirenVillageVillagerProfessions.VILLAGER_FORGER.get();
                        boolean villagerIsCan = villager.m_7141_().m_35571_() == villagerProfession
                                || villager.m_7141_().m_35571_() == villagerProfession2
                                || villager.m_7141_().m_35571_() == villagerProfession3
                                || villager.m_7141_().m_35571_() == villagerProfession4;
                        if (!villager.m_6162_() && villagerIsCan) {
                            playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                            if (!villager.m_9236_().m_5776_()) {
                                villager.m_5496_(SoundEvents.f_12471_, 1.0F, villager.m_6100_());
                            }

                            boolean ingot = false;
                            float baseDrop = 0.5F;
                            // The ingot chance is 0.5, or 0.75 for VILLAGER_FORGER, plus 0.1 per
                            // m_35576_ level. A level-1 non-forger gives 0.6; a level-3 forger
                            // gives 1.05.
                            float baseDropLevel = 0.0F + villager.m_7141_().m_35576_() * 0.1F;
                            if (villager.m_7141_().m_35571_() == villagerProfession4) {
                                baseDrop = 0.75F;
                            }

                            if (playerEntity.m_217043_().m_188501_() < baseDrop + baseDropLevel) {
                                ingot = true;
                            }
                            ItemStack v_item;
                            // A failed roll yields one scrap. A success yields one ingot plus a
                            // sound, the f_26989_ reputation event for this player, and five
                            // particles.
                            if (!ingot) {
                                v_item = new ItemStack(BravirenVillageItems.SCRAP_VILLAGER_METAL.get(), 1);
                            } else {
                                v_item = new ItemStack(BravirenVillageItems.VILLAGER_METAL_INGOT.get(), 1);
                                if (!villager.m_9236_().m_5776_()) {
                                    villager.m_5496_(SoundEvents.f_12508_, 1.0F, villager.m_6100_());
                                }
                                if (villager.m_9236_() instanceof ServerLevel serverLevel) {
                                    serverLevel.m_8670_(ReputationEventType.f_26989_, playerEntity, villager);
                                }

                                for (int i = 0; i < 5; ++i) {
                                    double d0 = villager.m_217043_().m_188583_() * 0.02D;
                                    double d1 = villager.m_217043_().m_188583_() * 0.02D;
                                    double d2 = villager.m_217043_().m_188583_() * 0.02D;
                                    villager.m_9236_().m_7106_(ParticleTypes.f_123748_,
                                            villager.m_20208_(1.0D),
                                            villager.m_20187_() + 1.0D,
                                            villager.m_20262_(1.0D),
                                            d0,
                                            d1,
                                            d2);
                                }
                            }
                            // One metal is consumed per use unless f_35937_ is set. The result is
                            // dropped from the villager through m_5552_ at height offset 1.0 and
                            // given a small random nudge.
                            if (!playerEntity.m_150110_().f_35937_) {
                                itemStack.m_41774_(1);
                            }
                            ItemEntity itementity = villager.m_5552_(v_item, 1.0F);

                            if (itementity != null) {
                                itementity.m_20256_(itementity.m_20184_().m_82520_((villager.m_217043_().m_188501_() - villager.m_217043_().m_188501_()) * 0.1F, villager.m_217043_().m_188501_() * 0.2F, (villager.m_217043_().m_188501_() - villager.m_217043_().m_188501_()) * 0.1F));
                            }
                            // A 20-tick cooldown is set only after a drop has been made.
                            playerEntity.m_36335_().m_41524_(villagerMetalBase, 20);
                        }
                    }
                }
            }
            // CarvedVillagerItem has two targets: a Villager of type f_20492_ with profession
            // f_35585_ passing the RelationshipEvent check at 700, or a defector passing it at 0.
            // Both convert through m_21406_ into a CARVED_VILLAGER, outfit it, and move displaced
            // gear and the old container's items into its mobInventory.
            if (itemStack.m_41720_() instanceof CarvedVillagerItem itemToolBase &&
                    !playerEntity.m_36335_().m_41519_(itemToolBase)) {
                if (livingEntity.m_6095_() == EntityType.f_20492_ && livingEntity instanceof Villager villagerBase &&
                        (villagerBase.m_6084_() && RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, 700))) {
                    boolean villagerIsCan = villagerBase.m_7141_().m_35571_() == VillagerProfession.f_35585_;
                    if (!villagerBase.m_6162_() && villagerIsCan) {
                        if (playerEntity.m_9236_() instanceof ServerLevel serverLevel) {
                            playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                            SimpleContainer simpleContainer = villagerBase.m_35311_();
                            // The conversion result is cast and null-checked; a null result skips
                            // outfitting and item use, but the 20-tick cooldown after this block
                            // is still set.
                            CarvedVillagerEntity carvedVillagerEntityMob = (CarvedVillagerEntity) villagerBase.m_21406_(BravirenVillageEntityType.CARVED_VILLAGER.get(), true);
                            if (carvedVillagerEntityMob != null) {
                                carvedVillagerEntityMob.setPiglinRace(false);
                                carvedVillagerEntityMob.setIllagerRace(false);
                                carvedVillagerEntityMob.setEndermanRace(false);
                                // mobInventory is cleared first, so it ends up holding only the
                                // gear displaced below followed by the old container's items.
                                carvedVillagerEntityMob.mobInventory().m_6211_();
                                // The converted mob may already wear something in each armour
                                // slot; that item is moved into mobInventory before the villager
                                // metal piece replaces it, so nothing is lost. The main hand works
                                // the same way, taking a weapon from createSpawnWeaponTo with a
                                // fresh random roll.
                                if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                                } else {
                                    carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.HEAD));
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                                }
                                if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                                } else {
                                    carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.CHEST));
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                                }
                                if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                                } else {
                                    carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.LEGS));
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                                }
                                if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.FEET).m_41619_()) {
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                                } else {
                                    carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.FEET));
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                                }
                                if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                                    float weaponRandom = carvedVillagerEntityMob.m_217043_().m_188501_();
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.MAINHAND,
                                            itemToolBase.createSpawnWeaponTo(weaponRandom));
                                } else {
                                    carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.MAINHAND));
                                    float weaponRandom = carvedVillagerEntityMob.m_217043_().m_188501_();
                                    carvedVillagerEntityMob.m_8061_(EquipmentSlot.MAINHAND,
                                            itemToolBase.createSpawnWeaponTo(weaponRandom));
                                }
                                if (!carvedVillagerEntityMob.m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
                                    carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.OFFHAND));
                                }

                                // Each slot of the container taken from the villager before
                                // conversion is added to the new mob's inventory, in slot order.
                                for (int i = 0; i < simpleContainer.m_6893_(); ++i) {
                                    carvedVillagerEntityMob.mobInventory().m_19173_(simpleContainer.m_8020_(i));
                                }

                                carvedVillagerEntityMob.m_20334_((double) 0.0F, (double) 0.0F, (double) 0.0F);
                                for (int i = 0; i < 60; ++i) {
                                    serverLevel.m_8767_(
                                            ParticleTypes.f_123748_,
                                            carvedVillagerEntityMob.m_20208_(1.5),
                                            carvedVillagerEntityMob.m_20187_(),
                                            carvedVillagerEntityMob.m_20262_(1.5),
                                            0,
                                            0.0D,
                                            0.0D,
                                            0.0D,
                                            0.0D);
                                }

                                if (!carvedVillagerEntityMob.m_20067_()) {
                                    serverLevel.m_6263_(null, carvedVillagerEntityMob.m_20185_(), carvedVillagerEntityMob.m_20186_(), carvedVillagerEntityMob.m_20189_(), BravirenSounds.TELEPORT, carvedVillagerEntityMob.m_5720_(), 5.0F, 1.0F);
                                }
                                // Forge is told of the conversion only after the new mob is fully
                                // outfitted, so conversion listeners see the final equipment.
                                ForgeEventFactory.onLivingConvert(villagerBase, carvedVillagerEntityMob);

                                if (!playerEntity.m_150110_().f_35937_) {
                                    itemStack.m_41774_(1);
                                }
                                // A villager conversion passes 20 to
                                // RelationshipEvent.AddCopperCarvedCompanyRelationship, while the
                                // defector path passes 40; in both, the new mob then records the
                                // player through trustsBy.
                                RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity, 20);
                                carvedVillagerEntityMob.trustsBy(playerEntity);
                            }
                        }
                        // Set for any f_35585_ villager that passed the checks, even when the
                        // level is not a ServerLevel or the conversion returned null.
                        playerEntity.m_36335_().m_41524_(itemToolBase, 20);
                    }
                }
                // Defector path: same outfitting, but with the illager race flag set and the
                // relationship check at 0. A 60-tick cooldown is set during outfitting, and the
                // 20-tick call after the block runs as well.
                if (livingEntity.m_6095_() == BravirenVillageEntityType.DEFECTOR.get() && livingEntity instanceof DefectorEntity defectorEntity &&
                        (defectorEntity.m_6084_() && RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, 0))) {
                    if (playerEntity.m_9236_() instanceof ServerLevel serverLevel) {
                        playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                        SimpleContainer simpleContainer = defectorEntity.m_35311_();
                        CarvedVillagerEntity carvedVillagerEntityMob = (CarvedVillagerEntity) defectorEntity.m_21406_(BravirenVillageEntityType.CARVED_VILLAGER.get(), true);
                        if (carvedVillagerEntityMob != null) {
                            carvedVillagerEntityMob.setPiglinRace(false);
                            carvedVillagerEntityMob.setIllagerRace(true);
                            carvedVillagerEntityMob.setEndermanRace(false);
                            carvedVillagerEntityMob.mobInventory().m_6211_();
                            if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                            } else {
                                carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.HEAD));
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                            }
                            if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                            } else {
                                carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.CHEST));
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                            }
                            if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                            } else {
                                carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.LEGS));
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                            }
                            if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.FEET).m_41619_()) {
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                            } else {
                                carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.FEET));
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                            }
                            if (carvedVillagerEntityMob.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                                float weaponRandom = carvedVillagerEntityMob.m_217043_().m_188501_();
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.MAINHAND,
                                        itemToolBase.createSpawnWeaponTo(weaponRandom));
                            } else {
                                carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.MAINHAND));
                                float weaponRandom = carvedVillagerEntityMob.m_217043_().m_188501_();
                                carvedVillagerEntityMob.m_8061_(EquipmentSlot.MAINHAND,
                                        itemToolBase.createSpawnWeaponTo(weaponRandom));
                            }
                            if (!carvedVillagerEntityMob.m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
                                carvedVillagerEntityMob.mobInventory().m_19173_(carvedVillagerEntityMob.m_6844_(EquipmentSlot.OFFHAND));
                            }

                            for (int i = 0; i < simpleContainer.m_6893_(); ++i) {
                                carvedVillagerEntityMob.mobInventory().m_19173_(simpleContainer.m_8020_(i));
                            }

                            carvedVillagerEntityMob.m_20334_((double) 0.0F, (double) 0.0F, (double) 0.0F);
                            playerEntity.m_36335_().m_41524_(itemToolBase, 20 * 3);

                            for (int i = 0; i < 60; ++i) {
                                serverLevel.m_8767_(
                                        ParticleTypes.f_123748_,
                                        carvedVillagerEntityMob.m_20208_(1.5),
                                        carvedVillagerEntityMob.m_20187_(),
                                        carvedVillagerEntityMob.m_20262_(1.5),
                                        0,
                                        0.0D,
                                        0.0D,
                                        0.0D,
                                        0.0D);
                            }

                            if (!carvedVillagerEntityMob.m_20067_()) {
                                serverLevel.m_6263_(null, carvedVillagerEntityMob.m_20185_(), carvedVillagerEntityMob.m_20186_(), carvedVillagerEntityMob.m_20189_(), BravirenSounds.TELEPORT, carvedVillagerEntityMob.m_5720_(), 5.0F, 1.0F);
                            }
                            ForgeEventFactory.onLivingConvert(defectorEntity, carvedVillagerEntityMob);

                            if (!playerEntity.m_150110_().f_35937_) {
                                itemStack.m_41774_(1);
                            }
                            RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity, 40);
                            carvedVillagerEntityMob.trustsBy(playerEntity);
                        }
                    }
                    playerEntity.m_36335_().m_41524_(itemToolBase, 20);
                }
            }
            // Items.f_42616_ on a living defector passing the RelationshipEvent check at -500
            // converts it through m_21406_ with false into type f_20492_. Its VillagerData is then
            // set to type f_35821_, profession VILLAGER_ILLAGER, level 2, and 20 is added through
            // RelationshipEvent.
            if (itemStack.m_41720_() == Items.f_42616_ && livingEntity.m_6095_() == BravirenVillageEntityType.DEFECTOR.get() && livingEntity instanceof DefectorEntity defectorEntity &&
                    (defectorEntity.m_6084_() && RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, -500))) {
                if (playerEntity.m_9236_() instanceof ServerLevel serverLevel) {
                    playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                    Villager v_entity = (Villager) defectorEntity.m_21406_(EntityType.f_20492_, false);
                    for (EquipmentSlot equipmentslot : EquipmentSlot.values()) {
                        ItemStack itemstack = defectorEntity.m_6844_(equipmentslot);

                        if (!itemstack.m_41619_()) {
                            // Enchanted gear moves to the villager's slot at the slot's filter flag
                            // plus 300; other gear is dropped by the defector.
                            if (EnchantmentHelper.m_44920_(itemstack)) {
                                v_entity.m_141942_(equipmentslot.m_20750_() + 300).m_142104_(itemstack);
                            } else {
                                defectorEntity.m_19983_(itemstack);
                            }
                        }
                    }
                    if (v_entity != null) {
                        v_entity.m_20334_((double) 0.0F, (double) 0.0F, (double) 0.0F);
                        VillagerData villagerdata = new VillagerData(VillagerType.f_35821_, BravirenVillageVillagerProfessions.VILLAGER_ILLAGER.get(), 2);
                        v_entity.m_34375_(villagerdata);

                        for (int i = 0; i < 60; ++i) {
                            serverLevel.m_8767_(
                                    ParticleTypes.f_123748_,
                                    v_entity.m_20208_(1.5),
                                    v_entity.m_20187_(),
                                    v_entity.m_20262_(1.5),
                                    0,
                                    0.0D,
                                    0.0D,
                                    0.0D,
                                    0.0D);
                        }

                        if (!v_entity.m_20067_()) {
                            serverLevel.m_6263_(null, v_entity.m_20185_(), v_entity.m_20186_(), v_entity.m_20189_(), BravirenSounds.TELEPORT, v_entity.m_5720_(), 5.0F, 1.0F);
                        }
                        ForgeEventFactory.onLivingConvert(defectorEntity, v_entity);

                        if (!playerEntity.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                        RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity, 20);
                    }
                }
            }
            // CarvedIronGolemCore works on a living golem of type f_20460_ that is not already a
            // CarvedIronGolemEntity. The core is consumed before conversion; the 120-tick
            // cooldown, effects and the +5 relationship come only with a non-null conversion
            // result.
            if (itemStack.m_41720_() instanceof CarvedIronGolemCore itemToolBase &&
                    !playerEntity.m_36335_().m_41519_(itemToolBase)) {
                if (livingEntity.m_6095_() == EntityType.f_20460_ && livingEntity instanceof IronGolem ironGolem &&
                        !(livingEntity instanceof CarvedIronGolemEntity) && livingEntity.m_6084_()) {
                    playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                    if (!playerEntity.m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }
                    // m_28876_ is read from the old golem before conversion and written to the new
                    // one with m_28887_ after onLivingConvert.
                    boolean playerCreated = ironGolem.m_28876_();
                    CarvedIronGolemEntity carvedIronGolemEntityMob = (CarvedIronGolemEntity) ironGolem.m_21406_(BravirenVillageEntityType.CARVED_IRON_GOLEM.get(), true);
                    if (carvedIronGolemEntityMob != null) {
                        // Sound pitch is 1.0 plus the difference of two random floats times 0.2, a
                        // small spread around 1.0.
                        float f1 = 1.0F + (carvedIronGolemEntityMob.m_217043_().m_188501_() - carvedIronGolemEntityMob.m_217043_().m_188501_()) * 0.2F;

                        playerEntity.m_36335_().m_41524_(itemToolBase, 20 * 6);
                        if (playerEntity.m_9236_() instanceof ServerLevel playerLevel) {
                            for (int i = 0; i < 60; ++i) {
                                playerLevel.m_8767_(
                                        ParticleTypes.f_123748_,
                                        carvedIronGolemEntityMob.m_20208_(1.5),
                                        carvedIronGolemEntityMob.m_20187_(),
                                        carvedIronGolemEntityMob.m_20262_(1.5),
                                        0,
                                        0.0D,
                                        0.0D,
                                        0.0D,
                                        0.0D);
                            }
                        }

                        if (!carvedIronGolemEntityMob.m_20067_()) {
                            carvedIronGolemEntityMob.m_5496_(SoundEvents.f_12009_, 1.0F, f1);
                        }
                        ForgeEventFactory.onLivingConvert(ironGolem, carvedIronGolemEntityMob);
                        carvedIronGolemEntityMob.m_28887_(playerCreated);
                        RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity, 5);
                    }
                }
            }
            // CarvedFlag reports whether the CarvedEntity trusts the player's m_20148_ value,
            // using a gold translated message that names both. It is sent only when the player's
            // level is a ServerLevel, so it appears once rather than once per side.
            if (itemStack.m_41720_() instanceof CarvedFlag && livingEntity instanceof CarvedEntity carvedEntity) {
                playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                if (carvedEntity.trusts(playerEntity.m_20148_())) {
                    if (playerEntity.m_9236_() instanceof ServerLevel) {
                        playerEntity.m_213846_(Component.m_237110_(
                                "message.jerotesvillage.carved_trust_yes",
                                livingEntity.m_5446_(),
                                playerEntity.m_5446_()).m_130940_(ChatFormatting.GOLD));
                    }
                } else {
                    if (playerEntity.m_9236_() instanceof ServerLevel) {
                        playerEntity.m_213846_(Component.m_237110_(
                                "message.jerotesvillage.carved_trust_no",
                                livingEntity.m_5446_(),
                                playerEntity.m_5446_()).m_130940_(ChatFormatting.GOLD));
                    }
                }
            }
            // CarvedHorseSlab is accepted on a CarvedVillagerEntity that trusts the player, or on
            // either kind of villager when the RelationshipEvent check at 500 passes. A villager
            // that passes m_20159_ gets m_8127_; otherwise it is sent to mount a nearby mob.
            if (itemStack.m_41720_() instanceof CarvedHorseSlab && livingEntity instanceof AbstractVillager villagerBase &&
                    ((villagerBase instanceof CarvedVillagerEntity carvedVillagerEntityMob && (carvedVillagerEntityMob.trusts(playerEntity.m_20148_()) || RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, 500))) ||
                            (villagerBase instanceof Villager && RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, 500)))) {
                playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                if (villagerBase.m_20159_()) {
                    if (!villagerBase.m_9236_().f_46443_) {
                        villagerBase.m_8127_();
                    }
                } else {
                    double d = Double.MAX_VALUE;
                    // Candidates are mobs within the villager's box grown by 8 on each axis. The
                    // first mob in list order that is Saddleable with m_6254_ true, fails m_5912_,
                    // has no m_5448_ target and survives the two checks below is mounted, and the
                    // method then returns, so the not-found message is skipped.
                    List<Mob> list = villagerBase.m_9236_().m_45976_(Mob.class, villagerBase.m_20191_().m_82377_(8.0D, 8.0D, 8.0D));

                    for (Mob mob : list) {
                        if (mob == null) {
                            continue;
                        }
                        if (mob.m_20280_(mob) <= d &&
                                mob instanceof Saddleable saddleable &&
                                (!mob.m_5912_() && mob.m_5448_() == null && saddleable.m_6254_())) {

                            // A RideAbout mob can refuse this villager through
                            // canAddPassengerBraviren.
                            if (mob instanceof RideAbout rideAboutMob) {
                                if (!rideAboutMob.canAddPassengerBraviren(villagerBase)) {
                                    continue;
                                }
                            }
                            // An owned mob is skipped only when its owner is present, passes
                            // m_6084_, and is neither this player nor this villager; a missing or
                            // failing owner does not block it.
                            if (mob instanceof OwnableEntity ownableEntity) {
                                if ((ownableEntity.m_269323_() != null && ownableEntity.m_269323_().m_6084_()) &&
                                        (ownableEntity.m_269323_() != playerEntity && ownableEntity.m_269323_() != villagerBase)) {
                                    continue;
                                }
                            }
                            // Mounting happens only while f_46443_ is false, but the return runs
                            // on both sides, so neither side sends the message.
                            if (!villagerBase.m_9236_().f_46443_) {
                                villagerBase.m_20329_(mob);
                            }
                            return;
                        }
                    }
                    // Reached only when no candidate passed; the message names the villager.
                    if (playerEntity.m_9236_() instanceof ServerLevel) {
                        playerEntity.m_213846_(Component.m_237110_(
                                "message.jerotesvillage.carved_ride_not_find",
                                livingEntity.m_5446_()).m_130940_(ChatFormatting.GOLD));
                    }
                }
            }
        }
    }
}
