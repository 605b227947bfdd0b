/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class Ingredient {
    private net.minecraft.world.item.ItemStack[] items = new net.minecraft.world.item.ItemStack[0];
    public Ingredient() { }
    /** Whether no stack fits. */
    public boolean m_43947_() { return items.length == 0; }
    public void m_43923_(net.minecraft.network.FriendlyByteBuf a0) { }
    /** Reads an ingredient from the buffer. */
    public static Ingredient m_43940_(net.minecraft.network.FriendlyByteBuf a0) { return new Ingredient(); }
    /** The stacks that fit. */
    public net.minecraft.world.item.ItemStack[] m_43908_() { return items; }
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_151265_() { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_204132_(java.lang.Object a0) { return null; }
    /** The ingredient any of these items fits. */
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(net.minecraft.world.level.ItemLike... a0) { Ingredient i = new Ingredient(); i.items = java.util.Arrays.stream(a0).map(net.minecraft.world.item.ItemStack::new).toArray(net.minecraft.world.item.ItemStack[]::new); return i; }
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(java.lang.Object a0, java.lang.Object a1) { return null; }
    /** Whether the stack is of one of the items that fit. */
    public boolean test(net.minecraft.world.item.ItemStack a0) { if (a0 == null) return false; for (net.minecraft.world.item.ItemStack s : items) if (s.m_41720_() == a0.m_41720_()) return true; return false; }
    /** The ingredient the given stack fits (or the stacks of a stream). */
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(java.lang.Object a0) {
        Ingredient i = new Ingredient();
        if (a0 instanceof net.minecraft.world.item.ItemStack s) i.items = new net.minecraft.world.item.ItemStack[]{s};
        else if (a0 instanceof java.util.stream.Stream<?> st) i.items = st.toArray(net.minecraft.world.item.ItemStack[]::new);
        return i;
    }
    /** The ingredient nothing fits. */
    public static Ingredient f_43901_ = new Ingredient();
    /** The codec of ingredients. */
    public static com.mojang.serialization.Codec<Ingredient> f_290991_ = new com.mojang.serialization.Codec<>();
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(net.minecraft.world.level.block.Block a0, net.minecraft.world.level.ItemLike[] a1, java.lang.Object a2, java.lang.Object a3) { return null; }
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(java.lang.Object a0, java.lang.Object a1) { return null; }
}
