/*
 * Item that gives huge attribute bonuses in either hand and instantly kills the living entity the
 * player is looking at when they swing. Both multimaps are built once in the constructor and
 * picked per slot. A swing while m_6144_ is false looks up a target up to 256 away. On a server it
 * draws a particle line from eye to eye, deals Float.MAX_VALUE damage and tags the victim's
 * persistent data. Holding use lasts up to 72000 ticks with the BOW animation; on release it
 * always runs SpellEvent.EarthquakeKick and records a use statistic.
 */
package com.braviren.jerotesvillage.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.SpellEvent;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AACreativeClaw extends Item {
    /**
     * Returned for MAINHAND: adds 1.0E10 to three attributes.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    /**
     * Returned for OFFHAND: the same three 1.0E10 additions, under a separate UUID.
     */
    private final Multimap<Attribute, AttributeModifier> offhandModifiers;

    public AACreativeClaw() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));

        // One multimap per hand is built once, so each must stay immutable.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The first modifier uses the inherited UUID f_41374_ and the other two share f_41375_.
        // Sharing is allowed because each sits on a different attribute.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 1.0E10, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", 1.0E10, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_, new AttributeModifier(f_41375_, "Tool modifier", 1.0E10, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();

        // A name-based UUID from a fixed string gives the same value on every run. It differs from
        // the main-hand UUIDs, so the two hands' modifiers never share an identity on one
        // attribute.
        UUID offhandUuid = UUID.nameUUIDFromBytes("jerotesvillage:aa_creative_claw_offhand".getBytes(StandardCharsets.UTF_8));
        ImmutableMultimap.Builder<Attribute, AttributeModifier> offhandBuilder = ImmutableMultimap.builder();
        offhandBuilder.put(Attributes.f_22281_, new AttributeModifier(offhandUuid, "Tool modifier", 1.0E10, AttributeModifier.Operation.ADDITION));
        offhandBuilder.put(Attributes.f_22283_, new AttributeModifier(offhandUuid, "Tool modifier", 1.0E10, AttributeModifier.Operation.ADDITION));
        offhandBuilder.put(Attributes.f_22285_, new AttributeModifier(offhandUuid, "Tool modifier", 1.0E10, AttributeModifier.Operation.ADDITION));
        this.offhandModifiers = offhandBuilder.build();
    }

    @Override
    @Nonnull
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            return this.defaultModifiers;
        }
        else if (equipmentSlot == EquipmentSlot.OFFHAND) {
            return this.offhandModifiers;
        } else {
            // Armor slots get the superclass modifiers.
            return super.m_7167_(equipmentSlot);
        }
    }

    @Override
    @Nonnull
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (entity instanceof Player player) {
            // `timeLeft` counts down from m_8105_ (72000), so `i` is how many ticks use was held.
            int i = this.m_8105_(stack) - timeLeft;
            int level_Amp = 2;
            int duration = 3;
            if (BravirenVillageEntity.getTargetedEntity(player, 256) != null) {
                if (BravirenVillageEntity.getTargetedEntity(player, 256) instanceof LivingEntity livingEntity) {
                }
            }

            // Runs on every release, whether or not anything was targeted.
            SpellEvent.EarthquakeKick(player, 12, 6, 30, 20);

            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity)
    {
        // The superclass result is kept and returned unchanged, so the kill logic never alters
        // what the swing reports.
        boolean retval = super.onEntitySwing(itemstack, entity);
        if (entity instanceof Player player) {
            if (!player.m_6144_()) {
                if (BravirenVillageEntity.getTargetedEntity(player, 256) != null) {
                    if (BravirenVillageEntity.getTargetedEntity(player, 256) instanceof LivingEntity targetEntity) {
                        if (player.m_9236_() instanceof ServerLevel _level) {
                            Vec3 vec3 = player.m_146892_();
                            Vec3 vec31 = (targetEntity.m_146892_().m_82546_(vec3));
                            Vec3 vec32 = vec31.m_82541_();
                            // Steps 1/6 block along the unit direction. With an eye-to-eye length
                            // of 4.7 the floor is 4, so i runs 1 to 24 and the last particle sits
                            // 4 blocks out. A length under 1 draws nothing, but damage still
                            // follows.
                            for (int i = 1; i < Mth.m_14107_(vec31.m_82553_()) * 6 + 1; ++i) {
                                Vec3 vec33 = vec3.m_82549_(vec32.m_82490_(i / 6.0F));
                                _level.m_8767_(ParticleTypes.f_123783_, vec33.f_82479_, vec33.f_82480_, vec33.f_82481_, 1, 0D, 0D, 0D, 0D);
                            }
                        }
                        // The damage type is looked up from the level's registry and credited to
                        // the player. This happens outside the ServerLevel check, so it runs on
                        // both sides.
                        DamageSource damagesource1 = new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), player);
                        targetEntity.m_6469_(damagesource1, Float.MAX_VALUE);
                        // Stores 666666 under the discard key only when the target's level reports
                        // false from m_5776_.
                        if (!targetEntity.m_9236_().m_5776_()) {targetEntity.getPersistentData().m_128347_("jerotesvillage_variant_zsiein_discard", 666666);}
                    }
                }
            }
        }
        return retval;
    }
    @Override
    public void m_7373_(@Nonnull ItemStack itemStack, @Nullable Level level, @Nonnull List<Component> list, @Nonnull TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
    }
}
