/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ArrowItem extends net.minecraft.world.item.Item {
    public ArrowItem() { }
    public ArrowItem(net.minecraft.world.item.Item.Properties a0) { super(a0); }
    /** Makes the arrow that the shooter looses: a plain arrow. */
    public net.minecraft.world.entity.projectile.AbstractArrow m_6394_(net.minecraft.world.level.Level a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.entity.LivingEntity a2) { return new net.minecraft.world.entity.projectile.Arrow(a0, a2); }
    /**
     * Infinity is ignored here, unlike Forge.
     */
    public boolean isInfinite(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.entity.player.Player a2) { return false; }
}
