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
    /** Released by a player: shoots an arrow of its ammunition at the draw's power (nothing under 0.1), a critical one at full power, using the arrow up unless the player is in creative. */
    @Override
    public void m_5551_(net.minecraft.world.item.ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity user, int timeLeft) {
        if (!(user instanceof net.minecraft.world.entity.player.Player player) || level.f_46443_) return;
        net.minecraft.world.item.ItemStack ammo = player.m_6298_(stack);
        boolean creative = player.m_150110_().f_35937_;
        float power = m_40661_(m_8105_(stack) - timeLeft);
        if ((ammo.m_41619_() && !creative) || power < 0.1F) return;
        if (ammo.m_41619_()) ammo = new net.minecraft.world.item.ItemStack(Items.f_42412_);
        net.minecraft.world.item.ArrowItem arrowItem = (net.minecraft.world.item.ArrowItem) (ammo.m_41720_() instanceof net.minecraft.world.item.ArrowItem ? ammo.m_41720_() : Items.f_42412_);
        // Unlike the game, this stub applies no Power, Punch or Flame, plays no sound and does not
        // wear the bow.
        net.minecraft.world.entity.projectile.AbstractArrow arrow = customArrow(arrowItem.m_6394_(level, ammo, player));
        arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
        if (power == 1.0F) arrow.m_36762_(true);
        level.m_7967_(arrow);
        // Infinity does not save the arrow here, unlike the game.
        if (!creative) ammo.m_41774_(1);
    }
    /** Starts drawing when the player has something to shoot (or is in creative); else fails. */
    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) {
        net.minecraft.world.item.ItemStack stack = a1.m_21120_(a2);
        if (!a1.m_150110_().f_35937_ && a1.m_6298_(stack).m_41619_()) return net.minecraft.world.InteractionResultHolder.m_19100_(stack);
        a1.m_6672_(a2);
        return net.minecraft.world.InteractionResultHolder.m_19096_(stack);
    }
}
