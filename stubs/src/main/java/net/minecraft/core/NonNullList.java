/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class NonNullList<T> {
    public NonNullList() { }
    public void addAll(net.minecraft.core.NonNullList a0) { }
    public static java.lang.Object m_122783_(java.lang.Object a0, net.minecraft.world.item.crafting.Ingredient[] a1) { return null; }
    public static net.minecraft.core.NonNullList m_122779_() { return null; }
    public void clear() { }
    public void set(int a0, net.minecraft.world.item.ItemStack a1) { }
    public <R> R stream() { return null; }
    public java.util.Iterator iterator() { return null; }
    public int size() { return 0; }
    public <R> R get(int a0) { return null; }
    public static net.minecraft.core.NonNullList m_122780_(int a0, java.lang.Object a1) { return null; }
}
