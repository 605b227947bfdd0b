/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

import com.braviren.braviren.entity.BravirenEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraftforge.registries.ForgeRegistries;

/** Which faction or kind a living entity belongs to. */
public class EntityFactionFind {
    private EntityFactionFind() { }

    /**
     * The faction name of an entity: the one a library mob names, else "raider" for raiders and
     * "piglin" for piglins, else "" (never null).
     */
    public static String getTrueFaction(LivingEntity entity) {
        if (entity instanceof BravirenEntity braviren) {
            String name = braviren.getFactionTypeName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        if (entity instanceof Raider) {
            return "raider";
        }
        if (entity instanceof AbstractPiglin) {
            return "piglin";
        }
        return "";
    }

    /** Whether target is of mob's faction: mob counts it as its own, or both name the same faction. */
    public static boolean isFaction(PathfinderMob mob, LivingEntity target) {
        if (mob == null || target == null) {
            return false;
        }
        if (mob instanceof BravirenEntity braviren && braviren.isFactionWith(target)) {
            return true;
        }
        String faction = getTrueFaction(mob);
        return !faction.isEmpty() && faction.equals(getTrueFaction(target));
    }

    /** Whether the entity's type id (namespace:path, or a path of the game) is the one named. */
    public static boolean isThisEntity(Object entity, String id) {
        if (!(entity instanceof Entity e) || e.m_6095_() == null || id == null) {
            return false;
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
        return key != null && (key.toString().equals(id) || key.m_135815_().equals(id));
    }

    public static boolean isRaider(LivingEntity entity) {
        return entity instanceof Raider;
    }

    public static boolean isPiglin(LivingEntity entity) {
        return entity instanceof AbstractPiglin;
    }

    /** People: players, villagers, illagers and piglins. */
    public static boolean isHumanoid(LivingEntity entity) {
        return entity instanceof Player || entity instanceof AbstractVillager || entity instanceof AbstractIllager || entity instanceof AbstractPiglin;
    }

    /** Built creatures: golems. */
    public static boolean isConstruct(LivingEntity entity) {
        return entity instanceof AbstractGolem;
    }

    /** Machines: the constructs of the machine faction. */
    public static boolean isMachine(Object entity) {
        return entity instanceof LivingEntity living && isConstruct(living) && getTrueFaction(living).contains("machine");
    }
}
