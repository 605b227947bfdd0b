/*
 * A held-use healing item. Starting use picks the living entity the user targets within 3, or else
 * the user itself, and records it per user in healTargets. Each use tick rechecks that target and
 * calls m_5810_ on the user if the target is missing, fails m_6084_() or has an m_20270_ above 6.
 * Release heals the target by getHealth() only after getUseTime() ticks of charge. getHealth,
 * getUseTime and addEffectAbout are hooks a subclass can override.
 */
package com.braviren.jerotesvillage.item.tool;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ItemToolBaseBandage extends Item {
    /**
     * Not used for healing; heal targets are kept per user in healTargets, since the item
     * instance is shared by every stack of it.
     */
    public LivingEntity HealEntity;
    /**
     * Keyed by user, so two users of the same item never overwrite each other's target. Weak keys
     * let an entry go once its user is no longer referenced elsewhere, and the synchronized
     * wrapper serialises map access.
     */
    private final Map<LivingEntity, LivingEntity> healTargets = Collections.synchronizedMap(new WeakHashMap<>());
    public ItemToolBaseBandage(Properties pProperties) {
        super(pProperties);
    }

    public float getHealth(){
        return 8;
    }

    public int getUseTime(){
        return 80;
    }

    /**
     * This empty hook runs after a successful heal. It receives the healed entity first and the
     * user second.
     */
    public void addEffectAbout(LivingEntity player, LivingEntity target) {
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack item = pPlayer.m_21120_(pUsedHand);
        LivingEntity HealEntity = pPlayer;
        // Falls back to the user when nothing is targeted within 3 or when the target is not a
        // LivingEntity.
        if(BravirenVillageEntity.getTargetedEntity(pPlayer, 3)!=null){
            if (BravirenVillageEntity.getTargetedEntity(pPlayer, 3) instanceof LivingEntity target) {
                HealEntity = target;
            }
        }

        // A new start replaces any earlier target for this user.
        healTargets.put(pPlayer, HealEntity);
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(item);
    }

    @Override
    public void m_5929_(Level world, LivingEntity livingEntity, ItemStack itemstack, int count) {
        LivingEntity HealEntity = healTargets.get(livingEntity);
        // A missing entry can mean no start for this user or a release that already removed it. On
        // this path players get m_41524_(this, 40), the same as after a finished heal.
        if (HealEntity == null || !HealEntity.m_6084_() || HealEntity.m_20270_(livingEntity)>6) {
            if (livingEntity instanceof Player player) {
                player.m_36335_().m_41524_(this, 40);
            }
            livingEntity.m_5810_();
        } else {
            for(int i = 0; i < 3; ++i) {
                livingEntity.m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, itemstack), HealEntity.m_20208_(0.5), HealEntity.m_20187_(), HealEntity.m_20262_(0.5), 0.0D, 0.0D, 0.0D);
            }
            super.m_5929_(world, livingEntity, itemstack, count);
        }

    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // Charge is the full 72000 minus the remaining count. Releasing with 71950 left gives 50,
        // which is below 80, so nothing is healed and the stack is kept.
        int charge = this.m_8105_(pStack) - pTimeCharged;
        // Taken out on every release, so no user's target outlives its use.
        LivingEntity HealEntity = healTargets.remove(pLivingEntity);
        if (charge < this.getUseTime()) {
            return;
        } else if (HealEntity == null || !HealEntity.m_6084_() || HealEntity.m_20270_(pLivingEntity)>6){
            return;
        }
        if(HealEntity!=null) {
            HealEntity.m_5634_(this.getHealth());

            for (int i = 0; i < 3; i ++) {
                pLivingEntity.m_9236_().m_7106_(ParticleTypes.f_123750_, HealEntity.m_20208_(0.5), HealEntity.m_20187_(), HealEntity.m_20262_(0.5), 0.0D, 0.0D, 0.0D);
            }
            addEffectAbout(HealEntity, pLivingEntity);
        }

        if(pLivingEntity instanceof Player player){
            // Only players with m_150110_().f_35937_ false lose an item. Non-player users still
            // heal, but they consume nothing and get no m_41524_ call.
            if (!player.m_150110_().f_35937_) {
                pStack.m_41774_(1);
            }
            player.m_36335_().m_41524_(this, 40);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BRUSH;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // getUseTime()/20 is integer division: 80 shows 4, and 90 would also show 4.
        pTooltipComponents.add(Component.m_237110_("item.jerotesvillage.bandage_item", this.getHealth(), this.getUseTime()/20).m_130940_(ChatFormatting.YELLOW));
    }
}
