/*
 * Spawns a group of carved mobs near a block position, and the integer level2 sets its size.
 * CopperCarvedCompanySpawn adds members through cumulative thresholds up to level2 = 10. Above 10
 * it adds one extra group, shaped by the divisors of level2 - 10. Each Summon method works on its
 * own: it does nothing unless the level is a ServerLevel, picks a spot near pos through
 * Main.findSpawnPositionNearFillOnBlock and spawns one entity with MobSpawnType.EVENT. Only when
 * that spawn returns non-null does it set gear or flags and send ten particles at the entity.
 */
package com.braviren.jerotesvillage.util;

import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.entity.Animal.CarvedLlamaEntity;
import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Neutral.CarvedAllayEntity;
import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class CopperCarvedCompany {
    /**
     * The thresholds are cumulative, so each block adds to the earlier ones. Traced for level2 =
     * 10, this gives 14 plain villagers, one trumpeter, one rider with its horse, one captain,
     * three hounds, one plain and one netherite golem, two allays and two llamas. Every Summon
     * call gets the same level2, which also sets the range value each one passes to the position
     * search.
     */
    public static void CopperCarvedCompanySpawn(Level level, BlockPos pos, int level2){
        // This first call has no guard, so a level2 of 1, 0 or below still tries to spawn one
        // villager.
        SummonCarvedVillager(level, pos, level2);
        if(level2 >= 2){
            for(int i = 0; i < 2; i++){
                SummonCarvedVillager(level, pos, level2);
            }
        }
        if(level2 >= 3){
            SummonCarvedTrumpeter(level, pos, level2);
            SummonCarvedHound(level, pos, level2);
        }
        if(level2 >= 4){
            SummonCarvedIronGolem(level, pos, level2);
            for(int i = 0; i < 2; i++){
                SummonCarvedVillager(level, pos, level2);
            }
        }
        if(level2 >= 5){
            SummonCarvedRider(level, pos, level2);
            SummonCarvedAllay(level, pos, level2);
            for(int i = 0; i < 2; i++){
                SummonCarvedHound(level, pos, level2);
            }
        }
        if(level2 >= 6){
            SummonCarvedCaptain(level, pos, level2);
            for(int i = 0; i < 2; i++){
                SummonCarvedLlama(level, pos, level2);
            }
        }
        if(level2 >= 7){
            SummonCarvedAllay(level, pos, level2);
        }
        // Levels 8 and 9 each add three more plain villagers and nothing else.
        if(level2 >= 8){
            for(int i = 0; i < 3; i++){
                SummonCarvedVillager(level, pos, level2);
            }
        }
        if(level2 >= 9){
            for(int i = 0; i < 3; i++){
                SummonCarvedVillager(level, pos, level2);
            }
        }
        if(level2 >= 10){
            SummonNetheriteCarvedIronGolem(level, pos, level2);
            for(int i = 0; i < 3; i++){
                SummonCarvedVillager(level, pos, level2);
            }
        }
        // Beyond 10, each call adds a small extra group chosen from extraLevel = level2 - 10, on top of
        // the full level-10 company.
        if(level2 > 10){
            // Traced for level2 = 16, extraLevel = 6: the % 3 branch gives a trumpeter and two
            // villagers, then a golem, two hounds, a llama (6 % 3 == 0) and an allay, with no
            // netherite golem. For level2 = 12, extraLevel = 2 gives one villager, a golem, one
            // hound and an allay.
            int extraLevel = level2 - 10;
            // The branches are checked in order, so the first match wins. extraLevel = 15 takes the
            // trumpeter branch, not the rider one, and extraLevel = 35 gets a rider, not a captain. A
            // captain appears only when extraLevel >= 5 is a multiple of 7 but not of 3 or 5, e.g. 7, 14,
            // 28.
            if(extraLevel < 5){
                SummonCarvedVillager(level, pos, level2);
            }
            else if(extraLevel % 3 == 0){
                SummonCarvedTrumpeter(level, pos, level2);
                for(int i = 0; i < 2; i++){
                    SummonCarvedVillager(level, pos, level2);
                }
            }
            else if(extraLevel % 5 == 0){
                SummonCarvedRider(level, pos, level2);
                for(int i = 0; i < 2; i++){
                    SummonCarvedVillager(level, pos, level2);
                }
            }
            else if(extraLevel % 7 == 0){
                SummonCarvedCaptain(level, pos, level2);
                for(int i = 0; i < 2; i++){
                    SummonCarvedVillager(level, pos, level2);
                }
            }
            else {
                for(int i = 0; i < 2; i++){
                    SummonCarvedVillager(level, pos, level2);
                }
            }
            // A plain golem is added on every call above 10, before the netherite check.
            SummonCarvedIronGolem(level, pos, level2);
            // This holds exactly when extraLevel is a multiple of 10, e.g. level2 20 or 30. A multiple of
            // 10 is even and at least 10, so the other clauses add nothing.
            if((extraLevel >= 5 || extraLevel % 2 != 0) && extraLevel % 10 == 0){
                SummonNetheriteCarvedIronGolem(level, pos, level2);
            }
            SummonCarvedHound(level, pos, level2);
            // From extraLevel = 5 on, a second hound is added, and a llama as well when extraLevel is divisible
            // by 3, e.g. extraLevel = 6 or 9.
            if(extraLevel >= 5){
                SummonCarvedHound(level, pos, level2);
                if(extraLevel % 3 == 0){
                    SummonCarvedLlama(level, pos, level2);
                }
            }
            // Below extraLevel = 5, an allay comes only on even extraLevel (2 and 4). From 5 on, every step adds
            // one.
            if(extraLevel < 5){
                if(extraLevel % 2 == 0){
                    SummonCarvedAllay(level, pos, level2);
                }
            }
            else{
                SummonCarvedAllay(level, pos, level2);
            }
        }
    }
    public static void SummonCarvedVillager(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            // The third argument is level2 / 8 + 1 capped at 12 here, so level2 = 10 gives 2 and
            // level2 = 200 gives 12. The other Summon methods use the same formula without the
            // cap, which gives 26 for level2 = 200. Integer division makes every level2 from 0 to
            // 7 give 1.
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, Math.min(12, level2 / 8 + 1));
            // The spawn call can return null, and then nothing else in this method runs. The
            // caller gets no signal of this, since every Summon method returns void.
            CarvedVillagerEntity e = BravirenVillageEntityType.CARVED_VILLAGER.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                // All four armour slots get a fresh ItemStack of the metal set, and neither hand
                // gets anything, which sets plain villagers apart from trumpeters, riders and
                // captains.
                e.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                e.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                e.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                e.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                // Ten particle sends at coordinates read from the new entity, with 0.5 passed for
                // x and z and the last five arguments 0 and 0.0. Every Summon method repeats this
                // loop for the entity it created.
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
    public static void SummonCarvedTrumpeter(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            // Unlike SummonCarvedVillager, the range value here is not capped at 12.
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, level2 / 8 + 1);
            CarvedVillagerEntity e = BravirenVillageEntityType.CARVED_VILLAGER.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                e.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                e.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                e.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                e.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                // A trumpeter wears the same armour as a plain villager, plus a metal sword in the
                // main hand and the carved horn in the off hand. Besides the uncapped range, this
                // hand gear is the only difference from SummonCarvedVillager.
                e.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get()));
                e.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(BravirenVillageItems.CARVED_HORN.get()));
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
    public static void SummonCarvedCaptain(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            // The captain is also a CarvedVillagerEntity. It differs through the leader armour
            // set, the flag in the off hand, the two attribute values below and a bow kept in its
            // mob inventory.
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, level2 / 8 + 1);
            CarvedVillagerEntity e = BravirenVillageEntityType.CARVED_VILLAGER.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                e.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.CARVED_LEADER_HELMET.get()));
                e.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.CARVED_LEADER_CHESTPLATE.get()));
                e.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.CARVED_LEADER_LEGGINGS.get()));
                e.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.CARVED_LEADER_BOOTS.get()));
                e.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42393_));
                e.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(BravirenVillageItems.CARVED_FLAG.get()));
                // Objects.requireNonNull turns a missing attribute instance into a
                // NullPointerException instead of a silent skip. The e.m_21153_ call on the
                // following line takes e.m_21233_(), which is read only after this 32.0 value has
                // been applied.
                Objects.requireNonNull(e.m_21051_(Attributes.f_22276_)).m_22100_(32.0D);
                e.m_21153_(e.m_21233_());
                Objects.requireNonNull(e.m_21051_(Attributes.f_22277_)).m_22100_(96.0D);
                // The captain and the rider both set these two flags and get a metal bow in
                // mobInventory(), since both hands here already hold the sword and the flag. Only
                // the captain also gets a cooldown of 15 and bow level 18.
                e.setCanChangeInventory(true);
                e.setCanChangeMeleeOrRange(true);
                e.setChangeInventoryCooldownTick(15);
                e.setBowLevel(18);
                e.mobInventory().m_19173_(new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOW.get()));
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
    public static void SummonCarvedRider(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            // The rider is a sword-armed villager like the trumpeter but without the horn,
            // followed by a horse spawned at the same pos2.
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, level2 / 8 + 1);
            CarvedVillagerEntity e = BravirenVillageEntityType.CARVED_VILLAGER.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                e.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                e.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                e.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                e.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
                e.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get()));
                e.setCanChangeInventory(true);
                e.setCanChangeMeleeOrRange(true);
                e.mobInventory().m_19173_(new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOW.get()));
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
            // The horse is spawned whether or not the villager spawn succeeded, at the same
            // coordinates taken from pos2.
            Horse e2 = EntityType.f_20457_.m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()) ,
                    MobSpawnType.EVENT
            );
            if(e2 != null){
                e2.m_30651_(true);
                e2.m_5853_(SoundSource.NEUTRAL);
                // The horse's data is written into a new tag, an ArmorItem entry holding the saved
                // form of the war beast armour stack is added, and the tag is read back into the
                // horse. Writing first means the read-back receives the horse's own values for
                // every other entry.
                CompoundTag compoundnbt = new CompoundTag();
                e2.m_7380_(compoundnbt);
                compoundnbt.m_128365_("ArmorItem", (new ItemStack(BravirenVillageItems.VILLAGER_METAL_WAR_BEAST_ARMOR.get())).m_41739_(new CompoundTag()));
                e2.m_7378_(compoundnbt);
                // If the villager spawn returned null, the horse stays on its own, because
                // e.m_20329_ is called only when both entities exist.
                if(e != null){
                    e.m_20329_(e2);
                }
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e2.m_20208_(0.5D), e2.m_20187_(), e2.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
    /**
     * The plain golem gets no setup after spawning, only particles. It is summoned at level2 >= 4
     * and once more on every call above 10.
     */
    public static void SummonCarvedIronGolem(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, level2 / 8 + 1);
            CarvedIronGolemEntity e = BravirenVillageEntityType.CARVED_IRON_GOLEM.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
    /**
     * This matches SummonCarvedIronGolem except for setNetheriteTick(12000) on a successful spawn.
     */
    public static void SummonNetheriteCarvedIronGolem(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, level2 / 8 + 1);
            CarvedIronGolemEntity e = BravirenVillageEntityType.CARVED_IRON_GOLEM.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                e.setNetheriteTick(12000);
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
    /**
     * The hound, llama and allay summons spawn their type with no extra setup; only the spot
     * search and the particles follow.
     */
    public static void SummonCarvedHound(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, level2 / 8 + 1);
            CarvedHoundEntity e = BravirenVillageEntityType.CARVED_HOUND.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
    /**
     * Same steps as SummonCarvedHound, using CARVED_LLAMA.
     */
    public static void SummonCarvedLlama(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, level2 / 8 + 1);
            CarvedLlamaEntity e = BravirenVillageEntityType.CARVED_LLAMA.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
    /**
     * Same steps again with CARVED_ALLAY. The company method calls this once per allay, up to two
     * at level 10.
     */
    public static void SummonCarvedAllay(Level level, BlockPos pos, int level2){
        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos2 = Main.findSpawnPositionNearFillOnBlock(serverLevel, pos, level2 / 8 + 1);
            CarvedAllayEntity e = BravirenVillageEntityType.CARVED_ALLAY.get().m_262496_(
                    serverLevel,
                    BlockPos.m_274561_(pos2.m_123341_(), pos2.m_123342_(), pos2.m_123343_()),
                    MobSpawnType.EVENT
            );
            if(e!=null){
                for(int i2 = 0; i2 < 10; ++i2) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_, e.m_20208_(0.5D), e.m_20187_(), e.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }
}
