/*
 * Decides whether the mod's creatures may spawn naturally at a given position. Most predicates
 * first count mobs of the same type in a box centred on the position and refuse once that count
 * reaches the caller's cap. They then defer to a vanilla rule set (mob, animal, water animal or
 * monster) or to this class's own water and bat rules. The elite and boss checks read their range
 * and limits from the mod's config, and may also count elites or bosses from other namespaces,
 * using isSameMod. The two BossSpawnFind overloads apply the boss filter without a cap or vanilla
 * rules.
 */
package com.braviren.jerotesvillage.util;

import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.network.BravirenVillageLevelData;

import java.time.LocalDate;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state; every method is static and reads the world, the config fields and the level data
 * at call time, so results can change between calls.
 */
public class SpawnRules {


    /**
     * Accepts only a narrow band at and just below sea level. The fluid one block below must be in
     * the water tag, and the block one above must be the water block itself. The type, spawn
     * reason and random source are not consulted.
     */
    public static boolean checkSurfaceWaterSpawnRules(EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        int i = levelAccessor.m_5736_();
        // With sea level 63 the lower bound is 50, so y from 50 to 63 inclusive passes the height
        // test.
        int j = i - 13;
        return blockPos.m_123342_() >= j && blockPos.m_123342_() <= i && levelAccessor.m_6425_(blockPos.m_7495_()).m_205070_(FluidTags.f_13131_) && levelAccessor.m_8055_(blockPos.m_7494_()).m_60713_(Blocks.f_49990_);
    }
    public static boolean NeutralSpawn(int level, double distance, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        // Block coordinates are used as they are, so the box centres on the block's corner, not
        // its middle.
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        // AABB.ofSize treats distance as the full edge length, so the box reaches distance/2 on
        // each axis; distance 32 searches 16 blocks each way.
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        // Only exact matches on entity type survive, so other species never count toward the cap.
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        // level works as a population cap: 0 always refuses, and 1 refuses if even one same-type
        // mob is already in the box. The vanilla mob rules are consulted only when room remains.
        if (_entfound.size() >= level) {
            return false;
        }
        return Mob.m_217057_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Applies the same population cap as NeutralSpawn, then the bat light and height rules below
     * instead of the plain mob rules.
     */
    public static boolean BatSpawn(int level, double distance, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return checkBatSpawnRules(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Refuses at or above sea level, then compares local brightness against a random roll. Outside
     * the Halloween window a coin flip first halves the chance.
     */
    public static boolean checkBatSpawnRules(EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        if (blockPos.m_123342_() >= levelAccessor.m_5736_()) {
            return false;
        } else {
            int i = levelAccessor.m_46803_(blockPos);
            int halloweenNight = 4;

            if(isHalloween()){
                halloweenNight = 7;
            }else{
                if(randomSource.m_188499_()){
                    return false;
                }
            }

            // With brightness 3 outside the window, nextInt(4) gives 0..3 and only 3 passes, so
            // after the coin flip 1 in 8 attempts go on. Inside the window nextInt(7) passes on
            // 3..6, which is 4 in 7. Brightness 0 always passes the roll.
            if (i > randomSource.m_188503_(halloweenNight)) {
                return false;
            } else {
                // Only the general mob spawn rules are reached here, inherited through Bat.
                return Bat.m_217057_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
            }
        }
    }

    /**
     * Reads the server's clock in the default time zone, so the result follows the real-world
     * date, not game time. The window runs from day 20 of month 10 through day 3 of month 11, with
     * both ends included.
     */
    public static boolean isHalloween() {
        LocalDate _currentDate = LocalDate.now();
        int _currentDay = _currentDate.get(ChronoField.DAY_OF_MONTH);
        int _currentMonth = _currentDate.get(ChronoField.MONTH_OF_YEAR);
        return (_currentMonth == 10 && _currentDay >= 20) || (_currentMonth == 11 && _currentDay <= 3);
    }

    /**
     * Same effect as NeutralSpawn: the same-type cap, then the general mob rules.
     */
    public static boolean CarvedSpawn(int level, double distance, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return Mob.m_217057_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Applies the same-type cap, then the vanilla animal spawn rules.
     */
    public static boolean AnimalSpawn(int level, double distance, EntityType<? extends Animal> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return Animal.m_218104_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Works like AnimalSpawn, but also requires at least one player in this same level whose
     * persistent data holds a positive jerotesvillage_bright_land_heart value.
     */
    public static boolean ArchnosedHornbeastSpawn(int level, double distance, EntityType<? extends Animal> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        boolean condition = false;

        // copy, so filtering never touches the level's own player list
        List<Player> _livingList = new ArrayList<>(levelAccessor.m_6907_());
        // Players are matched to this level by reference, so players in other dimensions are
        // dropped before the tag test.
        _livingList.removeIf(livingEntity -> livingEntity.m_9236_() != levelAccessor);
        for (Player livingEntity : _livingList) {
            // A missing key reads as 0, which fails the > 0 test, so a player who never received
            // the value does not enable the spawn.
            if(livingEntity.getPersistentData().m_128459_("jerotesvillage_bright_land_heart") > 0){
                condition = true;
                break;
            }
        }

        // The player scan runs even when the cap is already full; either failure refuses.
        if ((!condition) || (_entfound.size() >= level)) {
            return false;
        }
        return Animal.m_218104_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Applies the same-type cap, then the vanilla surface water animal rules.
     */
    public static boolean WaterAnimalSpawn(int level, double distance, EntityType<? extends WaterAnimal> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return WaterAnimal.m_218282_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Applies the same-type cap, then this class's surface water band check rather than any
     * vanilla rule.
     */
    public static boolean WaterMobSpawn(int level, double distance, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return checkSurfaceWaterSpawnRules(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Counts LivingEntity rather than Mob, which gives the same cap for a mob type. It then
     * applies the vanilla monster rules, which need darkness and a difficulty above peaceful.
     */
    public static boolean DarkMonsterSpawn(int level, double distance, EntityType<? extends Monster> entityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<LivingEntity> _entfound = serverLevelAccessor.m_45976_(LivingEntity.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(livingEntity -> livingEntity.m_6095_()  != entityType);


        if (_entfound.size() >= level) {
            return false;
        }
        return Monster.m_219013_(entityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Performs the same check as DarkMonsterSpawn.
     */
    public static boolean DarisorderSpawn(int level, double distance, EntityType<? extends Monster> entityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<LivingEntity> _entfound = serverLevelAccessor.m_45976_(LivingEntity.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(livingEntity -> livingEntity.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return Monster.m_219013_(entityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * After the same-type cap, uses its own deep-water rule and never consults the spawn reason or
     * the random source.
     */
    public static boolean GlowSquidSpawn(int level, double distance, EntityType<? extends Mob> entityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<LivingEntity> _entfound = serverLevelAccessor.m_45976_(LivingEntity.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(livingEntity -> livingEntity.m_6095_()  != entityType);


        if (_entfound.size() >= level) {
            return false;
        }
        // With sea level 63, the position must be at y 30 or lower.
        boolean flag4 = blockPos.m_123342_() <= serverLevelAccessor.m_5736_() - 33;
        // Raw brightness with no sky darkening subtracted must be 0, so only fully unlit water
        // qualifies.
        boolean flag1 = serverLevelAccessor.m_45524_(blockPos, 0) == 0;
        // The block at the position itself must be water, unlike checkSurfaceWaterSpawnRules,
        // which tests the blocks above and below.
        boolean flag2 = serverLevelAccessor.m_8055_(blockPos).m_60713_(Blocks.f_49990_);
        return flag4 && flag1 && flag2;
    }

    /**
     * There are three outcomes. With no level data the cap is skipped. With the data present and
     * the night flag off, the same-type cap applies. While the night flag is set the cap is
     * skipped again, so only the monster rules limit the spawn.
     */
    public static boolean WickedRidculeCallsSpawn(int level, double distance, EntityType<? extends Monster> entityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        // Missing level data goes straight to the monster rules, which also keeps the flag read
        // below from running on null.
        if(BravirenVillageLevelData.get(serverLevelAccessor) == null){
            return Monster.m_219013_(entityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
        }else{
            if(!BravirenVillageLevelData.get(serverLevelAccessor).WickedRidiculeNight){
                final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
                List<LivingEntity> _entfound = serverLevelAccessor.m_45976_(LivingEntity.class, AABB.m_165882_(_center, distance, distance, distance));
                _entfound.removeIf(livingEntity -> livingEntity.m_6095_()  != entityType);

                if (_entfound.size() >= level) {
                    return false;
                }
                return Monster.m_219013_(entityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
            }
        }

        // Reached only when the night flag is set.
        return Monster.m_219013_(entityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Applies the same-type cap, then the vanilla monster rule variant that ignores light and
     * checks only difficulty and the general mob rules.
     */
    public static boolean LightMonsterSpawn(int level, double distance, EntityType<? extends Monster> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(mob -> mob.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return Monster.m_219019_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Applies the same-type cap, then the general mob rules, as in NeutralSpawn.
     */
    public static boolean NPCSpawn(int level, double distance, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return Mob.m_217057_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Runs two searches. The first is the usual same-type cap within distance. The second uses a
     * box sized by the boss restriction range, which must hold no combat executer.
     */
    public static boolean SerponSpawn(int level, double distance, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        double _radius = OtherMainConfig.BossSpawnRestrictionRange;
        final Vec3 _center2 = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound2 = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center2, _radius, _radius, _radius));
        _entfound2.removeIf(entity -> entity.m_6095_()  != BravirenVillageEntityType.SERPON_COMBAT_EXECUTER.get());

        // The null check comes before the SerponAway read, so missing level data refuses instead
        // of failing. A set SerponAway flag also refuses, whatever the counts.
        if (_entfound.size() >= level || BravirenVillageLevelData.get(levelAccessor) == null || BravirenVillageLevelData.get(levelAccessor).SerponAway || !_entfound2.isEmpty()) {
            return false;
        }
        return Mob.m_217057_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Performs the same check as WaterMobSpawn.
     */
    public static boolean WaterNPCSpawn(int level, double distance, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> entity.m_6095_()  != entityType);

        if (_entfound.size() >= level) {
            return false;
        }
        return checkSurfaceWaterSpawnRules(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    public static boolean EliteSpawn(int level, double distanceA, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        double distance = distanceA;
        // The passed range is always replaced by the configured elite range, so distanceA has no
        // effect on the search.
        if(distance != OtherMainConfig.EliteSpawnRestrictionRange){
            distance = OtherMainConfig.EliteSpawnRestrictionRange;
        }
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        // When none of the three limit options is on, the cap is widened eightfold. For example,
        // level 2 becomes 16, so up to 15 same-type mobs may be present before a spawn is refused.
        if (!OtherMainConfig.EliteOnlyOne && !OtherMainConfig.EliteAndBossOnlyOne && !OtherMainConfig.SameTypeEliteOnlyOne) {
            level = level * 8;
        }
        // keep only mobs that count against this spawn's limit
        _entfound.removeIf(entity -> (entity.m_6095_() != entityType) && (!OtherMainConfig.EliteOnlyOne || (!(entity instanceof EliteEntity) || isSameMod(entityType, entity.m_6095_()))) && (!OtherMainConfig.EliteAndBossOnlyOne || (!(entity instanceof BossEntity) && !(entity instanceof EliteEntity)) || isSameMod(entityType, entity.m_6095_())));

        // After the filter, a mob counts if it has this type. It also counts if EliteOnlyOne is on
        // and it is an elite from another namespace, or if EliteAndBossOnlyOne is on and it is an
        // elite or boss from another namespace. SameTypeEliteOnlyOne only affects the multiplier.
        if (_entfound.size() >= level) {
            return false;
        }
        return Mob.m_217057_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }
    public static boolean BossSpawn(int level, double distanceA, EntityType<? extends Mob> entityType, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {

        double distance = distanceA;
        // As with elites, the configured boss range always replaces distanceA.
        if(distance != OtherMainConfig.BossSpawnRestrictionRange){
            distance = OtherMainConfig.BossSpawnRestrictionRange;
        }
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = levelAccessor.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        // With all three boss limit options off the cap grows fourfold, so level 1 allows up to
        // three same-type mobs.
        if (!OtherMainConfig.BossOnlyOne && !OtherMainConfig.EliteAndBossOnlyOne && !OtherMainConfig.SameTypeBossOnlyOne) {
            level = level * 4;
        }
        // keep only mobs that count against this spawn's limit
        _entfound.removeIf(entity -> (entity.m_6095_() != entityType) && (!OtherMainConfig.BossOnlyOne || (!(entity instanceof BossEntity) || isSameMod(entityType, entity.m_6095_()))) && (!OtherMainConfig.EliteAndBossOnlyOne || ((!(entity instanceof BossEntity) && !(entity instanceof EliteEntity))) || isSameMod(entityType, entity.m_6095_())));


        // A mob counts if it has this type. It also counts if BossOnlyOne is on and it is a boss
        // from another namespace, or if EliteAndBossOnlyOne is on and it is a boss or elite from
        // another namespace.
        if (_entfound.size() >= level) {
            return false;
        }
        return Mob.m_217057_(entityType, levelAccessor, mobSpawnType, blockPos, randomSource);
    }

    /**
     * Answers whether a boss may appear around an existing entity, with no cap and no vanilla
     * rules; any mob kept by the filter blocks it. Same-type mobs count only when
     * SameTypeBossOnlyOne is on. The search grows the entity's bounding box by the full range on
     * every side, so it reaches farther than the centred boxes above, which extend half the range.
     */
    public static boolean BossSpawnFind(EntityType<? extends BossEntity> entityType, Entity posEntity) {
        double distance = OtherMainConfig.BossSpawnRestrictionRange;
        List<Mob> _entfound = posEntity.m_9236_().m_45976_(Mob.class, posEntity.m_20191_().m_82377_(distance, distance, distance));
        _entfound.removeIf(entity -> (!OtherMainConfig.SameTypeBossOnlyOne || entity.m_6095_() != entityType) && (!OtherMainConfig.BossOnlyOne || !(entity instanceof BossEntity) || isSameMod(entityType, entity.m_6095_())) && (!OtherMainConfig.EliteAndBossOnlyOne || (!(entity instanceof BossEntity) && !(entity instanceof EliteEntity)) || isSameMod(entityType, entity.m_6095_())));
        if (!_entfound.isEmpty()) {
            // The blocked message is sent only on the server side, so a client-side call stays
            // silent but returns the same answer.
            if (posEntity.m_9236_() instanceof ServerLevel) {
                posEntity.m_213846_(Component.m_237115_("boss.jerotesvillage.can_not_spawn").m_130940_(ChatFormatting.BLUE));
            }
        }
        return _entfound.isEmpty();
    }

    /**
     * Uses the same filter as the entity overload, but searches a centred box of the configured
     * range around a block position and sends no message.
     */
    public static boolean BossSpawnFind(EntityType<? extends BossEntity> entityType, Level level, BlockPos blockPos) {
        double distance = OtherMainConfig.BossSpawnRestrictionRange;
        final Vec3 _center = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        List<Mob> _entfound = level.m_45976_(Mob.class, AABB.m_165882_(_center, distance, distance, distance));
        _entfound.removeIf(entity -> (!OtherMainConfig.SameTypeBossOnlyOne || entity.m_6095_() != entityType) && (!OtherMainConfig.BossOnlyOne || !(entity instanceof BossEntity) || isSameMod(entityType, entity.m_6095_())) && (!OtherMainConfig.EliteAndBossOnlyOne || (!(entity instanceof BossEntity) && !(entity instanceof EliteEntity)) || isSameMod(entityType, entity.m_6095_())));

        return _entfound.isEmpty();
    }

    /**
     * Compares the namespaces of both types' registry keys. requireNonNull throws a
     * NullPointerException if either type has no key in the entity type registry.
     */
    public static boolean isSameMod(EntityType<?> entityType, EntityType<?> entityType1) {
        return Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(entityType)).m_135827_().equals(Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(entityType1)).m_135827_());
    }

}
