/*
 * Makes a dual-wielded hammer on an inline tier, with a charged shockwave. Holding use starts only
 * when both hands carry this hammer and the used stack has at least two durability left. Releasing
 * after 25 or more ticks knocks back and attacks nearby living entities, plays a sound and spawns
 * particles on the server. It then takes 2 durability from each hand's stack. The release callback
 * checks both hands again, because what the hands hold can change during the hold. The tooltip
 * adds one grey line.
 */
package com.braviren.jerotesvillage.item;

import com.google.common.collect.Multimap;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseHammer;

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
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.decoration.ArmorStand;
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
        // The inline tier gives durability 240, mining speed 12, attack damage bonus 11, mining
        // level 0, enchantability 22, and a repair ingredient of a single item.
        super(new Tier() {
            public int m_6609_() {
                return 240;
            }

            public float m_6624_() {
                return 12.0f;
            }

            public float m_6631_() {
                return 11.0f;
            }

            public int m_6604_() {
                return 0;
            }

            public int m_6601_() {
                return 22;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42417_));
            }
        }, -1, -3.0f, new Item.Properties().m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // Damage has to stay below max minus 1. With 240 max durability the stack can have taken
        // at most 238 damage, so it still has at least 2 points.
        if (itemStack.m_41773_() < itemStack.m_41776_() - 1) {
            // Both hands must hold this hammer class, whichever hand triggered the use; otherwise
            // control falls through to the fail result.
            if(player.m_21205_().m_41720_() instanceof BrightGoldenMelonHammer && player.m_21206_().m_41720_() instanceof BrightGoldenMelonHammer) {
                player.m_6672_(interactionHand);
                return InteractionResultHolder.m_19096_(itemStack);
            }
        }

        // Returning fail means holding never starts, so the release callback will not run for this
        // attempt.
        return InteractionResultHolder.m_19100_(itemStack);
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeCharged) {
        // Ticks held is the full duration minus the ticks left. For example, 71980 left gives 20
        // ticks, which returns early with no effect and no durability cost.
        int useTicks = this.m_8105_(itemStack) - timeCharged;
        if (useTicks < 25) {
            return;
        }

        if(livingEntity.m_21205_().m_41720_() instanceof BrightGoldenMelonHammer && livingEntity.m_21206_().m_41720_() instanceof BrightGoldenMelonHammer) {
            if (level instanceof ServerLevel serverLevel) {
                // The search box grows by 6 horizontally and 3 vertically. The squared-distance
                // check below then narrows it to entities within 3 blocks.
                List<LivingEntity> list = livingEntity.m_9236_().m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(6.0, 3.0, 6.0));
                for (LivingEntity target : list) {
                    // This skips the user, anything the user counts as an ally, and armor stands
                    // for which m_31677_ is true. Squared distance under 9 means closer than 3
                    // blocks.
                    if (target != livingEntity && !livingEntity.m_7307_(target) && (!(target instanceof ArmorStand) || !((ArmorStand)target).m_31677_()) && livingEntity.m_20280_(target) < 9.0) {
                        // Knockback strength is 0.45. Its horizontal direction comes from the sine
                        // and cosine of the user's yaw times 0.02.
                        target.m_147240_(0.45, (double) Mth.m_14031_(livingEntity.m_146908_() * 0.02F), (double) (-Mth.m_14089_(livingEntity.m_146908_() * 0.02F)));
                        // Players hit through the player attack path and other entities through
                        // the mob attack path, so each applies its own damage rules.
                        if(livingEntity instanceof Player player) {
                            player.m_5706_(target);
                        } else {
                            livingEntity.m_7327_(target);
                        }
                    }
                }

                livingEntity.m_9236_().m_6263_((Player) null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12313_, livingEntity.m_5720_(), 1.0F, 1.0F);
                // 0.017453292 turns yaw degrees into radians, giving a unit offset one block out
                // along the facing direction.
                double d3 = (double) (-Mth.m_14031_(livingEntity.m_146908_() * 0.017453292F));
                double d1 = (double) Mth.m_14089_(livingEntity.m_146908_() * 0.017453292F);

                // Four particles stack upward 0.35 apart, starting at 0.2 of the user's height and
                // one block ahead. A count of 0 sends each one as a single particle.
                for (int l = 0; l < 4; l++) {
                    serverLevel.m_8767_(ParticleTypes.f_123766_, livingEntity.m_20185_() + d3, livingEntity.m_20227_(0.2) + l * 0.35F, livingEntity.m_20189_() + d1, 0, d3, 0.0, d1, 0.0);
                }
            }

            // This runs whenever the two-hammer check passes, outside the server-only block, and
            // costs 2 durability per hand. The lambda fires only if the stack breaks, and reports
            // the break for the matching slot.
            livingEntity.m_21205_().m_41622_(2, livingEntity, (user) -> {
                user.m_21166_(EquipmentSlot.MAINHAND);
            });
            livingEntity.m_21206_().m_41622_(2, livingEntity, (user) -> {
                user.m_21166_(EquipmentSlot.OFFHAND);
            });

            return;
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> components, TooltipFlag tooltipFlag) {
        // Adds one grey description line ahead of the superclass tooltip lines.
        components.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
