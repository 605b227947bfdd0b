/*
 * Summons a Corrosiver boss with a horn-style use. Use is allowed only in the BITTER_COLD biome
 * with no CorrosiverEntity in the player's box inflated by 256 on each axis. Otherwise it calls
 * m_41524_ with 400 and plays GIANT_MONSTER_AMBIENT. When allowed, the server searches for a
 * PoiTypes.f_218061_ point within 48 and picks a surface spot within 24 of it. It then spawns the
 * boss with start = 260 and fires BossSpawnEvent.Corrosiver. It also plays CORROSIVER_AMBIENT and
 * decrements the stack unless f_35937_ is set. m_5551_ only passes a Stats.f_12982_ entry after 10
 * elapsed.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.levelgen.Heightmap;

public class CorrosiverBugle extends Item {
    public CorrosiverBugle() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }

    public int m_8105_(ItemStack stack) {
        return 20 * 60 * 60;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        player.m_6672_(hand);

        // Only summons in the bitter cold biome when no Corrosiver is already nearby
        List<CorrosiverEntity> entities = player.m_9236_().m_45976_(CorrosiverEntity.class, player.m_20191_().m_82377_(256.0D, 256.0D, 256.0D));
        // The biome is read at the player's block position, and the Corrosiver list comes from
        // player.m_9236_() on either side.
        if (level.m_204166_(BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_())).m_203565_(BravirenVillageBiomes.BITTER_COLD)
            && entities.isEmpty()) {

            if (!player.m_9236_().f_46443_) {
                // This 200-long f_216964_ effect is applied before the spawn search, so the player
                // gets it even if no spawn spot is found.
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0));
            }
            if (level instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel) level;
                PoiManager poiManager = serverLevel.m_8904_();
                BlockPos blockPos = player.m_20183_();
                // Same point-of-interest query as the carved villager item, but with radius 48.
                Optional<BlockPos> occupiedPos = poiManager.m_27186_(
                        holder -> holder.m_203565_(PoiTypes.f_218061_),
                        pos -> true,
                        blockPos,
                        48,
                        PoiManager.Occupancy.ANY
                );
                BlockPos poiPos = occupiedPos.orElse(blockPos);
                // Falls back to the player's position when no point exists; null here means all 64
                // tries failed and nothing is consumed.
                BlockPos spawnPos = this.findSpawnPositionNear(player, serverLevel, poiPos, 24);

                if (spawnPos != null) {
                    CorrosiverEntity corrosiver = BravirenVillageEntityType.CORROSIVER.get().m_262496_(serverLevel, spawnPos, MobSpawnType.EVENT);

                    if (corrosiver != null) {
                        corrosiver.m_20334_(0, 0, 0);
                        if (!corrosiver.m_9236_().f_46443_) {
                            // Amplifier 1 means level II, lasting 200.
                            corrosiver.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200, 1));
                        }
                        corrosiver.start = 260;
                        // 20 * 60 * 1 + 600 evaluates to 1800.
                        player.m_36335_().m_41524_(this, 20 * 60 * 1 + 600);

                        BossSpawnEvent.Corrosiver(player);

                        // The pitch is 1 / (r * 0.4 + 1.2) + 0.5 for r from m_188501_(). With r =
                        // 0 that is about 1.33, and with r = 1 it is 1.125; the volume is 20.
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenVillageSounds.CORROSIVER_AMBIENT, SoundSource.NEUTRAL, 20.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                    }
                }
            }
        } else {
            // 20 * 20 is 400, and this denied branch never touches the stack.
            player.m_36335_().m_41524_(this, 20 * 20);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenVillageSounds.GIANT_MONSTER_AMBIENT, SoundSource.NEUTRAL, 20.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
        }
        // Both branches return the same stack, which may already have been decremented.
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Nullable
    private BlockPos findSpawnPositionNear(LivingEntity entity, LevelReader levelReader, BlockPos center, int range) {
        BlockPos blockPos = null;

        for(int i = 0; i < 64; ++i) {
            int j = center.m_123341_() + entity.m_217043_().m_188503_(range * 2) - range;
            int k = center.m_123343_() + entity.m_217043_().m_188503_(range * 2) - range;
            int l = levelReader.m_6924_(Heightmap.Types.WORLD_SURFACE, j, k);
            BlockPos blockPos1 = new BlockPos(j, l, k);

            if (NaturalSpawner.m_47051_(SpawnPlacements.Type.ON_GROUND, levelReader, blockPos1, BravirenVillageEntityType.CORROSIVER.get())) {
                blockPos = blockPos1;
                break;
            }
        }

        return blockPos;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int i) {
        if (!(livingEntity instanceof Player)) {
            return;
        }
        int j = this.m_8105_(stack) - i;
        // With i = 71995, j = 5, so no stat entry is passed.
        if (j < 10) {
            return;
        }
        Player player = (Player)livingEntity;
        // Passes the Stats.f_12982_ entry for this item to m_36246_.
        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));

        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
