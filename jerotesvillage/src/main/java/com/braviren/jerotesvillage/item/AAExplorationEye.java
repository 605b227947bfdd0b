/*
 * Item that opens a living mob's inventory screen when the player releases a long use while
 * looking at it. Holding use lasts up to 72000 ticks with the BRUSH animation. On release, a
 * LivingEntity targeted within 256 has its inventory GUI opened for a ServerPlayer, with both
 * flags true. Using it in the air clears a stored "Target" UUID and plays a sound. Using it on a
 * block does nothing but report SUCCESS. The glint follows whether that key is present.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class AAExplorationEye extends Item {
    public static final String TAG_TARGET = "Target";
    public AAExplorationEye() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));

    }

    @Override
    @Nonnull
    public InteractionResult m_6225_(@Nonnull UseOnContext pContext) {
        return InteractionResult.SUCCESS;
    }
    @Override
    @Nonnull
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        player.m_6672_(interactionHand);
        // Edits the tag from m_6426_, or a fresh one, and always passes it back to m_41751_, even
        // when nothing was removed.
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        if (isTarget(itemStack)) {
            compoundtag.m_128473_(TAG_TARGET);
            // The sound plays only when a target key was actually cleared.
            player.m_216990_(SoundEvents.f_11794_);
        }
        itemStack.m_41751_(compoundtag);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (entity instanceof Player player) {
            if (BravirenVillageEntity.getTargetedEntity(player, 256) != null) {
                if (BravirenVillageEntity.getTargetedEntity(player, 256) instanceof LivingEntity livingEntity) {
                    if (player instanceof ServerPlayer serverPlayer) {
                        BravirenVillageEntity.openMobInventoryGui(serverPlayer, livingEntity, true, true);
                    }
                }
            }

            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BRUSH;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    /**
     * Accepts every hit without extra effect.
     */
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        return true;
    }

    /**
     * Null tag and missing key both give false. When the key exists its UUID is read and
     * discarded, so the answer depends only on the key's presence.
     */
    public static boolean isTarget(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41783_();
        if (compoundtag == null) {
            return false;
        }
        else {
            if (!compoundtag.m_128441_(TAG_TARGET)) {
                return false;
            }
            else {
                compoundtag.m_128342_(TAG_TARGET);

                return true;
            }
        }
    }
    /**
     * Returns null unless isTarget passes; otherwise reads the UUID from the tag m_6426_ returns.
     */
    public static UUID getTarget(ItemStack itemStack) {
        if (!isTarget(itemStack)) {
            return null;
        }
        else {
            CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();

            return compoundtag.m_128342_(TAG_TARGET);
        }
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        // A present Target key forces the glint; otherwise the superclass decides.
        return isTarget(itemStack) || super.m_5812_(itemStack);
    }

    @Override
    public void m_7373_(@Nonnull ItemStack itemStack, @Nullable Level level, @Nonnull List<Component> list, @Nonnull TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
    }
}
