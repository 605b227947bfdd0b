/*
 * Mixes into ZombieVillager to change its behaviour for this mod's professions, with every hook
 * running at HEAD before the vanilla body. The three sound getters return fixed SoundEvents
 * constants when the value read through m_7141_().m_35571_() is the mod's VILLAGER_PIGLIN
 * profession. finalizeSpawn swaps out any of the mod's professions unless the spawn is a
 * conversion. finishConversion adds relationship points for the player whose UUID is held in
 * f_34360_.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.event.RelationshipEvent;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ZombieVillager.class)
public abstract class ZombieVillagerMixin extends Zombie {

    /**
     * Shadowed nullable UUID of ZombieVillager; finishConversion acts only when it is set, using
     * it to look up a player in the server level.
     */
    @Shadow @Nullable private UUID f_34360_;

    /**
     * Needed only to satisfy the Zombie superclass constructor, since the mixin's members are
     * merged into ZombieVillager.
     */
    public ZombieVillagerMixin(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    public abstract VillagerData m_7141_();

    @Shadow
    public abstract void m_34375_(VillagerData villagerData);

    /**
     * Setting a return value on the cancellable callback ends the vanilla method early, so a
     * VILLAGER_PIGLIN zombie villager plays f_12610_, while any other profession falls through to
     * the normal sound.
     */
    @Inject(method = "getAmbientSound", at = @At(value = "HEAD"), cancellable = true)
    public void getAmbientSound(CallbackInfoReturnable<SoundEvent> cir){
        if(m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get()){
            cir.setReturnValue(SoundEvents.f_12610_);
        }
    }

    /**
     * Same early return as the ambient sound, giving f_12613_ for VILLAGER_PIGLIN.
     */
    @Inject(method = "getHurtSound", at = @At(value = "HEAD"), cancellable = true)
    public void getHurtSound(CallbackInfoReturnable<SoundEvent> cir){
        if(m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get()){
            cir.setReturnValue(SoundEvents.f_12613_);
        }
    }

    /**
     * Same early return again, giving f_12612_ for VILLAGER_PIGLIN.
     */
    @Inject(method = "getDeathSound", at = @At(value = "HEAD"), cancellable = true)
    public void getDeathSound(CallbackInfoReturnable<SoundEvent> cir){
        if(m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get()){
            cir.setReturnValue(SoundEvents.f_12612_);
        }
    }

    // Freshly spawned zombie villagers must not keep a profession from this mod; only conversions keep it
    @Inject(method = "finalizeSpawn", at = @At(value = "HEAD"))
    public void finalizeSpawn(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag, CallbackInfoReturnable<SpawnGroupData> cir){
        // The match is on the profession's string form containing the mod id, so it covers every
        // profession of this mod and not just VILLAGER_PIGLIN. For example, a natural spawn with
        // VILLAGER_PIGLIN is reset, while a CONVERSION spawn keeps it.
        if (mobSpawnType != MobSpawnType.CONVERSION && m_7141_().m_35571_().toString().contains("jerotesvillage")) {
            // The VillagerData returned by m_35565_ with VillagerProfession.f_35585_ is written
            // back through m_34375_; because this runs at HEAD, the vanilla finalizeSpawn sees the
            // replaced data.
            this.m_34375_(this.m_7141_().m_35565_(VillagerProfession.f_35585_));
        }
    }

    @Inject(method = "finishConversion", at = @At(value = "HEAD"))
    public void finishConversion(ServerLevel serverLevel, CallbackInfo ci){
        if(f_34360_ != null) {
            // A null UUID, or one that m_46003_ does not resolve to a ServerPlayer, grants
            // nothing.
            if (serverLevel.m_46003_(f_34360_) instanceof ServerPlayer serverPlayer) {
                // Adds 10 to that player's CopperCarvedCompany relationship through
                // RelationshipEvent.
                RelationshipEvent.AddCopperCarvedCompanyRelationship(serverPlayer, 10);
            }
        }
    }

}
