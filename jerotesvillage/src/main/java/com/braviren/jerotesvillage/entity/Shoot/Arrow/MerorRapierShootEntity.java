/*
 * Short-range projectile that is removed after five calls of m_8119_, on any block hit, and on any
 * entity hit other than its owner. On the server, an entity hit deals 8, or the owner's
 * Attributes.f_22281_ value when the owner has that attribute. The damage source depends on
 * whether the owner is a player, another living entity or neither. When the target rejects that
 * damage, the same amount is tried again with the BYPASSES_COOLDOWN_SHOOT type. arrowItem is saved
 * and read under the "Arrow" tag.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageDamageTypes;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class MerorRapierShootEntity extends BaseAbstractArrowEntity {

    private static final ItemStack DEFAULT_ARROW_STACK = new ItemStack(Items.f_41852_);
    private ItemStack arrowItem = new ItemStack(Items.f_41852_);

    public MerorRapierShootEntity(EntityType<? extends MerorRapierShootEntity> entityType, Level level) {
        super(entityType, level, DEFAULT_ARROW_STACK);
    }

    public MerorRapierShootEntity(Level level, LivingEntity livingEntity, ItemStack pickup) {
        super(BravirenVillageEntityType.MEROR_RAPIER_SHOOT.get(), livingEntity, level, pickup);
        arrowItem = pickup.m_41777_();
    }

    protected ItemStack m_7941_() {
        return this.arrowItem.m_41777_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    private int life = 0;
    @Override
    public  void  m_8119_(){
        super.m_8119_();
        // life reaches 5 after five calls, so the sixth call removes the entity.
        if (life >= 5) {
            this.m_146870_();
        } else {
            ++life;
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // The parent's hit handling above runs on both sides; only the server goes on to deal
        // damage here.
        if (m_9236_().f_46443_) return;
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        // Hitting the owner returns before m_146870_, so this hit does not remove the entity.
        if (target == owner) return;
        float damage = 8;
        if (owner instanceof LivingEntity livingOwner) {
            // Checked before m_21133_, so a living owner without the attribute keeps the default
            // of 8.
            if(livingOwner.m_21051_(Attributes.f_22281_) != null) {
                damage = (float) livingOwner.m_21133_(Attributes.f_22281_);
            }
        }
        // This source is used only when the owner is not a LivingEntity. The two branches below
        // replace it, and a Player owner gets m_269075_ in place of m_269333_.
        DamageSource damageSource = this.m_269291_().m_269418_(this,  this.m_19749_() == null? this : target);
        if (owner instanceof LivingEntity livingOwner) {
            damageSource = this.m_269291_().m_269333_(livingOwner);
            if (owner instanceof Player player) {
                damageSource = this.m_269291_().m_269075_(player);
            }
        }
        // 普通伤害未生效时改用无冷却伤害
        if (!target.m_6469_(damageSource, damage)) {
            // The fallback names owner as the cause, and owner may be null.
            DamageSource d = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.BYPASSES_COOLDOWN_SHOOT), this, owner);
            target.m_6469_(d, damage);
        }
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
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
        if (compoundTag.m_128425_("Arrow", 10)) {
            this.arrowItem = ItemStack.m_41712_(compoundTag.m_128469_("Arrow"));
        }

    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128365_("Arrow", this.arrowItem.m_41739_(new CompoundTag()));
    }
    protected float m_6882_() {
        return 1.0F;
    }
}
