/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory.tooltip;

public class BundleTooltip extends net.minecraft.world.inventory.tooltip.TooltipComponent {
    public BundleTooltip() { }
    public BundleTooltip(net.minecraft.core.NonNullList a0, int a1) { }
}
