/*
 * Thrown spear whose behaviour changes only when isSummon is true. It then leaves a particle trail
 * while f_36703_ is false, sets fire to the empty block beside any block face it strikes, and
 * removes itself on any hit. isSummon is saved under "IsSummon", and nothing in this class sets it
 * to true.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownSerponPikeEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.SERPON_PIKE.get());
    private static final EntityType<ThrownSerponPikeEntity> type = BravirenVillageEntityType.THROWN_SERPON_PIKE.get();

    public ThrownSerponPikeEntity(EntityType<? extends ThrownSerponPikeEntity> entityType, Level level) {
        super(entityType, level, item, 8);
    }

    public ThrownSerponPikeEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 8);
    }

    /**
     * Public so the spawning code can mark the spear; false keeps plain base behaviour.
     */
    public boolean isSummon = false;

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.isSummon = compoundTag.m_128471_("IsSummon");
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsSummon", this.isSummon);
    }

    @Override
    public void m_8119_() {

        if (this.isSummon) {
            if (this.m_9236_() instanceof ServerLevel) {
                ServerLevel level = (ServerLevel) this.m_9236_();
                // The particle is sent from the server before super moves the entity, so it marks
                // the position at the start of this update.
                if (!this.f_36703_) {
                    level.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0, 0, 0);

                }
            }
        }
        super.m_8119_();
    }
    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Any hit removes a summoned spear.
        if (this.isSummon) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // Fire placement happens only on the server; the client returns after the base handling.
        if (this.m_9236_().f_46443_) {
            return;
        } else {
            if (this.isSummon) {
                Entity entity = this.m_19749_();
                // Fire is placed for owners that are not a Mob, including no owner at all. For a
                // Mob owner it is placed only when game rule f_46132_ is on.
                if (!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                    // The target is the block beside the struck face; hitting the top of a block
                    // at y 64 targets y 65, and it is lit only if it is empty.
                    BlockPos blockPos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
                    if (this.m_9236_().m_46859_(blockPos)) {
                        this.m_9236_().m_46597_(blockPos, BaseFireBlock.m_49245_(this.m_9236_(), blockPos));
                    }
                }
            }
        }
    }
}
