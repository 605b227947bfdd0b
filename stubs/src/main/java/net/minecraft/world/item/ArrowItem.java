/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ArrowItem extends net.minecraft.world.item.Item {
    public ArrowItem() { }
    public ArrowItem(java.lang.Object a0) { }
    public net.minecraft.world.entity.projectile.AbstractArrow m_6394_(net.minecraft.world.level.Level a0, java.lang.Object a1, net.minecraft.world.entity.LivingEntity a2) { return null; }
    public boolean isInfinite(java.lang.Object a0, java.lang.Object a1, net.minecraft.world.entity.player.Player a2) { return false; }
}
