/*
 * Gives every Mob a synced and saved goast flag, then uses that flag and a few world conditions to
 * alter mob behaviour. The flag is registered as synched data, written to and read from NBT under
 * the key IsGoast, and set during spawn finalization for one entity type spawning in the
 * drought-fire biome. A goast mob shows a different name and drops an extra item on death.
 * Sun-burn ticks are suppressed in the damaged-ruins biome, for villagers with the piglin
 * profession, and for mobs holding or wearing an umbrella tool.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.entity.in.BabyEntity;
import com.braviren.jerotesvillage.entity.Interface.GoastEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;
import com.braviren.braviren.item.tool.ItemToolBaseUmbrella;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity implements GoastEntity, BabyEntity {

    @Shadow public abstract void m_8119_();

    protected MobMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The accessor is created once per class load against MobMixin.class; defineSynchedData must
     * register it with a default before isGoast or setGoast touch the entity data, or those reads
     * and writes have no entry to use.
     */
    private static final EntityDataAccessor<Boolean> IS_GOAST = SynchedEntityData.m_135353_(MobMixin.class, EntityDataSerializers.f_135035_);


    @Override
    public boolean isGoast() {
        return this.m_20088_().m_135370_(IS_GOAST);
    }


    @Override
    public void setGoast(boolean p_21702_) {
        this.m_20088_().m_135381_(IS_GOAST, p_21702_);
    }

    /**
     * Runs after vanilla has written its own fields, so the flag is added to the same compound
     * without overwriting anything vanilla stores.
     */
    @Inject(
            method = "addAdditionalSaveData",
            at = @At(
                    "TAIL"
            )
    )
    private void addAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        pCompound.m_128379_("IsGoast", this.isGoast());
    }

    /**
     * Restores the flag at the end of vanilla loading, so a mob reloaded from disk keeps the goast
     * state it was saved with.
     */
    @Inject(
            method = "readAdditionalSaveData",
            at = @At(
                    "TAIL"
            )
    )
    private void readAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        this.setGoast(pCompound.m_128471_("IsGoast"));
    }

    @Inject(
            method = "defineSynchedData",
            at = @At(
                    "TAIL"
            )
    )
    protected void defineSynchedData(CallbackInfo ci) {
        this.m_20088_().m_135372_(IS_GOAST, false);
    }

    @Inject(
            method = "isSunBurnTick",
            at = @At("HEAD"),
            cancellable = true
    )
    private void isSunBurnTick(CallbackInfoReturnable<Boolean> cir) {
        if(this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203565_(BravirenVillageBiomes.DAMAGED_RUINS)
                || (this.m_6095_() == EntityType.f_20530_ && (this instanceof VillagerDataHolder villagerDataHolder && villagerDataHolder.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get()))
        ) {
            cir.setReturnValue(false);
            cir.cancel();
        }
        // The umbrella test covers both the HEAD equipment slot and the stack returned by
        // m_21211_, so either way of carrying an ItemToolBaseUmbrella shields the mob.
        if(
                this.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof ItemToolBaseUmbrella
        ) {
            cir.setReturnValue(false);
            cir.cancel();
        }
        if(
                this.m_21211_().m_41720_() instanceof ItemToolBaseUmbrella
        ) {
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    /**
     * Builds the display-name component: the goast translation key when the flag is set, otherwise
     * the key taken from the entity type's m_20675_.
     */
    protected Component m_5677_() {
        if(isGoast()) {
            return Component.m_237115_("entity.jerotesvillage.goast");
        } else {
            return Component.m_237115_(this.m_6095_().m_20675_());
        }
    }

    /**
     * Not cancellable, so the extra Items.f_42586_ drop is added on top of whatever custom loot
     * vanilla then drops.
     */
    @Inject(
            method = "dropCustomDeathLoot",
            at = @At("HEAD")
    )
    protected void dropCustomDeathLoot(DamageSource pSource, int pLooting, boolean pRecentlyHitIn, CallbackInfo ci) {
        if(isGoast()) {
            this.m_19998_(Items.f_42586_);
        }
    }

    @Inject(
            method = "finalizeSpawn",
            at = @At("HEAD")
    )
    private void finalizeSpawn(
            ServerLevelAccessor pLevel,
            DifficultyInstance pDifficulty,
            MobSpawnType pReason,
            SpawnGroupData pSpawnData,
            CompoundTag pDataTag,
            CallbackInfoReturnable<SpawnGroupData> cir
    ) {
        if(this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203565_(BravirenVillageBiomes.DROUGHT_FIRE) && this.m_6095_() == EntityType.f_147035_) {
            setGoast(true);
        }
    }


}
