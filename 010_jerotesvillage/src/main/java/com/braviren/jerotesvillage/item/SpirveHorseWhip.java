/*
 * Builds a sword-based item from an inline Tier and gives it a two-step use: m_7203_ starts use
 * through m_6672_, and m_5551_ later counts the ticks held against the 72000 that m_8105_ returns.
 * When at least 20 ticks have passed, the server side does three things: it makes the
 * SoundEvents.f_12317_ call, runs AttackFind on nearby living entities that pass every check, and
 * sends ParticleTypes.f_123766_. After that, the stack takes 2 through m_41622_ on whichever side
 * called it. The tooltip adds one gray line keyed from m_5524_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;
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

public class SpirveHorseWhip extends ItemToolBaseSword {
    public SpirveHorseWhip() {
        // The anonymous Tier returns fixed constants, so every new SpirveHorseWhip gets a fresh
        // tier with the same values; -1 and -2.0F go straight to ItemToolBaseSword along with an
        // empty Item.Properties.
        super(new Tier()
        {
            @Override
            public int m_6609_()
            {
                return 32;
            }

            @Override
            public float m_6624_()
            {
                return 2;
            }

            @Override
            public float m_6631_()
            {
                return 2;
            }

            @Override
            public int m_6604_()
            {
                return 0;
            }

            @Override
            public int m_6601_()
            {
                return 18;
            }

            @Override
            public Ingredient m_6282_()
            {
                // The m_6282_ ingredient matches the single item Items.f_42454_, not a tag.
                return Ingredient.m_43927_(
                        new ItemStack(Items.f_42454_));
            }
        }, -1, -2.0F, new Item.Properties());
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    public int m_8105_(ItemStack itemStack) {
        // m_5551_ subtracts timeLeft from this value through this.m_8105_ rather than from a
        // literal, so changing it here also changes the base of the tick count there.
        return 72000;
    }

    /**
     * Refuses to start use when m_41773_ is within two of m_41776_, so no release can follow.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The margin of 2 equals the amount m_5551_ later passes to m_41622_; for example, with
        // m_41776_ at 32, an m_41773_ of 30 or more returns m_19100_ and m_6672_ is never reached.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 2) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity user, int timeLeft) {
        // i is the number of ticks held; with 72000 and a timeLeft of 71985, i is 15 and the
        // method returns before anything happens, including the m_41622_ call at the end.
        int i = this.m_8105_(itemStack) - timeLeft;
        // Needs at least 20 ticks of charging
        if (i < 20)
            return;

        if (level instanceof ServerLevel) {
            ServerLevel entity = (ServerLevel) level;
            if(!user.m_20067_())
                user.m_9236_().m_6263_((Player)null, user.m_20185_(), user.m_20186_(), user.m_20189_(), SoundEvents.f_12317_, user.m_5720_(), 10.0F, 1.0F);
            // Candidates are the LivingEntity instances in the box from m_20191_ after
            // m_82377_(4,4,4); each one is still filtered by the checks below.
            List<LivingEntity> list = entity.m_45976_(LivingEntity.class, user.m_20191_().m_82377_(4,4,4));

            for(LivingEntity hurt : list)
            {
                if(hurt != null && !(hurt.m_20270_(user) > 16.0F))
                {
                    // A target is struck only when AttackFind.FindCanNotAttack is false and both
                    // Main.canSee and m_142582_ hold; attackBegin is then called before
                    // attackAfter, with the fixed arguments 1, 0.5F, false and 0.
                    if(!AttackFind.FindCanNotAttack(user, hurt) && Main.canSee(hurt, user))
                    {
                        if(hurt.m_142582_(user)) {
                            AttackFind.attackBegin(user, hurt);
                            AttackFind.attackAfter(user, hurt, 1, 0.5F, false, 0);
                        }
                    }
                }
            }

            // d0 and d1 come from the m_146908_ angle, multiplied by PI/180 to turn degrees into
            // radians, and are used twice: as the offset from the user's position and as the later
            // arguments after the count of 0.
            double d0 = (double)(-Mth.m_14031_(user.m_146908_() * ((float)Math.PI / 180F)));
            double d1 = (double)Mth.m_14089_(user.m_146908_() * ((float)Math.PI / 180F));
            entity.m_8767_(ParticleTypes.f_123766_, user.m_20185_() + d0, user.m_20227_(0.5D), user.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
        }

        // This call sits outside the ServerLevel check, so it runs on any side once the 20-tick
        // test passes; the callback always receives EquipmentSlot.MAINHAND, whichever hand held
        // the stack.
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
