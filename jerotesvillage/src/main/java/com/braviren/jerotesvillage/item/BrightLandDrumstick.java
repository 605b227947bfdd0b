/*
 * Makes a single-stack rare stick for the BRIGHT_LAND_DRUM block. Using it on the drum plays a
 * drum sound and particles, with the pitch tied to the player's distance. In the bright grassland
 * biome with no beast nearby, a 1-in-20 roll instead tries to summon a BrightLandBeastEntity. A
 * spawn spot comes from findSpawnPositionNear around a nearby point of interest or the player. A
 * successful spawn removes the drum, uses up the stick for non-creative players, starts a cooldown
 * and notifies BossSpawnEvent. Using the stick in the air only starts an endless hold.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;

public class BrightLandDrumstick extends Item {
    public BrightLandDrumstick() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos blockpos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack itemstack = context.m_43722_();
        Level level = context.m_43725_();

        int x = blockpos.m_123341_();
        int y = blockpos.m_123342_();
        int z = blockpos.m_123343_();

        // The list stays null when there is no player, but the isEmpty check below is reached only
        // after the player null check.
        List<BrightLandBeastEntity> list = null;
        if(player != null) {
            // Growing the box by 256 on every axis searches a cube 513 blocks wide centred on the
            // player.
            list = player.m_9236_().m_45976_(BrightLandBeastEntity.class, player.m_20191_().m_82377_(256.0, 256.0, 256.0));
        }

        if (player != null && level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == BravirenVillageBlocks.BRIGHT_LAND_DRUM.get()) {
            // This is the squared distance to the drum's corner. For example, a player 3 blocks
            // away gives 9, so voice = 9*0.1+0.1 = 1.0.
            double distance = player.m_20275_(x, y, z);

            // voice sets the pitch of both sounds and the first speed value of the particle below.
            float voice = (float) distance * 0.1F + 0.1F;
            float voiceDistance = 10.0F;
            // A particular block under the drum doubles the base sound range from 10 to 20.
            if(level.m_8055_(blockpos.m_7495_()).m_60734_() == Blocks.f_50616_) {
                voiceDistance = 20.0F;
            }
            level.m_7106_(ParticleTypes.f_123758_, x + 0.5, y + 1.2, z + 0.5, voice, 0.0, 0.0);
            // The burst of 20 block particles appears only on the server. It uses the drum's own
            // block state and is skipped if that position is air.
            if (player.m_9236_() instanceof ServerLevel serverLevel && !context.m_43725_().m_8055_(blockpos).m_60795_()) {
                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, context.m_43725_().m_8055_(blockpos)), x + 0.5, y + 0.5, z + 0.5, 20, 0.3, 0.0, 0.3, 0.0);
            }

            // The checks short-circuit, so the random roll between 1 and 20 inclusive happens only
            // in the biome. The list is non-null here because the player is non-null.
            if (level.m_204166_(BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_())).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND) && player.m_217043_().m_216339_(1, 20) == 1 && list.isEmpty()) {
                if(!player.m_9236_().f_46443_) {
                    // The 200-tick effect is applied even if no spawn spot is found later.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200));
                }

                // On the client nothing more happens, and the method simply returns SUCCESS.
                if (!(player.m_9236_() instanceof ServerLevel)) {}
                else {
                    ServerLevel serverlevel = (ServerLevel) player.m_9236_();
                    PoiManager poimanager = serverlevel.m_8904_();
                    BlockPos playerPos = player.m_20183_();
                    // Looks for the nearest point of interest of one type within 48 blocks,
                    // whatever its occupancy, and falls back to the player's own position.
                    Optional<BlockPos> optional = poimanager.m_27186_((itemHolder) -> {
                        return itemHolder.m_203565_(PoiTypes.f_218061_);
                    }, (pos) -> true, playerPos, 48, PoiManager.Occupancy.ANY);
                    BlockPos blockpos1 = optional.orElse(playerPos);
                    BlockPos blockpos2 = this.findSpawnPositionNear(player, serverlevel, blockpos1, 48);
                    BrightLandBeastEntity brightLandBeast = null;

                    // If no spot is found the stick is kept, the drum stays and no cooldown
                    // starts, yet the method still returns SUCCESS.
                    if (blockpos2 != null) {
                        brightLandBeast = BravirenVillageEntityType.BRIGHT_LAND_BEAST.get().m_262496_(serverlevel, blockpos2, MobSpawnType.EVENT);
                        if (brightLandBeast != null) {
                            // The velocity is cleared so the new beast starts without motion.
                            brightLandBeast.m_20334_(0.0, 0.0, 0.0);
                        }

                        if (!player.m_150110_().f_35937_) {
                            // Creative players keep the stick; all others lose one from the stack.
                            itemstack.m_41774_(1);
                        }

                        // Removes the drum block without drops, crediting the player.
                        player.m_9236_().m_46953_(blockpos, false, player);

                        // The beast sound uses twice the drum range, so 20 or 40, and the same
                        // distance-based pitch.
                        level.m_6263_(null, (double) x, (double) y, (double) z, BravirenVillageSounds.BRIGHT_LAND_BEAST_AMBIENT, SoundSource.NEUTRAL, voiceDistance * 2.0F, voice);
                        // 1800 ticks is 90 seconds, or 1.5 minutes at 20 ticks per second.
                        player.m_36335_().m_41524_(this, 1800);

                        BossSpawnEvent.BrightLandBeast(player);
                    }
                }

                return InteractionResult.SUCCESS;
            } else {
                // A normal drum hit: the drum sound at the block, plus a game event at the drum
                // position that listeners can react to.
                level.m_6263_(null, (double) x, (double) y, (double) z, BravirenVillageSounds.BRIGHT_LAND_DRUM, SoundSource.BLOCKS, voiceDistance, voice);
                level.m_142346_(player, GameEvent.f_157792_, blockpos);
                return InteractionResult.SUCCESS;
            }
        } else {
            // With no player, or a block that is not the drum, the default item behaviour applies.
            return super.m_6225_(context);
        }
    }

    @Nullable
    private BlockPos findSpawnPositionNear(LivingEntity entity, LevelReader reader, BlockPos pos, int r) {
        BlockPos blockpos = null;

        for(int i = 0; i < 10; ++i) {
            int j = pos.m_123341_() + entity.m_217043_().m_188503_(r * 2) - r;
            int l = pos.m_123343_() + entity.m_217043_().m_188503_(r * 2) - r;
            int k = reader.m_6924_(Heightmap.Types.WORLD_SURFACE, j, l);
            BlockPos blockpos1 = new BlockPos(j, k, l);
            if (NaturalSpawner.m_47051_(SpawnPlacements.Type.ON_GROUND, reader, blockpos1, BravirenVillageEntityType.BRIGHT_LAND_BEAST.get())) {
                blockpos = blockpos1;
                break;
            }
        }

        return blockpos;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        // Adds two grey description lines before the superclass lines.
        components.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        components.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }
}
