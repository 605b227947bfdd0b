/*
 * A thrown javelin with a summoned mode flagged by isSummon, which is saved under IsSummon. In
 * that mode it sends server particles while in flight, passes through SerponCombatExecuterEntity,
 * sets fire beside a struck block face, uses a BYPASSES_COOLDOWN_SHOOT damage source instead of
 * the parent's, and ends after any hit. Otherwise it behaves as BaseJavelinEntity with base value
 * 8.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownSerponJavelinEntity extends BaseJavelinEntity {

    private static final ItemStack item = new ItemStack(BravirenVillageItems.SERPON_JAVELIN.get());
    private static final EntityType<ThrownSerponJavelinEntity> type =BravirenVillageEntityType.THROWN_SERPON_JAVELIN.get();

    public ThrownSerponJavelinEntity(EntityType<? extends ThrownSerponJavelinEntity> entityType, Level level) {
        super(entityType, level, item,8.0F);
    }

    public ThrownSerponJavelinEntity(Level level, LivingEntity shooter, ItemStack itemStack) {
        super(level, shooter, itemStack,type,8.0F);
    }

    /**
     * No constructor sets this, so it stays false unless assigned or loaded from the IsSummon tag.
     */
    public boolean isSummon;


    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.isSummon = nbt.m_128471_("IsSummon");
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128379_("IsSummon", this.isSummon);
    }


    @Override
    public void m_8119_() {
        // While summoned and f_36703_ is false, the server sends a particle at the javelin before
        // the parent update runs.
        if (this.isSummon && this.m_9236_() instanceof ServerLevel serverLevel && !this.f_36703_) {
            serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(),0, 0D,0D, 0D, 0 );
        }
        super.m_8119_();
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // The parent handles the hit first; a summoned javelin then ends instead of staying
        // behind.
        super.m_6532_(hitResult);
        if (this.isSummon) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        // A summoned javelin skips SerponCombatExecuterEntity hits entirely, parent damage
        // included.
        if (this.isSummon && entityHitResult.m_82443_() instanceof SerponCombatExecuterEntity) {
            return;
        }
        super.m_5790_(entityHitResult);
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // Fire is placed only on the server.
        if (this.m_9236_().f_46443_) return;
        if (this.isSummon) {
            Entity entity = this.m_19749_();
            // An owner that is a Mob lights fire only while game rule f_46132_ is on; any other
            // owner, or none, always does.
            if (!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                // Fire goes in the block next to the struck face, and only if m_46859_ is true for
                // that spot.
                BlockPos blockPos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
                if (this.m_9236_().m_46859_(blockPos)) {
                    this.m_9236_().m_46597_(blockPos, BaseFireBlock.m_49245_(this.m_9236_(), blockPos));
                }
            }
        }
    }

    @Override
    public DamageSource getDamageSource(Entity target) {
        if (this.isSummon) {
            // Credited to the owner, or to the javelin itself when there is none.
            return AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_SHOOT,this,this.m_19749_() == null ? this : this.m_19749_());
        } else {
            return super.getDamageSource(target);
        }
    }

}
