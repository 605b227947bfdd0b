/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

/** A mob that shears can shear: Forge's shears ask it whether it can be sheared now and take what it gives. */
public interface IForgeShearable {
    default boolean isShearable(net.minecraft.world.item.ItemStack item, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) { return true; }
    default java.util.List<net.minecraft.world.item.ItemStack> onSheared(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.ItemStack item, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, int fortune) { return java.util.List.of(); }
}
