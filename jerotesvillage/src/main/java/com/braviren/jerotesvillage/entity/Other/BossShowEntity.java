/*
 * A living entity that cannot be harmed and is bound to the block position mainx/mainy/mainz,
 * which must hold a MerorProjectionTable. After 40 updates the server removes it if that block is
 * gone or the entity is too far from it. On either side it also removes itself when another
 * BossShowEntity overlaps its box. Equipment lives in two fixed lists, and the anchor position,
 * facing and start counter are persisted.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.block.DamagedRuins.MerorProjectionTable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class BossShowEntity  extends LivingEntity {
    /**
     * Fixed sizes of two hand slots and four armor slots, indexed by each slot's m_20749_ value.
     */
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private int start;
    /**
     * The anchor coordinates are public and default to 0 until set by a caller or by m_7378_.
     */
    public int mainx;
    public int mainy;
    public int mainz;
    public float facing;
    public BossShowEntity(EntityType<? extends BossShowEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(0.0F);
    }
    public  void m_8119_(){
        super.m_8119_();
        BlockPos b = new BlockPos(this.mainx,this.mainy,this.mainz);
        // start stops at 40. Because it is saved and loaded, a reloaded entity that already passed
        // 40 is checked against its table on its first update.
        if(this.start<40) this.start += 1;
        // Once settled, vanish when the projection table is gone or the entity has drifted away from it
        if (!this.m_9236_().f_46443_&&this.start>=40&&(!(this.m_9236_().m_8055_(b).m_60734_() instanceof MerorProjectionTable) || this.m_20238_(b.m_252807_())>2)) this.m_146870_();
        // The query includes this entity itself, so a size above 1 means at least one other
        // BossShowEntity overlaps it. This check runs on both client and server, with no delay.
        if(this.m_9236_().m_45976_(BossShowEntity.class, this.m_20191_()).size()>1) this.m_146870_();
    }
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }
    public Iterable<ItemStack> m_6167_() {
        return this.handItems;
    }

    public Iterable<ItemStack> m_6168_() {
        return this.armorItems;
    }

    public ItemStack m_6844_(EquipmentSlot equipmentSlot) {
        // Slot types other than HAND and ARMOR return the shared empty stack rather than indexing
        // a list.
        switch (equipmentSlot.m_20743_()) {
            case HAND:
                return this.handItems.get(equipmentSlot.m_20749_());
            case ARMOR:
                return this.armorItems.get(equipmentSlot.m_20749_());
            default:
                return ItemStack.f_41583_;
        }
    }

    public void m_8061_(EquipmentSlot equipmentSlot, ItemStack itemStack) {
        this.m_181122_(itemStack);
        switch (equipmentSlot.m_20743_()) {
            case HAND:
                // The old stack returned by set is passed along with the new one to m_238392_;
                // other slot types store nothing.
                this.m_238392_(equipmentSlot, this.handItems.set(equipmentSlot.m_20749_(), itemStack), itemStack);
                break;
            case ARMOR:
                this.m_238392_(equipmentSlot, this.armorItems.set(equipmentSlot.m_20749_(), itemStack), itemStack);
                break;
        }

    }
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Start",this.start);
        compoundTag.m_128405_("MainX",this.mainx);
        compoundTag.m_128405_("MainY",this.mainy);
        compoundTag.m_128405_("MainZ",this.mainz);
        compoundTag.m_128350_("Facing",this.facing);
    }
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.start = compoundTag.m_128451_("Start");
        this.mainx = compoundTag.m_128451_("MainX");
        this.mainy = compoundTag.m_128451_("MainY");
        this.mainz = compoundTag.m_128451_("MainZ");
        this.facing = compoundTag.m_128457_("Facing");
    }
    public boolean m_6094_() {
        return false;
    }
    protected void m_7324_(Entity entity) {
    }

    protected void m_6138_() {
    }
    /**
     * Always refuses damage, so the entity is removed only through m_146870_ in m_8119_ or through
     * m_6074_.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }
    public boolean m_6162_() {
        return false;
    }
    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }
    public boolean m_6060_() {
        return false;
    }
    public void m_8107_() {
        super.m_8107_();
        this.m_20095_();
        // Any positive m_146888_ value is reset to 0 after each m_8107_ pass.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
    }
    public void m_6074_() {
        // Removes the entity immediately with reason KILLED and emits GameEvent.f_223707_.
        this.m_142687_(Entity.RemovalReason.KILLED);
        this.m_146850_(GameEvent.f_223707_);
    }
    public boolean m_142065_() {
        return true;
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob defaults and sets five attributes to fixed values: 0, 10, 0, 0 and
        // 1.
        AttributeSupplier.Builder attributes = Mob.m_21552_();
        attributes = attributes.m_22268_(Attributes.f_22279_,0);
        attributes = attributes.m_22268_(Attributes.f_22276_, 10);
        attributes = attributes.m_22268_(Attributes.f_22284_,0);
        attributes = attributes.m_22268_(Attributes.f_22281_,0);
        attributes = attributes.m_22268_(Attributes.f_22278_, 1);
        return attributes;
    }
}
