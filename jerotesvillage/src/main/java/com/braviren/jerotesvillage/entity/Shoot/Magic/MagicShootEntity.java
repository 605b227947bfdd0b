/*
 * A shared base for these spell projectiles that keeps an item stack in synced entity data. The
 * stack is registered with an empty default, saved under the "Item" NBT key, and put back through
 * setItem on load. It also keeps a projectile from hitting its own owner. Subclasses supply the
 * trail particle, the burning flag and their own fallback item.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class MagicShootEntity extends MagicAbstractHurtingProjectile implements ItemSupplier, com.braviren.braviren.entity.Shoot.Magic.MagicAbout, FindEntity {
    /**
     * A single synced slot shared by this class and every subclass; m_8097_ has to define it
     * before setItem or getItemRaw read or write it.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(MagicShootEntity.class, EntityDataSerializers.f_135033_);

    public MagicShootEntity(EntityType<? extends MagicShootEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MagicShootEntity(EntityType<? extends MagicShootEntity> entityType, double x, double y, double z, double xPower, double yPower, double zPower, Level level) {
        super(entityType, x, y, z, xPower, yPower, zPower, level);
    }

    public MagicShootEntity(EntityType<? extends MagicShootEntity> entityType, LivingEntity shooter, double xPower, double yPower, double zPower, Level level) {
        super(entityType, shooter, xPower, yPower, zPower, level);
    }

    public void setItem(ItemStack itemStack) {
        // A bare Items.f_41852_ stack without a tag is ignored and the old value kept; any other
        // stack is stored as a count-one copy made with m_255036_(1).
        if (!itemStack.m_150930_(Items.f_41852_) || itemStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, itemStack.m_255036_(1));
        }

    }

    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    @Override
    public ItemStack m_7846_(){
        ItemStack itemstack = this.getItemRaw();
        // Returns a new Items.f_41852_ stack when nothing was set; subclasses override this with
        // their own item.
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }
    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // never hit the entity that fired this projectile
        if(hitResult.m_82443_() == m_19749_()){
            return;
        }
        super.m_5790_(hitResult);
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }
    
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        ItemStack itemstack = this.getItemRaw();
        // Only a non-empty stack is written, so a projectile without an item adds no "Item" entry.
        if (!itemstack.m_41619_()) {
            compoundTag.m_128365_("Item", itemstack.m_41739_(new CompoundTag()));
        }
        
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Loading goes through setItem, so the stack gets the same filtering and count-one copy it
        // gets at spawn.
        ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("Item"));
        this.setItem(itemstack);
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        // The default trail is the NULL particle type; subclasses supply their own.
        return BravirenVillageParticleTypes.NULL.get();
    }
    @Override
    protected boolean shouldBurn() {
        return false;
    }
}
