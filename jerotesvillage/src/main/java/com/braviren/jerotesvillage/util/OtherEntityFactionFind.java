/*
 * Classifies entities for faction logic in two layers. The type helpers test an entity type
 * against a fixed braviren entity tag, and the faction helpers compare the string from the shared
 * faction lookup with one fixed name. getCarvedFindFaction combines these into one category
 * string. A BravirenEntity whose looked-up faction is one of the nineteen names keeps that name.
 * Every other entity, including a BravirenEntity with any other faction, falls through to ordered
 * tag overrides, then vanilla class and mob-type rules, and finally "other".
 */
package com.braviren.jerotesvillage.util;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.util.EntityFactionFind;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.raid.Raider;

public class OtherEntityFactionFind {
    //other Faction
    public static boolean isCarved(EntityType entityType){
        // Each type check builds its TagKey on every call from a fixed id in the braviren
        // namespace and reports whether the given entity type is in that entity-type tag.
        // getCarvedFindFaction uses none of these type checks; it relies on the shared faction
        // lookup and its own used_faction tag ids instead.
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:carved")));
    }
    public static boolean isSecondRounder(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:second_rounder")));
    }
    public static boolean isMeror(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:meror")));
    }
    public static boolean isWildernessGiant(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:wilderness_giant")));
    }
    public static boolean isResurrecter(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:resurrecter")));
    }
    public static boolean isHag(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:hag")));
    }
    public static boolean isChibao(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:chibao")));
    }
    public static boolean isSerpon(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:serpon")));
    }
    public static boolean isSerponFaction(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:serpon_faction")));
    }
    public static boolean isQoaiku(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:qoaiku")));
    }
    public static boolean isWonderlin(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:wonderlin")));
    }
    //faction
    public static boolean isSecondRounderMachine(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:second_rounder_machine")));
    }
    public static boolean isMerorMachine(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:meror_machine")));
    }
    public static boolean isZsiein(EntityType entityType){
        return entityType.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren:zsiein")));
    }

    public static boolean isFactionCopperCarvedCompany(LivingEntity livingEntity){
        // Each faction check asks the shared lookup for the entity's faction string and compares
        // it with a fixed name by exact, case-sensitive equality. Because equals is called on the
        // returned value, a null result would throw.
        return EntityFactionFind.getTrueFaction(livingEntity).equals("copper_carved_company");
    }
    public static boolean isFactionWickedRidiculeCalls(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("wicked_ridicule_calls");
    }
    public static boolean isFactionEnderStowawayCollective(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("ender_stowaway_collective");
    }

    public static boolean isFactionPurpleSandSisterhood(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("purple_sand_sisterhood");
    }
    public static boolean isFactionSedimentResurrecter(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("sediment_resurrecter");
    }
    public static boolean isFactionOminousBannerRaidForce(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("ominous_banner_raid_force");
    }
    public static boolean isFactionPiglinResidentDetachment(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("piglin_resident_detachment");
    }
    public static boolean isFactionMerorMachine(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("meror_machine");
    }
    public static boolean isFactionZsiein(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("zsiein");
    }
    public static boolean isFactionMerorCivilization(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("meror_civilization");
    }
    public static boolean isFactionWildernessGiantTribes(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("wilderness_giant_tribes");
    }
    public static boolean isFactionAncientMerorCivilization(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("ancient_meror_civilization");
    }
    public static boolean isFactionChibaoLegion(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("chibao_legion");
    }
    public static boolean isFactionQoaikuAlliance(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("qoaiku_alliance");
    }
    public static boolean isFactionQoaikuPirates(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("qoaiku_pirates");
    }
    public static boolean isFactionBotanizeVillage(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("botanize_village");
    }
    public static boolean isFactionWonderlinCaves(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("wonderlin_caves");
    }
    public static boolean isFactionSerponCombatTeam(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("serpon_combat_team");
    }
    public static boolean isFactionWickedRidiculeConclave(LivingEntity livingEntity){
        return EntityFactionFind.getTrueFaction(livingEntity).equals("wicked_ridicule_conclave");
    }


