/*
 * Makes a drinkable item whose strength is an extract level kept in the stack's NBT under
 * ExtractLevel. The stored value is the level minus one, so a stack without the tag counts as
 * level 1. addExtractLevel raises the stored value and getExtractLevel reads it back. The rarity,
 * the m_5812_ result, the translation key, the tooltip line, and the amplifier and length of the
 * effect applied in m_5922_ are all derived from that level. m_5922_ also returns or hands out a
 * stack of Items.f_42590_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageFoods;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class AloeVeraPulp extends Item {
    /**
     * NBT key holding the extract level minus one; getExtractLevel adds 1 to what is read here, so
     * an absent key (read as 0) means level 1.
     */
    public static final String TAG_EXTRACT_LEVEL = "ExtractLevel";

    public AloeVeraPulp() {
        // Every pulp is built with Rarity.UNCOMMON and the ALOE_VERA_PULP food entry; the rarity
        // methods below adjust whatever super reports.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41489_(BravirenVillageFoods.ALOE_VERA_PULP));
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        // When m_41793_ is false the level-based rarity is used as is; otherwise it is lifted one
        // more step, so a level-4 pulp whose super rarity is UNCOMMON goes to RARE and then to
        // EPIC, and EPIC stays EPIC.
        if (!stack.m_41793_()) {
            return TrueRarity(stack);
        }
        return switch (TrueRarity(stack)) {
            case COMMON, UNCOMMON -> Rarity.RARE;
            case RARE -> Rarity.EPIC;
            default -> TrueRarity(stack);
        };
    }

    public Rarity TrueRarity(ItemStack stack) {
        if(stack.m_41720_() instanceof AloeVeraPulp pulp)
        {
            // Levels 4 and up (stored value 3 or more) raise the super rarity one step: COMMON to
            // UNCOMMON, UNCOMMON to RARE, RARE to EPIC. The level-6 branch maps the same way, so
            // levels 4, 5, 6 and above give the same result.
            if(pulp.getExtractLevel(stack) > 3)
            {
                if(pulp.getExtractLevel(stack) >= 6)
                {
                    return switch (super.m_41460_(stack)) {
                        case COMMON -> Rarity.UNCOMMON;
                        case UNCOMMON -> Rarity.RARE;
                        case RARE -> Rarity.EPIC;
                        default -> super.m_41460_(stack);
                    };
                }
                return switch (super.m_41460_(stack)) {
                    case COMMON -> Rarity.UNCOMMON;
                    case UNCOMMON -> Rarity.RARE;
                    case RARE -> Rarity.EPIC;
                    default -> super.m_41460_(stack);
                };
            }
        }

        // Levels 1 to 3, and any stack whose item is not an AloeVeraPulp, keep the super rarity
        // unchanged.
        return super.m_41460_(stack);
    }

    public int m_8105_(ItemStack stack) {
        // Same value for every stack, whatever its extract level.
        return 20;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    public SoundEvent m_6061_() {
        return SoundEvents.f_11911_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The amplifier is the level divided by 3, rounded down: levels 1 and 2 give 0, levels 3
        // to 5 give 1, level 6 gives 2.
        int potionLevel = (int) (getExtractLevel(stack) / 3f);
        // The duration is 60 per level plus 80: level 1 gives 20 * 7 = 140, level 6 gives 20 * 22
        // = 440.
        int duration = 20 * ((getExtractLevel(stack)) * 3 + 4);

        if (!level.m_5776_()) {
            MobEffectInstance effect = new MobEffectInstance(MobEffects.f_19605_, duration, potionLevel);
            // The drinking entity is passed as the effect's own source.
            entity.m_147207_(effect, entity);
        }

        super.m_5922_(stack, level, entity);
        // If super left the stack empty, a fresh Items.f_42590_ stack is returned in its place;
        // otherwise the pulp stack is returned and the extra item goes to the player.
        if (stack.m_41619_()) {
            return new ItemStack(Items.f_42590_);
        } else {
            // Only a Player whose m_150110_().f_35937_ is false gets the extra item; other
            // entities get nothing back here.
            if (entity instanceof Player && !((Player)entity).m_150110_().f_35937_) {
                ItemStack itemstack = new ItemStack(Items.f_42590_);
                Player player = (Player)entity;
                // When m_36054_ cannot take the item, it is passed to m_36176_ instead.
                if (!player.m_150109_().m_36054_(itemstack)) {
                    player.m_36176_(itemstack, false);
                }
            }

            return stack;
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Level 5 or higher (stored value 4 or more) forces true; below that, super decides.
        return getExtractLevel(stack) >= 5 || super.m_5812_(stack);
    }

    public int getExtractLevel(ItemStack stack)
    {
        // Reads from m_6426_ of the stack's tag, or from a new empty tag when m_41782_ is false;
        // an absent key counts as 0, so an untagged stack is level 1.
        CompoundTag nbt = stack.m_41782_() ? stack.m_41783_().m_6426_() : new CompoundTag();
        return nbt.m_128451_(TAG_EXTRACT_LEVEL) + 1;
    }

    public void addExtractLevel(ItemStack stack)
    {
        CompoundTag nbt = stack.m_41782_() ? stack.m_41783_().m_6426_() : new CompoundTag();
        // Adds one to the stored value and writes the tag back with m_41751_; on a fresh stack
        // this stores 1, so getExtractLevel then returns 2. There is no upper cap.
        nbt.m_128405_(TAG_EXTRACT_LEVEL, nbt.m_128451_(TAG_EXTRACT_LEVEL) + 1);
        stack.m_41751_(nbt);
    }
    @Override
    public String m_5671_(ItemStack stack) {
        if(stack.m_41720_() instanceof AloeVeraPulp pulp)
        {
            // Levels 1 to 6 each map to their own translation key; any other level falls back to
            // super's key.
            if(pulp.getExtractLevel(stack) == 1)
            {
                return "item.jerotesvillage.aloe_vera_pulp";
            }
            else if(pulp.getExtractLevel(stack) == 2)
            {
                return "item.jerotesvillage.aloe_vera_pulp_2";
            }
            else if(pulp.getExtractLevel(stack) == 3)
            {
                return "item.jerotesvillage.aloe_vera_pulp_3";
            }
            else if(pulp.getExtractLevel(stack) == 4)
            {
                return "item.jerotesvillage.aloe_vera_pulp_4";
            }
            else if(pulp.getExtractLevel(stack) == 5)
            {
                return "item.jerotesvillage.aloe_vera_pulp_5";
            }
            else if(pulp.getExtractLevel(stack) == 6)
            {
                return "item.jerotesvillage.aloe_vera_pulp_6";
            }
            else
            {
                return super.m_5671_(stack);
            }
        }
        return super.m_5671_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Adds one gray line after whatever super added.
        tooltip.add(getDisplayName(stack).m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName(ItemStack stack)
    {
        int level = getExtractLevel(stack);
        // The key is m_5524_() plus .desc, with the 1-based extract level as its only argument; a
        // level-3 stack fills in 3.
        return Component.m_237110_(m_5524_() + ".desc", new Object[]{level});
    }
}
