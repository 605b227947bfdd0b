/*
 * Lets a player hold the item and, once they let go after at least 20 ticks, summon an armoured
 * carved villager near them. Right-click only starts the hold. All effects happen in the release
 * handler, which gets the hold time by subtracting the time left from the fixed 72000-tick use
 * duration. On the client, or when no spawn spot or entity is found, the release only records a
 * use stat, and the item is neither consumed nor put on cooldown. createSpawnWeaponTo is a
 * separate helper that maps a float to one of four villager metal weapons.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.RelationshipEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class CarvedVillagerItem extends Item {

    public CarvedVillagerItem() {super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));}

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BRUSH;
    }

    /**
     * The release handler subtracts its time-left argument from this same value to count ticks
     * held, so the two must stay in step for the 20-tick threshold to work.
     */
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    /**
     * Only starts the hold and hands back the held stack; nothing is spawned or consumed until
     * release.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        playerIn.m_6672_(handIn);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * Bands are checked from the top with strict comparisons: above 0.6 gives a spear, above 0.5
     * up to 0.6 an axe, above 0.1 up to 0.5 a sword, and 0.1 or below a bow. For example, 0.55
     * gives an axe and exactly 0.6 also gives an axe.
     */
    public ItemStack createSpawnWeaponTo(float random) {
        if (random > 0.6) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_SPEAR.get());
        }
        if (random > 0.5) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_AXE.get());
        }
        if (random > 0.1) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get());
        }
        return new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOW.get());
    }


    public void m_5551_(ItemStack stack, Level worldIn, LivingEntity entityLiving, int timeLeft) {
        if(entityLiving instanceof Player playerEntity) {
            // Ticks held: released with 71990 left gives i = 10, so the early return fires and not
            // even the stat is recorded.
            int i = this.m_8105_(stack) - timeLeft;
            if (i < 20) {
                return;
            }
            // Spawning needs the server level, so the client side stops here after recording the
            // stat.
            if (!(worldIn instanceof ServerLevel serverLevel)) {
                playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
                return;
            }
            // Searches within 8 of the player; a null result means no usable spot, and the item is
            // kept.
            BlockPos spawn = BravirenVillageEntity.findSpawnPositionNearFillOnBlock(playerEntity, 8);
            if (spawn == null) {
                playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
                return;
            }
            CarvedVillagerEntity copperCarvedEntity = BravirenVillageEntityType.CARVED_VILLAGER.get().m_262496_(serverLevel, spawn, MobSpawnType.EVENT);
            if (copperCarvedEntity == null) {
                playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
                return;
            }
            // Puts a full set of villager metal armour on the new entity before the effects and
            // sound run.
            copperCarvedEntity.m_8061_(EquipmentSlot.HEAD,new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
            copperCarvedEntity.m_8061_(EquipmentSlot.CHEST,new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
            copperCarvedEntity.m_8061_(EquipmentSlot.LEGS,new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
            copperCarvedEntity.m_8061_(EquipmentSlot.FEET,new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
            copperCarvedEntity.m_20334_(0, 0, 0);

            // The 120-tick cooldown is set only on the successful spawn path, not on any of the
            // early returns.
            playerEntity.m_36335_().m_41524_(this, 120);
            // Sends 60 particle calls, each with count 0, at positions taken from the entity's
            // coordinate helpers with a 1.5 scale.
            for (int j =0 ; j<60; j++) {
                serverLevel.m_8767_(ParticleTypes.f_123748_, copperCarvedEntity.m_20208_(1.5D), copperCarvedEntity.m_20187_(), copperCarvedEntity.m_20262_(1.5D), 0, 0.0,0.0,0.0, 0.0D);
            }
            // The teleport sound is skipped when the entity's m_20067_ check is true.
            if(!copperCarvedEntity.m_20067_()) {
                serverLevel.m_6263_((Player)null, copperCarvedEntity.m_20185_(), copperCarvedEntity.m_20186_(), copperCarvedEntity.m_20189_(), BravirenVillageSounds.TELEPORT, copperCarvedEntity.m_5720_(), 5.0F, 1.0F);
            }
            // The stack shrinks by one unless the player's f_35937_ ability flag is set.
            if (!playerEntity.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            // Raises the relationship value by 5, and only after a villager has actually been
            // spawned.
            RelationshipEvent.AddCopperCarvedCompanyRelationship(playerEntity,5);

            playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }


    /**
     * Adds three gray lines whose translation keys are the item's description id with .desc_0,
     * .desc_1 and .desc_2 appended.
     */
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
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
