/*
 * A thrown javelin that collects entities handed to hitUse and, while each stays within 3 units,
 * places it with its vertical middle on the javelin and gives it the javelin's velocity, so it
 * travels along. The list is pruned every update before the drag step, and the shooter, entities
 * that FindCanNotAttack reports for the owner, and types flagged by isNoSpecialKnockback are
 * skipped. Damage uses a BYPASSES_ARMOR_SHOOT source credited to the owner when there is one, and
 * 35 is its base value for BaseJavelinEntity.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.braviren.entity.Interface.BravirenPlayerBaseEntity;
import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownMerorPilumEntity extends BaseJavelinEntity {
    @Nullable
    public List<Entity> teleportEntities = new ArrayList<>();

    /**
     * Resolved once, when the class loads, from the registered item and entity type.
     */
    private static final ItemStack item = new ItemStack(BravirenVillageItems.MEROR_PILUM.get());
    private static final EntityType<ThrownMerorPilumEntity> type =BravirenVillageEntityType.THROWN_MEROR_PILUM.get();

    public ThrownMerorPilumEntity(EntityType<? extends ThrownMerorPilumEntity> entityType, Level level) {
        // 35 is handed to BaseJavelinEntity as this javelin's base value.
        super(entityType, level, item,35.0F);
    }

    public ThrownMerorPilumEntity(Level level, LivingEntity shooter, ItemStack itemStack) {
        super(level, shooter, itemStack,type,35.0F);
    }



    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client-side trail while f_36703_ is false, with particle speed a tenth of the reversed
        // velocity.
        if (this.m_9236_().f_46443_ && !this.f_36703_) {
            this.m_9236_().m_7106_(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_V.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), -this.m_20184_().f_82479_ * 0.1D, -this.m_20184_().f_82480_ * 0.1D, -this.m_20184_().f_82481_ * 0.1D);
        }

        if (teleportEntities != null) {
            // Pruning comes before dragging: anything farther than 3 units, and players or
            // BravirenPlayerBaseEntity living entities with m_6144_ true, drop out of the list.
            teleportEntities.removeIf(entity -> entity.m_20270_(this) > 3.0f);
            teleportEntities.removeIf(entity -> entity instanceof Player player && player.m_6144_());
            teleportEntities.removeIf(entity -> entity instanceof BravirenPlayerBaseEntity player && entity instanceof LivingEntity livingEntity && livingEntity.m_6144_());
        }
        // Caught entities are dragged along with the pilum
        if (teleportEntities != null && !teleportEntities.isEmpty()) {
            for (Entity hurt : teleportEntities) {
                if (hurt == null || hurt == this || hurt == this.m_19749_()) continue;
                if (this.m_19749_() instanceof LivingEntity livingEntity && AttackFind.FindCanNotAttack(livingEntity, hurt)) continue;
                if (EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) continue;
                // Places the entity with its middle on the javelin: with height 2 and javelin y 70
                // its feet go to y 69.
                hurt.m_6021_(this.m_20185_(), this.m_20186_() - hurt.m_20206_() / 2.0F, this.m_20189_());
                if (hurt instanceof LivingEntity livingHurt) {
                    livingHurt.m_5810_();
                }
                // Matching the javelin's velocity keeps the entity moving with it between updates.
                hurt.m_20334_(this.m_20184_().f_82479_, this.m_20184_().f_82480_, this.m_20184_().f_82481_);
            }
        }
    }

    /**
     * Adds without a duplicate check, so the same entity can be listed and placed more than once
     * per update.
     */
    public void hitUse(Entity entity) {
        if (teleportEntities != null) {
            teleportEntities.add(entity);
        }
    }


    @Override
    public DamageSource getDamageSource(Entity target) {
        // Credit falls back to the javelin itself when m_19749_ is null.
        DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_ARMOR_SHOOT,this,this);
        if (this.m_19749_() != null) {
            damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_ARMOR_SHOOT,this,this.m_19749_());
        }
        return damageSource;
    }

    public boolean breakShield() {
        return true;
    }

    public void rebound() {

    }

    public int basePierce() {
        return 25;
    }

    protected float m_6882_() {
        return 0.99F;
    }

}
