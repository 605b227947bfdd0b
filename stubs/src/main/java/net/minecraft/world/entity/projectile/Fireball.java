/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/** A fireball: a driven projectile that shows an item (a fire charge unless set). */
public class Fireball extends net.minecraft.world.entity.projectile.AbstractHurtingProjectile implements net.minecraft.world.entity.projectile.ItemSupplier {
    /**
     * This item is never saved or loaded here, while the game writes a set item under Item.
     */
    private net.minecraft.world.item.ItemStack item = net.minecraft.world.item.ItemStack.f_41583_;
    public Fireball() { }
    /** The item set to show, or empty. */
    public net.minecraft.world.item.ItemStack m_37018_() { return this.item; }
    /** Sets the item it shows. */
    public void m_37010_(net.minecraft.world.item.ItemStack a0) { this.item = a0 == null ? net.minecraft.world.item.ItemStack.f_41583_ : a0.m_255036_(1); }
    public Fireball(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) {
        super(a0, a1, a2, a3, a4, a5);
    }
    public Fireball(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    @Override
    public net.minecraft.world.item.ItemStack m_7846_() { return this.item.m_41619_() ? new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42613_) : this.item; }
}
