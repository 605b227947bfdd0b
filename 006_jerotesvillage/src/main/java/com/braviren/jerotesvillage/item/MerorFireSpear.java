/*
 * Defines a spear that, while held in use, fires paired MerorFireEntity projectiles on a fixed
 * tick rhythm with a burst of sounds. On release, player users hear two sounds and a stat is
 * recorded. Use only starts in m_7203_ when the stack's m_41773_() value is at least two below
 * m_41776_(). From then on, m_5929_ runs each use tick and uses (m_41779_() - time) to decide
 * whether the tick is a volley. The tooltip puts three translated lines, keyed from m_5524_(),
 * ahead of the parent's lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.MerorFireEntity;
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class MerorFireSpear extends ItemToolBaseSpear {
    public MerorFireSpear(){
        // Passes 1, 8800 and EPIC rarity through the Properties chain, and 12f and 1.1f to
        // ItemToolBaseSpear.
        super(new Item.Properties().m_41487_(1).m_41503_(8800).m_41486_().m_41497_(Rarity.EPIC),
                12f, 1.1f);
    }

    @Override
    public boolean m_6832_(ItemStack pStack1, ItemStack pStack2) {
        // A second stack matching the refined Meror ingot is accepted at once; any other stack is
        // left to the parent.
        return pStack2.m_150930_(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()) || super.m_6832_(pStack1, pStack2);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        if (!(pLivingEntity instanceof Player pPlayer)) {
            return;
        } else {
            pLevel.m_6269_((Player)null, pLivingEntity, SoundEvents.f_11937_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            pLevel.m_6269_((Player)null, pLivingEntity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);
            pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public void m_7373_(ItemStack p_40904_, Level p_40905_, List<Component> tooltip, TooltipFlag p_40907_) {
        // The keys are the m_5524_() value with ".desc_0", ".desc_1" and ".desc_2" appended, all
        // grey, and they come before the parent's lines.
        tooltip.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        tooltip.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        tooltip.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(p_40904_, p_40905_, tooltip, p_40907_);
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

    // Not read for volley timing; each use derives its timing from its own remaining use ticks
    private int num = 10;

    /**
     * Volley timing is taken from the remaining use ticks, so every stack and every holder using
     * this spear keeps its own rhythm.
     */
    @Override
    public void m_5929_(Level world, LivingEntity entity, ItemStack itemstack, int time) {
        // The ticks elapsed in this use are counted from the remaining use ticks, so a volley
        // comes every 11th tick of use.
        if ((itemstack.m_41779_() - time) % 11 != 10){
            // Not a volley tick yet.
        }else {
            // Reached when (m_41779_() - time) % 11 is 10, that is, at differences 10, 21, 32 and
            // so on. Differences 0 to 9, or any negative difference, never get here because Java's
            // remainder keeps the sign.
            Projectile fire0;
            Projectile fire1;
            // Projectiles are only built and added on a ServerLevel; on any other level the branch
            // goes straight to the sounds.
            if (world instanceof ServerLevel sl) {
                fire0 = (new MerorFireEntity(BravirenVillageEntityType.MEROR_FIRE.get(), sl));
                fire1 = (new MerorFireEntity(BravirenVillageEntityType.MEROR_FIRE.get(), sl));
                fire0.m_5602_(entity);
                fire1.m_5602_(entity);
                fire0.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.2, entity.m_20189_());
                fire1.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.2, entity.m_20189_());

                // The first angle argument is offset by +3 for fire0 and −3 for fire1, so the pair
                // fan out symmetrically around entity.m_146909_().
                fire0.m_37251_(entity, entity.m_146909_() + 3, entity.m_146908_(), 5, (float) 1.5, 1);
                fire1.m_37251_(entity, entity.m_146909_() - 3, entity.m_146908_(), 5, (float) 1.5, 1);

                // Only fire0 gets this follow-up call, with the components of entity.m_20154_(), 2
                // and 0. It comes after m_37251_, while fire1 keeps only its m_37251_ setup.
                fire0.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
                sl.m_7967_(fire0);
                sl.m_7967_(fire1);
            }

            // These five identical calls sit outside the ServerLevel check, so they run on every
            // volley tick whatever the level type.
            world.m_6269_((Player)null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            world.m_6269_((Player)null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            world.m_6269_((Player)null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            world.m_6269_((Player)null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            world.m_6269_((Player)null, entity, SoundEvents.f_11936_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
        super.m_5929_(world, entity, itemstack, time);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pUsedHand) {
        ItemStack itemstack = player.m_21120_(pUsedHand);
        // A stack whose m_41773_() is within one of m_41776_() is refused. For example, if
        // m_41776_() gave 8800, a value of 8799 or more returns m_19100_ and no use begins.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
        player.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    @Override
    public int m_6473_() {
        return 28;
    }
}
