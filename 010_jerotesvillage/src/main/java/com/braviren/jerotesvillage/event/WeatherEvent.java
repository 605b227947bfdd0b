/*
 * Forge event handlers that tie living ticks, player ticks, deaths, level joins and village sieges
 * to custom biomes, a custom dimension and a world-wide infection level. Each static handler is
 * registered through the class annotation and works on its own; they share no fields and only read
 * the level through WorldEvent and BravirenVillageLevelData. Apart from PlagueZone, the biome
 * rules and the SecondRound tick stop once WorldEvent.ZsieinModerateInfectedAbove is true, while
 * PlagueZone grows stronger as each infection check passes. Tick-driven effects are renewed every
 * tick with a 25-tick duration, so they last only briefly after the entity leaves the area.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Animal.RustleFoxEntity;
import com.braviren.jerotesvillage.entity.Monster.BitterColdWindEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.network.BravirenVillageLevelData;
import com.braviren.jerotesvillage.util.OtherEntityAndItemFind;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.time.LocalDate;
import java.time.temporal.ChronoField;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.village.VillageSiegeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WeatherEvent {


    /**
     * Cancels any village siege whose level is the SECOND_ROUND_WORLD dimension key, so sieges
     * there never go ahead; other dimensions are untouched.
     */
    @SubscribeEvent
    public static void SecondRoundVillageSiege(VillageSiegeEvent event){
        Level world = event.getLevel();
        if (world.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
            event.setCanceled(true);
        }
    }

    /**
     * In SECOND_ROUND_WORLD, while the moderate infection check is false, each living tick calls
     * m_5634_(1.0F) when m_217043_().m_216339_(1, 900) returns 1; entities failing m_6084_ are
     * skipped.
     */
    @SubscribeEvent
    public static void SecondRound(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity != null && entity.m_6084_()) {
            if (entity.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD && !WorldEvent.ZsieinModerateInfectedAbove(entity.m_9236_()) && entity.m_217043_().m_216339_( 1, 900 )==1) {
                entity.m_5634_(1.0F);
            }
        }
    }

    /**
     * Handles living ticks in the BITTER_COLD biome; Forge picks this overload or the death one
     * below by the event parameter type.
     */
    @SubscribeEvent
    public static void BitterCold(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity != null && entity.m_6084_()) {
            if (entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.BITTER_COLD) && !WorldEvent.ZsieinModerateInfectedAbove(entity.m_9236_())) {
                // Entities whose type is in tag f_144294_, or that wear an item from tag f_144320_
                // in any one of the four armor slots, are exempt from the whole rule; a single
                // matching piece is enough.
                boolean type = entity.m_6095_().m_204039_(EntityTypeTags.f_144294_);
                boolean armor = entity.m_6844_(EquipmentSlot.HEAD).m_204117_(ItemTags.f_144320_) || entity.m_6844_(EquipmentSlot.CHEST).m_204117_(ItemTags.f_144320_) || entity.m_6844_(EquipmentSlot.LEGS).m_204117_(ItemTags.f_144320_) || entity.m_6844_(EquipmentSlot.FEET).m_204117_(ItemTags.f_144320_);
                boolean knock = entity.m_21133_(Attributes.f_22278_) >= 0.4D;
                if (!type && !armor) {
                    // m_146924_(true) is set only when m_142079_ is true and the level reports
                    // m_46471_ or m_46470_.
                    if (entity.m_142079_() && (entity.m_9236_().m_46471_() || entity.m_9236_().m_46470_())) {
                        entity.m_146924_(true);
                    }

                    // The effect is withheld when the f_22278_ attribute is 0.4 or more, e.g. 0.5
                    // skips it and 0.3 gets it; the m_146924_ step above still applies to such
                    // entities.
                    if (!knock) {
                        // Only the server side adds the effect, and the 25-tick instance is
                        // renewed on every tick spent in the biome.
                        if (!entity.m_9236_().m_5776_()) {
                            entity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.BITTER_COLD.get(), 25, 0, false, false));
                        }
                    }
                }
            }
        }
    }

    /**
     * On the death of a Mob or Player still carrying the BITTER_COLD effect, there is a chance to
     * summon a BitterColdWindEntity at its block position.
     */
    @SubscribeEvent
    public static void BitterCold(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        if (!(entity instanceof Mob) && !(entity instanceof Player)) {
            return;
        }
        if (entity.m_21023_(BravirenVillageMobEffects.BITTER_COLD.get())) {
            // Excluding BitterColdWindEntity keeps a dying wind from spawning another wind.
            if (!WorldEvent.ZsieinModerateInfectedAbove(entity.m_9236_()) && !(entity instanceof BitterColdWindEntity)) {
                // The spawn only goes ahead on the server side when m_216339_(1, 100) returns 1.
                if (!entity.m_9236_().m_5776_() && entity.m_217043_().m_216339_( 1, 100 ) == 1) {
                    if (entity.m_9236_() instanceof ServerLevel _level) {
                        BitterColdWindEntity bitterColdWind = BravirenVillageEntityType.BITTER_COLD_WIND.get().m_262496_(_level, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED);
                        if (bitterColdWind != null) {
                            // The game event f_157810_ is sent at the spawned wind's truncated
                            // coordinates with the wind as context; a null spawn result sends
                            // nothing.
                            entity.m_9236_().m_220407_(GameEvent.f_157810_, new BlockPos((int) bitterColdWind.m_20185_(), (int) bitterColdWind.m_20186_(), (int) bitterColdWind.m_20189_()), GameEvent.Context.m_223717_(bitterColdWind));
                        }
                    }
                }
            }
        }
    }


    /**
     * Player ticks are handled only in the END phase, so the body runs once per tick rather than
     * for both phases.
     */
    @SubscribeEvent
    public static void PurpleDesert(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player == null || event.phase != TickEvent.Phase.END) {
            return;
        }
        if (player.m_9236_().m_204166_(BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_())).m_203565_(BravirenVillageBiomes.PURPLE_DESERT) && !WorldEvent.ZsieinModerateInfectedAbove(player.m_9236_())) {
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                // Spirve pieces are matched by exact item, and SPIRVE_HEAD also counts for the
                // head slot.
                boolean helmet = player.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.SPIRVE_HELMET.get() || player.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.SPIRVE_HEAD.get();
                boolean chestplate = player.m_6844_(EquipmentSlot.CHEST).m_41720_() == BravirenVillageItems.SPIRVE_CHESTPLATE.get();
                boolean legs = player.m_6844_(EquipmentSlot.LEGS).m_41720_() == BravirenVillageItems.SPIRVE_LEGGINGS.get();
                boolean feet = player.m_6844_(EquipmentSlot.FEET).m_41720_() == BravirenVillageItems.SPIRVE_BOOTS.get();
                // The random roll comes before the armor test; the configured chance is divided by
                // 20, so a setting of 0.2 gives a threshold of 0.01 for the m_188501_ roll.
                if (player.m_217043_().m_188501_() < OtherMainConfig.PurpleSandWeatherLightningChance / 20.0) {
                    // Wearing any single Spirve piece prevents the strike.
                    if (!helmet && !chestplate && !legs && !feet) {
                        BlockPos summonPos = Main.findSpawnPositionNearFillOnBlock(player, 16);
                        // Retry a limited number of times to find a position open to the sky
                        for (int find = 0; find < 12; find++) {
                            // A position that already passes m_45527_ is kept, so only failing
                            // positions are re-rolled and at most 13 candidates are tried in all.
                            if (!serverLevel.m_45527_(summonPos)) {
                                summonPos = Main.findSpawnPositionNearFillOnBlock(player, 16);
                            }
                        }
                        // The position is checked again after the retries; if no candidate passed,
                        // nothing is spawned on this tick.
                        if (serverLevel.m_45527_(summonPos)) {
                            // The block under the chosen position must fail m_46859_ for the bolt
                            // to be spawned.
                            if (!serverLevel.m_46859_(summonPos.m_7495_())) {
                                LightningBolt lightningBolt = EntityType.f_20465_.m_262496_(serverLevel, BlockPos.m_274561_(summonPos.m_123341_(), summonPos.m_123342_(), summonPos.m_123343_()), MobSpawnType.NATURAL);
                                if (lightningBolt != null) {
                                    // m_20874_(true) is set on the bolt right after spawning,
                                    // before nearby entities are processed.
                                    lightningBolt.m_20874_(true);
                                    if (!(lightningBolt.m_9236_() instanceof ServerLevel)) {
                                        lightningBolt.m_9236_().m_6580_(2);
                                    } else {
                                        // Entities near the bolt are gathered from a box reaching
                                        // 1 block out horizontally and from 1 below to 3 above it,
                                        // filtered by m_6084_ and excluding the bolt itself.
                                        List<Entity> list1 = lightningBolt.m_9236_().m_6249_(lightningBolt, new AABB(lightningBolt.m_20185_() - 1.0D, lightningBolt.m_20186_() - 1.0D, lightningBolt.m_20189_() - 1.0D, lightningBolt.m_20185_() + 1.0D, lightningBolt.m_20186_() + 2.0D + 1.0D, lightningBolt.m_20189_() + 1.0D), Entity::m_6084_);
                                        for (Entity entity : list1) {
                                            // Forge's onEntityStruckByLightning hook is asked
                                            // first; only when it returns false is m_8038_
                                            // applied, and a ServerPlayer hit this way also gets
                                            // the a_bolt_from_the_purple advancement through
                                            // AdvancementEvent.
                                            if (!ForgeEventFactory.onEntityStruckByLightning(entity, lightningBolt)) {
                                                entity.m_8038_((ServerLevel) lightningBolt.m_9236_(), lightningBolt);
                                                if (entity instanceof ServerPlayer serverPlayer) {
                                                    AdvancementEvent.AdvancementGive(serverPlayer, "jerotesvillage:a_bolt_from_the_purple");
                                                }
                                            }
                                        }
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
     * In the HARMONIOUS_WONDERLAND biome, entities occasionally get m_5634_(1.0F) with particles,
     * and hostile entities receive two 25-tick effects.
     */
    @SubscribeEvent
    public static void HarmoniousWonderland(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        if (entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND) && !WorldEvent.ZsieinModerateInfectedAbove(entity.m_9236_())) {
            // By operator precedence this reads (roll of 100 equals 1 and not a schooling fish) or
            // (roll of 16000 equals 1), so schooling fish can still pass through the second, rarer
            // roll.
            if (entity.m_217043_().m_188503_(  100) == 1 && !(entity instanceof AbstractSchoolingFish) || entity.m_217043_().m_188503_(  16000) == 1) {
                entity.m_5634_(1.0F);
                // The f_276452_ particles, six at once, are sent only when the level is a
                // ServerLevel.
                if (entity.m_9236_() instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_276452_, entity.m_20208_(0.5), entity.m_20187_(), entity.m_20262_(0.5), 6, 0, 0, 0, 0);
            }
            if (entity instanceof Enemy) {
                // An Enemy that is an OwnableEntity is affected only when its m_269323_ result is
                // itself an Enemy; non-ownable enemies are always affected.
                if (!(entity instanceof OwnableEntity ownableEntity) || ownableEntity.m_269323_() instanceof Enemy) {
                    if (!entity.m_9236_().m_5776_()) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 25, 0, false, false));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 0, false, false));
                    }
                }

            }
        }

    }

    /**
     * In the UNKNOWN_DEEP biome every living entity receives DEEP_BLESS on the server each tick,
     * with amplifier 0 normally and 2 while the level data's WickedRidiculeNight flag is set.
     */
    @SubscribeEvent
    public static void UnKnownDeep(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        if (entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.UNKNOWN_DEEP) && !WorldEvent.ZsieinModerateInfectedAbove(entity.m_9236_())) {
            int level = 0;
            // A null level data result leaves the amplifier at 0.
            if (BravirenVillageLevelData.get(entity.m_9236_()) != null) {
                if (BravirenVillageLevelData.get(entity.m_9236_()).WickedRidiculeNight){
                    level = 2;
                }
            }
            if (!entity.m_9236_().m_5776_()) {
                entity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.DEEP_BLESS.get(), 25, level, false, false));
            }

        }

    }

    /**
     * Drops crystals when a player kills an enemy Mob that was targeting that same player inside
     * VIRTUAL_CAVE.
     */
    @SubscribeEvent
    public static void VirtualCave(LivingDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();
        // The killer comes from m_7639_ of the damage source; a death with no such entity is
        // ignored.
        Entity entity = event.getSource().m_7639_();
        if (livingEntity == null || entity == null) {
            return;
        }
        if (livingEntity instanceof Enemy) {
            Enemy enemy = (Enemy) livingEntity;
            if (enemy instanceof Mob) {
                Mob mob = (Mob) enemy;
                if (entity instanceof Player) {
                    Player player = (Player) entity;
                    // A kill counts only when the mob's m_5448_ is the killer; mobs targeting
                    // someone else or nothing give no reward.
                    if (mob.m_5448_() != player) {
                        return;
                    }

                    // The biome is read at the mob's position, while the infection level is read
                    // from the killer's level.
                    if (mob.m_9236_().m_204166_(BlockPos.m_274561_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_())).m_203565_(BravirenVillageBiomes.VIRTUAL_CAVE) && !WorldEvent.ZsieinModerateInfectedAbove(entity.m_9236_())) {
                        // Values of 5 or less give one crystal, 6 or 7 give two, and larger values
                        // drop nothing; e.g. 3 yields one crystal, 7 yields two, 40 yields none.
                        int reward = player.m_217043_().m_188503_(100);
                        // The Items.f_41852_ stack is kept only when reward exceeds 7, and in that
                        // case the drop block below is skipped.
                        ItemStack itemStack2 = new ItemStack(Items.f_41852_, 1);
                        if (reward <= 5) {
                            itemStack2 = new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_EVIL_CRYSTAL.get(), 1);
                        } else if (reward <= 7) {
                            itemStack2 = new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_EVIL_CRYSTAL.get(), 2);
                        }
                        if (reward <= 7) {
                            ItemEntity itemEntity = mob.m_5552_(itemStack2, 1.0F);
                            if (itemEntity != null) {
                                // The dropped item is moved to the mob's m_20188_ height instead
                                // of staying where m_5552_ placed it.
                                itemEntity.m_6034_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_());
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Applies the plague rules, which depend on the infection level, on whether the entity type is
     * Zsiein and on whether it stands in PLAGUE_ZONE.
     */
    @SubscribeEvent
    public static void PlagueZone(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        boolean zsiein = OtherEntityFactionFind.isZsiein(entity.m_6095_());
        boolean plagueZone = entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.PLAGUE_ZONE);
        // 瘟疫地带
        if (((!zsiein && plagueZone && WorldEvent.ZsieinMildInfectedAbove(entity.m_9236_())) || WorldEvent.ZsieinSevereInfectedAbove(entity.m_9236_())) && !entity.m_9236_().m_5776_()) {
            entity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.ZSIEIN_FOG.get(), 25, 0, false, false));
        }
        // 轻度
        if (WorldEvent.ZsieinMildInfectedAbove(entity.m_9236_()) && !zsiein && (Main.isInFluid(entity) || entity.m_20072_() || entity.m_20070_()) && plagueZone && !OtherEntityAndItemFind.isZsieinAboutImmune(entity) && !entity.m_9236_().m_5776_()) {
            entity.m_7292_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 25, 0, false, false));
        }


        // From the severe level, non-Zsiein entities are pulled downward and get f_19611_; immune
        // entities are spared the pull but still get f_19611_.
        if (WorldEvent.ZsieinSevereInfectedAbove(entity.m_9236_()) && !zsiein) {
            // The vertical speed is set to -0.5 only when it is above -1.0 and f_19794_ is false,
            // so 0.3 or -0.8 becomes -0.5 while -1.2 is left alone.
            if (!entity.f_19794_ && entity.m_20184_().f_82480_ > -1.0D && !OtherEntityAndItemFind.isZsieinAboutImmune(entity)) {
                entity.m_20334_(entity.m_20184_().f_82479_, -0.5, entity.m_20184_().f_82481_);
            }
            if (!entity.m_9236_().m_5776_()) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 25, 0, false, false));
            }
            if ((Main.isInFluid(entity) || entity.m_20072_() || entity.m_20070_()) && !plagueZone && !OtherEntityAndItemFind.isZsieinAboutImmune(entity) && !entity.m_9236_().m_5776_()) {
                entity.m_7292_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 25, 0, false, false));
            }
        }
        // At the extreme level HOLD_MOB goes only to entities whose m_6336_ is MobType.f_21641_,
        // excluding bosses, Zsiein types and immune entities.
        if (WorldEvent.ZsieinExtremelyInfectedAbove(entity.m_9236_()) && !zsiein && entity.m_6336_() == MobType.f_21641_ && !EntityAndItemFind.isBoss(entity.m_6095_()) && !OtherEntityAndItemFind.isZsieinAboutImmune(entity) && !entity.m_9236_().m_5776_()) {
            entity.m_7292_(new MobEffectInstance(BravirenMobEffects.HOLD_MOB.get(), 25, 0, false, false));
        }
    }

    /**
     * On April 1 with the SpecialDay config on, a player joining SECOND_ROUND_WORLD gets a tamed
     * RustleFoxEntity unless one already exists within 32 blocks of the player's bounding box on
     * each axis.
     */
    @SubscribeEvent
    public static void SomeDay(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (entity == null) {
            return;
        }

        if (isAprilFoolsDay() && OtherMainConfig.SpecialDay) {
            if (event.getLevel().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                if(entity instanceof Player player){
                    if(event.getLevel() instanceof ServerLevel serverLevel){
                        List<RustleFoxEntity> foxList = serverLevel.m_45976_(RustleFoxEntity.class, player.m_20191_().m_82377_(32.0, 32.0, 32.0));
                        // Any RustleFoxEntity in range blocks the spawn, whoever it belongs to, so
                        // rejoining does not pile up foxes.
                        if (foxList.isEmpty()) {
                            RustleFoxEntity fox = (new RustleFoxEntity(BravirenVillageEntityType.RUSTLE_FOX.get(), serverLevel));
                            fox.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                            // The fox is positioned, set up through m_6518_ with the difficulty
                            // from m_6436_, named and tamed before m_7967_ adds it to the level.
                            fox.m_6518_(serverLevel, serverLevel.m_6436_(entity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                            fox.m_6593_(Component.m_237113_("你的伙伴"));
                            fox.tame(player);
                            serverLevel.m_7967_(fox);
                        }
                    }
                }
            }
        }
    }

    /**
     * LocalDate.now() uses the system clock and default time zone of the running JVM, so the day
     * follows the server machine's local calendar; the result is true only on day 1 of month 4.
     */
    public static boolean isAprilFoolsDay() {
        LocalDate localDate = LocalDate.now();
        int day = localDate.get(ChronoField.DAY_OF_MONTH);
        int month = localDate.get(ChronoField.MONTH_OF_YEAR);
        return month == 4 && day == 1;
    }

}
