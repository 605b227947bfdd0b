/*
 * Implements a spear that fires while held. Each call of m_5929_ on a ServerLevel spawns two
 * MerorFireEntity projectiles just below the user's eye, aimed 3 above and 3 below the user's
 * pitch, and plays a burst of sounds unless m_20067_ is true. Every 30th count, a living player's
 * stack takes 2 damage. m_7203_ starts the hold only while m_41773_ is below m_41776_ minus one,
 * and m_5551_ plays two sounds and awards a stat to a player when the hold ends.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Other.MerorFireEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class MerorFireSpear extends ItemToolBaseSpear {

    /**
     * 12.0F and 1.1F are handed to ItemToolBaseSpear, which decides how they are used; the chained
     * Properties values are the same for every instance.
     */
    public MerorFireSpear() {
        super(new Properties()
                .m_41487_(1)
                .m_41503_(8800)
                .m_41486_()
                .m_41497_(Rarity.EPIC), 12.0F, 1.1F);
    }
    /**
     * The refined meror ingot is checked first; any material the parent allows still repairs the
     * spear.
     */
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        return repairStack.m_150930_(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()) || super.m_6832_(itemStack, repairStack);
    }
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    /**
     * Only players get a response when the hold ends: f_11937_ and then MEROR_TOOL_USE play at the
     * player, and Stats.f_12982_ for this item is awarded.
     */
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {

        if (livingEntity instanceof Player) {
            Player player = (Player)livingEntity;

            level.m_6269_((Player) null, livingEntity, SoundEvents.f_11937_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            level.m_6269_((Player) null, livingEntity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);
            player.m_36246_(Stats.f_12982_.m_12902_(this));

        }

    }

    /**
     * The parent's lines come first, then three gray lines whose keys are m_5524_ plus .desc_0,
     * .desc_1 and .desc_2, in that order.
     */
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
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
    /**
     * All work here, spawning included, happens only on a ServerLevel; the parent m_5929_ at the
     * end still runs on both sides.
     */
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack itemStack, int count) {
        if (level instanceof ServerLevel) {

            ServerLevel serverLevel = (ServerLevel) level;
            // Costs durability every 30 ticks while held in use
            if (count % 30 == 0) {
                // Worked case: counts from 61 down to 29 pass the modulo test only at 60 and 30,
                // so 2 damage is charged twice; a player for whom m_6084_ is false is not charged.
                if (livingEntity instanceof Player) {
                    Player player = (Player) livingEntity;

                    if (livingEntity.m_6084_())
                        itemStack.m_41622_(2, player, (entity) -> {
                            entity.m_21166_(EquipmentSlot.MAINHAND);
                        });

                }
            }

                // These two are created on every server call, outside the count check, so the fire
                // rate follows how often m_5929_ runs and not the 30-count damage step.
                Projectile tactfireball0 = new MerorFireEntity(BravirenVillageEntityType.MEROR_FIRE.get(), serverLevel);
                Projectile tactfireball1 = new MerorFireEntity(BravirenVillageEntityType.MEROR_FIRE.get(), serverLevel);

                tactfireball0.m_5602_(livingEntity);
                tactfireball1.m_5602_(livingEntity);

                tactfireball0.m_6034_(livingEntity.m_20185_(),livingEntity.m_20188_()-0.2,livingEntity.m_20189_());
                tactfireball1.m_6034_(livingEntity.m_20185_(),livingEntity.m_20188_()-0.2,livingEntity.m_20189_());

                // The pair differ only in the +3 and -3 added to m_146909_, a 6-unit split; both
                // start at the same point and share the last three arguments.
                tactfireball0.m_37251_(livingEntity, livingEntity.m_146909_()+3, livingEntity.m_146908_(), 5.0f, 1.5f, 1.0f);
                tactfireball1.m_37251_(livingEntity, livingEntity.m_146909_()-3, livingEntity.m_146908_(), 5.0f, 1.5f, 1.0f);


                // This call runs after the aimed shot above and applies to tactfireball0
                // only.
                tactfireball0.m_6686_(livingEntity.m_20154_().f_82479_,livingEntity.m_20154_().f_82480_,livingEntity.m_20154_().f_82481_,2,0);

                serverLevel.m_7967_(tactfireball0);
                serverLevel.m_7967_(tactfireball1);

            // All six sounds depend on m_20067_ being false; the five identical f_11936_ calls
            // start five overlapping copies of one event.
            if (!livingEntity.m_20067_()) {
                level.m_6269_((Player) null, livingEntity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                level.m_6269_((Player) null, livingEntity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                level.m_6269_((Player) null, livingEntity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                level.m_6269_((Player) null, livingEntity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                level.m_6269_((Player) null, livingEntity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                // This sound goes through m_9236_ with explicit coordinates at m_20186_ height,
                // source m_5720_() and volume 10.0F.
                livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, livingEntity.m_5720_(), 10.0F, 1.0F);
            }
        }
        super.m_5929_(level, livingEntity, itemStack, count);
    }

    /**
     * Example: if m_41776_ is 100, an m_41773_ of 98 starts the hold, while 99 or more returns the
     * failing holder.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (itemStack.m_41773_() >= itemStack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemStack);

        } else {
            player.m_6672_(hand);

            return InteractionResultHolder.m_19096_(itemStack);
        }
    }



    /**
     * Constant 28, the same value MerorImpactPistol returns.
     */
    public int m_6473_() {
        return 28;
    }
}
