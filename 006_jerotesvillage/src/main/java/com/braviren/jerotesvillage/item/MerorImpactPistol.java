/*
 * Implements a pistol that fires MerorShockWaveEntity projectiles from a six-shot magazine whose
 * count is kept in the stack's tag. Each m_7203_ call first calls m_40887_ with the power from
 * m_40945_ and swings. It then fires through shootProjectile and steps the count down. The shot
 * that finds a count of 1, or any unexpected value, resets it to 6 and calls m_41524_ with this
 * item and 80 on m_36335_(). m_6883_ keeps a "Charged" boolean in step with the m_41519_ check for
 * players, and the tooltip shows the count.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.MerorShockWaveEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseCrossBow;

import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class MerorImpactPistol extends ItemToolBaseCrossBow {
    /**
     * Its decimal string, "6", is the tag key for the magazine count. Changing this field moves
     * where every stack's count is read and written.
     */
    private static int bullet = 6;

    public MerorImpactPistol() {
        super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC).m_41503_(8800));
    }

    @Override
    public int m_6473_() {
        return 28;
    }

    /**
     * Returns true for any stack, including an empty one.
     */
    public static boolean m_40932_(ItemStack p_40933_) { return true; }

    private static final String TAG_CHARGED = "Charged";

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        CompoundTag compoundTag = itemstack.m_41784_();
        if (entity instanceof Player) {
            // For players only, this writes true under "Charged" when m_41519_ reports false for
            // this item, so the flag follows that check on every call.
            compoundTag.m_128379_(TAG_CHARGED, !((Player) entity).m_36335_().m_41519_(itemstack.m_41720_()));
        }
        super.m_6883_(itemstack, world, entity, slot, selected);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        m_40887_(level, player, hand, itemstack, m_40945_(itemstack), 1.0f);
        player.m_6674_(hand);
        // Six shots per magazine; the last one reloads it and starts the cooldown
        if (getBullet(itemstack) == 6) {
            shootProjectile(level, player, hand, itemstack, 1.6f, 0);
            setBullet(itemstack, 5);
        } else if (getBullet(itemstack) == 5) {
            shootProjectile(level, player, hand, itemstack, 1.6f, 0);
            setBullet(itemstack, 4);
        } else if (getBullet(itemstack) == 4) {
            shootProjectile(level, player, hand, itemstack, 1.6f, 0);
            setBullet(itemstack, 3);
        } else if (getBullet(itemstack) == 3) {
            shootProjectile(level, player, hand, itemstack, 1.6f, 0);
            setBullet(itemstack, 2);
        } else if (getBullet(itemstack) == 2) {
            shootProjectile(level, player, hand, itemstack, 1.6f, 0);
            setBullet(itemstack, 1);
        } else {
            // Reached with a count of 1, and also with 0 or any value outside 2 to 6. From a fresh
            // stack, six uses in a row read 6, 5, 4, 3, 2 and 1, and the sixth lands here.
            shootProjectile(level, player, hand, itemstack, 1.6f, 0);
            setBullet(itemstack, 6);
            player.m_36335_().m_41524_(itemstack.m_41720_(), 80);
        }
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public static int getBullet(ItemStack itemStack) {
        CompoundTag compoundTag = itemStack.m_41783_();
        // A stack with no tag counts as full (6). A stack with a tag reads whatever m_128451_
        // gives for key "6", which then goes through the else branch in m_7203_ if it is not 2 to
        // 6.
        return compoundTag != null ? compoundTag.m_128451_(String.valueOf(bullet)) : 6;
    }

    public static void setBullet(ItemStack itemStack, int i) {
        CompoundTag compoundTag = itemStack.m_41784_();
        // Unlike getBullet there is no null check here; the tag comes from m_41784_ and the value
        // goes under the same key.
        compoundTag.m_128405_(String.valueOf(bullet), i);
    }

    @Override
    public float m_40945_(ItemStack p_40946_) {
        return 5.0F;
    }

    private static void shootProjectile(Level level, LivingEntity livingEntity, InteractionHand hand, ItemStack crossbow, float speed, float divergence) {
        // Built before the side check. On a level with f_46443_ set the method returns with
        // nothing spawned, no durability spent and no sound.
        Projectile projectile = new MerorShockWaveEntity(BravirenVillageEntityType.MEROR_SHOCK_WAVE.get(), level);
        if (level.f_46443_) {
            return;
        }

        if (livingEntity instanceof CrossbowAttackMob) {
            CrossbowAttackMob crossbowAttackMob = (CrossbowAttackMob)livingEntity;
            // m_5448_() must be non-null or requireNonNull throws. This branch hands the first
            // projectile and divergence to m_5811_ and does not add the projectile to the level
            // here.
            crossbowAttackMob.m_5811_(Objects.requireNonNull(crossbowAttackMob.m_5448_()), crossbow, projectile, divergence);
        } else {
            // Other shooters get a fresh projectile, and the one built above is dropped.
            projectile = new MerorShockWaveEntity(BravirenVillageEntityType.MEROR_SHOCK_WAVE.get(), level);
            ((Projectile)projectile).m_5602_(livingEntity);
            // The height is the mean of m_20188_() and the midpoint of m_20188_() and m_20186_().
            // With 65.6 and 64.0 that gives (65.6 + 64.8) / 2 = 65.2, three quarters of the way
            // up.
            projectile.m_6034_(livingEntity.m_20185_(), (livingEntity.m_20188_() + (livingEntity.m_20188_() + livingEntity.m_20186_()) / 2.0) / 2.0, livingEntity.m_20189_());
            // On this path the speed and divergence parameters are not used; the constants 0, 3.0f
            // and 0 are passed instead.
            projectile.m_37251_(livingEntity, livingEntity.m_146909_(), livingEntity.m_146908_(), 0.0f, 3.0f, 0.0f);
            level.m_7967_((Entity)projectile);
        }
        // Each shot from either branch costs one point, and the callback passes hand to m_21190_.
        crossbow.m_41622_(1, livingEntity, livingEntity2 -> livingEntity2.m_21190_(hand));

        // The speed parameter ends up only as this sound's last argument; callers pass 1.6f.
        level.m_6263_((Player)null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, speed);
    }

    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack itemStack) {
        return UseAnim.CROSSBOW;
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, Level level, List<Component> tooltip, @NotNull TooltipFlag isAdvanced) {
        tooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        ItemStack projectile = new ItemStack(Items.f_41852_.m_5456_());
        tooltip.add(Component.m_237115_("item.minecraft.crossbow.projectile").m_7220_(CommonComponents.f_263701_).m_7220_(projectile.m_41611_()));
        // The count is passed to m_237115_ as a key string, such as "4".
        tooltip.add(Component.m_237115_(String.valueOf(getBullet(itemStack))));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

    @Override
    public boolean m_41463_(ItemStack p_43012_) {
        // Only stacks of this same item pass.
        return p_43012_.m_150930_(this);
    }

    @Override
    public int m_6615_() {
        return 16;
    }

}
