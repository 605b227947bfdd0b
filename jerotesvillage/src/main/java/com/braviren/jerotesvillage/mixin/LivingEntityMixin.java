/*
 * Changes how visible a living entity is to a looker, and keeps it invisible under the mod's
 * CLOAKING effect. The visibility hook runs at HEAD and checks cloaking first. Cloaking beyond a
 * level-based distance gives 0. Otherwise, a head-slot item that matches the looker's type gives a
 * computed multiplier. If neither applies, the vanilla method computes the value. A second hook
 * runs after the vanilla invisibility update and calls m_6842_(true) when cloaking is active and
 * m_6144_() holds.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.entity.Monster.BlamerEntity;
import com.braviren.jerotesvillage.entity.Monster.PurpleSandCreeperEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderSkeletonEntity;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderZombieEntity;
import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.entity.Monster.TanglerEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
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
    protected LivingEntityMixin(EntityType<? extends Entity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Read in the m_20145_() branch, where values below 0.1 are raised to 0.1.
     */
    @Shadow
    public abstract float m_21207_();

    @Shadow
    public abstract ItemStack m_6844_(EquipmentSlot pSlot);

    @Shadow
    public abstract boolean m_21023_(MobEffect pEffect);

    @Shadow
    @Nullable
    public abstract MobEffectInstance m_21124_(MobEffect pEffect);

    // Cloaking hides the entity beyond a range that shrinks with the effect level; wearing a
    // matching head halves visibility to the corresponding mob.
    @Inject(method = {"getVisibilityPercent"}, at = {@At("HEAD")}, cancellable = true)
    private void getVisibilityPercent(@Nullable Entity pLooker, CallbackInfoReturnable<Double> cir) {
        if (pLooker != null) {
            ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
            pLooker.m_6095_();
            if (this.m_21023_(BravirenVillageMobEffects.CLOAKING.get())) {
                // Level from m_19564_() plus one, so the weakest effect gives i = 1. The cutoff 48
                // − 8i is 40 at i = 1 and 32 at i = 2. From i = 6 upward it is zero or less, so
                // any looker at a positive distance sees 0. Because m_21023_ has just confirmed
                // the effect, m_21124_ returns an instance here.
                int i = this.m_21124_(BravirenVillageMobEffects.CLOAKING.get()).m_19564_() + 1;
                // The comparison is strictly greater, so a looker exactly at the cutoff is not
                // hidden by this rule.
                if (this.m_20270_(pLooker) > 48 - i * 8) {
                    // Returns at once, so the head check below cannot replace this 0.0.
                    cir.setReturnValue(0.0);
                    return;
                }
            }

            // Three mod mobs accept either their mod head or a vanilla item. Four others accept
            // only their mod head. Any living looker that passes isFactionPiglinResidentDetachment
            // accepts Items.f_260451_. With no match, nothing is set and the vanilla method runs.
            if (pLooker instanceof SecondRounderSkeletonEntity && (itemstack.m_150930_(BravirenVillageItems.SECOND_ROUNDER_SKELETON_SKULL.get()) || itemstack.m_150930_(Items.f_42678_)) || pLooker instanceof SecondRounderZombieEntity && (itemstack.m_150930_(BravirenVillageItems.SECOND_ROUNDER_ZOMBIE_HEAD.get()) || itemstack.m_150930_(Items.f_42681_)) || pLooker instanceof PurpleSandCreeperEntity && (itemstack.m_150930_(BravirenVillageItems.PURPLE_SAND_CREEPER_HEAD.get()) || itemstack.m_150930_(Items.f_42682_)) || pLooker instanceof SpirveEntity && itemstack.m_150930_(BravirenVillageItems.SPIRVE_HEAD.get()) || pLooker instanceof ResurrecterEntity && itemstack.m_150930_(BravirenVillageItems.RESURRECTER_HEAD.get()) || pLooker instanceof BlamerEntity && itemstack.m_150930_(BravirenVillageItems.BLAMER_HEAD.get()) || pLooker instanceof TanglerEntity && itemstack.m_150930_(BravirenVillageItems.TANGLER_HEAD.get()) || pLooker instanceof LivingEntity && (BravirenVillageEntity.isFactionPiglinResidentDetachment((LivingEntity) pLooker) && itemstack.m_150930_(Items.f_260451_))) {
                // Worked example: sneaking with m_20145_() true and m_21207_() at 0.5 gives 1.0 ×
                // 0.8 × 0.35 × 0.5 = 0.14 before the Forge hook.
                double d0 = 1.0;
                if (this.m_20163_()) {
                    d0 *= 0.8;
                }

                if (this.m_20145_()) {
                    float f = this.m_21207_();
                    if (f < 0.1F) {
                        f = 0.1F;
                    }

                    d0 *= 0.7 * (double) f;
                }

                // A head match always halves whatever the two checks above produced.
                d0 *= 0.5;
                // The target class is LivingEntity, so this pattern match succeeds. It gives a
                // typed reference for the Forge hook, which may scale the value further.
                if ((Object) this instanceof LivingEntity livingEntity) {
                    d0 = ForgeHooks.getEntityVisibilityMultiplier(livingEntity, pLooker, d0);
                }

                // Setting the value cancels the vanilla method, so its own computation does not
                // run as well.
                cir.setReturnValue(d0);
            }
        }

    }

    /**
     * Runs at TAIL so it overrides whatever invisibility the vanilla update has just set.
     */
    @Inject(method = {"updateInvisibilityStatus"}, at = {@At("TAIL")}, cancellable = true)
    public void updateInvisibilityStatus(CallbackInfo ci) {
        // Both conditions must hold. Otherwise the vanilla result is left as it is.
        if (this.m_21023_(BravirenVillageMobEffects.CLOAKING.get()) && this.m_6144_()) {
            this.m_6842_(true);
        }
    }
}
