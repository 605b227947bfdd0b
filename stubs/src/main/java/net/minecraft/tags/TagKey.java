/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

public class TagKey<T> {
    /**
     * No bare constructor exists in the game. A key made this way has no registry or name, and so
     * holds nothing.
     */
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
    /** The tag's name. */
    public net.minecraft.resources.ResourceLocation f_203868_() { return this.location; }
    /**
     * Stand-in: whether the tag holds the entry of that id. Tags are data: the stand-in reads
     * data/<namespace>/tags/<registry>s/<path>.json from the classpath once (entries, and "#tag" for the
     * entries of another tag), as a data pack gives them; a tag with no file holds nothing.
     */
    public boolean standInHolds(net.minecraft.resources.ResourceLocation id) {
        return id != null && standInEntries().contains(id);
    }
    private static final java.util.Map<TagKey<?>, java.util.Set<net.minecraft.resources.ResourceLocation>> LOADED = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Each tag is read once and kept, so a data pack reload here never sees changed files.
     */
    private java.util.Set<net.minecraft.resources.ResourceLocation> standInEntries() {
        java.util.Set<net.minecraft.resources.ResourceLocation> known = LOADED.get(this);
        if (known != null) return known;
        java.util.Set<net.minecraft.resources.ResourceLocation> out = new java.util.LinkedHashSet<>();
        LOADED.put(this, out); // a tag that names itself ends here
        if (this.registry == null || this.location == null) return out;
        String kind = this.registry.m_135782_().m_135815_();
        if (kind.equals("item") || kind.equals("block") || kind.equals("entity_type")) kind = kind + "s";
        String file = "data/" + this.location.m_135827_() + "/tags/" + kind + "/" + this.location.m_135815_() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : TagKey.class.getClassLoader();
        try (java.io.InputStream in = loader.getResourceAsStream(file)) {
            if (in == null) return out;
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            for (com.google.gson.JsonElement e : json.getAsJsonArray("values")) {
                String value = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (value.startsWith("#")) out.addAll(TagKey.m_203882_(this.registry, new net.minecraft.resources.ResourceLocation(value.substring(1))).standInEntries());
                else out.add(new net.minecraft.resources.ResourceLocation(value));
            }
        } catch (java.io.IOException | RuntimeException e) {
            throw new IllegalStateException("reading tag " + file + " failed", e);
        }
        return out;
    }
    @Override
    public boolean equals(Object o) { return o instanceof TagKey<?> t && java.util.Objects.equals(registry, t.registry) && java.util.Objects.equals(location, t.location); }
    @Override
    public int hashCode() { return java.util.Objects.hash(registry, location); }
    @Override
    public String toString() { return "TagKey[" + registry + " / " + location + "]"; }
}
