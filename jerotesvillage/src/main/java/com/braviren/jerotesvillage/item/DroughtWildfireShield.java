/*
 * Defines a parry shield item that also carries one spell, the level-3 SerponFlames spell from
 * OtherSpellList, and reports it through the MagicItem methods. While the item is held in use, the
 * tick handler counts elapsed ticks and casts the spell on exactly the tenth tick, with the holder
 * as both caster and target. A successful cast costs one point of item damage. Releasing after ten
 * or more ticks swings the main hand and stops a running cast of this item's spell, unless the
 * shared spell cooldown is set. The tooltip, level and range are all read from a SerponFlames(3,
 * null, null) built only to read its data.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.item.Interface.MagicItem;
import com.braviren.braviren.item.Tool.ItemToolBaseParryShield;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.jerotesvillage.spell.OtherSpellType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class DroughtWildfireShield extends ItemToolBaseParryShield implements MagicItem {

    public DroughtWildfireShield() {
        // Every number here is handed to ItemToolBaseParryShield, so what each one means is set in
        // that base class, not in this file.
        super((new Properties()).m_41487_(1).m_41503_(2400).m_41486_().m_41497_(Rarity.UNCOMMON), 4.0f, 1.2f, 15, Ingredient.m_43929_(Items.f_42585_), 40, 4, 1.3F, 5.5F, 1.1F);
    }

    public boolean isMeleeWeapon() {
        return true;
    }

    // Casts the spell once the shield has been held up for 10 ticks
    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack itemStack, int count) {
        // i is the number of ticks elapsed: the stack's full m_41779_ length minus the count that
        // remains, so a full length of 100 with 90 remaining gives i = 10.
        int i = itemStack.m_41779_() - count;
        // The test is equality, not >=, so a single hold casts at most once; keeping the shield up
        // past tick 10 never casts again.
        if (i == 10) {
            // spellUse() returns whether the cast went through, and only a successful cast damages
            // the item.
            boolean actionUse = OtherSpellList.SerponFlames(3, livingEntity, livingEntity).spellUse();
            if (actionUse) {
                damageMagicItem(livingEntity, itemStack);
                // The m_36246_ stat call needs a Player, so other holders skip it.
                if (livingEntity instanceof Player player) {
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                }
            }
        }
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        // This is the same elapsed-tick count as in the tick handler, but taken from this.m_8105_
        // and the time left when the item is released.
        int i = this.m_8105_(itemStack) - timeLeft;
        // A release before tick 10 does nothing here, so a short tap neither swings nor stops the
        // spell.
        if (i >= 10) {
            // A positive braviren_spell_cooldown in the holder's persistent data returns before
            // both the swing and the stop.
            if (Main.getBravirenPersistentData(livingEntity).m_128459_("braviren_spell_cooldown") > 0) {
                return;
            }
            livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
            // Stop a still running cast of this item's spell
            if (SpellType.getCastingTickBraviren(livingEntity) > -1) {
                // Only a cast whose last spell type equals this item's spell id is stopped, so
                // releasing the shield does not end a spell cast from another item.
                if (SpellType.getLastSpellTypeBraviren(livingEntity).equals(getSpellIdMagicItem(itemStack))) {
                    SpellType.stopCasting(livingEntity, 999, false);
                }
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // Use is refused through m_19100_ when m_41773_ is within one of m_41776_. If m_41776_
        // returns 2400, a value of 2399 blocks use and 2398 does not.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            // Starting use is what lets m_5929_ and m_5551_ run for this hold.
            player.m_6672_(interactionHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    public void attackUse(Entity entity, Entity attack) {
        // Unlike blockUse, this applies m_20254_(12) to the struck entity with no checks.
        attack.m_20254_(12);
    }

    public void blockUse(Entity entity, Entity attack, DamageSource source) {
        if (attack instanceof LivingEntity livingEntity) {
            // Three things must all hold: the damage is melee, the attacker is not a
            // FireAbsorptionEntity, and it does not carry the FIRE_ABSORPTION effect. A non-living
            // attacker never gets here.
            if (AttackFind.isMeleeDamage(source) && !(attack instanceof FireAbsorptionEntity) && !livingEntity.m_21023_(BravirenMobEffects.FIRE_ABSORPTION.get())) {
                attack.m_20254_(12);
            }
        }
    }

    public boolean hasSpellMagicItem() {
        return true;
    }

    public String getSpellIdMagicItem(ItemStack itemStack) {
        // This constant is what m_5551_ compares against the last spell type, so changing it alone
        // means a release no longer stops this item's cast.
        return "jerotesvillage_serpon_flames";
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        MagicSpell.MagicTooltip(list, OtherSpellList.SerponFlames(3, null, null), trueLevel(itemStack), null, itemStack);
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

    public int m_6473_() {
        return 15;
    }

    public int trueLevel(ItemStack itemStack) {
        // The level comes from the spell object and not from the stack, so every stack reports the
        // same level.
        return OtherSpellList.SerponFlames(3, null, null).getSpellLevel();
    }

    public List<SpellTypeInterface> getMainSpellTypeMagicItem(ItemStack itemStack) {
        List<SpellTypeInterface> spellTypeInterfaceList = new ArrayList<>();
        spellTypeInterfaceList.add(OtherSpellType.JEROTESVILLAGE_SERPON_FLAMES);
        return spellTypeInterfaceList;
    }

    public List<SpellTypeInterface> getAddSpellTypeMagicItem(ItemStack itemStack) {
        return new ArrayList<>();
    }

    public int getSpellLevelMagicItem(ItemStack itemStack) {
        return 3;
    }

    public boolean isMeleeMagicItem(ItemStack itemStack) {
        return true;
    }

    public boolean isHelpMagicItem(ItemStack itemStack) {
        return false;
    }

    /**
     * A player always takes one point of damage, and the break callback receives the player's
     * m_7655_ hand. Any other holder is damaged only when the game rule check below passes, and
     * its callback receives the main-hand slot.
     */
    public void damageMagicItem(LivingEntity livingEntity, ItemStack thisStack) {
        if (livingEntity instanceof Player player) {
            thisStack.m_41622_(1, player, (player1) -> {
                player1.m_21190_(livingEntity.m_7655_());
            });
        } else if (BravirenGameRules.BRAVIREN_MAGIC_CAN_BREAK != null) {
            if (livingEntity.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MAGIC_CAN_BREAK)) {
                thisStack.m_41622_(1, livingEntity, (holder) -> holder.m_21166_(EquipmentSlot.MAINHAND));
            }
        }
    }

    public float getSpellDistanceMagicItem(ItemStack itemStack) {
        // The spell range is read from the same spell object the tooltip uses, so both stay in
        // step with OtherSpellList.
        return OtherSpellList.SerponFlames(3, null, null).getSpellDistance();
    }
}
