/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/** A thrown projectile that shows (and carries) an item: the one set, else its default item. */
public class ThrowableItemProjectile extends net.minecraft.world.entity.projectile.ThrowableProjectile implements net.minecraft.world.entity.projectile.ItemSupplier {
    public ThrowableItemProjectile() { }
    private net.minecraft.world.item.ItemStack item = net.minecraft.world.item.ItemStack.f_41583_;
    /** Sets the item it carries (one of the stack). */
    public void m_37446_(java.lang.Object a0) {
        this.item = a0 instanceof net.minecraft.world.item.ItemStack s && !s.m_41619_() ? s.m_255036_(1) : net.minecraft.world.item.ItemStack.f_41583_;
    }
    /** The item set, or empty. */
    public net.minecraft.world.item.ItemStack m_37454_() { return this.item; }
    /** The item it is when none was set. */
    protected net.minecraft.world.item.Item m_7881_() { return null; }
    /** The item it carries: the one set, else one of its default item. */
    @Override
    public net.minecraft.world.item.ItemStack m_7846_() {
        if (!this.item.m_41619_()) return this.item;
        // m_7881_ is abstract in the game, while here it may be null, giving an empty stack.
        net.minecraft.world.item.Item d = this.m_7881_();
        return d == null ? net.minecraft.world.item.ItemStack.f_41583_ : new net.minecraft.world.item.ItemStack(d);
    }
    public ThrowableItemProjectile(java.lang.Object a0, double a1, double a2, double a3, net.minecraft.world.level.Level a4) {
        super((net.minecraft.world.entity.EntityType) a0, a4);
        this.m_6034_(a1, a2, a3);
    }
    /** Thrown by the shooter from its eyes: the shooter owns it. */
    public ThrowableItemProjectile(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) {
        super((net.minecraft.world.entity.EntityType) a0, a2);
        this.m_6034_(a1.m_20185_(), a1.m_20188_() - 0.1D, a1.m_20189_());
        this.m_5602_(a1);
    }
    public ThrowableItemProjectile(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        if (!this.item.m_41619_()) tag.m_128365_("Item", this.item.m_41739_(new net.minecraft.nbt.CompoundTag()));
    }
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Item")) this.item = net.minecraft.world.item.ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}
