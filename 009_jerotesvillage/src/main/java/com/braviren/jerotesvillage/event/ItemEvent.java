/*
 * Forge event handlers that give the mod's weapons, worn items and usable items their behaviour.
 * Attack and damage events add weapon-specific extra hits, fire, knockback and bonus damage.
 * Living-tick events apply effects from held, worn or Curios items, and they run timed
 * multi-strike attacks whose remaining ticks are kept as doubles in each entity's persistent data;
 * the death handler zeroes those counters. The hurt handler interrupts some item uses. The
 * entity-interact handler lets a player use items on villagers, defectors, iron golems and carved
 * mobs to convert them, draw items from them or give them orders. Curios lookups run only when
 * that mod is loaded.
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
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.RuinsWindChargeEntity;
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
import com.braviren.jerotesvillage.item.HagEye;
import com.braviren.jerotesvillage.item.ItemTabletBase;
import com.braviren.jerotesvillage.item.MerorDagger;
import com.braviren.jerotesvillage.item.PurpleSandHagEye;
import com.braviren.jerotesvillage.item.SecondRoundWorldTeleportStone;
import com.braviren.jerotesvillage.item.VillagerMetalBase;
import com.braviren.jerotesvillage.item.VillagerMetalSyringe;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseThrowingBall;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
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
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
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
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class ItemEvent {
    /**
     * Runs before an attack lands and adds melee effects for three kinds of held weapon: a falling
     * slam with the bitter cold hammer, a fire hit with the fire apostle sword, and a reworked
     * opening strike with Meror daggers. f is the incoming amount, and each bonus below is built
     * from it.
     */
    @SubscribeEvent
    public static void addWeaponEffect(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();
        // The attacker comes from the damage source and can be null, for example for environmental
        // damage; the instanceof test below then skips the whole handler.
        Entity sourceentity = event.getSource().m_7639_();
        float f = event.getAmount();
        // A dead or missing target is ignored, so a second hit on a dying entity in the same tick
        // gets no extra effects.
        if (entity == null || !entity.m_6084_()) {
            return;
        }
        if (sourceentity != null && sourceentity instanceof LivingEntity sourceEntity) {

            // Self-hits are excluded. Requiring the direct entity to be the attacker itself rules
            // out projectiles it fired, so only true melee contact reaches the weapon checks.
            if (sourceEntity != entity && (event.getSource().m_7640_() == sourceEntity) && EntityAndItemFind.isMeleeDamage(event.getSource())) {//近战伤害给某物添加伤害

                // An attacker without an attack-damage attribute leaves the whole handler here,
                // which also skips the sword and dagger blocks below, not just the hammer.
                if(sourceEntity.m_21051_(Attributes.f_22281_) == null) {
                    return;
                }
                float damage = (float) sourceEntity.m_21133_(Attributes.f_22281_);

                // A zero or negative attack attribute ends the handler too, for every weapon
                // below.
                if(damage <= 0.0F) {
                    return;
                }

                {
                    // Hammer slam: the attacker must have fallen more than 1.5 blocks and must not
                    // be gliding. Sources already of the bitter-cold fall type are skipped, so the
                    // extra hit sent further down, which carries that type, cannot trigger this
                    // branch again. The fall distance is also reset below, so one fall gives one
                    // slam.
                    if (sourceEntity.m_21205_().m_41720_() == BravirenVillageItems.BITTER_COLD_HAMMER.get() && !(event.getSource().m_276093_(BravirenVillageDamageTypes.BITTER_COLD_FALL_ATTACK))
                    && sourceEntity.f_19789_ > 1.5F && !sourceEntity.m_21255_()) {

                        // Particles and sounds go through the server level so nearby clients see
                        // them. On a client-side level this visual block is skipped, and the area
                        // push, rings and damage still run.
                        if(sourceEntity.m_9236_() instanceof ServerLevel)
                        {
                            // A grounded target gets a debris burst and an impact sound that
                            // depends on the fall. A target in the air only gets the air-swing
                            // sound.
                            if(entity.m_20096_())
                            {
                                // The burst is centred half a block above the centre of the block
                                // under the target.
                                Vec3 blockpos = entity.m_20097_().m_252807_().m_82520_(0.0F, 1.0F * 0.5F, 0.0F);
                                Vec3 blockpos1 = blockpos;
                                // The particle count grows with the fall: a 2-block fall gives 100
                                // particles per burst, a 6-block fall gives 300.
                                int ParticleNumber = (int) (50 * sourceEntity.f_19789_);
                                ServerLevel serverLevel = (ServerLevel) sourceEntity.m_9236_();
                                // The first burst uses the block under the attacker and the second
                                // uses the mod's ice rock block, so the impact mixes ground debris
                                // with ice.
                                BlockState blockState = sourceEntity.m_9236_().m_8055_(sourceEntity.m_20097_());
                                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), blockpos1.f_82479_, blockpos1.f_82480_, blockpos1.f_82481_,
                                        ParticleNumber,
                                        0.3 ,0.3 ,0.3 ,0.15);
                                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()), blockpos1.f_82479_, blockpos1.f_82480_, blockpos1.f_82481_,
                                        ParticleNumber,
                                        0.3 ,0.3 ,0.3 ,0.15);

                                // A fall over 5 blocks picks the heavy smash sound. A 4-block fall
                                // plays the normal one.
                                SoundEvent soundEvent = sourceEntity.f_19789_ > 5 ? BravirenVillageSounds.MACE_SMASH_GROUND_HEAVY : BravirenVillageSounds.MACE_SMASH_GROUND;
                                if(!sourceEntity.m_20067_())
                                serverLevel.m_6263_(null, sourceEntity.m_20185_(), sourceEntity.m_20186_(), sourceEntity.m_20189_(), soundEvent, SoundSource.NEUTRAL, 1.0F, 1.0F);
                            }else {
                                if (!sourceEntity.m_20067_())
                                    sourceEntity.m_9236_().m_6263_(null, sourceEntity.m_20185_(), sourceEntity.m_20186_(), sourceEntity.m_20189_(), BravirenVillageSounds.MACE_SMASH_AIR, SoundSource.NEUTRAL, 1.0F, 1.0F);
                            }
                            // This burst uses the block under the target and is sent whether or
                            // not the target is on the ground.
                            Vec3 Pos = entity.m_20097_().m_252807_().m_82520_(0.0F, 1.0F * 0.5F, 0.0F);

                            ((ServerLevel) sourceEntity.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, sourceEntity.m_9236_().m_8055_(entity.m_20097_())),
                                    Pos.f_82479_, Pos.f_82480_, Pos.f_82481_,
                                    32,
                                    0.3 ,0.3 ,0.3 ,0.15);

                            ((ServerLevel) sourceEntity.m_9236_()).m_8767_(ParticleTypes.f_175821_,
                                    Pos.f_82479_, entity.m_20187_(), Pos.f_82481_,
                                    32,
                                    0.3 ,0.3 ,0.3 ,0.15);
                        }
                        // Area effect: every living entity in the target's box, grown by 2.5
                        // blocks on each axis, is a candidate. The two AttackFind checks below
                        // decide for each one whether it may be pushed, once with the struck
                        // target as context and once on its own.
                        List<LivingEntity> list = sourceEntity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.5 ,2.5 , 2.5));


                        for(LivingEntity living : list){
                            if(living == null)
                            {
                                continue;
                            }
                            if(AttackFind.FindCanNotAttack(sourceEntity, living, entity))
                            {
                                continue;
                            }
                            if(AttackFind.FindCanNotAttack(sourceEntity, living))
                            {
                                continue;
                            }


                            // Push strength falls with distance from the struck target and with
                            // knockback resistance: push = (2.5 − distance) × 0.6 × (1 −
                            // resistance). Example: an entity 1 block away with no resistance gets
                            // 1.5 × 0.6 = 0.9 before the size bonus.
                            Vec3 vec3 = living.m_20182_().m_82546_(entity.m_20182_());
                            double push = 2.5 - vec3.m_82553_();
                            double knockstrong = 1.0D - living.m_21133_(Attributes.f_22278_);
                            push = push * 0.6 * knockstrong;

                            // Entities for which Main.mobSizeGiant is false get a flat +0.5. So
                            // 0.9 becomes 1.4, and one 3 blocks away still gets −0.3 + 0.5 = 0.2.
                            // A giant at that distance stays negative and is not pushed.
                            if(!Main.mobSizeGiant(living))
                            {
                                push += 0.5D;
                            }
                            // The offset is normalized before scaling, so push alone sets the
                            // horizontal speed. The vertical speed is fixed at 0.6 in the call
                            // below.
                            vec3 = vec3.m_82541_().m_82490_(push);
                            // Only a positive push applies motion and particles. Entities beyond
                            // the reach of the formula are left untouched.
                            if(push > 0)
                            {
                                living.m_5997_(vec3.f_82479_, 0.60D , vec3.f_82481_);
                                if(sourceEntity.m_9236_() instanceof ServerLevel)
                                {
                                    Vec3 blockpos = living.m_20097_().m_252807_().m_82520_(0.0F, 1.0F * 0.5F, 0.0F);
                                    // Particles per pushed entity scale with push: a push of 1.4
                                    // sends 140 per debris burst.
                                    int ParticleNumber = (int) (100 * push);

                                    ((ServerLevel) sourceEntity.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, sourceEntity.m_9236_().m_8055_(living.m_20097_())),
                                            blockpos.f_82479_, blockpos.f_82480_, blockpos.f_82481_,
                                            ParticleNumber,
                                            0.3 ,0.3 ,0.3 ,0.15);

                                    ((ServerLevel) sourceEntity.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()),
                                            blockpos.f_82479_, blockpos.f_82480_, blockpos.f_82481_,
                                            ParticleNumber,
                                            0.3 ,0.3 ,0.3 ,0.15);
                                    ((ServerLevel) sourceEntity.m_9236_()).m_8767_(ParticleTypes.f_175821_,
                                            blockpos.f_82479_, entity.m_20187_(), blockpos.f_82481_,
                                            16,
                                            0.3 ,0.3 ,0.3 ,0.15);
                                }
                            }
                        }
                        {
                            // Draws two particle rings around the struck target in five layers.
                            // Each layer has 24 points on each ring, at radii of 1.25 and 2.75
                            // times Main.mobWidth of the target. The inner ring rises 0.25 and the
                            // outer ring 0.15 blocks per layer, and each particle moves upward at
                            // 0.12.
                            for(int j = 0; j < 5; ++j) {

                                for(int i = 0; i < 24; ++i) {
                                    // Points are 2π/24 apart, which is 15 degrees, so 24 of them
                                    // close each ring.
                                    double ang = 2 * Math.PI * i / 24.0D;
                                    double radius = (double)(Main.mobWidth(entity) * 1.25F);
                                    double offsetX = (double)Math.cos(ang) * radius;
                                    double offsetZ = (double)Math.sin(ang) * radius;
                                    entity.m_9236_().m_7106_(ParticleTypes.f_175821_, entity.m_20185_() + offsetX, entity.m_20227_(0.0D) + j * 0.25D, entity.m_20189_() + offsetZ, 0.0D, 0.12D, 0.0D);

                                    double angs = 2 * Math.PI * i / 24.0D;
                                    double radiuss = (double)(Main.mobWidth(entity) * 2.75F);
                                    double offsetXs = (double)Math.cos(angs) * radiuss;
                                    double offsetZs = (double)Math.sin(angs) * radiuss;
                                    entity.m_9236_().m_7106_(ParticleTypes.f_175821_, entity.m_20185_() + offsetXs, entity.m_20227_(0.0D) + j * 0.15D, entity.m_20189_() + offsetZs, 0.0D, 0.12D, 0.0D);
                                }
                            }
                        }
                        // The extra hit uses the mod's bitter-cold fall damage type with the
                        // attacker as its source. This is the same type that the check at the top
                        // of this branch excludes.
                        DamageSource fallattack = new DamageSource(sourceEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                                .m_246971_(BravirenVillageDamageTypes.BITTER_COLD_FALL_ATTACK), sourceEntity);
                        // Bonus from fall distance d: min(6, 2d) + min(8, d) + d, and then 2.5d
                        // more on the next lines. Example d = 4: 6 + 4 + 4 + 10 = 24. Example d =
                        // 10: 6 + 8 + 10 + 25 = 49.
                        float defaultAttack = (float) (Math.min(6.0F, 2.0F * sourceEntity.f_19789_)
                                + Math.min(8.0F, sourceEntity.f_19789_)
                                + 1.0D * sourceEntity.f_19789_);

                        float bittercoldattack = 2.5F * sourceEntity.f_19789_;

                        defaultAttack += bittercoldattack;

                        // The hit counts as boosted when the incoming amount is above the attack
                        // attribute. Only then can the player crit multiplier below apply.
                        boolean Attack = event.getAmount() > sourceEntity.m_21133_(Attributes.f_22281_);
                        boolean CritActive = false;

                        if (sourceEntity instanceof Player playerentity) {

                            // These are the usual conditions for a player critical hit: falling,
                            // not on the ground, not climbing, not in water, not blinded, not
                            // riding and not sprinting.
                            CritActive = Attack
                                    && playerentity.f_19789_ > 0.0F
                                    && !playerentity.m_20096_()
                                    && !playerentity.m_6147_()
                                    && !playerentity.m_20069_()
                                    && !playerentity.m_21023_(MobEffects.f_19610_)
                                    && !playerentity.m_20159_()
                                    && entity instanceof LivingEntity
                                    && !playerentity.m_20142_();
                            if (CritActive) {
                                // A crit raises the bonus by half, so the d = 4 bonus of 24
                                // becomes 36.
                                defaultAttack *= 1.5F;
                            }
                        }

                        // The target takes the original amount plus the bonus as one hit.
                        // Knockback and the attacker's last-hurt-mob record only follow when that
                        // hit is accepted.
                        boolean flag = entity.m_6469_(fallattack, f + defaultAttack);
                        if(flag)
                        {
                            // Knockback of strength 0.5 along the attacker's facing, built from
                            // the sine and cosine of its yaw in radians.
                            entity.m_147240_(0.5D, (double) Mth.m_14031_((float) (sourceEntity.m_146908_() * ((float) Math.PI / 180F))), (double) (-Mth.m_14089_((float) (sourceEntity.m_146908_() * ((float) Math.PI / 180F)))));
                            sourceEntity.m_21335_(entity);
                        }

                        // Vertical speed is set to 0.01 and the fall distance is reset before the
                        // bounce. The coming landing then does not count the old fall, and a later
                        // hit cannot reuse it for another slam.
                        sourceEntity.m_20256_(sourceEntity.m_20184_().m_193103_(Direction.Axis.Y, 0.01D));
                        sourceEntity.m_183634_();

                        // Clearing the on-ground flag and adding 1.0 of upward speed launches the
                        // attacker off the target.
                        sourceEntity.m_6853_(false);
                        sourceEntity.m_20256_(sourceEntity.m_20184_().m_82520_(0.0D, 1.0D, 0.0D));

                        // RuinsWindChargeEntity.explode is applied at the attacker after the
                        // bounce is set up.
                        RuinsWindChargeEntity.explode(sourceEntity);//应用风爆，
                    }
                }
                {
                    // Fire sword: a second hit with a vanilla damage type from the registry. It is
                    // skipped for FireAbsorptionEntity targets, for targets invulnerable to that
                    // source and for targets with the fire-absorption effect.
                    if (sourceEntity.m_21205_().m_41720_() == BravirenVillageItems.FIRE_APOSTLE_SWORD.get()) {
                        DamageSource damagesource = new DamageSource(sourceEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                                .m_246971_(DamageTypes.f_268684_), sourceEntity);
                        if (!(entity instanceof FireAbsorptionEntity)) {
                            if (!entity.m_6673_(damagesource) && !entity.m_21023_(BravirenMobEffects.FIRE_ABSORPTION.get())) {
                                // The extra hit is 1.5 times the incoming amount, so 8 becomes 12.
                                float newdamage = f * 1.5F;

                                // If the extra hit lands, the original attack is cancelled and the
                                // target takes only the larger hit. If the extra hit is refused,
                                // the original attack still goes through.
                                if(entity.m_6469_(damagesource , newdamage)) {
                                    event.setCanceled(true);
                                }
                                // The target is set on fire for 12 seconds whether or not the
                                // extra hit landed.
                                entity.m_20254_(12);
                            }
                        }
                    }
                }
                // Meror daggers while the attacker is sneaking: a multiplier starts at 1.5 and
                // each condition below scales it. It only takes effect in the full-health branch
                // at the end, and only for the MEROR_DAGGER item itself.
                if (sourceEntity.m_21205_().m_41720_() instanceof MerorDagger && sourceEntity.m_6144_()) {
                    float damageplus = 1.5F;
                    // A mob that is neither aggressive nor holding a target counts as unaware and
                    // gives ×1.25.
                    if (entity instanceof Mob times) {
                        if (!times.m_5912_() && times.m_5448_() == null) {
                            damageplus *= 1.25F;
                        }
                    }

                    // ×1.25 when Main.canSee is false from the attacker to the target.
                    if (!Main.canSee(sourceEntity, entity)) {
                        damageplus *= 1.25F;
                    }

                    // Striking while airborne halves the multiplier.
                    if (!sourceEntity.m_20096_()) {
                        damageplus *= 0.5F;
                    }

                    // A second dagger in the off hand adds ×1.15.
                    if (sourceEntity.m_21206_().m_41720_() instanceof ItemToolBaseDagger) {
                        damageplus *= 1.15F;
                    }

                    // A target for which Main.mobSizeSmall holds gets ×1.15, and one for which
                    // Main.mobSizeGiant holds gets ×0.75 below.
                    if (Main.mobSizeSmall(entity)) {
                        damageplus *= 1.15F;
                    }

                    if (Main.mobSizeGiant(entity)) {
                        damageplus *= 0.75F;
                    }

                    // Full health and a fifth of max health or less each give ×1.25. With a max of
                    // 20, a target at 4 health or less gets the low-health bonus.
                    if (entity.m_21223_() >= entity.m_21233_()) {
                        damageplus *= 1.25F;
                    }

                    if (entity.m_21223_() <= entity.m_21233_() / 5.0F) {
                        damageplus *= 1.25F;
                    }

                    // Humanoid targets, as judged by EntityFactionFind, give ×1.15.
                    if (EntityFactionFind.isHumanoid(entity)) {//人类是1.15加成
                        damageplus *= 1.15F;
                    }

                    // An invisible attacker gets another ×1.25.
                    if (sourceEntity.m_20145_()) {//创影将盈
                        damageplus *= 1.25F;
                    }

                    // A target that EntityAndItemFind reports as blinded gives ×1.15. Example: an
                    // unaware, full-health humanoid gives 1.5 × 1.25 × 1.25 × 1.15 ≈ 2.70.
                    if (EntityAndItemFind.targetBlindnessTrue(entity)) {//盲观无我
                        damageplus *= 1.15F;
                    }

                    // The rework needs a target at full health, so it acts only as an opening
                    // strike. Other dagger hits keep their normal damage.
                    if(entity.m_21223_() >= entity.m_21233_() && sourceEntity.m_21205_().m_41720_() == BravirenVillageItems.MEROR_DAGGER.get())
                    {


                        // The replacement hit carries a different damage type. Skipping sources of
                        // that type keeps the replacement from entering this branch again if it
                        // raises this event a second time.
                        if(!event.getSource().m_276093_(DamageTypes.f_268511_))
                        {
                            // The original attack is cancelled and replaced by one hit through
                            // AttackFind, framed by attackBegin and attackAfterCustomDamage.
                            event.setCanceled(true);
                            DamageSource damagesource1 = new DamageSource(sourceEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                                    .m_246971_(DamageTypes.f_268511_), sourceEntity);
                            AttackFind.attackBegin(sourceEntity, entity);
                            // The amount is f times the multiplier, passed through DaggerCount.
                            // With f = 10 and a multiplier of 2.70 this is 27, which is under
                            // every cap.
                            float attack = f * damageplus;
                            attack = DaggerCount(attack ,f);
                            AttackFind.attackAfterCustomDamage(sourceEntity, entity, damagesource1, 0.0F, 1.0F, true, attack);
                        }
                    }
                }
            }
        }
    }

    // Above the soft cap the multiplied damage grows logarithmically and is capped relative to the base damage.
    public static float DaggerCount(float fs, float f)
    {
        // ratio is the multiplier that produced fs from f. A base f of 0 makes ratio infinite or
        // NaN, and the result is then NaN.
        float ratio = fs / f;
        float softCap = 100.0F;
        float hardCap = 300.0F;
        float absoluteMax = 500.0F;

        // At or below a base of 100, f × ratio is simply fs, capped at 500. For example fs = 150
        // from f = 50 returns 150, and fs = 600 from f = 80 returns 500.
        if (f > softCap) {

            // The bonus weight falls as f rises: about 0.633 at f = 100 and 0.5 at f = 300.
            float bonusRatio = 0.7F - (0.2F * (f / hardCap));
            // Above the soft cap the base is fixed at 100 × ratio, so f only raises the result
            // through the log term.
            float baseDamage = softCap * ratio;
            // The log factor is log(f + 1) / log(100). Example f = 200 with ratio 2: 1.152 × 200 ×
            // 0.567 ≈ 130.5, so Math.max keeps the base of 200.
            float bonusDamage = (float)(Math.log(f + 1) / Math.log(softCap)) * baseDamage * bonusRatio;
            float scaledDamage = Math.max(bonusDamage, baseDamage);

            // The ceiling rises by a fifth of f. At f = 200 it is 540, so the example returns 200.
            float maxAllowed = absoluteMax + (f * 0.2F);
            return Math.min(scaledDamage, maxAllowed);
        } else {
            return Math.min(f * ratio, absoluteMax);
        }
    }
    /**
     * Runs on the final damage amount, after reductions, and adds weapon bonuses scaled by f /
     * damage: the share of the raw attack attribute that reached this event. Only direct melee
     * hits by a Mob or a Player are handled.
     */
    @SubscribeEvent
    public static void addWeaponDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        Entity sourceentity = event.getSource().m_7639_();
        float f = event.getAmount();
            if (entity == null || !entity.m_6084_()) {
            return;
        }
        if (sourceentity != null && sourceentity instanceof LivingEntity sourceEntity) {
            if ((sourceEntity instanceof Mob || sourceEntity instanceof Player)
                    && (event.getSource().m_7640_() == sourceEntity) && EntityAndItemFind.isMeleeDamage(event.getSource())) {//近战伤害给某物添加伤害
                // Without an attack attribute, or with one of zero or less, the ratio f / damage
                // below would be undefined, so the handler stops.
                if(sourceEntity.m_21051_(Attributes.f_22281_) == null) {
                    return;
                }
                float damage = (float) sourceEntity.m_21133_(Attributes.f_22281_);

                if(damage <= 0.0F) {
                    return;
                }

                // Both fishgigs add 5 × f / damage against targets of MobType.f_21644_. Example:
                // attack 8 and final amount 6 give 6 + 0.75 × 5 = 9.75.
                if(sourceEntity.m_21205_().m_41720_() == BravirenVillageItems.MALIGNASAUR_FISHGIG.get() || sourceEntity.m_21205_().m_41720_() == BravirenVillageItems.MALIGNASAUR_BAIT_FISHGIG.get())
                {
                    if(entity.m_6336_() == MobType.f_21644_)
                    {
                        float newdamage = f + (f / damage) * 5;
                            // Damage is positive here, so the result is non-finite only when f
                            // itself is infinite or NaN; that case is written as 0.
                            if (Float.isNaN(newdamage) || Float.isInfinite(newdamage)) {
                                newdamage = 0;
                            }

                        event.setAmount(newdamage);
                    }
                }

                // The fire spear adds 8 × f / damage to burning targets. The burning check runs
                // before the ignite step, so the hit that sets a target alight gets no bonus, and
                // the next hit does.
                if(sourceEntity.m_21205_().m_41720_() == BravirenVillageItems.MEROR_FIRE_SPEAR.get())
                {
                    if(entity.m_6060_())
                    {
                        float newdamage = f + (f / damage) * 8;
                            if (Float.isNaN(newdamage) || Float.isInfinite(newdamage)) {
                                newdamage = 0;
                            }

                        event.setAmount(newdamage);
                    }
                    // A target that is not burning is set on fire for 24 seconds.
                    if(!entity.m_6060_()) {
                        entity.m_20254_(24);
                    }
                }

                // The horn bonus grows with target size: Main.mobWidth × 4 × Main.mobHeight,
                // capped at ten times the attack attribute. Example: width 0.6 and height 1.8 give
                // 4.32.
                if(sourceEntity.m_21205_().m_41720_() == BravirenVillageItems.BRIGHT_LAND_BEAST_HORN.get()) {
                    float amplifierdamage = Main.mobWidth(entity) * 4.0F * Main.mobHeight(entity);
                        if (amplifierdamage > damage * 10.0F) {
                            amplifierdamage = damage * 10.0F;
                        }
                        // If half of f times the size value is below 2, a flat +2 is used instead.
                        // Width 0.3 and height 0.3 give 0.36, and with f = 1 the product is 0.18,
                        // so the result is 1 + 2 = 3.
                        if (f/2.0F * amplifierdamage < 2.0F) {
                            float newdamage = f + 2.0F;
                            if (Float.isNaN(newdamage) || Float.isInfinite(newdamage)) {
                                newdamage = 0;
                            }
                            event.setAmount(newdamage);
                        }else {
                            // Otherwise the size value is scaled by f / damage. With attack 7,
                            // final amount 7 and a size of 4.32 this gives 11.32.
                            float newdamage = f + (f / damage) * amplifierdamage;
                            if (Float.isNaN(newdamage) || Float.isInfinite(newdamage)) {
                                newdamage = 0;
                            }
                            event.setAmount(newdamage);
                    }
                }
            }
        }
    }

    /**
     * Each living tick, applies effects for items that are held, worn or in Curios slots, plus
     * per-tick behaviour while the teleport stone or a bandage is being used. The effects are
     * short and renewed every tick, so they end soon after the item is taken away.
     */
    @SubscribeEvent
    public static void addWeaponEffectSelf(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null || !entity.m_6084_()) {
            return;
        }

        {
            // An off-hand Meror dagger gives the mod's dagger effect for 25 ticks, server side
            // only, renewed every tick while held.
            if(entity.m_21206_().m_41720_() == BravirenVillageItems.MEROR_DAGGER.get() && !entity.m_9236_().f_46443_) {
                entity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_DAGGER.get(), 25, 0, false, false));
            }
        }

        {
            // Throwing balls in either hand apply their own addEffects. A ball in each hand calls
            // it twice per tick.
            if(entity.m_21205_().m_41720_() instanceof ItemToolBaseThrowingBall mobthrown)
            {
                mobthrown.addEffects(entity);
            }
            if(entity.m_21206_().m_41720_() instanceof ItemToolBaseThrowingBall mobthrown)
            {
                mobthrown.addEffects(entity);
            }
        }

        {
            // A hag eye in the head slot forces 5 ticks of night vision on each server tick and
            // removes blindness and darkness, so the protection lasts only while it is worn.
            if(entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof HagEye && entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof HagEye) {
                if (!entity.m_9236_().m_5776_()) {
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19611_, 5, 0, false, false), entity);
                }
                if (entity.m_21023_(MobEffects.f_19610_) || entity.m_21023_(MobEffects.f_216964_)) {
                    if (!entity.m_9236_().m_5776_()) {
                        entity.m_21195_(MobEffects.f_19610_);
                        entity.m_21195_(MobEffects.f_216964_);
                    }
                }
            }
            // A hag eye in a Curios slot works the same way but forces 205 ticks of night vision.
            if(ModList.get().isLoaded("curios") && hasCurio(entity, BravirenVillageItems.HAG_EYE.get()))
            {
                if (!entity.m_9236_().m_5776_()) {
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19611_, 205, 0, false, false), entity);
                }
                if (entity.m_21023_(MobEffects.f_19610_) || entity.m_21023_(MobEffects.f_216964_)) {
                    if (!entity.m_9236_().m_5776_()) {
                        entity.m_21195_(MobEffects.f_19610_);
                        entity.m_21195_(MobEffects.f_216964_);
                    }
                }
            }
        }

        {
            // Purple sand hag eye in either hand or on the head. Only the head slot gives night
            // vision and removes blindness and darkness. Any of the three positions gives
            // truesight at amplifier 1 while sneaking.
            if(entity.m_21205_().m_41720_() instanceof PurpleSandHagEye || entity.m_21206_().m_41720_() instanceof PurpleSandHagEye || entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof PurpleSandHagEye) {

                if(entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof PurpleSandHagEye) {
                    if (!entity.m_9236_().m_5776_()) {
                        entity.m_147207_(new MobEffectInstance(MobEffects.f_19611_, 5, 0, false, false), entity);
                    }
                    if (entity.m_21023_(MobEffects.f_19610_) || entity.m_21023_(MobEffects.f_216964_)) {
                        if (!entity.m_9236_().f_46443_) {
                            entity.m_21195_(MobEffects.f_19610_);
                            entity.m_21195_(MobEffects.f_216964_);
                        }
                    }
                }
                if(entity.m_6144_() && !entity.m_9236_().m_5776_()) {
                    entity.m_7292_(new MobEffectInstance(BravirenMobEffects.TRUESIGHT.get(), 25, 1, false, false));
                }
            }
            // In a Curios slot it gives 205 ticks of night vision, removes blindness and darkness,
            // and gives truesight while sneaking.
            if(ModList.get().isLoaded("curios") && hasCurio(entity, BravirenVillageItems.PURPLE_SAND_HAG_EYE.get()))
            {
                if (!entity.m_9236_().m_5776_()) {
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19611_, 205, 0, false, false), entity);
                }
                if (entity.m_21023_(MobEffects.f_19610_) || entity.m_21023_(MobEffects.f_216964_)) {
                    if (!entity.m_9236_().m_5776_()) {
                        entity.m_21195_(MobEffects.f_19610_);
                        entity.m_21195_(MobEffects.f_216964_);
                    }
                }
                if(entity.m_6144_() && !entity.m_9236_().m_5776_()) {
                    entity.m_7292_(new MobEffectInstance(BravirenMobEffects.TRUESIGHT.get(), 25, 1, false, false));
                }
            }
        }

        {
            // While a player is using the teleport stone, 32 particles per tick appear at random
            // heights up to 2 blocks, with Gaussian horizontal speed.
            if(entity instanceof Player player && player.m_21211_().m_41720_() instanceof SecondRoundWorldTeleportStone)
            {
                for (int i = 0; i < 32; ++i) {
                    player.m_9236_().m_7106_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + player.m_217043_().m_188500_() * 2.0D, player.m_20189_(), player.m_217043_().m_188583_(), 0.0D, player.m_217043_().m_188583_());
                }
                // After 20 ticks of use, four effects are applied with a duration equal to the
                // ticks used so far, so they grow the longer the stone is held. At 60 ticks each
                // one lasts 60 ticks.
                if (!player.m_9236_().f_46443_ && player.m_21252_() > 20) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, player.m_21252_(), 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, player.m_21252_(), 0));
                }
                // The ratio is exactly 1 only on the 120th tick of use, where the teleport sound
                // plays once.
                float useRate = (float)player.m_21252_() / (float)120;
                if (useRate == 1.0F && !player.m_20067_()) {
                    player.m_5496_(BravirenSounds.TELEPORT, 1.0F, 1.0F);
                }
            }
        }

        {
            // While a bandage is used, horizontal motion is cut to a quarter each tick; vertical
            // motion is left alone.
            if(entity.m_21211_().m_41720_() instanceof ItemToolBaseBandage bandage)
            {
                entity.m_20256_(entity.m_20184_().m_82542_(0.25D, 1.0D, 0.25D));
                // The sound plays on the tick the use count equals the bandage's getUseTime().
                float useRate = (float)entity.m_21252_() / (float)bandage.getUseTime();
                if (useRate == 1.0F && !entity.m_20067_()) {
                    entity.m_5496_(BravirenSounds.USE_BANDAGE, 1.0F, 1.0F);
                }
            }
        }
    }


    /**
     * Returns the first stack of the given item in the entity's Curios inventory. It returns the
     * empty stack when the entity is null, Curios is not loaded, the entity has no Curios
     * inventory, or no slot holds the item.
     */
    public static ItemStack findCurio(LivingEntity entity, Item item) {
        ItemStack itemStack = ItemStack.f_41583_;
        if (entity != null && ModList.get().isLoaded("curios")) {
            // The inventory lookup is optional, so an entity without one maps to an empty result
            // instead of failing.
            Optional<SlotResult> slotResult = CuriosApi.getCuriosInventory(entity)
                    .map(handler -> handler.findFirstCurio(item))
                    .orElse(Optional.empty());
            if (slotResult.isPresent()) {
                itemStack = slotResult.get().stack();
            }
        }
        return itemStack;
    }

    /**
     * True when findCurio returns a non-empty stack. It goes through the same loaded-mod check.
     */
    public static boolean hasCurio(LivingEntity entity, Item item) {
        return !findCurio(entity, item).m_41619_();
    }

    /**
     * Being hurt interrupts the teleport stone and bandages. For the stone, use stops, the stone
     * goes on a 120-tick cooldown and the incoming damage is multiplied by 4, so 3 becomes 12.
     */
    @SubscribeEvent
    public static void hurts(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        float f = event.getAmount();

        if (entity instanceof Player player && player.m_21211_().m_41720_() instanceof SecondRoundWorldTeleportStone useItem)
        {
            player.m_5810_();
            // The cooldown is set on the item type, so every stack of that stone is blocked for
            // the 120 ticks.
            player.m_36335_().m_41524_(useItem, 120);
            float newdamage = f * 4.0F;
            if (Float.isNaN(newdamage) || Float.isInfinite(newdamage)) {
                newdamage = 0;
            }
            event.setAmount(newdamage);
        }
        // Any living entity using a bandage has the use stopped. The damage is not changed.
        if(entity.m_21211_().m_41720_() instanceof ItemToolBaseBandage)
        {
            entity.m_5810_();
        }
    }

    /**
     * Drives timed multi-strike attacks from three persistent-data counters, read and written as
     * doubles. Each positive counter loses 1 per tick, and the rapier and glaive strike on every
     * second tick while their counter runs.
     */
    @SubscribeEvent
    public static void ItemTickAbout(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if(entity == null) {
            return;
        }

        // The parity test uses the value from before the decrement. A counter of 6 strikes on 6, 4
        // and 2, which is three strikes over six ticks, and never strikes on the last tick.
        if(entity.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_start_meror_rapier_attack" , entity.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") - 1.0D);
            if ((entity.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") + 1) % 2 == 0) {
                // The swing animation runs on both sides; hits, sound and particles run only on
                // the server.
                entity.m_21011_(InteractionHand.MAIN_HAND ,true);
                if (entity.m_9236_() instanceof ServerLevel ServerLevel) {
                    if (!entity.m_20067_()) {
                        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, entity.m_5720_(), 10.0F, 1.0F);
                    }

                    // Every living entity in the user's box, grown by 2 horizontally and 1.6
                    // vertically, may be hit unless AttackFind.FindCanNotAttack rejects it. Each
                    // hit goes through attackBegin and then attackAfter.
                    List<LivingEntity> list = ServerLevel.m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.0, 1.6D, 2.0));
                    for (LivingEntity living : list) {
                        if (living == null) {
                            continue;
                        }
                        if (living.m_20270_(entity) > 16F) {
                            continue;
                        }
                        if (AttackFind.FindCanNotAttack(entity, living)) {
                            continue;
                        }
                        AttackFind.attackBegin(entity, living);
                        AttackFind.attackAfter(entity, living, 1.0F, 0.5F, false, 0.0F);
                    }

                    // d0 and d1 form the unit vector of the user's facing, taken from its yaw.
                    // They place the sweep particle one block ahead.
                    double d0 = (double) (-Mth.m_14031_(entity.m_146908_() * ((float) Math.PI / 180F)));
                    double d1 = (double) Mth.m_14089_(entity.m_146908_() * ((float) Math.PI / 180F));

                    ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123766_, entity.m_20185_() + d0, entity.m_20227_(0.5D), entity.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
                    ((ServerLevel) entity.m_9236_()).m_8767_(BravirenVillageParticleTypes.MEROR.get(), entity.m_20208_(0.5D), entity.m_20187_(), entity.m_20262_(0.5D), 5, d0, 0.0D, d1, 0.0D);
                }
            }
        }

        // The glaive cooldown counter only counts down here; nothing in this handler reads it for
        // a decision.
        if(entity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown" , entity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") - 1.0D);
        }

        // The glaive counts down like the rapier but strikes only while the glaive is still in the
        // main hand. The counter keeps running if the glaive is put away, and those strikes are
        // lost.
        if(entity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack" , entity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") - 1.0D);
            if ((entity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") + 1) % 2 == 0 && entity.m_21205_().m_41720_() instanceof GlaiveofSerpentDominater) {
                entity.m_21011_(InteractionHand.MAIN_HAND ,true);
                if (entity.m_9236_() instanceof ServerLevel ServerLevel) {
                    if (!entity.m_20067_()) {
                        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, entity.m_5720_(), 10.0F, 1.0F);
                    }

                    List<LivingEntity> list = ServerLevel.m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.0, 1.6D, 2.0));
                    for (LivingEntity living : list) {
                        if (living == null) {
                            continue;
                        }
                        if (living.m_20270_(entity) > 16F) {
                            continue;
                        }
                        if (AttackFind.FindCanNotAttack(entity, living)) {
                            continue;
                        }
                        AttackFind.attackBegin(entity, living);
                        AttackFind.attackAfter(entity, living, 1.0F, 0.5F, false, 0.0F);
                    }

                    double d0 = (double) (-Mth.m_14031_(entity.m_146908_() * ((float) Math.PI / 180F)));
                    double d1 = (double) Mth.m_14089_(entity.m_146908_() * ((float) Math.PI / 180F));

                    ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123766_, entity.m_20185_() + d0, entity.m_20227_(0.5D), entity.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
                    // Eight calls of two particles each, at random points around the user.
                    for(int i =0 ;i< 8 ; i++) {
                        ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123744_, entity.m_20208_(0.3D), entity.m_20187_(), entity.m_20262_(0.3D), 2, d0, 0.0D, d1, 0.0D);
                    }
                }
            }
        }
    }

    /**
     * Zeroes the two strike counters and the glaive cooldown when an entity dies, so no strikes or
     * cooldown run on after death.
     */
    @SubscribeEvent
    public static void ItemTickAboutDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if(entity == null) {
            return;
        }
        if(entity.getPersistentData().m_128459_("jerotesvillage_start_meror_rapier_attack") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_start_meror_rapier_attack" , 0.0D);
        }
        if(entity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack" , 0.0D);
        }
        if(entity.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_start_glaive_of_serpent_god_attack_cooldown" , 0.0D);
        }
    }

    /**
     * Handles a player using one of the mod's items on a living entity. Each block below checks
     * its own item and target, and none of them cancels the event.
     */
    @SubscribeEvent
    public static void UseItemTo(PlayerInteractEvent.EntityInteract event) {
        Player playerEntity = event.getEntity();
        Entity Target = event.getTarget();
        ItemStack stack1 = event.getItemStack();

        if(!(Target instanceof LivingEntity livingEntity) || playerEntity == null)
        {
            return;
        }
        // Syringe in the hand used, a tablet in the off hand, and the syringe item not on
        // cooldown.
        if(stack1.m_41720_() instanceof VillagerMetalSyringe &&
                playerEntity.m_21206_().m_41720_() instanceof ItemTabletBase tabletBase
                && !playerEntity.m_36335_().m_41519_(stack1.m_41720_()))
        {
            // The order is swing, 60-tick cooldown on the syringe item, tablet applied to the
            // target, one point of durability off the syringe, and then one tablet used up unless
            // the player has instabuild.
            playerEntity.m_6674_(InteractionHand.MAIN_HAND);
            playerEntity.m_36335_().m_41524_(stack1.m_41720_(), 60);
            tabletBase.useTablet(livingEntity, playerEntity);
            // If that damage breaks the syringe, the break is broadcast for the main-hand slot.
            stack1.m_41622_(1, playerEntity, (user) -> {
                user.m_21166_(EquipmentSlot.MAINHAND);
            });
            if (!playerEntity.m_150110_().f_35937_) {
                playerEntity.m_21206_().m_41774_(1);
            }



            // 15 particles with small Gaussian speeds around the target.
            for(int i = 0; i < 15; ++i) {
                double d0 = livingEntity.m_217043_().m_188583_() * 0.02D;
                double d1 = livingEntity.m_217043_().m_188583_() * 0.02D;
                double d2 = livingEntity.m_217043_().m_188583_() * 0.02D;
                livingEntity.m_9236_().m_7106_(ParticleTypes.f_123811_, livingEntity.m_20208_(1.0D), livingEntity.m_20187_() + 1.0D, livingEntity.m_20262_(1.0D), d0, d1, d2);
            }

            if (!playerEntity.m_20067_()) {
                playerEntity.m_9236_().m_6269_((Player)null, playerEntity, SoundEvents.f_11772_, playerEntity.m_5720_(), 1.0F, 1.0F);
            }

            // Checked after the tablet takes effect: a humanoid target that is no longer alive
            // gives a server player the drug_allergy advancement.
            if(EntityFactionFind.isHumanoid(livingEntity) && !livingEntity.m_6084_()) {
                if(playerEntity instanceof ServerPlayer serverPlayer) {
                    AdvancementEvent.AdvancementGive((ServerPlayer) serverPlayer, "jerotesvillage:drug_allergy");
                }
            }
        }

        // Villager metal reacts only with a living, adult villager that holds villager data and
        // has one of four professions: three vanilla ones or the mod's forger.
        if(stack1.m_41720_() instanceof VillagerMetalBase)
        {
            if(!playerEntity.m_36335_().m_41519_(stack1.m_41720_()))
            {
                if (livingEntity instanceof AbstractVillager abstractVillager && livingEntity instanceof VillagerDataHolder villager1
                        && abstractVillager.m_6084_()) {
                    VillagerProfession professionone = VillagerProfession.f_35586_;
                    VillagerProfession professiontwo = VillagerProfession.f_35598_;
                    VillagerProfession professionthree = VillagerProfession.f_35599_;
                    VillagerProfession professionfour = BravirenVillageVillagerProfessions.VILLAGER_FORGER.get();

                    boolean flag = (villager1.m_7141_().m_35571_() == professionone
                            || villager1.m_7141_().m_35571_() == professiontwo
                            || villager1.m_7141_().m_35571_() == professionthree
                            || villager1.m_7141_().m_35571_() == professionfour);
                    if(!abstractVillager.m_6162_() && flag)
                    {
                        playerEntity.m_6674_(InteractionHand.MAIN_HAND);

                        if (!abstractVillager.m_9236_().f_46443_) {
                            abstractVillager.m_5496_(SoundEvents.f_12471_, 1.0F, abstractVillager.m_6100_());
                        }

                        // The chance of an ingot instead of scrap is 0.5, or 0.75 for the forger,
                        // plus 0.1 per villager level. A level-1 non-forger gets 0.6; a level-3
                        // forger gets 1.05 and always succeeds.
                        boolean ishiz = false;
                        float residenthiz = 0.5F;
                        float carvedhiz = 0.0F + (villager1.m_7141_().m_35576_() * 0.1F);

                        if(villager1.m_7141_().m_35571_() == professionfour)
                        {
                            residenthiz = 0.75F;
                        }

                        // The roll is a float in [0, 1) from the player's random source.
                        if(playerEntity.m_217043_().m_188501_() <  residenthiz + carvedhiz)
                        {
                            ishiz = true;
                        }
                        ItemStack itemStack = null;

                        if(!ishiz)
                        {
                            itemStack = new ItemStack(BravirenVillageItems.SCRAP_VILLAGER_METAL.get(), 1);
                        }else {
                            itemStack = new ItemStack(BravirenVillageItems.VILLAGER_METAL_INGOT.get(), 1);
                            if (!abstractVillager.m_9236_().f_46443_) {
                                abstractVillager.m_5496_(SoundEvents.f_12508_, 1.0F, abstractVillager.m_6100_());
                            }

                            // A success counts as a reputation event toward the player, for
                            // Villager instances on the server.
                            if (abstractVillager instanceof Villager villagerentity) {//增加村民对玩家的好感度
                                if (abstractVillager.m_9236_() instanceof ServerLevel) {
                                    ((ServerLevel) abstractVillager.m_9236_()).m_8670_(ReputationEventType.f_26989_, playerEntity, villagerentity);
                                }
                            }

                            for (int i = 0; i < 5; ++i) {
                                double d0 = abstractVillager.m_217043_().m_188583_() * 0.02D;
                                double d1 = abstractVillager.m_217043_().m_188583_() * 0.02D;
                                double d2 = abstractVillager.m_217043_().m_188583_() * 0.02D;
                                abstractVillager.m_9236_().m_7106_(ParticleTypes.f_123748_, abstractVillager.m_20208_(1.0D), abstractVillager.m_20187_() + 1.0D, abstractVillager.m_20262_(1.0D), d0, d1, d2);
                            }
                        }

                        // The metal is used up even when only scrap comes out, unless the player
                        // has instabuild.
                        if (!playerEntity.m_150110_().f_35937_) {
                            stack1.m_41774_(1);
                        }

                        // The result is dropped from the villager 1 block up with a small random
                        // push: up to ±0.1 horizontally and up to 0.2 upward.
                        ItemEntity itementity = abstractVillager.m_5552_(itemStack, 1.0F);
                        if (itementity != null) {
                            itementity.m_20256_(itementity.m_20184_().m_82520_((double) ((abstractVillager.m_217043_().m_188501_() - abstractVillager.m_217043_().m_188501_()) * 0.1F), (double) (abstractVillager.m_217043_().m_188501_() * 0.2F), (double) ((abstractVillager.m_217043_().m_188501_() - abstractVillager.m_217043_().m_188501_()) * 0.1F)));
                        }

                        // The 20-tick cooldown is set only after a villager is handled. A baby or
                        // a wrong profession leaves the item free to use again at once.
                        playerEntity.m_36335_().m_41524_(stack1.m_41720_(), 20);
                    }
                }
            }
        }
        {
            // Carved villager item: converts a vanilla villager, which needs
            // RelationshipEvent.MoreCopperCarvedCompanyRelationship to hold at 700, or a defector,
            // which needs it to hold at 0.
            if (stack1.m_41720_() instanceof CarvedVillagerItem carvedvillageritem
                    && !playerEntity.m_36335_().m_41519_(carvedvillageritem)) {
                // Comparing the type exactly limits this path to the vanilla villager type and
                // leaves out its subclasses.
                if (livingEntity.m_6095_() == EntityType.f_20492_ && livingEntity instanceof Villager villager
                        && villager.m_6084_() && RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, 700)) {
                    VillagerProfession profession = VillagerProfession.f_35585_;
                    boolean flag = villager.m_7141_().m_35571_() == profession;
                    // Only adults with the single profession checked here are converted.
                    if (!villager.m_6162_() && flag) {
                        if (playerEntity.m_9236_() instanceof ServerLevel serverlevel) {
                            playerEntity.m_6674_(InteractionHand.MAIN_HAND);

                            // The villager's inventory is taken before conversion, so its contents
                            // can be copied onto the new entity.
                            SimpleContainer SimpleContainer = villager.m_35311_();
                            // The true flag carries equipment over. The slot steps below then
                            // store each carried item in the new mob's inventory before putting
                            // villager metal gear in its place.
                            CarvedVillagerEntity carvedVillager = villager.m_21406_(BravirenVillageEntityType.CARVED_VILLAGER.get(), true);

                            if (carvedVillager != null) {
                                // All three race flags are cleared for a villager-born carved
                                // villager; the defector path sets the illager flag instead.
                                carvedVillager.setPiglinRace(false);
                                carvedVillager.setIllagerRace(false);
                                carvedVillager.setEndermanRace(false);

                                // The new mob inventory is emptied first, so it ends up holding
                                // only the transferred items.
                                carvedVillager.mobInventory().m_6211_();

                                // Same pattern for each armour slot: an empty slot gets the metal
                                // piece at once; otherwise the old item goes into the inventory
                                // first.
                                if (carvedVillager.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                                    carvedVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                                } else {
                                    carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.HEAD));
                                    carvedVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                                }
                                if (carvedVillager.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                                    carvedVillager.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                                } else {
                                    carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.CHEST));
                                    carvedVillager.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                                }
                                if (carvedVillager.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
                                    carvedVillager.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                                } else {
                                    carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.LEGS));
                                    carvedVillager.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                                }
                                if (carvedVillager.m_6844_(EquipmentSlot.FEET).m_41619_()) {
                                    carvedVillager.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                                } else {
                                    carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.FEET));
                                    carvedVillager.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                                }
                                // The main hand always gets a weapon from createSpawnWeaponTo, fed
                                // a random float in [0, 1).
                                if (carvedVillager.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                                    float f = carvedVillager.m_217043_().m_188501_();
                                    carvedVillager.m_8061_(EquipmentSlot.MAINHAND, carvedvillageritem.createSpawnWeaponTo(f));
                                } else {
                                    carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.MAINHAND));
                                    float f = carvedVillager.m_217043_().m_188501_();
                                    carvedVillager.m_8061_(EquipmentSlot.MAINHAND, carvedvillageritem.createSpawnWeaponTo(f));
                                }
                                // A non-empty off-hand item is added to the inventory as well.
                                if (!carvedVillager.m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
                                    carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.OFFHAND));
                                }
                                // Every slot of the old inventory, empty ones included, is offered
                                // to the new inventory.
                                for (int i = 0; i < SimpleContainer.m_6893_(); ++i) {
                                    carvedVillager.mobInventory().m_19173_(SimpleContainer.m_8020_(i));
                                }

                                // Motion is zeroed so the converted mob starts at rest.
                                carvedVillager.m_20334_(0.0F, 0.0F, 0.0F);

                                // sendParticles with a count of 0 sends one particle per call, so
                                // the loop places 60 particles at separate random points around
                                // the new mob.
                                for (int i = 0; i < 60; ++i) {
                                    serverlevel.m_8767_(ParticleTypes.f_123748_, carvedVillager.m_20208_(1.5D), carvedVillager.m_20187_(), carvedVillager.m_20262_(1.5D), 0, 0, 0, 0, 0.0D);
                                }

                                if (!carvedVillager.m_20067_()) {
                                    serverlevel.m_6263_(null, carvedVillager.m_20185_(), carvedVillager.m_20186_(), carvedVillager.m_20189_(), BravirenSounds.TELEPORT, carvedVillager.m_5720_(), 5.0F, 1.0F);
                                }
                                // Informs Forge listeners that the villager has become the carved
                                // villager.
                                net.minecraftforge.event.ForgeEventFactory.onLivingConvert(villager, carvedVillager);

                                if (!playerEntity.m_150110_().f_35937_) {
                                    stack1.m_41774_(1);
                                }

                                // +20 relationship, and the new carved villager trusts the player.
                                RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity, 20);

                                carvedVillager.trustsBy(playerEntity);
                            }
                        }

                        // This 20-tick cooldown is set for any handled adult of that profession,
                        // even if the conversion returned null.
                        playerEntity.m_36335_().m_41524_(carvedvillageritem, 20);
                    }
                }

                // Defectors need the relationship check to hold at 0, get the illager race flag,
                // and give +40 relationship.
                if (livingEntity.m_6095_() == BravirenVillageEntityType.DEFECTOR.get() && livingEntity instanceof DefectorEntity defector
                        && defector.m_6084_() && RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, 0)
                ) {
                    if (playerEntity.m_9236_() instanceof ServerLevel serverlevel) {
                        playerEntity.m_6674_(InteractionHand.MAIN_HAND);

                        SimpleContainer SimpleContainer = defector.m_35311_();
                        CarvedVillagerEntity carvedVillager = defector.m_21406_(BravirenVillageEntityType.CARVED_VILLAGER.get(), true);

                        if (carvedVillager != null) {
                            carvedVillager.setPiglinRace(false);
                            carvedVillager.setIllagerRace(true);
                            carvedVillager.setEndermanRace(false);

                            carvedVillager.mobInventory().m_6211_();

                            if (carvedVillager.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                                carvedVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                            } else {
                                carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.HEAD));
                                carvedVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                            }
                            if (carvedVillager.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                                carvedVillager.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                            } else {
                                carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.CHEST));
                                carvedVillager.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                            }
                            if (carvedVillager.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
                                carvedVillager.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                            } else {
                                carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.LEGS));
                                carvedVillager.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                            }
                            if (carvedVillager.m_6844_(EquipmentSlot.FEET).m_41619_()) {
                                carvedVillager.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                            } else {
                                carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.FEET));
                                carvedVillager.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                            }
                            if (carvedVillager.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                                float f = carvedVillager.m_217043_().m_188501_();
                                carvedVillager.m_8061_(EquipmentSlot.MAINHAND, carvedvillageritem.createSpawnWeaponTo(f));
                            } else {
                                carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.MAINHAND));
                                float f = carvedVillager.m_217043_().m_188501_();
                                carvedVillager.m_8061_(EquipmentSlot.MAINHAND, carvedvillageritem.createSpawnWeaponTo(f));
                            }
                            if (!carvedVillager.m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
                                carvedVillager.mobInventory().m_19173_(carvedVillager.m_6844_(EquipmentSlot.OFFHAND));
                            }
                            for (int i = 0; i < SimpleContainer.m_6893_(); ++i) {
                                carvedVillager.mobInventory().m_19173_(SimpleContainer.m_8020_(i));
                            }

                            carvedVillager.m_20334_(0.0F, 0.0F, 0.0F);

                            playerEntity.m_36335_().m_41524_(carvedvillageritem, 60);

                            for (int i = 0; i < 60; ++i) {
                                serverlevel.m_8767_(ParticleTypes.f_123748_, carvedVillager.m_20208_(1.5D), carvedVillager.m_20187_(), carvedVillager.m_20262_(1.5D), 0, 0, 0, 0, 0.0D);
                            }

                            if (!carvedVillager.m_20067_()) {
                                serverlevel.m_6263_(null, carvedVillager.m_20185_(), carvedVillager.m_20186_(), carvedVillager.m_20189_(), BravirenSounds.TELEPORT, carvedVillager.m_5720_(), 5.0F, 1.0F);
                            }
                            net.minecraftforge.event.ForgeEventFactory.onLivingConvert(defector, carvedVillager);

                            if (!playerEntity.m_150110_().f_35937_) {
                                stack1.m_41774_(1);
                            }

                            RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity, 40);

                            carvedVillager.trustsBy(playerEntity);
                        }
                    }

                    playerEntity.m_36335_().m_41524_(carvedvillageritem, 20);
                }
            }
        }

        // This vanilla item, used on a defector while the relationship check holds at −500, turns
        // it into a vanilla villager with the mod's illager profession at level 2.
        if(stack1.m_41720_() == Items.f_42616_
                && livingEntity.m_6095_() == BravirenVillageEntityType.DEFECTOR.get()
                && livingEntity instanceof DefectorEntity defector
                && defector.m_6084_() && RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, -500)
        )
        {
            if(playerEntity.m_9236_() instanceof ServerLevel serverlevel)
            {
                playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                // false here means equipment is not carried over by the conversion itself; the
                // slot loop below handles it.
                Villager newVillager = defector.m_21406_(EntityType.f_20492_, false);

                // Each non-empty equipment item that passes EnchantmentHelper.m_44920_ goes to
                // slot 300 plus the slot index, which addresses the new villager's own inventory.
                // The other items drop from the defector.
                for(EquipmentSlot equipmentslot : EquipmentSlot.values()) {
                    ItemStack itemstack = defector.m_6844_(equipmentslot);
                    if (!itemstack.m_41619_()) {
                        if (EnchantmentHelper.m_44920_(itemstack)) {
                            newVillager.m_141942_(300 + equipmentslot.m_20749_()).m_142104_(itemstack);
                        } else {
                            defector.m_19983_(itemstack);
                        }
                    }
                }

                if(newVillager != null)
                {
                    newVillager.m_20334_(0.0F, 0.0F, 0.0F);
                    // The villager data is set with a fixed villager type, the mod's illager
                    // profession and level 2.
                    VillagerData villagerData = new VillagerData(VillagerType.f_35821_, BravirenVillageVillagerProfessions.VILLAGER_ILLAGER.get(), 2);
                    newVillager.m_34375_(villagerData);

                    for (int i = 0; i < 60; ++i) {
                        serverlevel.m_8767_(ParticleTypes.f_123748_, newVillager.m_20208_(1.5D), newVillager.m_20187_(), newVillager.m_20262_(1.5D), 0, 0, 0, 0, 0.0D);
                    }

                    if (!newVillager.m_20067_()) {
                        serverlevel.m_6263_(null, newVillager.m_20185_(), newVillager.m_20186_(), newVillager.m_20189_(), BravirenSounds.TELEPORT, newVillager.m_5720_(), 5.0F, 1.0F);
                    }
                    net.minecraftforge.event.ForgeEventFactory.onLivingConvert(defector, newVillager);

                    if (!playerEntity.m_150110_().f_35937_) {
                        stack1.m_41774_(1);
                    }

                    RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity, 20);
                }
            }
        }

        // Iron golem core: acts on a living golem of the exact vanilla iron golem type that is not
        // already carved, with the core off cooldown.
        if(stack1.m_41720_() instanceof CarvedIronGolemCore carvedIronGolemCore && !playerEntity.m_36335_().m_41519_(carvedIronGolemCore))
        {
            if (livingEntity.m_6095_() == EntityType.f_20460_ && livingEntity instanceof IronGolem ironGolem) {

                if(!(livingEntity instanceof CarvedIronGolemEntity) && livingEntity.m_6084_())
                {
                    playerEntity.m_6674_(InteractionHand.MAIN_HAND);

                    // The core is used up before the conversion, so it is spent even if the
                    // conversion returns null.
                    if(!playerEntity.m_150110_().f_35937_)
                    {
                        stack1.m_41774_(1);
                    }

                    // The player-created flag is read before conversion and set again on the
                    // carved golem afterwards, so it survives the change.
                    boolean playerCreated = ironGolem.m_28876_();
                    CarvedIronGolemEntity carvedIronGolem = ironGolem.m_21406_(BravirenVillageEntityType.CARVED_IRON_GOLEM.get(), true);

                    if (carvedIronGolem != null) {
                        // The sound pitch is 1 plus the difference of two random floats times 0.2,
                        // which is between 0.8 and 1.2.
                        float f = 1.0F + (carvedIronGolem.m_217043_().m_188501_() - carvedIronGolem.m_217043_().m_188501_()) * 0.2F;

                        // The 120-tick cooldown applies only when the conversion succeeded.
                        playerEntity.m_36335_().m_41524_(carvedIronGolemCore, 120);

                        if (playerEntity.m_9236_() instanceof ServerLevel serverlevel) {
                            for (int i = 0; i < 60; ++i) {
                                serverlevel.m_8767_(ParticleTypes.f_123748_, carvedIronGolem.m_20208_(1.5D), carvedIronGolem.m_20187_(), carvedIronGolem.m_20262_(1.5D), 0, 0, 0, 0, 0.0D);
                            }
                        }

                        if (!carvedIronGolem.m_20067_()) {
                            carvedIronGolem.m_5496_(SoundEvents.f_12009_, 1.0F, f);
                        }
                        net.minecraftforge.event.ForgeEventFactory.onLivingConvert(ironGolem, carvedIronGolem);
                        carvedIronGolem.m_28887_(playerCreated);

                        // +5 relationship for each converted golem.
                        RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity, 5);
                    }
                }
            }
        }

        // Carved flag: swings and tells the player whether the carved entity trusts the player's
        // UUID. The gold message is sent only on the server.
        if(stack1.m_41720_() instanceof CarvedFlag carvedFlag) {
            if (livingEntity instanceof CarvedEntity carvedEntity
            ) {
                playerEntity.m_6674_(InteractionHand.MAIN_HAND);
                if(carvedEntity.trusts(playerEntity.m_20148_()))
                {
                    if(playerEntity.m_9236_() instanceof ServerLevel) {
                        playerEntity.m_213846_(Component.m_237110_("message.jerotesvillage.carved_trust_yes",
                                livingEntity.m_5446_(),playerEntity.m_5446_()).m_130940_(ChatFormatting.GOLD));
                    }
                }else {
                    if(playerEntity.m_9236_() instanceof ServerLevel) {
                        playerEntity.m_213846_(Component.m_237110_("message.jerotesvillage.carved_trust_no",
                                livingEntity.m_5446_(),playerEntity.m_5446_()).m_130940_(ChatFormatting.GOLD));
                    }
                }
            }
        }

        if(stack1.m_41720_() instanceof CarvedHorseSlab carvedHorseSlab) {
            // The horse slab works on a carved villager that trusts the player or passes the
            // relationship check at 500, or on any Villager that passes the check at 500.
            if (livingEntity instanceof AbstractVillager villager
                    && ((villager instanceof CarvedVillagerEntity carvedVillagerEntity 
                    && (carvedVillagerEntity.trusts(playerEntity.m_20148_())
                            || RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, 500)))
                    || (villager instanceof Villager)
                    && RelationshipEvent.MoreCopperCarvedCompanyRelationship(playerEntity, 500))
            ) {
                playerEntity.m_6674_(InteractionHand.MAIN_HAND);

                // A villager that is already riding is dismounted; the dismount happens on the
                // server only.
                if(villager.m_20159_())
                {
                    if (!villager.m_9236_().f_46443_)
                    {
                        villager.m_8127_();
                    }
                }else {
                    // Otherwise it searches mobs within 8 blocks and mounts the villager on the
                    // first one, in list order, that passes every check below.
                    List<Mob> list = villager.m_9236_().m_45976_(Mob.class, villager.m_20191_().m_82377_(8.0D, 8.0D, 8.0D));
                    double d0 = Double.MAX_VALUE;
                    for (Mob living : list) {
                        if (living == null) {
                            continue;
                        }
                        if (living.m_20280_(living) > d0) {
                            continue;
                        }
                        // A mount must be Saddleable, not aggressive, without a target and pass
                        // the saddleable check. A RideAbout mount must accept the villager, and an
                        // ownable mount must have no living owner or be owned by the player or the
                        // villager.
                        if (living instanceof Saddleable saddleable) {
                            if (!living.m_5912_() && living.m_5448_() == null && saddleable.m_6254_()) {
                                if (!(living instanceof RideAbout rideAbout) || rideAbout.canAddPassengerBraviren(villager)) {
                                    //驯俑
                                    if (!(living instanceof OwnableEntity ownableEntity) || (ownableEntity.m_269323_() == null
                                            || !ownableEntity.m_269323_().m_6084_()
                                            || ownableEntity.m_269323_() == playerEntity
                                            || ownableEntity.m_269323_() == villager)) {

                                        if (!villager.m_9236_().f_46443_)
                                        {
                                            villager.m_20329_(living);// 有效的驯俑
                                        }
                                        // Returning here skips the not-found message. On the
                                        // client it also returns here, without mounting.
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when no mob in range qualified; the player gets a gold message
                    // naming the villager.
                    if(playerEntity.m_9236_() instanceof ServerLevel) {
                        playerEntity.m_213846_(Component.m_237110_("message.jerotesvillage.carved_ride_not_find",
                                livingEntity.m_5446_()).m_130940_(ChatFormatting.GOLD));
                    }
                }
            }
        }
    }
}
