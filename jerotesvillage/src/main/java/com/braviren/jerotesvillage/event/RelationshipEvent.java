/*
 * Keeps a per-player carved_relationship value in the Relationship capability. Helpers add to it,
 * overwrite it and compare it, and death handlers adjust it when a player kills villagers, m_6336_
 * f_21643_ mobs or f_20460_ entities. Every write syncs through syncPlayerVariables. A tick
 * handler pulls any value beyond ±1000 back to the bound, so between a write and the next tick the
 * stored value can sit outside that range.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.network.Relationship;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class RelationshipEvent {
    //玩家关系核心
    //增加关系指数
    public static void CarvedRelationship(Player player, int relationship_in) {
        // Reads fall back to a fresh PlayerVariables when the capability is absent, but ifPresent
        // then skips the write, so such players are unchanged. The value passes through float
        // before the delta is added; for example, 998 plus 5 stores 1003 until the tick handler
        // clamps it to 1000.
        float relationship = (float) player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(new Relationship.PlayerVariables()).carved_relationship;
        double setInt = relationship + relationship_in;
        player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.carved_relationship = setInt;
            capability.syncPlayerVariables(player);
        });
    }

    //等同指数
    public static void CarvedRelationshipSet(Player player, int relationship_in) {
        // No clamping happens here; an out-of-range value is corrected only on the next tick.
        double setInt = relationship_in;
        player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.carved_relationship = setInt;
            capability.syncPlayerVariables(player);
        });
    }

    //指数大于数量
    public static boolean CarvedRelationshipMore(LivingEntity livingEntity, int relationship_in) {
        if (livingEntity instanceof Player player) {
            double relationship = player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(new Relationship.PlayerVariables()).carved_relationship;
            // The comparison is strict, so a value equal to relationship_in gives false. Any
            // non-player also gives false, both here and in CarvedRelationshipLess.
            return relationship > relationship_in;
        }
        return false;
    }

    //指数小于数量
    public static boolean CarvedRelationshipLess(LivingEntity livingEntity, int relationship_in) {
        if (livingEntity instanceof Player player) {
            double relationship = player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(new Relationship.PlayerVariables()).carved_relationship;
            return relationship < relationship_in;
        }
        return false;
    }

    // The same three under the names the copper carved company's callers use.
    public static void AddCopperCarvedCompanyRelationship(Player player, int relationship_in) { CarvedRelationship(player, relationship_in); }
    public static boolean MoreCopperCarvedCompanyRelationship(LivingEntity livingEntity, int relationship_in) { return CarvedRelationshipMore(livingEntity, relationship_in); }
    public static boolean LessCopperCarvedCompanyRelationship(LivingEntity livingEntity, int relationship_in) { return CarvedRelationshipLess(livingEntity, relationship_in); }

    //设置指数数值截断
    @SubscribeEvent
    public static void CarvedRelationshipTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Entities whose m_6084_ is false are skipped. Only players are clamped, and a sync is
        // sent only when a bound is crossed, not every tick.
        if (entity == null || !entity.m_6084_()) return;

        //玩家侧
        if (entity instanceof Player player) {
            float relationship = (float) player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(new Relationship.PlayerVariables()).carved_relationship;

            if (relationship > 1000F) {
                double setFloats = 1000;
                entity.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.carved_relationship = setFloats;
                    capability.syncPlayerVariables(entity);
                });
            }

            // The two checks cannot both match, so at most one write happens per tick; for
            // example, -1200 becomes -1000.
            if (relationship < -1000F) {
                double setFloats = -1000;
                entity.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.carved_relationship = setFloats;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
    }

    //玩家对村民
    @SubscribeEvent()
    public static void CarvedRelationshipAboutVillager(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        Entity murderer = event.getSource().m_7639_();

        if (victim == null || murderer == null) return;

        if (victim instanceof Villager villager) {
            if (murderer instanceof Player player) {
                // Killing a villager for which m_6162_ is true costs 10; any other villager costs
                // 5.
                if (villager.m_6162_()) {
                    CarvedRelationship(player, -10);
                } else {
                    CarvedRelationship(player, -5);
                }
            }
        }
    }

    @SubscribeEvent()
    public static void CarvedRelationshipAboutIllager(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        Entity murderer = event.getSource().m_7639_();

        if (victim == null || murderer == null) return;
        // Only victims whose m_6336_ is MobType.f_21643_ count, and each such kill adds 1.
        if (victim.m_6336_() != MobType.f_21643_) return;

        if (murderer instanceof Player player) {
            CarvedRelationship(player, 1);
        }
    }

    @SubscribeEvent()
    public static void CarvedRelationshipAboutIronGolem(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        Entity murderer = event.getSource().m_7639_();

        if (victim == null || murderer == null) return;
        if (victim.m_6095_() != EntityType.f_20460_) return;

        if (murderer instanceof Player player) {
            float relationship = (float) player.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(new Relationship.PlayerVariables()).carved_relationship;
            // Only players already below -500 lose a further point. For example, -600 becomes -601
            // while -400 stays unchanged, and the tick clamp stops the fall at -1000.
            if (relationship < -500F) {
                CarvedRelationship(player, -1);
            }
        }
    }
}
