/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Arrow;

/** A thrown javelin of the library's newer set: the older set's javelin that hurts what it hits. */
public class BaseJavelinEntity extends com.braviren.braviren.entity.arrow.BaseJavelinEntity {
    public BaseJavelinEntity(net.minecraft.world.entity.EntityType<? extends BaseJavelinEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public BaseJavelinEntity() { } 
    
    
    
    
    
    
    
    
    /** What its hit on target is: an arrow's, from its thrower (from itself when it has none). */
    public net.minecraft.world.damagesource.DamageSource getDamageSource(net.minecraft.world.entity.Entity a0) { return this.m_269291_().m_269418_(this, this.m_19749_() == null ? this : this.m_19749_()); }
    
    
    
    
    
    
    
    
    private net.minecraft.world.item.ItemStack javelinItem = net.minecraft.world.item.ItemStack.f_41583_;
    private float damage;
    private boolean dealtDamage;

    /** Thrown by a1 from its eyes, carrying a copy of the stack a2; a hit does a4. */
    public BaseJavelinEntity(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.item.ItemStack a2, net.minecraft.world.entity.EntityType a3, float a4) {
        super(a3, a1, a0);
        this.javelinItem = a2 == null ? net.minecraft.world.item.ItemStack.f_41583_ : a2.m_41777_();
        this.damage = a4;
    }

    public BaseJavelinEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1, net.minecraft.world.item.ItemStack a2, float a3) {
        super(a0, a1);
        this.javelinItem = a2 == null ? net.minecraft.world.item.ItemStack.f_41583_ : a2.m_41777_();
        this.damage = a3;
    }

    /** The javelin a player picks back up. */
    @Override
    protected net.minecraft.world.item.ItemStack m_7941_() { return this.javelinItem.m_41777_(); }

    public boolean getDealtDamage() { return this.dealtDamage; }

    /** Hits once: the entity takes its damage by getDamageSource, then it drops back off it. */
    @Override
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) {
        if (this.dealtDamage) return;
        net.minecraft.world.entity.Entity target = a0.m_82443_();
        this.dealtDamage = true;
        if (target.m_6469_(this.getDamageSource(target), this.damage) && target instanceof net.minecraft.world.entity.LivingEntity living) {
            this.m_7761_(living);
        }
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
    }
    
    
        protected float m_6882_() { return 0.0F; }
}
