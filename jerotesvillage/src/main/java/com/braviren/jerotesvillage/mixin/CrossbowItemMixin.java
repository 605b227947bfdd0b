/*
 * Changes CrossbowItem behavior for the mod's crossbows and shooters. For a ShrapnelLauncher, use
 * follows its own firing flow, shootProjectile fires two projectiles at once with ammo from the
 * hand not holding the launcher, and getStartSound returns a fixed sound. When a
 * BravirenVillageEntity shoots and the BRAVIREN_VILLAGER_RANGE_CAN_BREAK game rule is on,
 * shootProjectile takes its own single-projectile path, which can swap in a carved villager
 * spectral arrow. getShootingPower and getChargeDuration ask any ItemToolBaseCrossBow for its own
 * values. Every other case falls through to vanilla, and both shoot paths build arrows with
 * braviren_villager_$getArrow.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.CarvedVillagerSpectralArrowEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.ShrapnelLauncher;
import com.braviren.jerotesvillage.item.VillagerMetalCrossbow;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseCrossBow;

import java.util.Objects;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CrossbowItem.class)
public abstract class CrossbowItemMixin extends ProjectileWeaponItem {
    /**
     * Builds one arrow from the ammo stack. Ammo whose item is not an ArrowItem falls back to
     * Items.f_42412_, so the cast never fails. Each arrow gets SoundEvents.f_11840_ and
     * m_36793_(true), while m_36762_(true) is set only when a Player shoots.
     */
    @Unique
    private static AbstractArrow braviren_villager_$getArrow(Level level, LivingEntity livingEntity, ItemStack crossbowStack, ItemStack ammoStack) {
        ArrowItem arrowitem = (ArrowItem)(ammoStack.m_41720_() instanceof ArrowItem ? ammoStack.m_41720_() : Items.f_42412_);
        AbstractArrow abstractarrow = arrowitem.m_6394_(level, ammoStack, livingEntity);
        if (livingEntity instanceof Player) {
            abstractarrow.m_36762_(true);
        }
        abstractarrow.m_36740_(SoundEvents.f_11840_);
        abstractarrow.m_36793_(true);
        // The crossbow's level of Enchantments.f_44961_, which is 0 when absent; only a positive
        // level is passed on, cast to byte, so levels up to 127 keep their value.
        int j = EnchantmentHelper.m_44843_(Enchantments.f_44961_, crossbowStack);
        if (j > 0) {
            abstractarrow.m_36767_((byte)j);
        }
        return abstractarrow;
    }
    public CrossbowItemMixin(Properties properties) {
        super(properties);
    }
    @Inject(at = @At("HEAD"), method = "use",cancellable = true)
    private void use(Level level, Player player, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        if(itemstack.m_41720_() instanceof ShrapnelLauncher) {
            ShrapnelLauncher shrapnelLauncher =(ShrapnelLauncher)itemstack.m_41720_();

            // The hand that does not hold the launcher: with the launcher in OFF_HAND it stays
            // MAIN_HAND, and with it in MAIN_HAND it becomes OFF_HAND. That hand's stack is handed
            // to getShootingPowerTwo together with the launcher.
            InteractionHand otherHand=InteractionHand.MAIN_HAND;
            if(interactionHand==InteractionHand.MAIN_HAND) {
                        otherHand=InteractionHand.OFF_HAND;
            }
            ItemStack otherAmmoStack =player.m_21120_(otherHand);
            // A charged launcher shoots at once through m_40887_, using the power from
            // getShootingPowerTwo and 1.0F, and then m_40884_ is called with false.
            if (CrossbowItem.m_40932_(itemstack)) {
                CrossbowItem.m_40887_(level, player, interactionHand, itemstack, shrapnelLauncher.getShootingPowerTwo(itemstack, otherAmmoStack), 1.0F);
                CrossbowItem.m_40884_(itemstack, false);
                cir.setReturnValue(InteractionResultHolder.m_19096_(itemstack));
            }
            // m_6672_ is called only when m_6298_ finds a non-empty stack for the launcher and
            // m_40932_ reports it as not charged.
            if (!player.m_6298_(itemstack).m_41619_()) {
                if (!CrossbowItem.m_40932_(itemstack)) {
                    player.m_6672_(interactionHand);
                }

                cir.setReturnValue(InteractionResultHolder.m_19096_(itemstack));
            }
            cir.setReturnValue(InteractionResultHolder.m_19100_(itemstack));
            cir.cancel();

        }
    }
    @Inject(at = @At("HEAD"), method = "shootProjectile",cancellable = true)
    private static void shootProjectile(Level level, LivingEntity livingEntity, InteractionHand interactionHand, ItemStack itemStack, ItemStack ammoStack, float specialMult, boolean halfCharged, float velocity, float power, float simulatedYaw, CallbackInfo ci) {
        // The shrapnel path runs on either side and for any shooter, before the villager rule
        // check below. It always makes two projectiles of one kind: two fireworks when the ammo is
        // Items.f_42688_, otherwise two arrows.
        if (itemStack.m_41720_() instanceof ShrapnelLauncher) {
            boolean isFirework = ammoStack.m_150930_(Items.f_42688_);
            Projectile mainProjectile;
            Projectile secondaryProjectile;

            if (isFirework) {
                // Both fireworks start at the same point, 0.15 below m_20188_ on the vertical
                // axis.
                mainProjectile = new FireworkRocketEntity(level, ammoStack, livingEntity, livingEntity.m_20185_(), livingEntity.m_20188_() - (double) 0.15F, livingEntity.m_20189_(), true);
                secondaryProjectile = new FireworkRocketEntity(level, ammoStack, livingEntity, livingEntity.m_20185_(), livingEntity.m_20188_() - (double) 0.15F, livingEntity.m_20189_(), true);
            } else {
                // Both arrows come from braviren_villager_$getArrow and are then set to
                // CREATIVE_ONLY pickup, whatever the shooter or the charge state.
                mainProjectile = braviren_villager_$getArrow(level, livingEntity, itemStack, ammoStack);
                secondaryProjectile = braviren_villager_$getArrow(level, livingEntity, itemStack, ammoStack);
                ((AbstractArrow) mainProjectile).f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                ((AbstractArrow) secondaryProjectile).f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            }
            // A CrossbowAttackMob aims each projectile itself through m_5811_ at its m_5448_
            // target. Objects.requireNonNull throws a NullPointerException when that target is
            // null, so this path needs a target at the moment of the shot.
            if (livingEntity instanceof CrossbowAttackMob crossbowAttackMob) {
                crossbowAttackMob.m_5811_(Objects.requireNonNull(crossbowAttackMob.m_5448_()), itemStack, mainProjectile, simulatedYaw);
                crossbowAttackMob.m_5811_(Objects.requireNonNull(crossbowAttackMob.m_5448_()), itemStack, secondaryProjectile, simulatedYaw);
            } else {
                // Other shooters aim along the view vector turned by simulatedYaw degrees about
                // the up vector; 0.017453292 is pi/180, so a simulatedYaw of 10 turns it by about
                // 0.1745 radians. Both projectiles get that direction and the same velocity,
                // differing only in the last argument: power 1.0 gives 6.0 for the main one and
                // -4.0 for the secondary.
                Vec3 upVector = livingEntity.m_20289_(1.0F);
                Quaternionf roll = (new Quaternionf()).setAngleAxis((double)(simulatedYaw * 0.017453292F), upVector.f_82479_, upVector.f_82480_, upVector.f_82481_);
                Vec3 viewVector = livingEntity.m_20252_(1.0F);
                Vector3f protoForward = viewVector.m_252839_();
                Vector3f mainForward = protoForward.rotate(roll);

                mainProjectile.m_6686_(mainForward.x(), mainForward.y(), mainForward.z(), velocity, power + 5);

                secondaryProjectile.m_6686_(mainForward.x(), mainForward.y(), mainForward.z(), velocity, power - 5);
            }
            ItemStack offhandItem = livingEntity.m_21206_();
            // The launcher in the off hand takes its ammo from the main hand, otherwise from the off hand
            if (offhandItem.m_150930_(BravirenVillageItems.SHRAPNEL_LAUNCHER.get())) {
                ItemStack mainHandItem = livingEntity.m_21205_();
                boolean shrapnelCheck1 = mainHandItem.m_150930_(Items.f_42403_);
                boolean shrapnelCheck2 = mainHandItem.m_150930_(Items.f_42688_);
                boolean shrapnelCheck3 = mainHandItem.m_150930_(Items.f_42689_);

                // Only a Player can be in creative mode; other shooters always use up ammo.
                Player player = livingEntity instanceof Player ? (Player) livingEntity : null;
                // If none of the three accepted items is in the ammo hand, nothing is spawned,
                // used up or played, yet ci.cancel() below still runs, so the vanilla shot does
                // not happen either. A single item taken from the stack pays for both projectiles.
                if (shrapnelCheck1 || shrapnelCheck2 || shrapnelCheck3) {
                    if (player == null || !player.m_150110_().f_35937_) {
                        mainHandItem.m_41774_(1);
                    }

                    level.m_7967_(mainProjectile);
                    level.m_7967_(secondaryProjectile);
                    level.m_6263_((Player) null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, specialMult);
                }
            } else {
                ItemStack offhandAmmoItem = livingEntity.m_21206_();
                boolean shrapnelCheck1 = offhandAmmoItem.m_150930_(Items.f_42403_);
                boolean shrapnelCheck2 = offhandAmmoItem.m_150930_(Items.f_42688_);
                boolean shrapnelCheck3 = offhandAmmoItem.m_150930_(Items.f_42689_);

                Player player = livingEntity instanceof Player ? (Player) livingEntity : null;
                if (shrapnelCheck1 || shrapnelCheck2 || shrapnelCheck3) {
                    if (player == null || !player.m_150110_().f_35937_) {
                        offhandAmmoItem.m_41774_(1);
                    }

                    level.m_7967_(mainProjectile);
                    level.m_7967_(secondaryProjectile);
                    level.m_6263_((Player) null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, specialMult);
                }
            }
            ci.cancel();
            return;
        }
        // The game rule is read from the shooter's own level through m_9236_, not from the level
        // argument. When the rule holds, the vanilla method is canceled on both sides, but a
        // projectile is built and spawned only when level.f_46443_ is false.
        if((livingEntity instanceof BravirenVillageEntity) && livingEntity.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_RANGE_CAN_BREAK)) {
            if (!level.f_46443_) {
                boolean isFirework = ammoStack.m_150930_(Items.f_42688_);
                Projectile projectile;
                if (isFirework) {
                    projectile = new FireworkRocketEntity(level, ammoStack, livingEntity, livingEntity.m_20185_(), livingEntity.m_20188_() - (double) 0.15F, livingEntity.m_20189_(), true);
                } else {
                    projectile = braviren_villager_$getArrow(level, livingEntity, itemStack, ammoStack);
                    // An arrow fired half charged or with a non-zero simulatedYaw gets
                    // CREATIVE_ONLY pickup; otherwise it keeps what braviren_villager_$getArrow
                    // set.
                    if (halfCharged || simulatedYaw != 0.0F) {
                        ((AbstractArrow) projectile).f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                    }
                }

                if (livingEntity instanceof CrossbowAttackMob crossbowAttackMob) {
                    // A CarvedVillagerEntity holding a VillagerMetalCrossbow throws away the
                    // projectile built above, even a firework, and shoots a new
                    // CarvedVillagerSpectralArrowEntity instead, so its ammo stack does not decide
                    // the projectile. The same pickup rule is then applied again.
                    if ((livingEntity instanceof CarvedVillagerEntity) && itemStack.m_41720_() instanceof VillagerMetalCrossbow) {
                        projectile = new CarvedVillagerSpectralArrowEntity(level, livingEntity, new ItemStack(BravirenVillageItems.CARVED_VILLAGER_SPECTRAL_ARROW.get()));
                        if (halfCharged || simulatedYaw != 0.0F) {
                            ((AbstractArrow) projectile).f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        }
                    }

                    crossbowAttackMob.m_5811_(Objects.requireNonNull(crossbowAttackMob.m_5448_()), itemStack, projectile, simulatedYaw);
                } else {
                    // Same aiming as the shrapnel path, but for one projectile with power passed
                    // on unchanged.
                    Vec3 upVector = livingEntity.m_20289_(1.0F);
                    Quaternionf roll = (new Quaternionf()).setAngleAxis((double) (simulatedYaw * 0.017453292F), upVector.f_82479_, upVector.f_82480_, upVector.f_82481_);
                    Vec3 viewVector = livingEntity.m_20252_(1.0F);
                    Vector3f protoForward = viewVector.m_252839_();
                    Vector3f mainForward = protoForward.rotate(roll);

                    projectile.m_6686_((double) mainForward.x(), (double) mainForward.y(), (double) mainForward.z(), velocity, power);
                }
                level.m_7967_(projectile);
                level.m_6263_((Player) null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, specialMult);
            }
            ci.cancel();
        }
    }
    /**
     * Any ItemToolBaseCrossBow supplies its own shooting power through its m_40945_; any other
     * stack keeps the vanilla result because the callback is left untouched.
     */
    @Inject(at = @At("HEAD"), method = "getShootingPower",cancellable = true)
    private static void getShootingPower(ItemStack itemStack, CallbackInfoReturnable<Float> cir) {
        if(itemStack.m_41720_() instanceof ItemToolBaseCrossBow){
            ItemToolBaseCrossBow itemToolBaseCrossBow=(ItemToolBaseCrossBow)itemStack.m_41720_();
            cir.setReturnValue(itemToolBaseCrossBow.m_40945_(itemStack));
            cir.cancel();
        }
    }
    /**
     * Same delegation for the charge time, which is read from getChargeDurations.
     */
    @Inject(at = @At("HEAD"), method = "getChargeDuration",cancellable = true)
    private static void getChargeDuration(ItemStack itemStack, CallbackInfoReturnable<Integer> cir) {
        if(itemStack.m_41720_() instanceof ItemToolBaseCrossBow){
            ItemToolBaseCrossBow itemToolBaseCrossBow=(ItemToolBaseCrossBow)itemStack.m_41720_();
            cir.setReturnValue(itemToolBaseCrossBow.getChargeDurations(itemStack));
            cir.cancel();
        }
    }

    /**
     * Runs on the item instance; a ShrapnelLauncher ignores quickChargeLevel and always returns
     * SoundEvents.f_12512_.
     */
    @Inject(at = @At("HEAD"), method = "getStartSound",cancellable = true)
    private void getStartSound(int quickChargeLevel, CallbackInfoReturnable<SoundEvent> cir) {
        if ((Object) this instanceof ShrapnelLauncher) {
            cir.setReturnValue(SoundEvents.f_12512_);
            cir.cancel();
        }
    }
}
