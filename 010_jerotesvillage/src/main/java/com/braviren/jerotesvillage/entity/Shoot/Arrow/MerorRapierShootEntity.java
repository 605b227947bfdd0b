/*
 * A short-range projectile on BaseAbstractArrowEntity that carries an item stack. It removes
 * itself after five counted m_8119_ calls, on any block hit, and after striking any entity other
 * than its shooter. Entity hits are handled only when m_9236_().f_46443_ is false. Damage defaults
 * to 8.00F and is replaced by the shooter's attribute value plus an enchantment bonus when that
 * attribute exists. It is applied only if AttackFind.attackAfter returns false. life and arrowItem
 * are saved as "Life" and "Arrow".
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.braviren.entity.arrow.BaseAbstractArrowEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class MerorRapierShootEntity extends BaseAbstractArrowEntity {

    private static final ItemStack DEFAULT_ARROW_STACK = new ItemStack(Items.f_41852_);
    /**
     * Set from the constructor's stack via m_41777_, and replaced on load only when an "Arrow"
     * entry exists; m_7941_ and m_7380_ read it.
     */
    private ItemStack arrowItem = new ItemStack(Items.f_41852_);


    public MerorRapierShootEntity(EntityType<? extends MerorRapierShootEntity> entityType, Level level) {
        super(entityType, level, DEFAULT_ARROW_STACK);
    }

    public MerorRapierShootEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(BravirenVillageEntityType.MEROR_RAPIER_SHOOT.get(), livingEntity, level, itemStack);
        this.arrowItem = itemStack.m_41777_();
    }

    protected ItemStack m_7941_() {
        return this.arrowItem.m_41777_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    public int life = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Short-lived projectile: removed after 5 ticks
        if(life >= 5) {
            this.m_146870_();
        } else {
            life++;
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);

        // The label lets a hit on the shooter leave the block early, skipping both the damage and
        // the m_146870_ call below.
        label:
        {
            if (!this.m_9236_().f_46443_) {

                Entity target = hitResult.m_82443_();
                Entity shooter = this.m_19749_();

                if (target == shooter) break label;

                // Fallback used when the shooter is not a LivingEntity or lacks the f_22281_
                // attribute.
                float damage = 8.00F;

                // Damage follows the shooter's attack damage plus the enchantment bonus of the held item
                if (shooter instanceof LivingEntity && ((LivingEntity) shooter).m_21051_(Attributes.f_22281_) != null) {
                    // Example: an attribute value of 6.0 and an enchantment bonus of 1.5 give
                    // damage 7.5, which replaces the 8.00F fallback rather than adding to it.
                    damage = (float) ((LivingEntity) shooter).m_21133_(Attributes.f_22281_);
                    damage += EnchantmentHelper.m_44833_(((LivingEntity) shooter).m_21205_(), ((LivingEntity) shooter).m_6336_());
                }

                if (shooter instanceof LivingEntity) {
                    AttackFind.attackBegin((LivingEntity) shooter, target);
                    boolean modifyDamage = AttackFind.attackAfter((LivingEntity) shooter, target, 1.00F, 0.20F, false, 0.00F);

                    // When attackAfter returns true, this class's damage call is skipped, though
                    // m_146870_ still runs.
                    if (!modifyDamage) {
                        DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.BYPASSES_COOLDOWN_SHOOT), this, ((LivingEntity) shooter));
                        target.m_6469_(damageSource, damage);
                    }

                } else {
                    // Reached when the shooter is null or not a LivingEntity; the source then
                    // names only this projectile.
                    DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.BYPASSES_COOLDOWN_SHOOT), this);
                    target.m_6469_(damageSource, damage);
                }

                this.m_146870_();
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        // Any block hit ends the projectile right after the parent's handling.
        this.m_146870_();

    }

    @Override
    protected SoundEvent m_7239_() {
        return BravirenVillageSounds.MEROR_TOOL_USE;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.life = compoundTag.m_128451_("Life");
        // Only an entry of type 10 is read; otherwise arrowItem keeps the value it held before
        // loading.
        if (compoundTag.m_128425_("Arrow", 10)) {
            this.arrowItem = ItemStack.m_41712_(compoundTag.m_128469_("Arrow"));
        }
    }


    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128365_("Arrow", this.arrowItem.m_41739_(new CompoundTag()));
    }

    protected float m_6882_() {
        return 1.0F;
    }

}
