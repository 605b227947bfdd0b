/*
 * Defines a one-handed hammer that powers a charged area attack, and only while both hands hold
 * this hammer. Right-click starts a held use (bow pose, 72000-tick limit) only if the used stack's
 * m_41773_ value is below m_41776_ minus one and both hands hold this class. On release after at
 * least 25 held ticks, the hands are rechecked. The server then plays a sound, hits valid living
 * entities in a box around the user and spawns a short particle column ahead of them. Both hands
 * then lose 2 through m_41622_ and, for players, a use stat is counted.
 */
package com.braviren.jerotesvillage.item;

import com.google.common.collect.Multimap;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseHammer;
import com.braviren.braviren.util.AttackFind;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class BrightGoldenMelonHammer extends ItemToolBaseHammer {
    private Multimap<Attribute, AttributeModifier> defaultModifiers;
    public BrightGoldenMelonHammer() {
        // The anonymous tier returns constants only; the base class also gets -1 and -3.0f.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 240;
            }

            @Override
            public float m_6624_() {
                return 12;
            }

            @Override
            public float m_6631_() {
                return 12;
            }

            @Override
            public int m_6604_() {
                return 0;
            }

            @Override
            public int m_6601_() {
                return 22;
            }

            @Override
            public Ingredient m_6282_() {
                // Repair matches a single vanilla item stack, Items.f_42417_.
                return Ingredient.m_43927_(new ItemStack(Items.f_42417_));
            }
        },-1,-3.0f,new Properties().m_41497_(Rarity.UNCOMMON));
    }
    /**
     * The bow pose is shown for the whole hold, until release calls m_5551_.
     */
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }
    /**
     * How long it takes to use or consume an item
     */
    public int m_8105_(ItemStack stack) {
        // m_5551_ subtracts timeLeft from this 72000 to get how many ticks the use was held.
        return 72000;
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack2 = player.m_21120_(hand);
        // A stack within one of its limit is refused. For example, if m_41776_ gives 240, values
        // up to 238 pass and 239 fails.
        if (itemstack2.m_41773_() < itemstack2.m_41776_() - 1) {
            // Both the main hand and the off hand must hold this class. Only then is the use
            // started with m_19096_; every other path returns m_19100_ with the stack unchanged.
            if (player.m_21205_().m_41720_() instanceof BrightGoldenMelonHammer
                    && player.m_21206_().m_41720_() instanceof BrightGoldenMelonHammer) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(itemstack2);
            }
            return InteractionResultHolder.m_19100_(itemstack2);
        }
        return InteractionResultHolder.m_19100_(itemstack2);
    }
    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {

        // i counts held ticks. timeLeft 71980 gives i = 20, which is under 25, so nothing happens.
        // timeLeft 71970 gives 30, so the attack goes ahead.
        int i = this.m_8105_(stack) - timeLeft;
        if (i < 25) {
            return;
        }
        // Both hands are checked again at release, because the held items can change during the
        // hold. If either hand fails, nothing is damaged or counted.
        if (user.m_21205_().m_41720_() instanceof BrightGoldenMelonHammer
                && user.m_21206_().m_41720_() instanceof BrightGoldenMelonHammer) {

            // The sound, hits and particles run only on a ServerLevel. The durability loss and the
            // stat below run on either side.
            if (level instanceof ServerLevel serverLevel) {
                if (!user.m_20067_()) {
                    user.m_9236_().m_6263_((Player)null, user.m_20185_(), user.m_20186_(), user.m_20189_(), SoundEvents.f_12313_, user.m_5720_(), 10.0F, 1.0F);
                }
                // The search box is the user's bounding box grown by 6 on x and z and by 3 on y.
                List<LivingEntity> list = serverLevel.m_45976_(LivingEntity.class,user.m_20191_().m_82377_(6.0F,3.0F,6.0F));
                for(LivingEntity livingHurt : list){
                    if (livingHurt != null){
                        // The test is "not greater than 16", so an entity whose m_20270_ distance
                        // is exactly 16 still counts.
                        if (!(livingHurt.m_20270_(user) > 16)) {
                            // A target is hit only if FindCanNotAttack returns false and
                            // m_142582_(user) holds. attackBegin then runs before attackAfter,
                            // which receives the fixed arguments 1.0F, 0.5F, false, 0.0F.
                            if (!AttackFind.FindCanNotAttack(user,livingHurt) && livingHurt.m_142582_(user)) {
                                AttackFind.attackBegin(user,livingHurt);
                                AttackFind.attackAfter(user,livingHurt,1.0F,0.5F,false,0.0F);
                            }
                        }
                    }
                }
                // The yaw is converted from degrees to radians (yaw × π/180) before the two Mth
                // calls. d0 and d1 then serve both as the x and z offset from the user and as the
                // particle x and z spread.
                double d0 = (double)(-Mth.m_14031_(user.m_146908_() * ((float)Math.PI / 180F)));
                double d1 = (double)Mth.m_14089_(user.m_146908_() * ((float)Math.PI / 180F));
                int particleCount = 4;
                // The four particles are stacked 0.35 apart above m_20227_(0.2D): at +0, +0.35,
                // +0.70 and +1.05. Each m_8767_ call passes a count of 0.
                for(int i1 = 0; i1 < particleCount; ++i1) {
                    serverLevel.m_8767_(ParticleTypes.f_123766_, user.m_20185_() + d0, user.m_20227_(0.2D) + (double)((float)i1 * 0.35F), user.m_20189_() + d1, 0, d0, 0.0D, d1,  0D);
                }
            }

            // Each lambda passes its own slot to m_21166_: MAINHAND for the main-hand stack and
            // OFFHAND for the off-hand stack.
            user.m_21205_().m_41622_(2, user, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
            user.m_21206_().m_41622_(2, user, entity -> entity.m_21166_(EquipmentSlot.OFFHAND));

            if (user instanceof Player player) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
            return;

        }
    }
    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag what) {
        super.m_7373_(itemstack, world, list,what);
        // The gray .desc line goes after the superclass lines.
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return net.minecraft.network.chat.Component.m_237115_(m_5524_() + ".desc");
    }
}
