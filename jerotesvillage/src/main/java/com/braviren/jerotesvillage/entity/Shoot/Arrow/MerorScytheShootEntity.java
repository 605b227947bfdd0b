/*
 * A short-lived cut built as an arrow. m_8119_ counts life up after the arrow's own tick and
 * discards the cut on the eleventh tick. An entity hit deals damage once and discards it, and a
 * block hit runs the arrow's own handling and then discards it too. The damage source starts from
 * the projectile and its owner and is swapped for a player- or mob-based one whenever the owner is
 * living.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * The cut the meror scythe sends out: it flies for ten ticks, strikes the first entity it meets
 * (never its owner) with the owner's attack damage, or 8 for an owner without one, and ends on
 * any hit. It is never picked up.
 */
public class MerorScytheShootEntity extends AbstractArrow {
    private int life = 0;

    public MerorScytheShootEntity(EntityType<? extends MerorScytheShootEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MerorScytheShootEntity(Level level, LivingEntity shooter, ItemStack pickup) {
        super(BravirenVillageEntityType.MEROR_SCYTHE_SHOOT.get(), shooter, level);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(Items.f_41852_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Pre-increment: life reaches 11 on the eleventh tick, so the cut lasts ten full ticks.
        if (++this.life > 10) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // On the client the hit neither hurts nor discards; only the server handles it.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        // Hitting the owner does nothing and leaves the cut flying on.
        if (target == owner) {
            return;
        }
        // Fallback for an owner that isn't living or has no f_22281_ attribute; an owner whose
        // attribute reads 12 deals 12 instead.
        float damage = 8.0F;
        DamageSource source = this.m_269291_().m_269418_(this, owner == null ? this : owner);
        if (owner instanceof LivingEntity livingOwner) {
            if (livingOwner.m_21051_(Attributes.f_22281_) != null) {
                damage = (float) livingOwner.m_21133_(Attributes.f_22281_);
            }
            source = owner instanceof Player player ? this.m_269291_().m_269075_(player) : this.m_269291_().m_269333_(livingOwner);
        }
        target.m_6469_(source, damage);
        // Discarded whether or not the target took the damage.
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.m_146870_();
    }
}
