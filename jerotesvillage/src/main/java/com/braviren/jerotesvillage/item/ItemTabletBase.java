/*
 * Consumable tablet that puts two configured MobEffectInstances on an entity and may also damage
 * it. A use in hand goes through ItemUtils.m_150959_, and the effects are applied later in
 * m_5922_. That method fires a criteria trigger and stat for server players, calls useTablet with
 * the user as both patient and operator when f_46443_ is false, and shrinks the stack unless
 * f_35937_ is set. useTablet is public and takes separate patient and operator entities; damage is
 * only possible when they differ.
 */
package com.braviren.jerotesvillage.item;

import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.util.AttackFind;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ItemTabletBase extends Item {
    /**
     * Identity-keyed map from mob EntityType to tablet; tablets() exposes its values read-only.
     */
    private static final Map<EntityType<? extends Mob>, ItemTabletBase> BY_ID = Maps.newIdentityHashMap();

    /**
     * time and level go into MobEffectInstance as duration and amplifier, so level 0 gives the
     * effect's first tier; the same holds for the second set.
     */
    private final MobEffect mobEffect;
    private final int time;
    private final int level;
    private final MobEffect mobEffect2;
    private final int time2;
    private final int level2;
    /**
     * Only read when patient and operator are different entities, so self-use never deals damage
     * whatever this is.
     */
    private final boolean hurt;
    /**
     * Returned unchanged by getColor and getColor2.
     */
    private final int color;
    private final int color2;
    public ItemTabletBase(Properties properties, MobEffect mobEffect, int time, int level,
                          MobEffect mobEffect2, int time2, int level2, boolean hurt, int color, int color2) {
        super(properties);
        this.mobEffect = mobEffect;
        this.time = time;
        this.level = level;
        this.mobEffect2 = mobEffect2;
        this.time2 = time2;
        this.level2 = level2;
        this.hurt = hurt;
        this.color = color;
        this.color2 = color2;
    }

    /**
     * Guava's unmodifiableIterable is a view, so callers see later changes to BY_ID but cannot
     * remove entries through it.
     */
    public static Iterable<ItemTabletBase> tablets() {
        return Iterables.unmodifiableIterable(BY_ID.values());
    }

    public int getColor()
    {
        return color;
    }

    public int getColor2()
    {
        return color2;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 10;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.EAT;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11912_;
    }

    public SoundEvent m_6061_() {
        return SoundEvents.f_11912_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // The off-hand tablet is left for the syringe in the main hand
        if(interactionHand == InteractionHand.OFF_HAND && (player.m_21205_().m_41720_() instanceof VillagerMetalSyringe))
            return InteractionResultHolder.m_19100_(itemstack);
        // No effect is applied in this method; in this class only m_5922_ calls useTablet.
        return ItemUtils.m_150959_(level, player, interactionHand);
    }

    public boolean useTablet(LivingEntity patient, LivingEntity operator){
        // The false and true flags are MobEffectInstance's ambient and visible arguments;
        // mobEffect is added before mobEffect2, and both use operator as the source argument.
        patient.m_147207_(new MobEffectInstance(mobEffect, this.time, this.level, false, true), operator);
        patient.m_147207_(new MobEffectInstance(mobEffect2, this.time2, this.level2, false, true), operator);
        // Self-use from m_5922_ passes the same entity twice, so this branch is only reached by
        // callers that supply a different operator.
        if(patient != operator && hurt){
            // The damage type is looked up as BravirenDamageTypes.SYRINGE in the operator level's
            // registry access, with operator as the causing entity. The hit is then run through
            // AttackFind, begin first and then the custom-damage step.
            DamageSource damageSources = new DamageSource(operator.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.SYRINGE), operator);
            AttackFind.attackBegin(operator, patient);
            AttackFind.attackAfterCustomDamage(operator, patient, damageSources, 0, 0, true, 1.0F);

        }
        // Returns true in every case, whether or not damage was dealt.
        return true;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        super.m_5922_(itemStack, level, livingEntity);
        if (livingEntity instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)livingEntity;
            // Trigger and stat are only recorded for ServerPlayer users; other entities skip
            // straight to the effect step.
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, itemStack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        // The effects are applied only when f_46443_ is false, while the shrink below runs on both
        // sides.
        if(!level.f_46443_){
            useTablet(livingEntity, livingEntity);
        }
        // Non-player entities that finish using a tablet still get the effects but never lose the
        // stack here.
        if (livingEntity instanceof Player && !((Player)livingEntity).m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
        return itemStack;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // Added before super's lines, so the effect summary is the first tooltip entry.
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        // Each effect's m_19482_ component is flattened with getString and wrapped again as a
        // translation key. Both results are then passed as arguments to
        // item.jerotesvillage.tablet.desc.
        MutableComponent string = Component.m_237115_(this.mobEffect.m_19482_().getString());
        MutableComponent string2 = Component.m_237115_(this.mobEffect2.m_19482_().getString());
        return Component.m_237110_("item.jerotesvillage.tablet.desc", string, string2);
    }
}
