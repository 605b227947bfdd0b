/*
 * Item that acts when used on a BRIGHT_LAND_DRUM block: it shows particles and plays a drum sound,
 * or sometimes summons a BrightLandBeastEntity. Using it in the air only starts a 20-tick hold
 * with the BLOCK animation and hands the stack back. On the drum, `voice` and `voiceDistance` are
 * computed first and shared by every later sound and particle call. The summon branch replaces the
 * drum sound entirely. The tooltip adds two gray lines whose keys are built from the item's own
 * description id.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Boss.biome.BrightLandBeastEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;

public class BrightLandDrumstick extends Item {
    public BrightLandDrumstick() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }
    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }
    @Override
    public int m_8105_(ItemStack pStack) {
        return 20;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack itemstack = context.m_43722_();
        Level level = context.m_43725_();
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Any other block, or a null player, falls through to the superclass at the end.
        if (player != null && level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()
                == BravirenVillageBlocks.BRIGHT_LAND_DRUM.get()) {
            double distance = player.m_20275_(x, y, z);
            // Grows linearly with the `distance` value: 0 gives 0.1 and 5 gives 0.6. It is used as
            // the particle's first speed argument and as the last argument of both sounds.
            float voice = (float) distance * 0.1f + 0.1f;
            float voiceDistance = 10.0F;
            // Doubles the sound's reach argument when the block under the drum is Blocks.f_50616_.
            // The beast roar then doubles it again, giving 20 or 40.
            if (level.m_8055_(pos.m_7495_()).m_60734_() == Blocks.f_50616_) {
                voiceDistance = 20.0F;
            }
            level.m_7106_(ParticleTypes.f_123758_, x + 0.5, y + 1.2, z + 0.5,
                    voice, 0.0, 0.0);
            if (player.m_9236_() instanceof ServerLevel _level) {
                // The BlockParticleOption is built from the clicked state, so it is only spawned
                // when the m_60795_ check on that state is false. It sends 20 particles spread 0.3
                // on x and z.
                if (!context.m_43725_().m_8055_(pos).m_60795_()) {
                    _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_,
                                    context.m_43725_().m_8055_(pos)),
                            x + 0.5, y + 0.5, z + 0.5, 20, 0.3, 0.0, 0.3, 0.0);
                }
            }
            // The biome is checked at the player's position, not the drum's. The conditions
            // short-circuit, so BossSpawnFind runs only after the biome test and a draw between 1
            // and 20 that must equal 1.
            if (level.m_204166_(BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_())).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND)
                    && player.m_217043_().m_216339_(1, 20) == 1
                    && BravirenVillageEntity.BossSpawnFind(BravirenVillageEntityType.BRIGHT_LAND_BEAST.get(), player)) {
                // The 200-tick effect is applied only when the level's f_46443_ flag is false.
                if (!player.m_9236_().f_46443_) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0));
                }
                if (player.m_9236_() instanceof ServerLevel _level0) {
                    BlockPos blockPos = BravirenVillageEntity.findSpawnPositionNearFillOnBlock(player, 48);
                    BrightLandBeastEntity _ent = null;
                    // If no spawn spot is found within 48 blocks, nothing happens: no roar, no
                    // cooldown, no item use. The method still returns SUCCESS, which also skips
                    // the drum sound.
                    if (blockPos != null) {
                        _ent = BravirenVillageEntityType.BRIGHT_LAND_BEAST.get().m_262496_(_level0, blockPos, MobSpawnType.EVENT);
                    // m_262496_ can return null. The roar, cooldown and item use below still run
                    // when it does, because they only depend on `blockPos`.
                    if (_ent != null) {
                            _ent.m_20334_(0, 0, 0);
                            if (!_ent.m_9236_().f_46443_) {
                                _ent.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200, 1));
                            }
                            // Sets the beast's `start` counter to 260 right after spawning, with
                            // zero velocity and a 200-tick level-1 effect.
                            _ent.start = 260;
                        }
                        level.m_6263_(null, x, y, z,
                                BravirenVillageSounds.BRIGHT_LAND_BEAST_AMBIENT,
                                SoundSource.NEUTRAL, voiceDistance * 2f, voice);
                        // Cooldown of 1800 ticks on this item, then BossSpawnEvent.BrightLandBeast
                        // is told about the player.
                        player.m_36335_().m_41524_(this, 1800);
                        BossSpawnEvent.BrightLandBeast(player);
                        // The stack shrinks by one unless the player's f_35937_ ability flag is
                        // set.
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        player.m_9236_().m_46953_(pos, false, player);
                    }
                }
                return InteractionResult.SUCCESS;
            }
            // Ordinary hit: the drum sound uses `voiceDistance` and `voice`, followed by a game
            // event at the drum.
            level.m_6263_(null, x, y, z,
                    BravirenVillageSounds.BRIGHT_LAND_DRUM,
                    SoundSource.BLOCKS, voiceDistance, voice);
            level.m_142346_(player, GameEvent.f_157792_, pos);
            return InteractionResult.SUCCESS;
        }
        return super.m_6225_(context);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag advancedTooltips) {
        super.m_7373_(itemStack, level, list, advancedTooltips);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Key is the id from m_5524_ with ".desc_0" appended; the next method uses ".desc_1".
     */
    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }
    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }

}
