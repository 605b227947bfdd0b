/*
 * Adds three behaviours to Entity. A GoastEntity in its isGoast state reports not being on fire.
 * Each tick, a living non-player, non-Zsiein entity whose persistent
 * "jerotesvillage_variant_zsiein_discard" counter has reached 60000 is hit with maximal damage and
 * removed. A VariantZsieinEntity removed for other reasons may be replaced by a fresh copy. The
 * summon helper links these: each respawn adds 200 to the boss target's counter, pushing that
 * target toward the tick threshold.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;
import com.braviren.jerotesvillage.entity.Interface.GoastEntity;
import com.braviren.jerotesvillage.event.WorldEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.scores.PlayerTeam;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {

    /**
     * Level callback that tick uses to take the entity out of the level directly.
     */
    @Shadow private EntityInLevelCallback f_146801_;

    @Inject(method = "isOnFire",at = @At("HEAD"),cancellable = true)
    private void isOnFire(CallbackInfoReturnable<Boolean> cir) {
        // Setting the value at HEAD and cancelling skips vanilla's own check entirely for
        // goast-state entities.
        if(((Object)this) instanceof GoastEntity goastEntity){
            if(goastEntity.isGoast()){
                cir.setReturnValue(false);
                cir.cancel();
            }
        }
    }

    @Inject(method = "tick",at = @At("HEAD"))
    private void tick(CallbackInfo ci) {
        if(((Object)this) instanceof LivingEntity livingEntity){
            if(!(livingEntity instanceof Player player)){
                if(!OtherEntityFactionFind.isZsiein(livingEntity.m_6095_()) ){
                    // A missing key reads as 0.0, so mobs never tagged stay below the threshold.
                    double variantTime = livingEntity.getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard");
                    // Non-Zsiein mobs past the threshold are killed and removed from the level
                    if(variantTime>=60000){
                        DamageSource damageSources = new DamageSource(livingEntity.m_9236_().m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(DamageTypes.f_286979_),
                                livingEntity);
                        // Both hits use Float.MAX_VALUE; the second uses the DamageTypes.f_286979_
                        // source built above, attributed to the entity itself.
                        livingEntity.m_6469_(livingEntity.m_269291_().m_287172_(),Float.MAX_VALUE);
                        livingEntity.m_6469_(damageSources,Float.MAX_VALUE);
                        // The level callback is called directly with the CHANGED_DIMENSION reason.
                        f_146801_.m_142472_(Entity.RemovalReason.CHANGED_DIMENSION);
                    }
                }
            }
        }
    }

    /**
     * On removal other than unloading to its chunk or changing dimension, a VariantZsiein respawns
     * unless it both wants to leave and its away counter is at or below -2000.
     */
    @Inject(method = "setRemoved",at = @At("TAIL"))
    public final void setRemoved(Entity.RemovalReason removalReason, CallbackInfo ci) {
        if(removalReason == Entity.RemovalReason.UNLOADED_TO_CHUNK || removalReason == Entity.RemovalReason.CHANGED_DIMENSION){
            return;
        }
        // For example, a zsiein that wants to leave but has a counter of -1500 still respawns,
        // since -1500 is above -2000.
        if(((Object)this) instanceof VariantZsieinEntity zsieinEntity && (!zsieinEntity.isWantAway() || !(zsieinEntity.getZsieinAway() <= -2000))){
            if(zsieinEntity.m_9236_() instanceof ServerLevel serverLevel){
                // Respawning also requires WorldEvent.ZsieinExtremelyInfectedAbove to hold for
                // this level.
                if(WorldEvent.ZsieinExtremelyInfectedAbove(serverLevel)){
                    braviren_$summon(zsieinEntity,serverLevel);
                }
            }
        }
    }

    @Unique
    public void braviren_$summon(VariantZsieinEntity zsieinEntity, ServerLevel serverLevel){
        // The team is read from the old entity so the replacement can be added to it by its
        // m_20149_ key.
        PlayerTeam teams = (PlayerTeam)zsieinEntity.m_5647_();
        CompoundTag compoundTag = new CompoundTag();
        // The replacement is created with CONVERSION spawn type at the old block position and
        // moved to the exact coordinates before m_47205_ adds it.
        VariantZsieinEntity variantZsiein = BravirenVillageEntityType.VARIANT_ZSIEIN.get().m_262451_(serverLevel, compoundTag,null,zsieinEntity.m_20097_(),
                MobSpawnType.CONVERSION,true,true);
        if (variantZsiein != null){
            if(teams != null){
                serverLevel.m_6188_().m_6546_(variantZsiein.m_20149_(), teams);
            }
            variantZsiein.m_6034_(zsieinEntity.m_20185_(), zsieinEntity.m_20186_(), zsieinEntity.m_20189_());
            variantZsiein.moveToTrue(zsieinEntity.m_20185_(), zsieinEntity.m_20186_(), zsieinEntity.m_20189_());
            variantZsiein.m_20084_(zsieinEntity.m_20148_());
            serverLevel.m_47205_(variantZsiein);
            if(zsieinEntity.getBossZsieinTarget()!=null){
                variantZsiein.setBossZsieinTarget(zsieinEntity.getBossZsieinTarget());
                // Only when m_5776_() is false on the target's level does its counter grow by 200
                // per respawn; starting from 0, 300 respawns reach the 60000 removal threshold in
                // tick.
                if(!zsieinEntity.getBossZsieinTarget().m_9236_().m_5776_()){
                    zsieinEntity.getBossZsieinTarget().getPersistentData().m_128347_("jerotesvillage_variant_zsiein_discard",zsieinEntity.getBossZsieinTarget().getPersistentData().m_128459_("jerotesvillage_variant_zsiein_discard")+200);
                }
            }
        }
    }
}
