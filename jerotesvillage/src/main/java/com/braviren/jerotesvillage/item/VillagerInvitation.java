/*
 * Summons one villager when the held item is used for at least 20 ticks and then released, on the
 * server only. The spawn area centres on the nearest point of interest of one fixed type within 8
 * blocks of the player, or on the player if there is none. A helper samples random surface columns
 * around that centre for a spawn spot. A successful spawn starts a cooldown, consumes one item
 * outside creative mode, and shows particles and a sound.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.levelgen.Heightmap;

public class VillagerInvitation extends Item {

    public VillagerInvitation() {
        // A stack size of one means shrinking by one after a spawn empties the slot.
        super (new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BRUSH;
    }

    public int m_8105_(ItemStack itemStack) {
        // The long duration keeps the item in use until the player lets go, and release handling
        // counts elapsed ticks as this value minus the time left.
        return 72000;
    }

    /**
     * This only starts the use and reports the stack as consumed; all effects happen on release.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (livingEntity instanceof Player player) {
            // Elapsed ticks held. Releasing with 71985 left gives 15, which returns early;
            // releasing with 71970 left gives 30, which goes on.
            int i = this.m_8105_(itemStack) - timeLeft;
            if (i < 20) {
                return;
            }
            // The point-of-interest lookup and spawning need the server level, so on the client
            // the release has no effect.
            if(level instanceof ServerLevel serverWorld){
                PoiManager poiManager = serverWorld.m_8904_();
                BlockPos pos = player.m_20183_();
                Predicate<Holder<PoiType>> predicate = pt -> pt.m_203565_(PoiTypes.f_218061_);
                // Finds the nearest matching point of interest within 8 blocks, whether occupied
                // or not; the position filter accepts every block.
                Optional<BlockPos> optional = poiManager.m_27186_(predicate, (blockPos) -> {
                    return true;
                }, pos, 8, PoiManager.Occupancy.ANY);
                // With no match, the search centre falls back to the player's own block position.
                BlockPos finalPos = optional
                        .orElse(pos);
                BlockPos spawnPos = this.findSpawnPositionNear(player, serverWorld, finalPos, 8);
                // This is null when all ten sampled columns fail, and then nothing is spawned,
                // consumed or put on cooldown.
                if(spawnPos!= null){
                    Villager villager = EntityType.f_20492_.m_262496_(serverWorld, spawnPos, MobSpawnType.EVENT);
                    if(villager != null){
                        // Clears the new villager's motion so it starts still at the chosen spot.
                        villager.m_20334_(0.0,0.0,0.0);
                        // The 120-tick cooldown is set only after a villager actually spawned.
                        player.m_36335_().m_41524_(this, 120);

                        // The item is consumed only outside creative mode.
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }

                        // Sends 60 separate particle calls, each at a fresh random point around
                        // the villager's body.
                        for(int i1 = 0; i1 < 60; ++i1) {
                            serverWorld.m_8767_(ParticleTypes.f_123748_, villager.m_20208_(1.5D), villager.m_20187_(), villager.m_20262_(1.5D), 0, 0, 0D, 0D, 0D);
                        }
                        if (!villager.m_20067_()) {
                            // A null player plays the sound to everyone nearby, including the
                            // user, and a silent villager skips it.
                            serverWorld.m_6263_((Player)null, villager.m_20185_(), villager.m_20186_(), villager.m_20189_(), SoundEvents.f_11852_, villager.m_5720_(), 5.0F, 1.0F);
                        }
                    }
                }
            }

        }
    }

    // Tries up to ten random surface positions within the given range
    @Nullable
    private BlockPos findSpawnPositionNear(LivingEntity entity, LevelReader levelReader, BlockPos center, int range) {
        BlockPos blockpos = null;

        for(int i = 0; i < 10; ++i) {
            // The offset is nextInt(2 * range) - range, so with range 8 it spans -8 to 7 around
            // the centre on each axis.
            int j = center.m_123341_() + entity.m_217043_().m_188503_(range * 2) - range;
            int k = center.m_123343_() + entity.m_217043_().m_188503_(range * 2) - range;
            // Y comes from the world-surface heightmap, so the candidate sits on top of the
            // highest block in that column.
            int l = levelReader.m_6924_(Heightmap.Types.WORLD_SURFACE, j, k);
            BlockPos blockpos1 = new BlockPos(j, l, k);
            // The first candidate that passes the on-ground spawn check for the CORROSIVER entity
            // type is kept, and the rest of the tries are skipped.
            if (NaturalSpawner.m_47051_( SpawnPlacements.Type.ON_GROUND, levelReader, blockpos1, BravirenVillageEntityType.CORROSIVER.get())) {
                blockpos = blockpos1;
                break;
            }
        }

        return blockpos;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // Puts a grey description line before the default tooltip lines.
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        // The translation key is the item's description id with ".desc" appended.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
