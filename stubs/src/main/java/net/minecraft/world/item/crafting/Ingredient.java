/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class Ingredient {
    public Ingredient() { }
    public boolean m_43947_() { return false; }
    public void m_43923_(net.minecraft.network.FriendlyByteBuf a0) { }
    public static net.minecraft.world.item.ItemStack m_43940_(net.minecraft.network.FriendlyByteBuf a0) { return null; }
    public <R> R m_43908_() { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_151265_() { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_204132_(java.lang.Object a0) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(net.minecraft.world.level.ItemLike[] a0) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(java.lang.Object a0, java.lang.Object a1) { return null; }
    public boolean test(net.minecraft.world.item.ItemStack a0) { return false; }
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(java.lang.Object a0) { return null; }
    public static java.lang.Object f_43901_;
    public static java.lang.Object f_290991_;
}
