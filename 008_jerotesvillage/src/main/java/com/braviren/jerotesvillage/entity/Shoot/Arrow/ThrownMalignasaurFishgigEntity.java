/*
 * Thrown spear that makes at most one fishing attempt per throw. When it strikes a block, the
 * block-hit override counts the water around the spear and checks its own block. If enough water
 * is found and the owner is a player, it rolls a chance on the server and drops the stacks from a
 * loot table at the spear's block. The fishgig field records that the attempt happened. The two
 * save-data overrides store that field under "Fishgig", so a reloaded spear does not try again.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageBuiltInLootTable;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownMalignasaurFishgigEntity extends BaseSpearEntity {
    /**
     * Both static fields resolve their registry entries once, when the class is initialised. This
     * shared stack is what the type-and-level constructor hands to the base.
     */
    private static final ItemStack item = new ItemStack(BravirenVillageItems.MALIGNASAUR_FISHGIG.get());
    private static final EntityType<ThrownMalignasaurFishgigEntity> type = BravirenVillageEntityType.THROWN_MALIGNASAUR_FISHGIG.get();

    public ThrownMalignasaurFishgigEntity(EntityType<? extends ThrownMalignasaurFishgigEntity> entityType, Level level) {
        super(entityType, level, item, 8);
    }

    public ThrownMalignasaurFishgigEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 8);
    }

    /**
     * 0 until a player-owned spear has made its attempt, then 1; only loading a tag can change it
     * again.
     */
    private int fishgig = 0;
    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // The position is taken before the survey, and the fluid at the spear's own block must
        // itself be water for any roll to happen.
        BlockPos blockPos = m_20183_();
        FluidState fluidState = this.m_9236_().m_6425_(blockPos);

        // Counts water in a 5 by 2 by 5 box: x and z from -2 to +2 around the spear, y at its own
        // level and one above, 50 blocks in all.
        int waterCount = 0;
        double sx = -2;
        for (int i = 0; i < 5; i++) {
            double sy = 0;
            for (int j = 0; j < 2; j++) {
                double sz = -2;
                for (int k = 0; k < 5; k++) {
                    if (this.m_9236_().m_6425_(BlockPos.m_274561_(blockPos.m_123341_() + sx, blockPos.m_123342_() + sy, blockPos.m_123343_() + sz)).m_205070_(FluidTags.f_13131_)) {
                        waterCount += 1;
                    }
                    sz += 1;
                }
                sy += 1;
            }
            sx += 1;
        }
        // At least 18 of the 50 must be water; a full water layer at the spear's own level already
        // gives 25 and passes even with air above.
        if (waterCount >= 18) {
            if (fluidState.m_205070_(FluidTags.f_13131_) && fishgig == 0) {
                if (m_19749_() != null) {
                    // Owners that are not players skip everything, including the marking below, so
                    // fishgig stays 0 for them.
                    if (m_19749_() instanceof Player) {
                        Player player = (Player)m_19749_();
                        if (this.m_9236_() instanceof ServerLevel) {
                            ServerLevel level = (ServerLevel)this.m_9236_();
                            // Base chance is 25%, raised to 40% when level.m_46471_() is true; a
                            // draw of 0.3 from the owner's random source fails at 25% but succeeds
                            // at 40%.
                            float chance = 0.25F;
                            if (level.m_46471_()) {
                                chance = 0.4F;
                            }
                            if (player.m_217043_().m_188501_() < chance) {
                                int x = m_146903_();
                                int y = m_146904_();
                                int z = m_146907_();

                                BlockPos blockPos1 = BlockPos.m_274561_(x, y, z);
                                // The dimension picks the table: the mod's FISHING table in
                                // SECOND_ROUND_WORLD, BuiltInLootTables.f_78720_ anywhere else;
                                // both branches drop and sound the same way.
                                if (level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                                    for (ItemStack itemStack : player.m_9236_().m_7654_().m_278653_().m_278676_(BravirenVillageBuiltInLootTable.FISHING).m_287195_(new LootParams.Builder((ServerLevel) player.m_9236_()).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(blockPos1)).m_287286_(LootContextParams.f_81461_, player.m_9236_().m_8055_(blockPos1)).m_287289_(LootContextParams.f_81462_, player.m_9236_().m_7702_(blockPos1)).m_287235_(LootContextParamSets.f_81410_))) {
                                        if (player.m_9236_() instanceof ServerLevel) {
                                            ServerLevel itemLevel = (ServerLevel)player.m_9236_();
                                            ItemEntity entityToSpawn = new ItemEntity(itemLevel, x, y, z, itemStack);
                                            entityToSpawn.m_32010_(10);
                                            entityToSpawn.m_149678_();
                                            itemLevel.m_7967_(entityToSpawn);
                                        }
                                        // The sound plays once per dropped stack, so a roll that
                                        // yields no stacks stays silent.
                                        player.m_5496_(SoundEvents.f_11938_, 1.0F, 1.0F);
                                    }
                                }
                                else {
                                    for (ItemStack itemStack : player.m_9236_().m_7654_().m_278653_().m_278676_(BuiltInLootTables.f_78720_).m_287195_(new LootParams.Builder((ServerLevel) player.m_9236_()).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(blockPos1)).m_287286_(LootContextParams.f_81461_, player.m_9236_().m_8055_(blockPos1)).m_287289_(LootContextParams.f_81462_, player.m_9236_().m_7702_(blockPos1)).m_287235_(LootContextParamSets.f_81410_))) {
                                        if (player.m_9236_() instanceof ServerLevel) {
                                            ServerLevel itemLevel = (ServerLevel)player.m_9236_();
                                            ItemEntity entityToSpawn = new ItemEntity(itemLevel, x, y, z, itemStack);
                                            entityToSpawn.m_32010_(10);
                                            entityToSpawn.m_149678_();
                                            itemLevel.m_7967_(entityToSpawn);
                                        }
                                        player.m_5496_(SoundEvents.f_11938_, 1.0F, 1.0F);
                                    }
                                }
                            }
                        }
                        // Set whenever the owner is a player, whether the roll succeeded or not
                        // and even off the server, which ends further attempts by this spear.
                        fishgig = 1;
                    }
                }
            }
        }
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A tag without the key reads as 0, which allows a new attempt.
        this.fishgig = compoundTag.m_128451_("Fishgig");
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Fishgig", this.fishgig);
    }
}
