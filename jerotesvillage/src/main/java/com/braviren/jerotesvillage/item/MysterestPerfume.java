/*
 * Declares a consumable perfume item. Using it starts a held use shown with the BRUSH animation.
 * When the use completes, the user gains FRAGRANCE, nearby anesthetized entities have that effect
 * shortened, and particles spray in a half circle ahead of the user. For a server player, the
 * advancement trigger and item-use stat are recorded. One item is consumed unless the player's
 * m_150110_().f_35937_ flag is set.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MysterestPerfume extends Item {
    public MysterestPerfume() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BRUSH;
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        return 40;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        // Delegates entirely to ItemUtils.m_150959_; all of the perfume's effects happen in
        // m_5922_ below.
        return ItemUtils.m_150959_(level, player, interactionHand);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        super.m_5922_(itemStack, level, livingEntity);

        if (!level.f_46443_) {
            // Applies FRAGRANCE for 6000 ticks at amplifier 0, not ambient and visible, and only
            // when level.f_46443_ is false.
            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FRAGRANCE.get(), 6000, 0, false, true));
        }

        // The search box is the user's bounding box grown by 8 in each direction, so the user
        // itself is in the list.
        List<LivingEntity> list = level.m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(8, 8, 8));

        // Shortens the anesthetized effect of nearby entities by 18000 ticks
        double distance = Double.MAX_VALUE;
        for (LivingEntity perfume : list) {
            // With distance at Double.MAX_VALUE this check passes for every entity found, so every
            // entity in the box is handled.
            if (perfume != null && livingEntity.m_20280_(perfume) <= distance) {
                if (perfume.m_21023_(BravirenMobEffects.ANESTHETIZED.get()) && !level.f_46443_) {
                    // The old effect is removed and re-added at amplifier 0 only if more than
                    // 18000 ticks remained: 20000 becomes 2000, while 18000 or fewer leaves no
                    // effect. A previous amplifier is not carried over.
                    int duration = perfume.m_21124_(BravirenMobEffects.ANESTHETIZED.get()).m_19557_();
                    perfume.m_21195_(BravirenMobEffects.ANESTHETIZED.get());
                    if (duration > 18000)
                        perfume.m_7292_(new MobEffectInstance(BravirenMobEffects.ANESTHETIZED.get(), duration - 18000, 0));
                }
            }
        }

        if (level instanceof ServerLevel serverLevel) {
            // Sends a single particle at the point given by m_20208_(0.5), m_20187_() and
            // m_20262_(0.5), with zero offset and speed.
            serverLevel.m_8767_(ParticleTypes.f_123782_,
                    livingEntity.m_20208_(0.5),
                    livingEntity.m_20187_(),
                    livingEntity.m_20262_(0.5),
                    1,
                    0,
                    0,
                    0,
                    0);
        }

        Vec3 lookDir = livingEntity.m_20154_().m_82541_();
        // The arc is centred 0.8 blocks ahead along the normalized look vector and raised by the
        // difference between m_20227_(0.5) and m_20186_().
        Vec3 entityPos = livingEntity.m_20182_().m_82549_(lookDir.m_82490_(0.8));

        double radius = 1.5;
        int particles = 80;
        double heightOffset = livingEntity.m_20227_(0.5) - livingEntity.m_20186_();

        float yaw = livingEntity.m_146908_();
        float pitch = livingEntity.m_146909_();

        // Sprays particles in a half circle in front of the user, rotated by yaw and pitch
        for (int i = 0; i < particles; i++) {
            // Angles step by 180 / 80 = 2.25 degrees, from -90 up to 87.75. Before rotation, i = 0
            // sits at x = -1.5, z = 0, and i = 40 sits at x = 0, z = 1.5.
            double angle = Math.toRadians(-90 + (i * 180.0 / particles));
            double zOffset = radius * Math.cos(angle);
            double xOffset = radius * Math.sin(angle);

            double cosYaw = Math.cos(Math.toRadians(yaw));
            double sinYaw = Math.sin(Math.toRadians(yaw));

            // Yaw rotates the offset in the horizontal plane. Pitch only tilts height in
            // proportion to zOffset, so the ends of the arc, where zOffset is 0, stay level.
            double rotatedX = xOffset * cosYaw - zOffset * sinYaw;
            double rotatedZ = xOffset * sinYaw + zOffset * cosYaw;

            double rotatedY = zOffset * Math.sin(Math.toRadians(-pitch));
            double finalYOffset = heightOffset + rotatedY;

            Vec3 particlePos = entityPos.m_82520_(rotatedX, finalYOffset, rotatedZ);

            // Velocity points outward at 0.07 of the rotated offset, plus jitter in [-0.01, 0.01)
            // from Math.random(); vertical speed follows the y of the look vector instead.
            double speedX = rotatedX * 0.07 + (Math.random() * 0.02 - 0.01);
            double speedY = lookDir.f_82480_ * 0.07 + (Math.random() * 0.02 - 0.01);
            double speedZ = rotatedZ * 0.07 + (Math.random() * 0.02 - 0.01);

            level.m_7106_(
                    BravirenVillageParticleTypes.MEROR_BULLET.get(),
                    particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                    speedX, speedY, speedZ);
        }

        if (livingEntity instanceof ServerPlayer player) {
            CriteriaTriggers.f_10592_.m_23682_(player, itemStack);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // Non-player users never lose the item; the same stack is returned, possibly shrunk to
        // empty.
        if (livingEntity instanceof Player && !((Player) livingEntity).m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

        return itemStack;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }
}
