/*
 * Changes the target living-entity behaviour in four ways, each with a HEAD injection. The world's
 * infection level turns off experience drops and blocks healing for anything not counted as
 * Zsiein. Goast-flagged entities ignore damage carrying one damage-type tag. Visibility toward
 * certain looking mobs is cut when this entity wears the matching head item, or wears the cloaking
 * effect at range. Each injection reads state through the shadowed or inherited accessors and
 * leaves vanilla logic to run whenever its own condition fails.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.entity.Monster.BlamerEntity;
import com.braviren.jerotesvillage.entity.Monster.PurpleSandCreeperEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderSkeletonEntity;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderZombieEntity;
import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.entity.Monster.TanglerEntity;
import com.braviren.jerotesvillage.entity.in.GoastEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.WorldEvent;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {
    protected LivingEntityMixin(EntityType<? extends Entity> entityType, Level level) {
        super(entityType, level);
    }



    /**
     * Once the world around the level from m_9236_ reaches the moderate infection stage, this
     * forces false and skips the vanilla check, so no entity of any kind drops experience.
     */
    @Inject(
            method = "shouldDropExperience",
            at = @At("HEAD"),
            cancellable = true
            )
    public void shouldDropExperience(CallbackInfoReturnable<Boolean> cir) {
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())) {
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    /**
     * Under severe infection every heal call is dropped before it can add health, unless the
     * entity's type passes BravirenVillageEntity.isZsiein; those types keep healing normally.
     */
    @Inject(
            method = "heal",
            at = @At("HEAD"),
            cancellable = true
    )
    public void heal(float p_21116_, CallbackInfo ci) {
        if(WorldEvent.ZsieinSevereInfectedAbove(this.m_9236_()) && !BravirenVillageEntity.isZsiein(this.m_6095_())) {
            ci.cancel();
        }
    }

    /**
     * Only entities that are GoastEntity instances and report isGoast are affected; for them, a
     * source carrying the DamageTypeTags.f_268745_ tag makes hurt return false without applying
     * damage, and any other source falls through to vanilla.
     */
    @Inject(
            method = "hurt",
            at = @At("HEAD"),
            cancellable = true
    )
    public void hurt(DamageSource damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {

        if(((Object) this) instanceof GoastEntity goast) {
            if (goast.isGoast() && damageSource.m_269533_(DamageTypeTags.f_268745_)) {
                cir.setReturnValue(false);
                cir.cancel();
            }
        }
    }


    /**
     * These shadowed declarations let the visibility injection call the target class's own methods
     * of these names; their bodies come from LivingEntity, not from this class.
     */
    @Shadow
    public abstract float m_21207_();
    @Shadow
    public abstract ItemStack m_6844_(EquipmentSlot pSlot);
    @Shadow
    public abstract boolean m_21023_(MobEffect pEffect);
    @Nullable
    @Shadow
    public abstract MobEffectInstance m_21124_(MobEffect pEffect);

    /**
     * Vanilla computes the percentage only when neither branch below sets a return value; a null
     * looking entity always falls through to it.
     */
    @Inject(method = "getVisibilityPercent", at = @At("HEAD"), cancellable = true)
    private void getVisibilityPercent(Entity pLookingEntity, CallbackInfoReturnable<Double> cir) {

        if(pLookingEntity != null) {

            ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);

            Entity entity = pLookingEntity;
            if(this.m_21023_(BravirenVillageMobEffects.CLOAKING.get())) {
                // The requireNonNull is only reached after m_21023_ confirmed the effect, and the
                // amplifier from m_19564_ is shifted by one, so amplifier 0 gives level 1 and a
                // range threshold of 48 - 8 = 40, while amplifier 2 gives 24.
                int level = Objects.requireNonNull(this.m_21124_(BravirenVillageMobEffects.CLOAKING.get())).m_19564_() + 1;
                // The return value is set and the method returns at once, so the head check below
                // cannot overwrite it with a nonzero value.
                if (this.m_20270_(pLookingEntity) > (48 - level * 8)) {
                    cir.setReturnValue(0.0);
                    return;
                }
            }
            // Each branch pairs one looking mob type with the head item that fools it, usually a
            // mod head plus a vanilla Items entry; the last branch accepts any living looker that
            // isFactionPiglinResidentDetachment reports, with Items.f_260451_ worn.
            if((entity instanceof SecondRounderSkeletonEntity && (itemstack.m_150930_(BravirenVillageItems.SECOND_ROUNDER_SKELETON_SKULL.get()) || itemstack.m_150930_(Items.f_42678_)))
                    || (pLookingEntity instanceof SecondRounderZombieEntity && (itemstack.m_150930_(BravirenVillageItems.SECOND_ROUNDER_ZOMBIE_HEAD.get()) || itemstack.m_150930_(Items.f_42681_)))
                    || (pLookingEntity instanceof PurpleSandCreeperEntity && (itemstack.m_150930_(BravirenVillageItems.PURPLE_SAND_CREEPER_HEAD.get()) || itemstack.m_150930_(Items.f_42682_)))
                    || (pLookingEntity instanceof SpirveEntity && (itemstack.m_150930_(BravirenVillageItems.SPIRVE_HEAD.get())))
                    || (pLookingEntity instanceof ResurrecterEntity && (itemstack.m_150930_(BravirenVillageItems.RESURRECTER_HEAD.get())))
                    || (pLookingEntity instanceof BlamerEntity && (itemstack.m_150930_(BravirenVillageItems.BLAMER_HEAD.get())))
                    || (pLookingEntity instanceof TanglerEntity && (itemstack.m_150930_(BravirenVillageItems.TANGLER_HEAD.get())))
                    || (pLookingEntity instanceof LivingEntity livingEntity && (BravirenVillageEntity.isFactionPiglinResidentDetachment(livingEntity) && itemstack.m_150930_(Items.f_260451_)))
            ) {
                // The multiplier starts at 1.0 and every step only scales it down; for example,
                // with m_20163_ true and m_20145_ false it becomes 1.0 * 0.8 * 0.5 = 0.4 before
                // the Forge hook.
                double d0 = 1.0D;
                if (this.m_20163_()) {
                    d0 *= 0.8D;
                }
                if (this.m_20145_()) {
                    // f is floored at 0.1 so the factor never drops to zero; f = 0.05 is raised to
                    // 0.1, giving 0.7 * 0.1 = 0.07, and with the 0.8 and 0.5 steps that gives
                    // 0.028.
                    float f = this.m_21207_();
                    if (f < 0.1F) {
                        f = 0.1F;
                    }
                    d0 *= 0.7D * (double) f;
                }

                d0 *= 0.5D;
                // The mixin extends Entity, so the cast through Object is what lets the target be
                // handed to Forge's visibility-multiplier hook as a LivingEntity; the hook's
                // result replaces d0 as the value returned.
                if(((Object) this) instanceof LivingEntity livingEntity) {
                    d0 = net.minecraftforge.common.ForgeHooks.getEntityVisibilityMultiplier(livingEntity, pLookingEntity, d0);
                }
                cir.setReturnValue(d0);
            }
        }
    }
}
