/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class TagKey<T> {
    public TagKey() { }
    public static net.minecraft.tags.TagKey m_203882_(net.minecraft.resources.ResourceKey a0, net.minecraft.resources.ResourceLocation a1) { return null; }
}
