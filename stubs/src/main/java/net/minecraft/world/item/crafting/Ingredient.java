/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class Ingredient {
    private net.minecraft.world.item.ItemStack[] items = new net.minecraft.world.item.ItemStack[0];
    /** The tag whose items fit (null: the listed stacks fit). */
    private net.minecraft.tags.TagKey<net.minecraft.world.item.Item> tag;
    public Ingredient() { }
    /** Whether no stack fits. */
    public boolean m_43947_() { return m_43908_().length == 0; }
    /** Writes the ingredient: how many stacks fit, then each stack. */
    public void m_43923_(net.minecraft.network.FriendlyByteBuf a0) { net.minecraft.world.item.ItemStack[] fit = m_43908_(); a0.m_130130_(fit.length); for (net.minecraft.world.item.ItemStack s : fit) a0.m_130055_(s); }
    /** Reads an ingredient from the buffer. */
    public static Ingredient m_43940_(net.minecraft.network.FriendlyByteBuf a0) {
        Ingredient i = new Ingredient();
        i.items = new net.minecraft.world.item.ItemStack[a0.m_130242_()];
        for (int k = 0; k < i.items.length; k++) i.items[k] = a0.m_130267_();
        return i;
    }
    /** The stacks that fit. */
    public net.minecraft.world.item.ItemStack[] m_43908_() {
        if (tag == null) return items;
        java.util.List<net.minecraft.world.item.ItemStack> in = new java.util.ArrayList<>();
        for (net.minecraft.world.item.Item i : net.minecraftforge.registries.ForgeRegistries.ITEMS.getValues()) { net.minecraft.world.item.ItemStack s = new net.minecraft.world.item.ItemStack(i); if (s.m_204117_(tag)) in.add(s); }
        return in.toArray(new net.minecraft.world.item.ItemStack[0]);
    }
    /** The ingredient nothing fits. */
    public static net.minecraft.world.item.crafting.Ingredient m_151265_() { return new Ingredient(); }
    /** The ingredient every item of the tag fits. */
    public static net.minecraft.world.item.crafting.Ingredient m_204132_(net.minecraft.tags.TagKey<net.minecraft.world.item.Item> a0) { Ingredient i = new Ingredient(); i.tag = a0; return i; }
    /** The ingredient any of these items fits. */
    public static net.minecraft.world.item.crafting.Ingredient m_43929_(net.minecraft.world.level.ItemLike... a0) { Ingredient i = new Ingredient(); i.items = java.util.Arrays.stream(a0).map(net.minecraft.world.item.ItemStack::new).filter(s -> !s.m_41619_()).toArray(net.minecraft.world.item.ItemStack[]::new); return i; }
    /** Whether the stack is of one of the items that fit. */
    public boolean test(net.minecraft.world.item.ItemStack a0) { if (a0 == null) return false; if (tag != null) return a0.m_204117_(tag); for (net.minecraft.world.item.ItemStack s : items) if (s.m_41720_() == a0.m_41720_()) return true; return false; }
    /** The ingredient the given stacks fit. */
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(net.minecraft.world.item.ItemStack... a0) {
        Ingredient i = new Ingredient();
        i.items = java.util.Arrays.stream(a0).filter(s -> !s.m_41619_()).toArray(net.minecraft.world.item.ItemStack[]::new);
        return i;
    }
    /** The ingredient the stacks of the stream fit. */
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(java.util.stream.Stream<net.minecraft.world.item.ItemStack> a0) { return m_43927_(a0.toArray(net.minecraft.world.item.ItemStack[]::new)); }
    /** The ingredient nothing fits. */
    public static Ingredient f_43901_ = new Ingredient();
    /** The codec of ingredients: {"item": id}, or a list of those (any of them fits). */
    public static com.mojang.serialization.Codec<Ingredient> f_290991_ = new com.mojang.serialization.Codec<>(Ingredient::read);
    private static com.mojang.serialization.DataResult<Ingredient> read(com.google.gson.JsonElement json) {
        java.util.List<net.minecraft.world.item.ItemStack> stacks = new java.util.ArrayList<>();
        // Only "item" entries are read, while the game's codec also takes {"tag": id}.
        for (com.google.gson.JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : java.util.List.of(json)) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("item")) return com.mojang.serialization.DataResult.error(() -> "Expected an item in " + e);
            String id = e.getAsJsonObject().get("item").getAsString();
            net.minecraft.world.item.Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(id));
            if (item == null) return com.mojang.serialization.DataResult.error(() -> "Unknown item " + id);
            stacks.add(new net.minecraft.world.item.ItemStack(item));
        }
        Ingredient i = new Ingredient();
        i.items = stacks.toArray(net.minecraft.world.item.ItemStack[]::new);
        return com.mojang.serialization.DataResult.success(i);
    }
}
