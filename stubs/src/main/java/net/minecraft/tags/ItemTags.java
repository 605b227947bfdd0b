/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class ItemTags {
    public ItemTags() { }
    public static java.lang.Object create(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static java.lang.Object f_13156_;
    public static java.lang.Object f_13168_;
    public static java.lang.Object f_144320_;
    public static java.lang.Object f_13143_;
    public static java.lang.Object f_13149_;
    public static java.lang.Object f_271360_;
    public static java.lang.Object f_265843_;
}
