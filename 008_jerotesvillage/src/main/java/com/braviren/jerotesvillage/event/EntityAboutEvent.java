/*
 * Static Forge event handlers adjust combat, damage, healing, falls, interactions and ticks for
 * the mod's entities and players. Attack handlers can cancel hits between mobs that share a
 * faction or trust each other. Damage, hurt and fall handlers scale amounts by trust, owner,
 * dimension or WorldEvent infection level. Living-tick handlers keep countdowns and a bounded
 * portal counter in each entity's persistent data, and VariantZsieinDiscard removes an entity once
 * its discard value reaches 6000. Handlers are independent, but several of them listen to the same
 * LivingAttackEvent or LivingHurtEvent and set its cancel flag or amount.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Boss.biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.entity.Boss.biome.VariantZsieinEntity;
import com.braviren.jerotesvillage.entity.Monster.PiglinResidentEntity;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import com.braviren.jerotesvillage.entity.Other.ViewerEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.jerotesvillage.entity.in.CanBeIllagerFactionEntity;
import com.braviren.jerotesvillage.entity.in.CarvedEntity;
import com.braviren.jerotesvillage.entity.in.GoastEntity;
import com.braviren.jerotesvillage.entity.in.BravirenIllagerEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.FollowFragranceGoal;
import com.braviren.jerotesvillage.goal.ShockAbackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class EntityAboutEvent {
    @SubscribeEvent
    public static void FactionHurt(LivingAttackEvent event) {
        LivingEntity hurt = event.getEntity();
        // The attacker comes from m_7639_ on the damage source; OtherHurt uses m_7640_ on the
        // source instead.
        Entity attacker = event.getSource().m_7639_();
        if (!(attacker instanceof Mob) || !(hurt instanceof Mob)) {
            return;
        }
        Mob mobAttacker = (Mob) attacker;
        Mob mobHurt = (Mob) hurt;
        // This config check comes after the casts but before any rule, so turning
        // SameFactionAvoidDamage off lets every mob-on-mob attack through unchanged.
        if(!MainConfig.SameFactionAvoidDamage){
            return;
        }
        // If either mob's m_5448_ is the other mob, the hit stands even between allies.
        if (mobAttacker.m_5448_() == mobHurt || mobHurt.m_5448_() == mobAttacker) {
            return;
        }
        // Because && binds tighter than ||, this reads as (both m_5647_ values null) or m_7307_
        // holds. Mobs with non-null m_5647_ values therefore only reach the faction rules when
        // m_7307_ is true.
        if (mobAttacker.m_5647_() == null && mobHurt.m_5647_() == null || mobAttacker.m_7307_(mobHurt)) {
            // Both mobs must be BravirenVillageEntity and isFaction must pass for this rule to
            // cancel.
            if (BravirenVillageEntity.isFaction(mobHurt, mobAttacker) && mobHurt instanceof BravirenVillageEntity && mobAttacker instanceof BravirenVillageEntity) {
                event.setCanceled(true);
            }
            if (BravirenVillageEntity.isCarved(mobHurt.m_6095_())) {
                if (BravirenVillageEntity.isCarved(mobAttacker.m_6095_()) || mobAttacker instanceof AbstractVillager || mobAttacker instanceof IronGolem) {
                    event.setCanceled(true);
                }
            }
            // A carved attacker is stopped from hitting a pet whose m_269323_ is a player with
            // more than 500 copper carved company relationship, or a player the carved entity
            // trusts by UUID.
            if (BravirenVillageEntity.isCarved(mobAttacker.m_6095_())) {
                if (mobAttacker instanceof CarvedEntity) {
                    CarvedEntity carvedEntity = (CarvedEntity) mobAttacker;
                    if (mobHurt instanceof OwnableEntity) {
                        OwnableEntity tame = (OwnableEntity) mobHurt;
                        if (tame.m_269323_() instanceof Player) {
                            Player player = (Player) tame.m_269323_();
                            if (RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 500) || carvedEntity.trusts(player.m_20148_())) {
                                event.setCanceled(true);
                            }
                        }
                    }
                }
            }

            // Trust is also checked directly against the hurt mob's own UUID, not only against its
            // owner.
            if (BravirenVillageEntity.isCarved(mobAttacker.m_6095_())) {
                if (mobAttacker instanceof CarvedEntity) {
                    CarvedEntity carvedEntity = (CarvedEntity) mobAttacker;
                    if (carvedEntity.trusts(mobHurt.m_20148_())) {
                        event.setCanceled(true);
                    }
                }
            }

            // This mirrors the block at 110. A trusting or high-relationship carved mob cannot be
            // hit by that player's pets.
            if (BravirenVillageEntity.isCarved(mobHurt.m_6095_())) {
                if (mobHurt instanceof CarvedEntity) {
                    CarvedEntity carvedEntity = (CarvedEntity) mobHurt;
                    if (mobAttacker instanceof OwnableEntity) {
                        OwnableEntity tame = (OwnableEntity) mobAttacker;
                        if (tame.m_269323_() instanceof Player) {
                            Player player = (Player) tame.m_269323_();
                            if (RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 500) || carvedEntity.trusts(player.m_20148_())) {
                                event.setCanceled(true);
                            }
                        }
                    }
                }
            }
            if (BravirenVillageEntity.isCarved(mobHurt.m_6095_())) {
                if (mobHurt instanceof CarvedEntity) {
                    CarvedEntity carvedEntity = (CarvedEntity) mobHurt;
                    if (carvedEntity.trusts(mobAttacker.m_20148_())) {
                        event.setCanceled(true);
                    }
                }
            }
            if (mobHurt instanceof AbstractVillager) {
                if (BravirenVillageEntity.isCarved(mobAttacker.m_6095_())) {
                    event.setCanceled(true);
                }
            }
            if (mobHurt instanceof IronGolem) {
                if (BravirenVillageEntity.isCarved(mobAttacker.m_6095_())) {
                    event.setCanceled(true);
                }
            }
            // Raiders and illager-faction mobs do not hurt each other. A CanBeIllagerFactionEntity
            // only counts when isIllagerFaction returns true.
            if (BravirenVillageEntity.isRaider(mobHurt)) {
                if (mobAttacker instanceof BravirenIllagerEntity || mobAttacker instanceof CanBeIllagerFactionEntity canBeIllagerFaction && canBeIllagerFaction.isIllagerFaction()) {
                    event.setCanceled(true);
                }
            }
            if (mobHurt instanceof BravirenIllagerEntity || mobHurt instanceof CanBeIllagerFactionEntity canBeIllagerFaction && canBeIllagerFaction.isIllagerFaction()) {
                if (BravirenVillageEntity.isRaider(mobAttacker)) {
                    event.setCanceled(true);
                }
            }
            // Piglin residents and vanilla piglins are protected from each other in both
            // directions.
            if (mobHurt instanceof AbstractPiglin) {
                if (mobAttacker instanceof PiglinResidentEntity) {
                    event.setCanceled(true);
                }
            }
            if (mobHurt instanceof PiglinResidentEntity) {
                if (mobAttacker instanceof AbstractPiglin) {
                    event.setCanceled(true);
                }
            }
        }
    }
    @SubscribeEvent
    public static void OtherHurt(LivingAttackEvent event) {
        LivingEntity hurt = event.getEntity();
        Entity attacker = event.getSource().m_7640_();
        // Both type checks must pass. A plain projectile, or a MagicAbout that is not a
        // Projectile, leaves the event untouched.
        if (!(attacker instanceof MagicAbout magicShoot) || !(attacker instanceof Projectile projectile)) {
            return;
        }
        if (hurt == projectile.m_19749_()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void FactionHurtHaveDamage(LivingDamageEvent event) {
        LivingEntity hurt = event.getEntity();
        Entity attacker = event.getSource().m_7639_();

        if (!(attacker instanceof LivingEntity) || !(hurt instanceof Mob)) {
            return;
        }

        LivingEntity livingEntityAttacker = (LivingEntity) attacker;
        Mob mobHurt = (Mob) hurt;
        // The trust reduction is skipped when the hurt mob's m_5448_ is the attacker.
        if (mobHurt.m_5448_() != livingEntityAttacker) {
            if (BravirenVillageEntity.isCarved(mobHurt.m_6095_())) {
                if (mobHurt instanceof CarvedEntity) {
                    CarvedEntity carvedEntity = (CarvedEntity) mobHurt;
                    if (carvedEntity.trusts(livingEntityAttacker.m_20148_())) {
                        // A trusted attacker deals one fifth, for example 10 becomes 2. This runs
                        // first, so an owned carved mob that trusts its owner can then be cut
                        // again by the owner rules below.
                        event.setAmount(event.getAmount() / 5);
                    }
                }
            }
        }
        if (mobHurt instanceof OwnableEntity) {
            OwnableEntity tame = (OwnableEntity) mobHurt;
            // The reductions stack. A BravirenVillageEntity pet hit by its owner in the second
            // round world takes one sixth, for example 12 becomes 6 and then 2.
            if (tame.m_269323_() == livingEntityAttacker && MainConfig.TamedMobHurtByOwnerHasReduce) {
                // The dimension check compares the level key from m_46472_ with
                // SECOND_ROUND_WORLD.
                if (mobHurt.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                    event.setAmount(event.getAmount() / 2);
                }
                if (mobHurt instanceof BravirenVillageEntity) {
                    event.setAmount(event.getAmount() / 3);
                }
            }
        }
    }
    @SubscribeEvent
    public static void UseItemTo(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Entity entity = event.getTarget();
        ItemStack itemStack = event.getItemStack();
        if (!(entity instanceof BossShowEntity bossEntity)) {
            return;
        }
        if (player != null) {
            if (itemStack.m_41619_()) {
                player.m_6674_(InteractionHand.MAIN_HAND);
                // SoundEvents.f_11915_ is the fallback for show entities whose type matches none
                // of the checks below. Each later matching check replaces the chosen sound.
                SoundEvent soundEvent = SoundEvents.f_11915_;
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_CORROSIVER.get()) {
                    soundEvent = BravirenVillageSounds.CORROSIVER_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_PURPLE_SAND_HAG.get()) {
                    soundEvent = BravirenVillageSounds.PURPLE_SAND_HAG_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_GEMSTONE_MALIGNASAUR.get()) {
                    soundEvent = BravirenVillageSounds.GEMSTONE_MALIGNASAUR_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_BRIGHT_LAND_BEAST.get()) {
                    soundEvent = BravirenVillageSounds.BRIGHT_LAND_BEAST_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_SERPON_COMBAT_EXECUTER.get()) {
                    soundEvent = BravirenVillageSounds.SERPON_COMBAT_EXECUTER_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_SECOND_ROUNDER_GOLEM.get()) {
                    soundEvent = BravirenVillageSounds.SECOND_ROUNDER_GOLEM_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_SEDIMENT_LORD.get()) {
                    soundEvent = BravirenVillageSounds.SEDIMENT_LORD_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_PROSPEROUS_ENVOY.get()) {
                    soundEvent = BravirenVillageSounds.PROSPEROUS_ENVOY_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_OMINOUS_BANNER_PROJECTION.get()) {
                    soundEvent = BravirenVillageSounds.OMINOUS_BANNER_PROJECTION_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_TYRANT_OF_THE_MOUNTAIN_REALM.get()) {
                    soundEvent = BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_AMBIENT;
                }
                bossEntity.m_5496_(soundEvent, 2, 1);
            }
        }
    }

    @SubscribeEvent
    public static void ViewerCheer(LivingDeathEvent event) {
        LivingEntity loser = event.getEntity();
        Entity winner = event.getSource().m_7639_();
        if (loser == null || winner == null) {
            return;
        }
        if (winner instanceof Player player) {
            List<ViewerEntity> viewerEntities = player.m_9236_().m_45976_(ViewerEntity.class, player.m_20191_().m_82377_(256, 256, 256));
            double closestDistance = Double.MAX_VALUE;
            for (ViewerEntity viewerEntity : viewerEntities) {
                // Skips a viewer that is the one that died or that has m_20067_ set.
                // closestDistance is never lowered inside the loop, so the distance test does not
                // narrow the list.
                if (viewerEntity == null || player.m_20280_(viewerEntity) > closestDistance || viewerEntity == loser || viewerEntity.m_20067_()) continue;
                // Each else-if branch makes its own new m_188501_ draw from the viewer's
                // m_217043_, so the chance of each sound is not a plain one-in-five split.
                if (viewerEntity.m_217043_().m_188501_() < 0.2) {
                    viewerEntity.m_5496_(BravirenVillageSounds.VIEWER_CHEER_1, 30, 1);
                } else if (viewerEntity.m_217043_().m_188501_() < 0.4) {
                    viewerEntity.m_5496_(BravirenVillageSounds.VIEWER_CHEER_2, 30, 1);
                } else if (viewerEntity.m_217043_().m_188501_() < 0.6) {
                    viewerEntity.m_5496_(BravirenVillageSounds.VIEWER_CHEER_3, 30, 1);
                } else if (viewerEntity.m_217043_().m_188501_() < 0.8) {
                    viewerEntity.m_5496_(BravirenVillageSounds.VIEWER_CLAP_1, 30, 1);
                } else {
                    viewerEntity.m_5496_(BravirenVillageSounds.VIEWER_CLAP_2, 30, 1);
                }
            }
        }
    }

    @SubscribeEvent
    public static void GemstoneMalignasaurAvoid(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (entity instanceof Animal animal) {
            animal.f_21345_.m_25352_(2, new FollowFragranceGoal(animal, 1.2D));
        }
        if (entity instanceof PathfinderMob pathfinderMob) {
            pathfinderMob.f_21345_.m_25352_(1, new ShockAbackGoal(pathfinderMob, 1.2D));
        }
        // Each aquatic type needs both the class check and an exact EntityType match. A subclass
        // registered under another type gets no avoid goal. Every matching mob flees
        // GemstoneMalignasaurEntity within 32 blocks at speeds 1.6 and 1.4, filtered by
        // EntitySelector.f_20408_.
        if (entity instanceof Mob mob) {
            if (mob instanceof Axolotl axolotl && mob.m_6095_() == EntityType.f_147039_) {
                axolotl.f_21345_.m_25352_(1, new AvoidEntityGoal<>(axolotl, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Cod cod && mob.m_6095_() == EntityType.f_20556_) {
                cod.f_21345_.m_25352_(1, new AvoidEntityGoal<>(cod, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Salmon salmon && mob.m_6095_() == EntityType.f_20519_) {
                salmon.f_21345_.m_25352_(1, new AvoidEntityGoal<>(salmon, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof TropicalFish tropicalFish && mob.m_6095_() == EntityType.f_20489_) {
                tropicalFish.f_21345_.m_25352_(1, new AvoidEntityGoal<>(tropicalFish, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Squid squid && mob.m_6095_() == EntityType.f_20480_) {
                squid.f_21345_.m_25352_(1, new AvoidEntityGoal<>(squid, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Dolphin dolphin && mob.m_6095_() == EntityType.f_20559_) {
                dolphin.f_21345_.m_25352_(1, new AvoidEntityGoal<>(dolphin, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Guardian guardian && mob.m_6095_() == EntityType.f_20455_) {
                guardian.f_21345_.m_25352_(1, new AvoidEntityGoal<>(guardian, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof ElderGuardian elderGuardian && mob.m_6095_() == EntityType.f_20563_) {
                elderGuardian.f_21345_.m_25352_(1, new AvoidEntityGoal<>(elderGuardian, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Turtle turtle && mob.m_6095_() == EntityType.f_20490_) {
                turtle.f_21345_.m_25352_(1, new AvoidEntityGoal<>(turtle, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Pufferfish pufferfish && mob.m_6095_() == EntityType.f_20516_) {
                pufferfish.f_21345_.m_25352_(1, new AvoidEntityGoal<>(pufferfish, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Drowned drowned && mob.m_6095_() == EntityType.f_20562_) {
                drowned.f_21345_.m_25352_(1, new AvoidEntityGoal<>(drowned, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Tadpole tadpole && mob.m_6095_() == EntityType.f_217013_) {
                tadpole.f_21345_.m_25352_(1, new AvoidEntityGoal<>(tadpole, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
            }
        }
    }

    @SubscribeEvent
    public static void Tick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null || !entity.m_6084_()) {
            return;
        }
        if(entity instanceof GoastEntity goastEntity){
            if(goastEntity.isGoast()){
                // A GoastEntity with isGoast true has m_20095_ called on every tick.
                entity.m_20095_();
            }
        }
        // The discard and bright land heart values count down by one per tick and stop at zero. A
        // value of 3 reaches 0 after three ticks and then stays there. Whatever raises them is
        // outside these handlers.
        if (entity.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_variant_zsiein_discard", entity.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") - 1);
        }
        if (entity.getPersistentData().m_128459_("jerotesvillage_bright_land_heart") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_bright_land_heart", entity.getPersistentData().m_128459_("jerotesvillage_bright_land_heart") - 1);
        }
    }
    @SubscribeEvent
    public static void Player(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null || !entity.m_6084_()) {
            return;
        }
        if (entity instanceof Player) {
            Player player = (Player) entity;
            // glowShine runs before the decrement below, so while a glow sparrow sits on a
            // shoulder the value is reset to 10 and then lowered to 9 each tick. Once the sparrow
            // is gone it counts down to 0 over the next nine ticks.
            glowShine(player, true);
            glowShine(player, false);
            if (entity.getPersistentData().m_128459_("jerotesvillage_glow_shine") > 0) {
                entity.getPersistentData().m_128347_("jerotesvillage_glow_shine", entity.getPersistentData().m_128459_("jerotesvillage_glow_shine") - 1);
            }
            boolean inPortal = false;
            // Checks the six blocks that touch the position one above m_20097_. Either portal
            // block sets inPortal.
            for (Direction direction : Direction.values()) {
                BlockPos adjacentPos = player.m_20097_().m_7494_().m_121945_(direction);
                if (player.m_9236_().m_8055_(adjacentPos).m_60713_(BravirenVillageBlocks.SECOND_ROUND_WORLD_PORTAL_BLOCK.get())
                        || player.m_9236_().m_8055_(adjacentPos).m_60713_(BravirenVillageBlocks.PIGLIN_SECOND_ROUND_WORLD_PORTAL_BLOCK.get())) {
                    inPortal = true;
                }
            }
            if (inPortal) {
                // The portal counter climbs by one per tick up to a cap of 20 while next to a
                // portal and falls by one per tick back to 0 otherwise. For example, 5 ticks
                // beside a portal give 5, and 3 ticks away then leave 2.
                if (entity.getPersistentData().m_128459_("jerotesvillage_second_rounder_portal") < 20) {
                    entity.getPersistentData().m_128347_("jerotesvillage_second_rounder_portal", entity.getPersistentData().m_128459_("jerotesvillage_second_rounder_portal") + 1);
                }
            } else {
                if (entity.getPersistentData().m_128459_("jerotesvillage_second_rounder_portal") > 0) {
                    entity.getPersistentData().m_128347_("jerotesvillage_second_rounder_portal", entity.getPersistentData().m_128459_("jerotesvillage_second_rounder_portal") - 1);
                }
            }
        }
    }
    /**
     * For one shoulder, reads the entity type from the "id" string of the shoulder tag. Only a
     * GLOW_SPARROW triggers the body, and only when the level's f_46443_ is false. An unknown or
     * empty id gives an empty Optional, so nothing happens.
     */
    public static void glowShine(Player player, boolean leftShoulder) {

        CompoundTag compoundTag = leftShoulder ? player.m_36331_() : player.m_36332_();

        EntityType.m_20632_(compoundTag.m_128461_("id")).filter(entityType -> entityType == BravirenVillageEntityType.GLOW_SPARROW.get()).ifPresent((entityType) -> {
            if (!player.m_9236_().f_46443_) {
                player.getPersistentData().m_128347_("jerotesvillage_glow_shine", 10);
                // The block is only attempted when m_188503_(20) returns 1 and f_20919_ is 0, and
                // only if the game rule f_46132_ is on.
                if (player.m_217043_().m_188503_(20) == 1 && player.f_20919_ == 0) {
                    if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                        BlockState blockState = BravirenVillageBlocks.GLOW_SHINE.get().m_49966_();
                        // The target spot is three steps of m_7494_ above m_20097_. It must pass
                        // m_60795_ or already hold GLOW_SHINE, and the block state must pass
                        // m_60710_ there, before the block is set and a game event is sent with
                        // the player as source.
                        BlockPos blockPos = player.m_20097_().m_7494_().m_7494_().m_7494_();
                        if (player.m_9236_().m_8055_(blockPos).m_60795_() || player.m_9236_().m_8055_(blockPos).m_60734_() == BravirenVillageBlocks.GLOW_SHINE.get()) {
                            if (blockState.m_60710_(player.m_9236_(), blockPos)) {
                                player.m_9236_().m_46597_(blockPos, blockState);
                                player.m_9236_().m_220407_(GameEvent.f_157797_, blockPos, GameEvent.Context.m_223719_(player, blockState));
                            }
                        }
                    }
                }

            }
        });
    }
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.level.f_46443_) {
            ServerLevel serverWorld = (ServerLevel) event.level;
            // Keep the chunk of every variant zsiein loaded
            serverWorld.m_143280_(BravirenVillageEntityType.VARIANT_ZSIEIN.get(), entity -> true).forEach(variantZsiein -> {
                ChunkPos chunkPos = new ChunkPos(variantZsiein.m_20183_());
                // Each chunk is first requested at ChunkStatus.f_62326_ and then given a ticket of
                // type f_9448_ with radius 1, keyed by the entity's m_19879_ id.
                serverWorld.m_7726_().m_7587_(chunkPos.f_45578_, chunkPos.f_45579_, ChunkStatus.f_62326_, true);
                serverWorld.m_7726_().m_8387_(TicketType.f_9448_, chunkPos, 1, variantZsiein.m_19879_());
            });
        }
    }
    @SubscribeEvent
    public static void VariantZsieinDiscard(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        if(entity instanceof Player){
            return;
        }
        if(BravirenVillageEntity.isZsiein(entity.m_6095_()))
        {
            return;
        }
        if (entity.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") >= 6000) {
            if(BravirenVillageEntity.isZsieinVariantImmune(entity)){
                return;
            }
            for (int i = 0; i < 60; i++) {
                // Spawns 60 particles at random spots around the entity using m_20208_ and
                // m_20262_ with a spread of 1.5, at height m_20187_, with zero velocity.
                entity.m_9236_().m_7106_(ParticleTypes.f_123783_, entity.m_20208_(1.5D), entity.m_20187_(), entity.m_20262_(1.5D), 0.0D, 0.0D, 0.0D);
            }
            DamageSource damageSource = new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), entity);
            // Two hits of Float.MAX_VALUE are applied: first from m_287172_, then from a source
            // built with the DamageTypes.f_286979_ entry and the entity itself. Then m_142467_
            // runs with CHANGED_DIMENSION as the reason.
            entity.m_6469_(entity.m_269291_().m_287172_(), Float.MAX_VALUE);
            entity.m_6469_(damageSource, Float.MAX_VALUE);
            entity.m_142467_(Entity.RemovalReason.CHANGED_DIMENSION);
            // Mobs are also frozen. They get m_21557_(true), are aimed at themselves through
            // m_6710_ and m_6703_, and get m_21561_(false) and a path stop. When f_46443_ is
            // false, the MOVE, JUMP and LOOK goal flags are disabled.
            if (entity instanceof Mob mob) {
                mob.m_21557_(true);
                mob.m_6710_(mob);
                mob.m_6703_(mob);
                mob.m_21561_(false);
                mob.m_21573_().m_26573_();
                if (!mob.m_9236_().f_46443_) {
                    mob.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                    mob.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                    mob.f_21345_.m_25360_(Goal.Flag.LOOK, false);
                }
            }

        }
    }

    @SubscribeEvent
    public static void VariantZsieinHurt(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntity();
        Entity attackBy = event.getSource().m_7639_();
        if (livingEntity == null || !livingEntity.m_6084_()) {
            return;
        }
        if (livingEntity instanceof VariantZsieinEntity variantZsiein) {
            if (variantZsiein.getInvulnerableTick() < 30 || !(attackBy instanceof LivingEntity)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void VariantZsieinHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();
        Entity attackBy = event.getSource().m_7639_();
        if (livingEntity == null || !livingEntity.m_6084_()) {
            return;
        }
        if (livingEntity instanceof VariantZsieinEntity variantZsiein) {
            if (variantZsiein.getInvulnerableTick() < 30 || !(attackBy instanceof LivingEntity)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void VariantZsieinLook(LivingHealEvent event) {
        LivingEntity livingEntity = event.getEntity();
        float f = event.getAmount();
        if (livingEntity instanceof Mob mob) {
            if (mob.m_5448_() instanceof VariantZsieinEntity variantZsiein) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void VariantZsieinAttack(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntity();
        float f = event.getAmount();
        if (livingEntity instanceof VariantZsieinEntity variantZsiein) {
            event.setCanceled(false);
        }
    }

    @SubscribeEvent
    public static void Fall(LivingFallEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity == null) {
            return;
        }
        boolean bravirenVillageAbout = BravirenVillageEntity.isZsiein(livingEntity.m_6095_());
        if (!bravirenVillageAbout) {
            if (WorldEvent.ZsieinModerateInfectedAbove(livingEntity.m_9236_())) {
                if (!BravirenVillageEntity.isZsieinAboutImmune(livingEntity)) {
                    event.setDistance(event.getDistance() * 2);
                }
            }
        }
    }

    @SubscribeEvent
    public static void ZsieinAboutHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity == null || !livingEntity.m_6084_()) {
            return;
        }
        boolean zsiein = BravirenVillageEntity.isZsiein(livingEntity.m_6095_());
        if (!zsiein) {
            if (WorldEvent.ZsieinModerateInfectedAbove(livingEntity.m_9236_())) {
                // Damage in the DamageTypeTags.f_268549_ tag is multiplied by 10 for non-immune,
                // non-zsiein entities, so 2 becomes 20.
                if (event.getSource().m_269533_(DamageTypeTags.f_268549_)) {
                    if (!BravirenVillageEntity.isZsieinAboutImmune(livingEntity)) {
                        event.setAmount(event.getAmount() * 10);
                    }
                }
            }
        }
        // This runs after the multiplier. When the source passes MagicResistance and infection is
        // at least extreme, the amount is set to 0 and the event is canceled, for every entity
        // including zsiein types.
        if (BravirenVillageEntity.MagicResistance(event.getSource())) {
            if (WorldEvent.ZsieinExtremelyInfectedAbove(livingEntity.m_9236_())) {
                event.setAmount(0);
                event.setCanceled(true);
            }
        }
    }
}
