/*
 * Applies dimension- and biome-based effects to living entities and players through Forge event
 * handlers that share no state. In the second-round dimension, village sieges are cancelled and
 * entities slowly regain health. In the mod's biomes, tick handlers apply status effects, heal
 * with particles, or strike lightning near players wearing no piece of one armor set. Death
 * handlers can summon a cold wind entity or drop crystals. Each handler reads the biome at the
 * entity's block position itself, and two date helpers at the end read the system clock.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Monster.BitterColdWindEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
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
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.village.VillageSiegeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber()
public class WeatherEvent {
    @SubscribeEvent
    public static void SecondRoundVillageSiege(VillageSiegeEvent event) {
        Level level = event.getLevel();
        // Cancels every village siege in the second-round dimension; sieges in other dimensions go
        // ahead.
        if(level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD)
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void SecondRound(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Skips entities that are no longer alive so that they are not healed.
        if(entity == null || !entity.m_6084_())
            return;
        if(entity.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
            // The range 1–900 is inclusive, so each living entity has a 1 in 900 chance per tick
            // to heal 1 point, about once every 45 seconds at 20 ticks per second.
            if(entity.m_217043_().m_216339_(1, 900) == 1) {
                entity.m_5634_(1.0F);
            }
        }
    }

    @SubscribeEvent
    public static void BitterCold(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if(entity == null || !entity.m_6084_())
            return;
        if(entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.BITTER_COLD)) {
            // An entity with this type tag, or with any armor piece carrying the item tag below,
            // is fully exempt from the biome.
            boolean type = entity.m_6095_().m_204039_(EntityTypeTags.f_144294_);
            boolean armor = (entity.m_6844_(EquipmentSlot.HEAD).m_204117_(ItemTags.f_144320_))
                    ||  entity.m_6844_(EquipmentSlot.CHEST).m_204117_(ItemTags.f_144320_)
                    || entity.m_6844_(EquipmentSlot.LEGS).m_204117_(ItemTags.f_144320_)
                    || entity.m_6844_(EquipmentSlot.FEET).m_204117_(ItemTags.f_144320_);
            // Computed here but checked only after the m_146924_(true) step. An entity with this
            // attribute at 0.4 or more still gets that call and only skips the effect.
            boolean knock = entity.m_21133_(Attributes.f_22278_) >= 0.4;
            if(type || armor)
                return;
            // Needs the entity's own m_142079_ check plus either of the two level conditions.
            if(entity.m_142079_() && (entity.m_9236_().m_46471_() || entity.m_9236_().m_46470_())) {
                entity.m_146924_(true);
            }
            if(knock)
                return;
            if(!entity.m_9236_().m_5776_()) {
                // A 25-tick effect refreshed every tick, so it wears off a little over a second
                // after the entity leaves the biome or becomes exempt.
                entity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.BITTER_COLD.get(), 25, 0, false, false));
            }
        }
    }

    @SubscribeEvent
    public static void BitterCold(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if(entity == null)
            return;
        // Only mobs and players can cause a wind to spawn; other living entities are ignored.
        if(!(entity instanceof Mob) && !(entity instanceof Player))
            return;
        // A dying wind entity is excluded, so one wind's death cannot summon another.
        if(entity.m_21023_(BravirenVillageMobEffects.BITTER_COLD.get()) && !(entity instanceof BitterColdWindEntity)) {
            if(entity.m_9236_() instanceof ServerLevel _level) {
                // The inclusive range 1–100 gives a 1 in 100 chance per qualifying death.
                if(!entity.m_9236_().m_5776_() && entity.m_217043_().m_216339_(1, 100) == 1) {
                    BitterColdWindEntity bitterColdWind = BravirenVillageEntityType.BITTER_COLD_WIND.get().m_262496_(_level, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED);
                    if(bitterColdWind != null) {
                        // Emits the game event at the new wind's position, with its coordinates
                        // truncated to integers.
                        entity.m_9236_().m_220407_(GameEvent.f_157810_, new BlockPos((int)bitterColdWind.m_20185_(), (int)bitterColdWind.m_20186_(),(int) bitterColdWind.m_20189_()), GameEvent.Context.m_223717_(bitterColdWind));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void PurpleDesert(TickEvent.PlayerTickEvent event) {
        LivingEntity player = event.player;
        // Runs only in the end phase, so once per player tick.
        if(player == null || event.phase != TickEvent.Phase.END)
            return;
        if(player.m_9236_().m_204166_(BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_())).m_203565_(BravirenVillageBiomes.PURPLE_DESERT)) {
            if(player.m_9236_() instanceof ServerLevel _level) {
                boolean helmet = player.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.SPIRVE_HELMET.get();
                boolean chestplate = player.m_6844_(EquipmentSlot.CHEST).m_41720_() == BravirenVillageItems.SPIRVE_CHESTPLATE.get();
                boolean legs = player.m_6844_(EquipmentSlot.LEGS).m_41720_() == BravirenVillageItems.SPIRVE_LEGGINGS.get();
                boolean feet = player.m_6844_(EquipmentSlot.FEET).m_41720_() == BravirenVillageItems.SPIRVE_BOOTS.get();
                // Wearing any single piece of the armor set exempts the player. The configured
                // chance is divided by 20, so a value of 0.1 gives 0.005 per tick, or about 0.1
                // strikes per second at 20 ticks per second.
                if(player.m_217043_().m_188501_() < MainConfig.PurpleSandWeatherLightningChance / 20.0 && !helmet && !chestplate && !legs && !feet) {
                    BlockPos summonPos = BravirenVillageEntity.findSpawnPositionNearFillOnBlock(player, 16);
                    // Re-rolls a position within 16 blocks up to 12 times until one passes
                    // m_45527_. Once a position passes, the later iterations keep it.
                    for(int find = 0; find < 12; find++) {
                        if(!_level.m_45527_(summonPos))
                            summonPos = BravirenVillageEntity.findSpawnPositionNearFillOnBlock(player, 16);
                    }
                    // The bolt spawns only if the final position passes m_45527_ and the block
                    // below it fails m_46859_; otherwise nothing happens this tick.
                    if(_level.m_45527_(summonPos) && !_level.m_46859_(summonPos.m_7495_())) {
                        LightningBolt lightningBolt = EntityType.f_20465_.m_262496_(_level, BlockPos.m_274561_(summonPos.m_123341_(), summonPos.m_123342_(), summonPos.m_123343_()), MobSpawnType.NATURAL);
                        if(lightningBolt != null) {
                            // The bolt is flagged with m_20874_(true), and the entities around it
                            // are then struck explicitly through Forge's lightning hook.
                            lightningBolt.m_20874_(true);
                            if(!(lightningBolt.m_9236_() instanceof ServerLevel)) {
                                lightningBolt.m_9236_().m_6580_(2);
                            } else {
                                // The box reaches 1 block out on x and z and runs from 1 block
                                // below to 3 blocks above the bolt. Only entities passing m_6084_
                                // are kept.
                                List<Entity> list1 = lightningBolt.m_9236_().m_6249_(lightningBolt, new AABB(lightningBolt.m_20185_() - 1.0, lightningBolt.m_20186_() - 1.0, lightningBolt.m_20189_() - 1.0, lightningBolt.m_20185_() + 1.0, lightningBolt.m_20186_() + 2.0 + 1.0, lightningBolt.m_20189_() + 1.0), Entity::m_6084_);
                                for(Entity entity : list1) {
                                    // The Forge hook returns true when the strike is cancelled, so
                                    // only entities whose strike is not cancelled get m_8038_.
                                    if(!ForgeEventFactory.onEntityStruckByLightning(entity, lightningBolt))
                                        entity.m_8038_((ServerLevel)lightningBolt.m_9236_(), lightningBolt);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void HarmoniousWonderland(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if(entity == null)
            return;
        if(entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND)) {
            // nextInt(100) == 1 gives a 1 in 100 chance per tick. Particles are sent only when the
            // level is a server level.
            if(entity.m_217043_().m_188503_(100) == 1) {
                entity.m_5634_(1.0F);
                if(entity.m_9236_() instanceof ServerLevel _level) {
                    // Six particles at a random point within half the entity's width horizontally,
                    // with zero spread and zero speed.
                    _level.m_8767_(ParticleTypes.f_276452_, entity.m_20208_(0.5), entity.m_20187_(), entity.m_20262_(0.5), 6, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
    }

    @SubscribeEvent
    public static void UnKnownDeep(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if(entity == null)
            return;
        if(entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.UNKNOWN_DEEP)) {
            if(!entity.m_9236_().m_5776_()) {
                // A 25-tick effect renewed every tick while in the biome, applied only on the
                // server side.
                entity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.DEEP_BLESS.get(), 25, 0, false, false));
            }
        }
    }

    @SubscribeEvent
    public static void VirtualCave(LivingDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();
        // The entity credited with the kill, which can be absent, for example when no entity
        // caused the death; the handler needs both the victim and the killer.
        Entity entity = event.getSource().m_7639_();
        if(livingEntity == null || entity == null)
            return;
        if(livingEntity instanceof Enemy enemy) {
            if(enemy instanceof Mob monster) {
                if(entity instanceof Player player) {
                    // The kill counts only if the monster was targeting the player who killed it.
                    if(monster.m_5448_() != player)
                        return;
                    if(monster.m_9236_().m_204166_(BlockPos.m_274561_(monster.m_20185_(), monster.m_20186_(), monster.m_20189_())).m_203565_(BravirenVillageBiomes.VIRTUAL_CAVE)) {
                        // reward is 0–99. Values 0–5 drop one crystal (6%), 6–7 drop two (2%), and
                        // 8 or more drop nothing, so the initial stack is never spawned.
                        int reward = player.m_217043_().m_188503_(100);
                        ItemStack rewardStack = new ItemStack(Items.f_41852_, 1);
                        if(reward <= 5) {
                            rewardStack = new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_EVIL_CRYSTAL.get(), 1);
                        } else if(reward <= 7) {
                            rewardStack = new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_EVIL_CRYSTAL.get(), 2);
                        }
                        if(reward <= 7) {
                            ItemEntity itemEntity = monster.m_5552_(rewardStack, 1.0F);
                            if(itemEntity != null) {
                                // Moves the drop to the monster's eye height at its x and z.
                                itemEntity.m_6034_(monster.m_20185_(), monster.m_20188_(), monster.m_20189_());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the system default time zone, so the day boundary follows the server's clock, not the
     * player's. (As written in part 010's copy of this class; the renderers and layers call it.)
     */
    public static boolean isAprilFoolsDay() {
        java.time.LocalDate localDate = java.time.LocalDate.now();
        int day = localDate.get(java.time.temporal.ChronoField.DAY_OF_MONTH);
        int month = localDate.get(java.time.temporal.ChronoField.MONTH_OF_YEAR);
        // The month and day must both match, so 1 April of any year returns true.
        return month == 4 && day == 1;
    }

    /** New Year's Day (1 January) by the system clock, as isAprilFoolsDay; the qoaiku's lore layer calls it. */
    public static boolean isNewYearsDay() {
        java.time.LocalDate localDate = java.time.LocalDate.now();
        // Both the month and the day must equal 1; no other date returns true.
        return localDate.getMonthValue() == 1 && localDate.getDayOfMonth() == 1;
    }

}
