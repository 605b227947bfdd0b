package com.braviren.jerotesvillage.item.tool;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Base of the spears: held in use and released after at least 10 ticks, a spear is thrown as the
 * entity {@link #thrownSpear} makes, else as the one {@link #BravirenThrownSpear} makes (as a mob
 * throws it); in melee it hits with {@link #attackUse}, unless it is only for throwing.
 */
public class ItemToolBaseSpear extends Item implements com.braviren.braviren.item.BravirenItemThrownSpearUse {
    protected final float attackDamage;
    protected final float attackSpeed;
    /** A spear's extra figure (the wilderness spear's 30, the same as its anesthetized value). */
    protected final int extraValue;
    /** Makes the entity a spear with no class of its own is thrown as; null for the others. */
    private ThrownBy thrownBy;

    /** Makes a thrown spear from the thrower's stack (the thrown spear entities' constructor). */
    public interface ThrownBy {
        net.minecraft.world.entity.projectile.AbstractArrow make(Level level, LivingEntity thrower, ItemStack itemStack);
    }

    public ItemToolBaseSpear(Item.Properties properties, float attackDamage, float attackSpeed) {
        // Spears made this way get an extraValue of 0.
        this(properties, attackDamage, attackSpeed, 0);
    }

    public ItemToolBaseSpear(Item.Properties properties, float attackDamage, float attackSpeed, int extraValue) {
        super(properties);
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.extraValue = extraValue;
    }

    /** A spear with no class of its own, thrown (by a player or a mob) as the entity thrownBy makes. */
    public ItemToolBaseSpear(Item.Properties properties, float attackDamage, float attackSpeed, ThrownBy thrownBy) {
        // extraValue is 0 here too; only the four-argument constructor sets it.
        this(properties, attackDamage, attackSpeed, 0);
        this.thrownBy = thrownBy;
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }

    public float getAttackSpeed() {
        return this.attackSpeed;
    }

    /** The spear entity a player throws; none by default, so it throws what BravirenThrownSpear makes. */
    public BaseSpearEntity thrownSpear(Level level, Player player, ItemStack itemStack) {
        return null;
    }

    /** The spear entity the thrower (a mob, or a player when thrownSpear makes none) throws. */
    @Override
    public net.minecraft.world.entity.projectile.AbstractArrow BravirenThrownSpear(LivingEntity livingEntity, ItemStack itemStack) {
        // With no thrownBy this gives null, and a release by a player then throws nothing.
        return this.thrownBy == null ? null : this.thrownBy.make(livingEntity.m_9236_(), livingEntity, itemStack);
    }

    /** What a hit by this spear (held or thrown) does to the entity hit. */
    public void attackUse(Entity attacker, Entity target) {
    }

    /** True when only players can throw it. */
    public boolean onlyPlayer() {
        return false;
    }

    /** True when the spear does nothing in melee and is meant only to be thrown. */
    public boolean onlyThrowing() {
        return false;
    }

    /** Held in the main hand it hits for its attack damage at its attack speed (totals, counting the holder's 1 and 4). */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Built fresh on each call, e.g. damage 6 and speed 1.2 give +5 and -2.8.
        if (slot != EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(this.f_41374_, "Tool modifier", this.attackDamage - 1.0F, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(this.f_41375_, "Tool modifier", this.attackSpeed - 4.0F, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // A spear on its last point of durability cannot be thrown.
        if (itemStack.m_41773_() >= itemStack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemStack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        // Only players throw through release; mobs get their spear from BravirenThrownSpear
        // elsewhere.
        if (!(livingEntity instanceof Player player)) {
            return;
        }
        // Released before 10 ticks of holding, nothing is thrown.
        if (this.m_8105_(itemStack) - timeLeft < 10) {
            return;
        }
        // The throw happens only on the server side; the client leaves the stack untouched.
        if (!level.f_46443_) {
            net.minecraft.world.entity.projectile.AbstractArrow spear = this.thrownSpear(level, player, itemStack);
            // A subclass's own entity comes first; thrownBy is the fallback.
            if (spear == null) {
                spear = this.BravirenThrownSpear(player, itemStack);
            }
            if (spear == null) {
                return;
            }
            // The point of durability is charged before the spear leaves, and only when an entity
            // was made.
            itemStack.m_41622_(1, player, (entity) -> entity.m_21190_(player.m_7655_()));
            // Sent along the player's look at speed 2.5 with inaccuracy 1.
            spear.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
            level.m_7967_(spear);
            // Creative players keep the spear; everyone else loses it from the stack.
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
        }
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Throwing-only spears skip the hit effect but still lose durability below.
        if (!this.onlyThrowing()) {
            this.attackUse(attacker, target);
        }
        // Costs 1 durability per melee hit.
        itemStack.m_41622_(1, attacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
