/*
 * Applies this mod's combat and world rules by reacting to Forge events. It covers friendly-fire
 * cancellation between allied mob groups, damage reductions for trusted attackers and owners,
 * sounds on boss display entities, spectators cheering at a player's kills, avoidance goals
 * against GemstoneMalignasaurEntity, and several per-entity countdowns. The handlers keep no
 * fields of their own and share state only through each entity's persistent data tag. For example,
 * Tick decrements "jerotesvillage_variant_zsiein_discard" while VariantZsieinDiscard acts once it
 * reaches 6000. Four handlers touch the same LivingAttackEvent, and nothing in this class sets the
 * order in which they run.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;
import com.braviren.jerotesvillage.entity.Monster.Piglin.PiglinResidentEntity;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderSkeletonEntity;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderZombieEntity;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import com.braviren.jerotesvillage.entity.Other.ViewerEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.jerotesvillage.entity.in.CanBeIllagerFactionEntity;
import com.braviren.jerotesvillage.entity.in.CarvedEntity;
import com.braviren.jerotesvillage.entity.in.BravirenIllagerEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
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
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class EntityAboutEvent {


    /**
     * Cancels a mob-on-mob attack when both sides fall into the same allied group. Each rule block
     * below is independent and only ever sets cancellation to true, so one matching rule is enough
     * and later rules cannot undo it. Several rules are one-directional; the reverse pairing is
     * not covered unless another block states it.
     */
    @SubscribeEvent
    public static void FactionHurt(LivingAttackEvent event) {
        LivingEntity hurt = event.getEntity();
        // The attacker comes from the source's m_7639_. If it is null or not a Mob, the instanceof
        // check fails and the attack goes through untouched.
        Entity attacker = event.getSource().m_7639_();
        if (attacker instanceof Mob mobAttacker && hurt instanceof Mob mobHurt) {
            // The config switch is read only after both sides are known to be mobs. With the
            // switch off, no faction rule applies at all.
            if (!MainConfig.SameFactionAvoidDamage) {
                return;
            }
            // An attack between allies still lands if either mob has the other as its m_5448_, so
            // an existing fight is not blocked. It also lands if either mob has a non-null
            // m_5647_.
            if (mobAttacker.m_5448_() != mobHurt && mobHurt.m_5448_() != mobAttacker && mobAttacker.m_5647_() == null && mobHurt.m_5647_() == null) {
                // Carved mobs, villagers and iron golems spare one another. Carved victims are
                // protected here, while villager and golem victims are handled by the next two
                // blocks. A villager attacking a golem, or the other way round, is not covered by
                // any of these three blocks.
                if (BravirenVillageEntity.isCarved(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isCarved(mobAttacker.m_6095_()) || mobAttacker instanceof AbstractVillager || mobAttacker instanceof IronGolem) {
                        event.setCanceled(true);
                    }
                }
                if (mobHurt instanceof AbstractVillager && (BravirenVillageEntity.isCarved(mobAttacker.m_6095_()))) {
                    event.setCanceled(true);
                }
                if (mobHurt instanceof IronGolem && (BravirenVillageEntity.isCarved(mobAttacker.m_6095_()))) {
                    event.setCanceled(true);
                }

                // Second-rounders and second-rounder machines protect each other in both
                // directions. Meror and wilderness-giant victims are also shielded from them, but
                // attacks going the other way are not cancelled.
                if (BravirenVillageEntity.isSecondRounder(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isSecondRounder(mobAttacker.m_6095_()) || BravirenVillageEntity.isSecondRounderMachine(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }
                if (BravirenVillageEntity.isMeror(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isSecondRounder(mobAttacker.m_6095_()) || BravirenVillageEntity.isSecondRounderMachine(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }
                if (BravirenVillageEntity.isWildernessGiant(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isSecondRounder(mobAttacker.m_6095_()) || BravirenVillageEntity.isSecondRounderMachine(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }
                if (BravirenVillageEntity.isSecondRounderMachine(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isSecondRounder(mobAttacker.m_6095_()) || BravirenVillageEntity.isSecondRounderMachine(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }


                // These groups only spare members of the same group. A Serpon-faction mob hitting
                // a Qoaiku, for example, is not cancelled.
                if (BravirenVillageEntity.isSerponFaction(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isSerponFaction(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }
                if (BravirenVillageEntity.isQoaiku(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isQoaiku(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }
                if (BravirenVillageEntity.isChibao(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isChibao(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }
                if (BravirenVillageEntity.isResurrecter(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isResurrecter(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }

                // This pairing is matched by Java class rather than by a BravirenVillageEntity
                // type helper. Subclasses of either entity are therefore included.
                if (mobHurt instanceof SecondRounderZombieEntity || mobHurt instanceof SecondRounderSkeletonEntity) {
                    if (mobAttacker instanceof SecondRounderZombieEntity || mobAttacker instanceof SecondRounderSkeletonEntity) {
                        event.setCanceled(true);
                    }
                }

                if (BravirenVillageEntity.isHag(mobHurt.m_6095_())) {
                    if (BravirenVillageEntity.isHag(mobAttacker.m_6095_())) {
                        event.setCanceled(true);
                    }
                }


                // The victim counts as illager-side if it has MobType f_21643_, is a Raider, or
                // reports isIllagerFaction() as true.
                if (mobHurt.m_6336_() == MobType.f_21643_ || mobHurt instanceof Raider || mobHurt instanceof CanBeIllagerFactionEntity canBeIllagerFaction && canBeIllagerFaction.isIllagerFaction()) {
                    // Either side counts as illager if it is a BravirenIllagerEntity or an entity
                    // whose isIllagerFaction() reports true at the moment of the hit, so a faction
                    // change takes effect immediately.
                    if (mobAttacker instanceof BravirenIllagerEntity || mobAttacker instanceof CanBeIllagerFactionEntity attackerIllagerFaction && attackerIllagerFaction.isIllagerFaction()) {
                        event.setCanceled(true);
                    }
                }
                // This block mirrors the previous one. It protects this mod's illager-side mobs
                // from vanilla-style illagers and raiders.
                if (mobHurt instanceof BravirenIllagerEntity || mobHurt instanceof CanBeIllagerFactionEntity hurtIllagerFaction && hurtIllagerFaction.isIllagerFaction()) {
                    if (mobAttacker.m_6336_() == MobType.f_21643_ || mobAttacker instanceof Raider || mobAttacker instanceof CanBeIllagerFactionEntity attackerIllagerFaction && attackerIllagerFaction.isIllagerFaction()) {
                        event.setCanceled(true);
                    }
                }


                // Piglin residents and AbstractPiglin mobs spare each other. This still sits
                // inside the Mob-only guard and the targeting checks above.
                if (hurt instanceof AbstractPiglin && attacker instanceof PiglinResidentEntity) {
                    event.setCanceled(true);
                }

                if (hurt instanceof PiglinResidentEntity && attacker instanceof AbstractPiglin) {
                    event.setCanceled(true);
                }

            }
        }
    }

    /**
     * Cancels any hit from a projectile that implements MagicAbout when it strikes the entity its
     * m_19749_ returns. The source entity here comes from m_7640_ rather than m_7639_.
     */
    @SubscribeEvent
    public static void OtherHurt(LivingAttackEvent event) {
        LivingEntity hurt = event.getEntity();
        Entity attacker = event.getSource().m_7640_();
        if (attacker instanceof MagicAbout magicShoot && magicShoot instanceof Projectile projectile) {
            if (hurt == projectile.m_19749_()) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Reduces, rather than cancels, damage already being dealt to a mob. Unlike FactionHurt, this
     * ignores SameFactionAvoidDamage and also applies to attackers that are players.
     */
    @SubscribeEvent
    public static void FactionHurtHaveDamage(LivingDamageEvent event) {
        LivingEntity hurt = event.getEntity();
        Entity attacker = event.getSource().m_7639_();
        if (attacker instanceof LivingEntity livingEntityAttacker && hurt instanceof Mob mobHurt) {
            // The trust reduction is skipped while the victim has the attacker as its m_5448_.
            // Otherwise a carved victim that trusts the attacker's m_20148_ takes one fifth of the
            // damage, so 10 becomes 2.
            if (mobHurt.m_5448_() != livingEntityAttacker) {
                if (BravirenVillageEntity.isCarved(mobHurt.m_6095_())) {
                    if (mobHurt instanceof CarvedEntity carvedEntity && carvedEntity.trusts(livingEntityAttacker.m_20148_())) {
                        event.setAmount(event.getAmount() / 5);
                    }
                }
            }
            // This check is independent of the trust check above, which runs first. A carved,
            // ownable victim that trusts its owner can therefore have all three divisions applied:
            // 30 becomes 6, then 3, then 1.
            if (mobHurt instanceof OwnableEntity ownable && (ownable.m_269323_() == livingEntityAttacker && MainConfig.TameMobHurtByOwnerHasReduce)) {
                // Both divisions can apply in sequence. For example, 12 damage in the second-round
                // dimension to a BravirenVillageEntity becomes 12 / 2 = 6, then 6 / 3 = 2.
                if (mobHurt.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                    event.setAmount(event.getAmount() / 2);
                }
                if (mobHurt instanceof BravirenVillageEntity) {
                    event.setAmount(event.getAmount() / 3);
                }
            }
        }
    }

    /**
     * An empty-handed right-click on a boss display entity swings the player's main hand and plays
     * a sound at volume 2 and pitch 1. The event is not cancelled, so any other interaction
     * handling still runs.
     */
    @SubscribeEvent
    public static void UseItemTo(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Entity entity = event.getTarget();
        ItemStack itemStack = event.getItemStack();
        if (entity instanceof BossShowEntity bossShow && player != null) {
            if (itemStack.m_41619_()) {
                player.m_6674_(InteractionHand.MAIN_HAND);
                // SoundEvents.f_11915_ is the fallback sound for display types not listed below.
                SoundEvent soundEvent = SoundEvents.f_11915_;
                // Each check compares against a different registered entity type. At most one of
                // them replaces the default sound.
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_CORROSIVER.get()){
                    soundEvent = BravirenVillageSounds.CORROSIVER_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_PURPLE_SAND_HAG.get()){
                    soundEvent = BravirenVillageSounds.PURPLE_SAND_HAG_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_GEMSTONE_MALIGNASAUR.get()){
                    soundEvent = BravirenVillageSounds.GEMSTONE_MALIGNASAUR_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_BRIGHT_LAND_BEAST.get()){
                    soundEvent = BravirenVillageSounds.BRIGHT_LAND_BEAST_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_SERPON_COMBAT_EXECUTER.get()){
                    soundEvent = BravirenVillageSounds.SERPON_COMBAT_EXECUTER_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_SECOND_ROUNDER_GOLEM.get()){
                    soundEvent = BravirenVillageSounds.SECOND_ROUNDER_GOLEM_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_SEDIMENT_LORD.get()){
                    soundEvent = BravirenVillageSounds.SEDIMENT_LORD_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_PROSPEROUS_ENVOY.get()){
                    soundEvent = BravirenVillageSounds.PROSPEROUS_ENVOY_AMBIENT;
                }
                if (entity.m_6095_() == BravirenVillageEntityType.BOSS_SHOW_ENTITY_OMINOUS_BANNER_PROJECTION.get()){
                    soundEvent = BravirenVillageSounds.OMINOUS_BANNER_PROJECTION_AMBIENT;
                }
                bossShow.m_5496_(soundEvent, 2F, 1F);
            }
        }
    }

    /**
     * This overloads the damage handler's name with a different event type. Forge registers it
     * separately, keyed by its parameter. It keeps an ArmorEntity's container in step each time
     * its equipment changes.
     */
    @SubscribeEvent
    public static void FactionHurtHaveDamage(LivingEquipmentChangeEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof ArmorEntity armor) {
            armor.updateContainerEquipment();
        }
    }

    /**
     * When a player's m_7639_ kill ends a life, every ViewerEntity in a box grown by 256 blocks on
     * each axis around the player plays one cheer or clap at volume 30.
     */
    @SubscribeEvent
    public static void ViewerCheer(LivingDeathEvent event) {
        LivingEntity loser = event.getEntity();
        Entity winner = event.getSource().m_7639_();
        // Deaths with no m_7639_ entity never trigger cheering.
        if (loser == null || winner == null) {
            return;
        }
        if (winner instanceof Player player) {
            List<ViewerEntity> list = player.m_9236_().m_45976_(ViewerEntity.class, player.m_20191_().m_82377_(256, 256, 256));
            double distance = Double.MAX_VALUE;
            for (ViewerEntity viewer : list) {
                // This skips a viewer that is itself the entity dying. It also skips viewers for
                // which m_20067_ returns true.
                if (viewer == null || player.m_20280_(viewer) > distance || viewer == loser || viewer.m_20067_()) {
                    continue;
                }
                // Each branch makes its own m_188501_ call, so a later sound is tried only after
                // every earlier draw has failed its own threshold. If the draws are uniform in
                // [0,1), VIEWER_CLAP_2 plays with a chance of 0.8 × 0.6 × 0.4 × 0.2 = 0.0384.
                if (viewer.m_217043_().m_188501_() < 0.2) {
                    viewer.m_5496_(BravirenVillageSounds.VIEWER_CHEER_1, 30, 1);
                } else if (viewer.m_217043_().m_188501_() < 0.4) {
                    viewer.m_5496_(BravirenVillageSounds.VIEWER_CHEER_2, 30, 1);
                } else if (viewer.m_217043_().m_188501_() < 0.6) {
                    viewer.m_5496_(BravirenVillageSounds.VIEWER_CHEER_3, 30, 1);
                } else if (viewer.m_217043_().m_188501_() < 0.8) {
                    viewer.m_5496_(BravirenVillageSounds.VIEWER_CLAP_1, 30, 1);
                } else {
                    viewer.m_5496_(BravirenVillageSounds.VIEWER_CLAP_2, 30, 1);
                }
            }
        }
    }

    /**
     * Each time a listed vanilla water mob, or a drowned, joins a level, it gets an
     * AvoidEntityGoal at priority 1. The goal makes it flee GemstoneMalignasaurEntity within 32
     * blocks, using speed modifiers 1.6 and 1.4, filtered by EntitySelector.f_20408_.
     */
    @SubscribeEvent
    public static void GemstoneMalignasaurAvoid(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (entity instanceof Mob mob) {
            // The exact EntityType comparison keeps each block to its own type. In vanilla,
            // ElderGuardian extends Guardian, and without this check an elder guardian would match
            // the Guardian block too and receive two goals.
            if (mob instanceof Axolotl axolotl && mob.m_6095_() == EntityType.f_147039_){
                axolotl.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Axolotl) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Cod cod && mob.m_6095_() == EntityType.f_20556_){
                cod.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Cod) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Salmon salmon && mob.m_6095_() == EntityType.f_20519_){
                salmon.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Salmon) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof TropicalFish tropicalFish && mob.m_6095_() == EntityType.f_20489_){
                tropicalFish.f_21345_.m_25352_(1, new AvoidEntityGoal<>((TropicalFish) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Squid squid && mob.m_6095_() == EntityType.f_20480_){
                squid.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Squid) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Dolphin dolphin && mob.m_6095_() == EntityType.f_20559_){
                dolphin.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Dolphin) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Guardian guardian && mob.m_6095_() == EntityType.f_20455_){
                guardian.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Guardian) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof ElderGuardian elderGuardian && mob.m_6095_() == EntityType.f_20563_){
                elderGuardian.f_21345_.m_25352_(1, new AvoidEntityGoal<>((ElderGuardian) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Turtle turtle && mob.m_6095_() == EntityType.f_20490_){
                turtle.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Turtle) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Pufferfish pufferfish && mob.m_6095_() == EntityType.f_20516_){
                pufferfish.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Pufferfish) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Drowned drowned && mob.m_6095_() == EntityType.f_20562_){
                drowned.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Drowned) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
            if (mob instanceof Tadpole tadpole && mob.m_6095_() == EntityType.f_217013_){
                tadpole.f_21345_.m_25352_(1, new AvoidEntityGoal<>((Tadpole) mob, GemstoneMalignasaurEntity.class,
                        32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
            }
        }
    }

    /**
     * Counts down two persistent timers by 1 each tick while they are positive.
     */
    @SubscribeEvent
    public static void Tick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Null entities, and entities whose m_6084_ is false, leave their timers frozen.
        if (entity == null || !entity.m_6084_()) {
            return;
        }
        // Count down the per-entity timers kept in persistent data
        if (entity.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_variant_zsiein_discard", entity.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") - 1);
        }
        if (entity.getPersistentData().m_128459_("jerotesvillage_shake_screen") > 0) {
            entity.getPersistentData().m_128347_("jerotesvillage_shake_screen", entity.getPersistentData().m_128459_("jerotesvillage_shake_screen") - 1);
        }
    }

    /**
     * Handles the per-tick player logic: glow sparrow effects on either shoulder, the glow shine
     * countdown, and a portal-proximity counter.
     */
    @SubscribeEvent
    public static void Player(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null || !entity.m_6084_()) {
            return;
        }
        if (entity instanceof Player) {
            Player player = (Player) entity;
            // glowShine sets "jerotesvillage_glow_shine" to 10 while a glow sparrow rides a
            // shoulder, and the decrement below then lowers it to 9 in the same tick. Once the
            // sparrow is gone, the value reaches 0 after nine more ticks.
            glowShine(player, true);
            glowShine(player, false);
            if (entity.getPersistentData().m_128459_("jerotesvillage_glow_shine") > 0) {
                entity.getPersistentData().m_128347_("jerotesvillage_glow_shine", entity.getPersistentData().m_128459_("jerotesvillage_glow_shine") - 1);
            }
            boolean inPortal = false;
            // The six blocks around the block at m_20097_().m_7494_() are checked, but that block
            // itself is not. Either of the two portal block types counts.
            for (Direction direction : Direction.values()) {
                BlockPos adjacentPos = player.m_20097_().m_7494_().m_121945_(direction);
                if (player.m_9236_().m_8055_(adjacentPos).m_60713_(BravirenVillageBlocks.SECOND_ROUND_WORLD_PORTAL_BLOCK.get())
                        || player.m_9236_().m_8055_(adjacentPos).m_60713_(BravirenVillageBlocks.PIGLIN_SECOND_ROUND_WORLD_PORTAL_BLOCK.get())) {
                    inPortal = true;
                }
            }
            // The counter climbs by 1 per tick, up to 20, while a portal is adjacent, and falls by
            // 1 per tick otherwise. Five ticks beside a portal give 5; three ticks away then leave
            // 2.
            if (inPortal) {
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
     * Reads the shoulder entity tag, using m_36331_ for the left shoulder and m_36332_ for the
     * right. It continues only if the tag's "id" resolves to GLOW_SPARROW. A missing or unknown id
     * yields an empty Optional, and nothing happens.
     */
    public static void glowShine(Player player, boolean leftShoulder) {

        CompoundTag compoundTag = leftShoulder ? player.m_36331_() : player.m_36332_();

        EntityType.m_20632_(compoundTag.m_128461_("id")).filter(entityType -> entityType == BravirenVillageEntityType.GLOW_SPARROW.get()).ifPresent((entityType) -> {
            // All effects below run only when the level's f_46443_ flag is false.
            if (!player.m_9236_().f_46443_) {
                player.getPersistentData().m_128347_("jerotesvillage_glow_shine", 10);
                // The block is placed only when m_188503_(20) returns 1, the player's f_20919_ is
                // 0, and game rule f_46132_ is on.
                if (player.m_217043_().m_188503_(20) == 1 && player.f_20919_ == 0) {
                    if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                        BlockState blockState = BravirenVillageBlocks.GLOW_SHINE.get().m_49966_();
                        // The target is three steps of m_7494_ above m_20097_. It is written only
                        // if that position holds air or an existing GLOW_SHINE, which is then
                        // reset to the default state.
                        BlockPos blockPos = player.m_20097_().m_7494_().m_7494_().m_7494_();
                        if (player.m_9236_().m_8055_(blockPos).m_60795_() || player.m_9236_().m_8055_(blockPos).m_60734_() == BravirenVillageBlocks.GLOW_SHINE.get()) {
                            if (blockState.m_60710_(player.m_9236_(), blockPos)) {
                                player.m_9236_().m_46597_(blockPos, blockState);
                                // The game event is emitted only after the block is actually
                                // placed, and carries the player and the new block state as its
                                // context.
                                player.m_9236_().m_220407_(GameEvent.f_157797_, blockPos, GameEvent.Context.m_223719_(player, blockState));
                            }
                        }
                    }
                }

            }
        });
    }
    /**
     * Removes a non-player living entity once its discard counter reaches 6000. Zsiein and
     * Meror-machine types are exempt.
     */
    @SubscribeEvent
    public static void VariantZsieinDiscard(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null || !entity.m_6084_()) {
            return;
        }
        if (entity instanceof Player) {
            return;
        }
        if (BravirenVillageEntity.isZsiein(entity.m_6095_())) {
            return;
        }
        if (BravirenVillageEntity.isMerorMachine(entity.m_6095_())) {
            return;
        }
        // This fires on every tick in which the entity passes the m_6084_ guard and the counter is
        // still 6000 or more. Each pass spawns 60 particles spread by 1.5 around the entity.
        if (entity.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard") >= 6000) {
            for (int i = 0; i < 60; i++) {
                entity.m_9236_().m_7106_(ParticleTypes.f_123783_, entity.m_20208_(1.5D), entity.m_20187_(), entity.m_20262_(1.5D), 0.0D, 0.0D, 0.0D);
            }
            // Removal with CHANGED_DIMENSION comes before the hurt call, which deals damage equal
            // to m_21233_ through the source from m_287172_.
            entity.m_142467_(Entity.RemovalReason.CHANGED_DIMENSION);
            entity.m_6469_(((entity.m_269291_()).m_287172_()), entity.m_21233_());

            if (entity instanceof Mob mob) {
                mob.m_21557_(true);
                mob.m_6710_(mob);
                mob.m_6703_(mob);
                mob.m_21561_(false);
                mob.m_21573_().m_26573_();
                // Goal flags are switched only when f_46443_ is false, the same side check used in
                // glowShine.
                if (!mob.m_9236_().f_46443_) {
                    mob.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                    mob.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                    mob.f_21345_.m_25360_(Goal.Flag.LOOK, false);
                }
            }
        }
    }

    /**
     * Cancels every attack on a live VariantZsieinEntity unless getInvulnerableTick() is at least
     * 30 and the m_7639_ entity is living. With a tick of 29, the attack is cancelled. At 30 with
     * a living attacker, it lands. At 45 with no attacker entity, it is still cancelled.
     */
    @SubscribeEvent
    public static void VariantZsieinHurt(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntity();
        Entity attackBy = event.getSource().m_7639_();
        if (livingEntity == null || !livingEntity.m_6084_()) {
            return;
        }

        if (livingEntity instanceof VariantZsieinEntity variantZsiein) {
            if (variantZsiein.getInvulnerableTick() >= 30 && attackBy instanceof LivingEntity) {
                return;
            }
            event.setCanceled(true);
        }
    }

    /**
     * Blocks all healing of any mob whose m_5448_ is a VariantZsieinEntity. This holds whatever
     * the heal amount.
     */
    @SubscribeEvent
    public static void VariantZsieinLook(LivingHealEvent event) {
        LivingEntity livingEntity = event.getEntity();
        float amount = event.getAmount();
        if (livingEntity instanceof Mob mob){
            if (mob.m_5448_() instanceof VariantZsieinEntity variantZsiein) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Clears cancellation on attacks against a VariantZsieinEntity. VariantZsieinHurt and
     * FactionHurt may cancel the same event, so the final result depends on which handler Forge
     * calls last.
     */
    @SubscribeEvent
    public static void VariantZsieinAttack(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntity();
        float amount = event.getAmount();

        if (livingEntity instanceof VariantZsieinEntity variantZsiein) {
            event.setCanceled(false);
        }
    }

}
