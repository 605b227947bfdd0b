/*
 * Takes over allay duplication for any entity that implements CarvedEntity. It spawns a
 * CARVED_ALLAY at the parent's position and calls m_239811_ on both child and parent. When the
 * parent is itself a CARVED_ALLAY, it also copies the vex race flag and the Trusted UUID list, and
 * the vanilla code is skipped in every carved case. braviren_$resetDuplicationCooldowns exposes
 * the shadowed m_239811_ so it can be run on an instance other than this.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.entity.Neutral.CarvedAllayEntity;
import com.braviren.jerotesvillage.entity.in.CarvedEntity;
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
    @Shadow
    protected abstract void m_239811_();
    protected AllayMixin(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Public wrapper so the duplication hook can run the protected, shadowed m_239811_ on the
     * newly made child, not only on this.
     */
    @Unique
    public void braviren_$resetDuplicationCooldowns() {
        m_239811_();
    }
    @Inject(at = @At("HEAD"), method = "duplicateAllay",cancellable = true)
    private void duplicateAllay(CallbackInfo ci) {
        if(this instanceof CarvedEntity entity) {

            CarvedAllayEntity carvedAllayEntity = BravirenVillageEntityType.CARVED_ALLAY.get().m_20615_(this.m_9236_());

            if(carvedAllayEntity!=null) {
                carvedAllayEntity.m_20219_(m_20182_());
                carvedAllayEntity.m_21530_();

                // The cast goes through Object because the compiler sees no link between the two
                // types; it holds at runtime only if the child is an Allay, the class this mixin
                // is merged into.
                AllayMixin mc = (AllayMixin) (Object) carvedAllayEntity;
                mc.braviren_$resetDuplicationCooldowns();
                this.m_239811_();

                // Vex race and trusted UUIDs are copied only when the parent's type is exactly
                // CARVED_ALLAY, not for other CarvedEntity types.
                if(this.m_6095_() == BravirenVillageEntityType.CARVED_ALLAY.get()) {
                    carvedAllayEntity.setVexRace(entity.isVexRace());
                    // The list is read from this parent's own save data, where it keeps it.
                    CompoundTag tag = new CompoundTag();
                    this.m_7380_(tag);
                    ListTag listtag = tag.m_128437_("Trusted", 11);
                    for (Tag tag1 : listtag) {
                        carvedAllayEntity.addTrustedUUID(NbtUtils.m_129233_(tag1));

                    }
                }
                this.m_9236_().m_7967_(carvedAllayEntity);
            }
            // Cancels even when m_20615_ returned null, so a carved entity never falls back to the
            // vanilla duplication, though no child is spawned in that case.
            ci.cancel();
        }
    }

}
