/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * A bow: used, it is drawn while its holder has arrows (or is in creative); its power grows with
 * the time drawn, full after a second.
 */
public class BowItem extends net.minecraft.world.item.ProjectileWeaponItem implements net.minecraft.world.item.Vanishable {
    public BowItem() { }
    public BowItem(java.lang.Object a0) { super(a0); }
    /** Forge: a hook to change the arrow shot; the same arrow by default. */
    public net.minecraft.world.entity.projectile.AbstractArrow customArrow(net.minecraft.world.entity.projectile.AbstractArrow a0) { return a0; }
    /** The power of a draw of that many ticks: rising from 0 to 1 at 20 ticks, and no more after. */
    public float m_40661_(int a0) {
        float f = (float) a0 / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
    public boolean specialShootBullet(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.LivingEntity a1, float a2, int a3, int a4) { return false; }
    public boolean useBaseShootArrow() { return false; }
    public net.minecraft.world.entity.projectile.AbstractArrow customBaseShootArrow(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }
    /** How long it may be held drawn. */
    @Override
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return 72000; }
    @Override
    public net.minecraft.world.item.UseAnim m_6164_(net.minecraft.world.item.ItemStack a0) { return net.minecraft.world.item.UseAnim.BOW; }
    /** Arrows only. */
    @Override
    public java.util.function.Predicate<net.minecraft.world.item.ItemStack> m_6437_() { return ARROW_ONLY; }
    @Override
    public int m_6615_() { return 15; }
    /** Starts drawing when the player has something to shoot (or is in creative); else fails. */
    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) {
        net.minecraft.world.item.ItemStack stack = a1.m_21120_(a2);
        if (!a1.m_150110_().f_35937_ && a1.m_6298_(stack).m_41619_()) return net.minecraft.world.InteractionResultHolder.m_19100_(stack);
        a1.m_6672_(a2);
        return net.minecraft.world.InteractionResultHolder.m_19096_(stack);
    }
}