    /**
     * Resolves the faction name used for carved targeting. For BravirenEntity, a named faction
     * wins, in the order listed. Otherwise data tags are checked first, then built-in vanilla
     * classes, with "other" as the fallback. Whichever branch matches first decides, so reordering
     * changes results for entities that fit several groups.
     */
    public static String getCarvedFindFaction(LivingEntity livingEntity){
        // Named factions are consulted only for BravirenEntity. Other entities go straight to the
        // tag and class rules.
        if(livingEntity instanceof BravirenEntity){
            // The lookup is repeated for every check, up to nineteen times per call. Each check
            // compares the same string with a different literal and returns that same literal. So
            // the block in effect returns the looked-up faction when it is one of these names, and
            // its order only matters if the lookup can answer differently between calls.
            if(isFactionCopperCarvedCompany(livingEntity)){
                return "copper_carved_company";
            }
            if(isFactionWickedRidiculeCalls(livingEntity)){
                return "wicked_ridicule_calls";
            }
            if(isFactionEnderStowawayCollective(livingEntity)){
                return "ender_stowaway_collective";
            }

            if(isFactionPurpleSandSisterhood(livingEntity)){
                return "purple_sand_sisterhood";
            }
            if(isFactionSedimentResurrecter(livingEntity)){
                return "sediment_resurrecter";
            }
            if(isFactionOminousBannerRaidForce(livingEntity)){
                return "ominous_banner_raid_force";
            }
            if(isFactionPiglinResidentDetachment(livingEntity)){
                return "piglin_resident_detachment";
            }
            if(isFactionMerorMachine(livingEntity)){
                return "meror_machine";
            }
            if(isFactionZsiein(livingEntity)){
                return "zsiein";
            }
            if(isFactionMerorCivilization(livingEntity)){
                return "meror_civilization";
            }
            if(isFactionWildernessGiantTribes(livingEntity)){
                return "wilderness_giant_tribes";
            }
            if(isFactionAncientMerorCivilization(livingEntity)){
                return "ancient_meror_civilization";
            }
            if(isFactionChibaoLegion(livingEntity)){
                return "chibao_legion";
            }
            if(isFactionQoaikuAlliance(livingEntity)){
                return "qoaiku_alliance";
            }
            if(isFactionQoaikuPirates(livingEntity)){
                return "qoaiku_pirates";
            }
            if(isFactionBotanizeVillage(livingEntity)){
                return "botanize_village";
            }
            if(isFactionWonderlinCaves(livingEntity)){
                return "wonderlin_caves";
            }
            if(isFactionSerponCombatTeam(livingEntity)){
                return "serpon_combat_team";
            }
            // The two wicked_ridicule names are distinct strings, so an entity in the conclave is
            // not caught by the earlier calls check.
            if(isFactionWickedRidiculeConclave(livingEntity)){
                return "wicked_ridicule_conclave";
            }
        }
        // Tag overrides are tried in a fixed order, so an entity type listed in several
        // used_faction tags gets the earliest: a type in both stress_ender and stress_monster
        // returns "ender". Each result name matches a class rule further down. A tag can therefore
        // force a category the class rules would miss, or pre-empt the one they would pick.
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_ender")){
            return "ender";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_sculk")){
            return "sculk";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_piglin")){
            return "piglin";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_undead")){
            return "undead";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_illager")){
            return "illager";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_villager")){
            return "villager";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_witch")){
            return "witch";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_raider")){
            return "raider";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_humanoid")){
            return "humanoid";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_arthropod")){
            return "arthropod";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_water_animal")){
            return "water_animal";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_animal")){
            return "animal";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_golem")){
            return "golem";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_machine")){
            return "machine";
        } else
        if(EntityFactionFind.isThisEntity(livingEntity.m_6095_(), "braviren:used_faction/stress_monster")){
            return "monster";
        } else
        if(livingEntity instanceof EnderMan||livingEntity instanceof EnderDragon||livingEntity instanceof Endermite||livingEntity instanceof Shulker){
            return "ender";
        } else
        if(livingEntity instanceof Warden){
            return "sculk";
        } else
        if(livingEntity instanceof AbstractPiglin){
            return "piglin";
        } else
        if(livingEntity.m_6336_()==MobType.f_21641_){
            return "undead";
        } else
        if(livingEntity instanceof AbstractIllager){
            return "illager";
        } else
        if(livingEntity instanceof AbstractVillager){
            return "villager";
        } else
        if(livingEntity instanceof Witch){
            return "witch";
        } else
        if(livingEntity instanceof Raider){
            return "raider";
        } else
        if(EntityFactionFind.isHumanoid(livingEntity)){
            return "humanoid";
        } else
        if(livingEntity.m_6336_()==MobType.f_21642_){
            return "arthropod";
        } else
        if(livingEntity instanceof WaterAnimal||livingEntity instanceof Animal&&livingEntity.m_6336_()==MobType.f_21644_){
            return "water_animal";
        } else
        if(livingEntity instanceof Animal){
            return "animal";
        } else
        if(livingEntity instanceof AbstractGolem){
            return "golem";
        } else
        if(EntityFactionFind.isMachine(livingEntity.m_6095_())){
            return "machine";
        } else
        if(livingEntity instanceof Monster){
            return "monster";
        }
        else{
            // The fallback takes an entity that matches no override tag and fits none of the
            // listed classes, mob types or helper tests, and reports it as "other".
            return "other";
        }
    }
}
