/*
 * Replaces Allay duplication for entities that implement CarvedEntity. The HEAD injection builds a
 * CARVED_ALLAY at the parent's position and runs the shadowed m_239811_ on both child and parent.
 * It then cancels the original, so the vanilla copy is not spawned. Other allays fall through to
 * vanilla unchanged. When the parent's own type is exactly CARVED_ALLAY, the child also inherits
 * the vex-race flag and each UUID in the parent's saved "Trusted" list.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.entity.in.CarvedEntity;
import com.braviren.jerotesvillage.entity.Neutral.CarvedAllayEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Allay.class)
public abstract class AllayMixin extends PathfinderMob {

    @Shadow protected abstract void m_239811_();

    protected AllayMixin(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Public wrapper that lets code holding a CarvedAllayEntity reach the protected m_239811_
     * through a cast to AllayMixin; the cast only succeeds because the target is an Allay at
     * runtime, otherwise it throws ClassCastException.
     */
    @Unique
    public void braviren_$resetDuplicationCooldowns() {
        this.m_239811_();
    }

    @Inject(method = "duplicateAllay", at = @At("HEAD"),cancellable = true)
    private void duplicateAllay(CallbackInfo ci) {
        if(((Object)this) instanceof CarvedEntity carvedEntity){
            // If the factory returns null, nothing is spawned, but the vanilla duplication is
            // still cancelled below.
            CarvedAllayEntity carvedAllay = BravirenVillageEntityType.CARVED_ALLAY.get().m_20615_(this.m_9236_());
            if (carvedAllay != null) {
                carvedAllay.m_20219_(this.m_20182_());
                carvedAllay.m_21530_();
                ((AllayMixin)(Object)carvedAllay).braviren_$resetDuplicationCooldowns();
                // The parent goes through the same m_239811_ call as the child.
                this.m_239811_();
                // Exact type identity is required: another CarvedEntity type still spawns a child,
                // but it copies no vex flag or trusted list.
                if(this.m_6095_() == BravirenVillageEntityType.CARVED_ALLAY.get()){
                    carvedAllay.setVexRace(carvedEntity.isVexRace());
                    CompoundTag compoundTag = new CompoundTag();
                    // The list is read from the parent's save data and fed into the new entity,
                    // then the new entity's own tag is saved and loaded again.
                    CompoundTag parentTag = new CompoundTag();
                    this.m_7380_(parentTag);
                    // NBT type 11 selects int-array entries, which m_129233_ turns into UUIDs; a
                    // missing key yields an empty list, so nothing is added.
                    ListTag listTag = parentTag.m_128437_("Trusted", 11);
                    for(Tag tag : listTag) {
                        carvedAllay.addTrustedUUID(NbtUtils.m_129233_(tag));
                    }
                    carvedAllay.m_7380_(compoundTag);
                    carvedAllay.m_7378_(compoundTag);
                }
                this.m_9236_().m_7967_(carvedAllay);
            }
            // Cancelling for every CarvedEntity, even when the child was null, keeps vanilla from
            // also spawning a regular allay.
            ci.cancel();
        }
    }
}
