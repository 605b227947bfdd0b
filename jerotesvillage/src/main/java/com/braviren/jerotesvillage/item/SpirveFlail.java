/*
 * Builds a hammer-based item from an inline Tier and follows the same use-then-release flow as
 * SpirveHorseWhip. m_7203_ declines to start use near the m_41776_ limit, and m_5551_ counts ticks
 * against the 72000 from m_8105_. A hold of 20 ticks or more leads to the server-side SoundEvents
 * call, AttackFind strikes on nearby entities and a particle, followed by a charge of 2 through
 * m_41622_. The tooltip appends one gray line keyed from m_5524_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseHammer;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class SpirveFlail extends ItemToolBaseHammer {
    public SpirveFlail() {
        // The Tier constants 250, 6, 7, 2 and 14 are fixed for every instance; -1 and -2.8F pass
        // to ItemToolBaseHammer.
        super(new Tier()
        {
            @Override
            public int m_6609_()
            {
                return 250;
            }

            @Override
            public float m_6624_()
            {
                return 6;
            }

            @Override
            public float m_6631_()
            {
                return 7;
            }

            @Override
            public int m_6604_()
            {
                return 2;
            }

            @Override
            public int m_6601_()
            {
                return 14;
            }

            @Override
            public Ingredient m_6282_()
            {
                return Ingredient.m_43927_(
                        new ItemStack(Items.f_42416_));
            }
        }, -1, -2.8F, new Item.Properties());
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    public int m_8105_(ItemStack itemStack) {
        // m_5551_ reads this value back through this.m_8105_ rather than from a literal, so the
        // two stay consistent.
        return 72000;
    }

    /**
     * Use will not start when m_41773_ is within two of m_41776_. The stack is returned unused in
     * that case.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The margin of 2 equals the amount m_5551_ passes to m_41622_; for example, with m_41776_
        // at 250, an m_41773_ of 248 or more returns m_19100_ and m_6672_ is never called.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 2) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity user, int timeLeft) {
        // For example, a timeLeft of 71950 gives i = 50, which passes; a timeLeft of 71990 gives
        // 10, which returns early with no SoundEvents call, no attack and no m_41622_.
        int i = this.m_8105_(itemStack) - timeLeft;
        // Needs at least 20 ticks of charging
        if (i < 20)
            return;

        if (level instanceof ServerLevel) {
            ServerLevel entity = (ServerLevel) level;
            if(!user.m_20067_())
            user.m_9236_().m_6263_((Player)null, user.m_20185_(), user.m_20186_(), user.m_20189_(), SoundEvents.f_12317_, user.m_5720_(), 10.0F, 1.0F);
            // The box comes from m_20191_ after m_82377_(4,4,4); the m_20270_ test against 16 and
            // the three attack conditions below narrow it further.
            List<LivingEntity> list = entity.m_45976_(LivingEntity.class, user.m_20191_().m_82377_(4,4,4));

            for(LivingEntity hurt : list)
            {
                if(hurt != null && !(hurt.m_20270_(user) > 16.0F))
                {
                    // AttackFind.FindCanNotAttack must be false and both Main.canSee and m_142582_
                    // must be true before attackBegin and then attackAfter run, in that order,
                    // with 1, 0.5F, false and 0.
                    if(!AttackFind.FindCanNotAttack(user, hurt) && Main.canSee(hurt, user))
                    {
                        if(hurt.m_142582_(user)) {
                            AttackFind.attackBegin(user, hurt);
                            AttackFind.attackAfter(user, hurt, 1, 0.5F, false, 0);
                        }
                    }
                }
            }

            // Both offsets use the m_146908_ angle times PI/180; d0 negates the m_14031_ result,
            // while d1 takes the m_14089_ result as it is.
            double d0 = (double)(-Mth.m_14031_(user.m_146908_() * ((float)Math.PI / 180F)));
            double d1 = (double)Mth.m_14089_(user.m_146908_() * ((float)Math.PI / 180F));
            entity.m_8767_(ParticleTypes.f_123766_, user.m_20185_() + d0, user.m_20227_(0.5D), user.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
        }

        // This runs after the server block, so the charge applies on any side once the 20-tick
        // test passes; the callback is always handed EquipmentSlot.MAINHAND.
        itemStack.m_41622_(2, user, (livingEntity) -> {
            livingEntity.m_21166_(EquipmentSlot.MAINHAND);
        });
    }

    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag flag)
    {
        super.m_7373_(itemStack, level, tooltip, flag);
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }
    public MutableComponent getDisplayName()
    {
        return Component.m_237115_(m_5524_() + ".desc");
    }
}
