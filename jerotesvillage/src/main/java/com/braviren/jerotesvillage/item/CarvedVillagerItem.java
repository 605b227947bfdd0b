/*
 * Summons an armored CarvedVillagerEntity after a held use of the item. Right-clicking only calls
 * m_6672_ and shows the BRUSH animation; the real work runs in m_5551_. There, on a ServerLevel,
 * with at least 20 elapsed, it looks for a PoiTypes.f_218061_ point within 8 of the player. It
 * then asks findSpawnPositionNear for a surface spot within 8 of that point, or of the player if
 * no point is found. A successful spawn gets four metal armor pieces, particles, a sound and
 * m_41524_(this, 120). It also gets a stack decrement unless f_35937_ is set, and a call to
 * RelationshipEvent.CarvedRelationship(player, 5). The tooltip shows three gray lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.event.RelationshipEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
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

public class CarvedVillagerItem extends Item {
    public CarvedVillagerItem()  {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BRUSH;
    }
    public int m_8105_(ItemStack stack) {
        // m_5551_ subtracts its int argument from this 72000, so the 20 threshold there depends on
        // this value.
        return 20 * 60 * 60;
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // No summon happens here; it is deferred to m_5551_.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * The thresholds are tested from highest to lowest. Above 0.6 gives the spear, (0.5, 0.6] the
     * axe and (0.1, 0.5] the sword. Anything at or below 0.1, including negatives, gives the bow.
     * For example, 0.55 gives the axe and exactly 0.1 gives the bow.
     */
    public ItemStack createSpawnWeaponTo(float f) {
        if (f > 0.6) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_SPEAR.get());
        } else if (f > 0.5) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_AXE.get());
        } else if (f > 0.1) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get());
        } else {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOW.get());
        }

    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int i) {
        if (livingEntity instanceof Player) {
            Player player = (Player) livingEntity;

            // Must have been used for at least one second
            int j = this.m_8105_(stack) - i;
            // With i = 71990, j = 10, so the method returns with no effect. With i = 71980, j =
            // 20, so it goes on.
            if (j < 20) {
                return;
            }

            if (level instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel) level;

                PoiManager poiManager = serverLevel.m_8904_();
                BlockPos blockPos = player.m_20183_();

                // The search accepts any holder matching PoiTypes.f_218061_ and any position,
                // within 8 of the player's block position, whether or not the point is occupied.
                Optional<BlockPos> poiPos = poiManager.m_27186_((holder) -> {
                    return holder.m_203565_(PoiTypes.f_218061_);
                }, (pos) -> {
                    return true;
                }, blockPos, 8, PoiManager.Occupancy.ANY);

                // When no point of interest is found, the player's own position becomes the search
                // centre.
                BlockPos blockPos1 = poiPos.orElse(blockPos);
                BlockPos blockPos2 = this.findSpawnPositionNear(player, serverLevel, blockPos1, 8);

                // A null position means all 10 tries failed; the stack, the player and m_41524_
                // are then left untouched.
                if (blockPos2 != null) {
                    CarvedVillagerEntity carvedVillager = BravirenVillageEntityType.CARVED_VILLAGER.get().m_262496_(serverLevel, blockPos2, MobSpawnType.EVENT);
                    // m_262496_ can return null, and that case also consumes nothing.
                    if (carvedVillager != null) {

                        carvedVillager.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
                        carvedVillager.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
                        carvedVillager.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
                        carvedVillager.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));

                        carvedVillager.m_20334_(0,0,0);
                        player.m_36335_().m_41524_(this, 120);

                        // This sends 60 f_123748_ particles, each with count 0 and all offsets and
                        // speed set to 0.
                        for(int q = 0; q < 60; ++q) {
                            serverLevel.m_8767_(ParticleTypes.f_123748_, carvedVillager.m_20208_(1.5D), carvedVillager.m_20187_(), carvedVillager.m_20262_(1.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                        }

                        if (!carvedVillager.m_20067_()) {
                            serverLevel.m_6263_((Player)null, carvedVillager.m_20185_(), carvedVillager.m_20186_(), carvedVillager.m_20189_(), SoundEvents.f_11852_, carvedVillager.m_5720_(), 5.0F, 1.0F);
                        }

                        if (!player.m_150110_().f_35937_) {
                            stack.m_41774_(1);
                        }

                        // This runs only after a successful spawn, adding 5 through the
                        // relationship event.
                        RelationshipEvent.CarvedRelationship(player, 5);
                    }
                }
            }
        }
    }

    @Nullable
    private BlockPos findSpawnPositionNear(LivingEntity entity, LevelReader levelReader, BlockPos center, int range) {
        BlockPos blockPos = null;

        for(int i = 0; i < 10; ++i) {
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

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // The keys are added in the order desc_0, desc_1, desc_2, ahead of super's lines.
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));

        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }
    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }
    public MutableComponent getDisplayName_2() {
        return Component.m_237115_(this.m_5524_() + ".desc_2");
    }
}
