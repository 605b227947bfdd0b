/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/** A part of a many-part mob: an entity of its own that follows its parent and passes hurts on to it. */
public class BasePartEntity extends net.minecraft.world.entity.Entity {
    public BasePartEntity() { }
    public BasePartEntity(net.minecraft.world.entity.EntityType<? extends BasePartEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    private net.minecraft.world.entity.Entity parent;
    private float radius, angleYaw, offsetY, damageMultiplier = 1.0F;
    private net.minecraft.world.entity.EntityDimensions size;
    public net.minecraft.world.entity.Entity getParent() { return this.parent; }
    public java.lang.Object variantZsiein;
    public BasePartEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.entity.PathfinderMob a1, float a2, float a3, float a4, float a5, float a6, float a7) { this(a0, (java.lang.Object) a1, a2, a3, a4, a5, a6, a7); }
    public void setParent(java.lang.Object a0) { this.parent = a0 instanceof net.minecraft.world.entity.Entity e ? e : null; }
    /** A part of parent: radius blocks out at angleYaw degrees from the parent's facing, offsetY up, sizeX wide and sizeY high; a hurt to it hurts the parent times damageMultiplier. */
    public BasePartEntity(net.minecraft.world.entity.EntityType a0, java.lang.Object a1, float a2, float a3, float a4, float a5, float a6, float a7) {
        super(a0, ((net.minecraft.world.entity.Entity) a1).m_9236_());
        this.setParent(a1);
        this.radius = a2;
        this.angleYaw = (a3 + 90.0F) * 0.017453292F;
        this.offsetY = a4;
        this.size = net.minecraft.world.entity.EntityDimensions.m_20395_(a5, a6);
        this.damageMultiplier = a7;
        this.m_6210_();
    }
    @Override
    public net.minecraft.world.entity.EntityDimensions m_6972_(net.minecraft.world.entity.Pose pose) { return this.size != null ? this.size : super.m_6972_(pose); }
    /** Each tick it stands about its parent. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.parent != null) this.m_6034_(this.parent.m_20185_() + this.radius * Math.cos(this.parent.m_146908_() * 0.017453292F + this.angleYaw), this.parent.m_20186_() + this.offsetY, this.parent.m_20189_() + this.radius * Math.sin(this.parent.m_146908_() * 0.017453292F + this.angleYaw));
    }
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return this.parent != null && !this.m_6673_(source) && this.parent.m_6469_(source, amount * this.damageMultiplier); }
    public boolean m_6063_() { return false; }
    /** A part can be picked (and hit by projectiles), so hits reach its parent. */
    @Override
    public boolean m_6087_() { return true; }
    public boolean m_7337_(net.minecraft.world.entity.Entity a0) { return false; }
    /** Stands where the entity stands. */
    public void m_20359_(java.lang.Object a0) { if (a0 instanceof net.minecraft.world.entity.Entity e) this.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_()); }
}
