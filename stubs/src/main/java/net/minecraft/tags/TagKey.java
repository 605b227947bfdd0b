/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class TagKey<T> {
    public TagKey() { }
    private net.minecraft.resources.ResourceKey registry;
    private net.minecraft.resources.ResourceLocation location;
    /** The tag named location of the registry registryKey. */
    public static <T> net.minecraft.tags.TagKey<T> m_203882_(net.minecraft.resources.ResourceKey a0, net.minecraft.resources.ResourceLocation a1) {
        TagKey<T> tag = new TagKey<>();
        tag.registry = a0;
        tag.location = a1;
        return tag;
    }
    @Override
    public boolean equals(Object o) { return o instanceof TagKey<?> t && java.util.Objects.equals(registry, t.registry) && java.util.Objects.equals(location, t.location); }
    @Override
    public int hashCode() { return java.util.Objects.hash(registry, location); }
    @Override
    public String toString() { return "TagKey[" + registry + " / " + location + "]"; }
}
