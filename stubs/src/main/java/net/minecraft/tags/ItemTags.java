/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

/** Item tags by name; what each holds comes from data (see TagKey). */
public class ItemTags {
    public ItemTags() { }
    /** The item tag of that name. */
    public static net.minecraft.tags.TagKey<net.minecraft.world.item.Item> create(net.minecraft.resources.ResourceLocation a0) { return net.minecraft.tags.TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256913_, a0); }
    private static net.minecraft.tags.TagKey<net.minecraft.world.item.Item> bind(java.lang.String name) { return create(new net.minecraft.resources.ResourceLocation("minecraft", name)); }
    public static final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> f_13156_ = bind("fishes");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> f_13168_ = bind("planks");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> f_144320_ = bind("freeze_immune_wearables");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> f_13143_ = bind("flowers");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> f_13149_ = bind("piglin_loved");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> f_271360_ = bind("pickaxes");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.item.Item> f_265843_ = bind("small_flowers");
}
