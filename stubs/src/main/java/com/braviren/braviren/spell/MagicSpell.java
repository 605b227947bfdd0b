/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

public class MagicSpell {
    public MagicSpell() { }
    public static void MagicTooltip(java.util.List a0, java.lang.Object a1, int a2, java.lang.Object a3, net.minecraft.world.item.ItemStack a4) { }
    public static class MagicTooltip { public MagicTooltip() { } }
}
