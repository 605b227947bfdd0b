/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

/**
 * The recipes a server loaded from its data packs. The stand-in's data packs are the mods on the
 * classpath (each mod file is a pack, as Forge adds them): every data/<namespace>/recipes/<path>.json
 * under a root holding META-INF/mods.toml is read through the codec of the serializer its "type"
 * names, and kept under the id <namespace>:<path>. A file that does not read is skipped with a
 * message, as the game does.
 */
public class RecipeManager {
    private final java.util.Map<net.minecraft.resources.ResourceLocation, RecipeHolder<?>> byId = new java.util.LinkedHashMap<>();
    public RecipeManager() { }

    /** Stand-in helper: reads the recipe files of the data packs on the classpath (what a server does at start). */
    public void loadDataPacks() {
        this.byId.clear();
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : RecipeManager.class.getClassLoader();
        try {
            for (java.net.URL url : java.util.Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String s = url.toString();
                java.net.URI root = java.net.URI.create(s.substring(0, s.length() - "META-INF/mods.toml".length()));
                if ("jar".equals(root.getScheme())) {
                    try (java.nio.file.FileSystem fs = java.nio.file.FileSystems.newFileSystem(root, java.util.Map.of())) {
                        readPack(fs.getPath("/"));
                    }
                } else {
                    readPack(java.nio.file.Paths.get(root));
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void readPack(java.nio.file.Path root) throws java.io.IOException {
        java.nio.file.Path data = root.resolve("data");
        if (!java.nio.file.Files.isDirectory(data)) return;
        try (java.util.stream.Stream<java.nio.file.Path> namespaces = java.nio.file.Files.list(data)) {
            for (java.nio.file.Path ns : namespaces.sorted().toList()) {
                java.nio.file.Path dir = ns.resolve("recipes");
                if (!java.nio.file.Files.isDirectory(dir)) continue;
                try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir)) {
                    for (java.nio.file.Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                        String path = dir.relativize(file).toString().replace('\\', '/');
                        net.minecraft.resources.ResourceLocation id = new net.minecraft.resources.ResourceLocation(ns.getFileName().toString().replace("/", ""), path.substring(0, path.length() - ".json".length()));
                        try (java.io.Reader in = java.nio.file.Files.newBufferedReader(file, java.nio.charset.StandardCharsets.UTF_8)) {
                            // Forge's recipe conditions are not checked, so a recipe the game
                            // would skip for an unmet condition still loads.
                            read(id, com.google.gson.JsonParser.parseReader(in));
                        } catch (RuntimeException e) {
                            System.err.println("Parsing error loading recipe " + id + ": " + e);
                        }
                    }
                }
            }
        }
    }

    /** Reads one recipe file through its serializer's codec and keeps it under the id. */
    private void read(net.minecraft.resources.ResourceLocation id, com.google.gson.JsonElement json) {
        String type = json.getAsJsonObject().get("type").getAsString();
        RecipeSerializer<?> serializer = net.minecraftforge.registries.ForgeRegistries.RECIPE_SERIALIZERS.getValue(new net.minecraft.resources.ResourceLocation(type));
        if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
        com.mojang.serialization.DataResult<?> result = serializer.m_292673_().parse(json);
        if (result.isError()) throw new IllegalArgumentException(result.message());
        this.byId.put(id, new RecipeHolder<>(id, result.result().get()));
    }

    /** Stand-in helper: every recipe held, in the order read. */
    public java.util.Collection<RecipeHolder<?>> recipes() { return java.util.Collections.unmodifiableCollection(this.byId.values()); }

    /** A lookup of the first recipe of that type matching a container. */
    public static net.minecraft.world.item.crafting.RecipeManager.CachedCheck m_220267_(net.minecraft.world.item.crafting.RecipeType a0) { return new CachedCheck(a0); }
    public static class CachedCheck<T, U> {
        private final RecipeType<?> type;
        public CachedCheck() { this(null); }
        CachedCheck(RecipeType<?> type) { this.type = type; }
        /** The first recipe of the type that matches the container, from the level's recipes. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public java.util.Optional<net.minecraft.world.item.crafting.RecipeHolder<U>> m_213657_(net.minecraft.world.level.block.entity.BaseContainerBlockEntity a0, net.minecraft.world.level.Level a1) {
            return (java.util.Optional) a1.m_7465_().m_44015_(this.type, (net.minecraft.world.Container) a0, a1);
        }
    }
    /** The recipes of that type. */
    @SuppressWarnings("unchecked")
    public <T> java.util.List<net.minecraft.world.item.crafting.RecipeHolder<T>> m_44013_(net.minecraft.world.item.crafting.RecipeType a0) {
        java.util.List<RecipeHolder<T>> out = new java.util.ArrayList<>();
        for (RecipeHolder<?> h : this.byId.values()) if (h.f_291008_() instanceof Recipe<?> r && r.m_6671_() == a0) out.add((RecipeHolder<T>) h);
        return out;
    }
    /** The first recipe of that type matching the container. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <C extends net.minecraft.world.Container, T extends net.minecraft.world.item.crafting.Recipe<C>> java.util.Optional<net.minecraft.world.item.crafting.RecipeHolder<T>> m_44015_(java.lang.Object a0, C a1, net.minecraft.world.level.Level a2) {
        for (RecipeHolder<?> h : this.byId.values()) {
            if (h.f_291008_() instanceof Recipe r && r.m_6671_() == a0 && r.m_5818_(a1, a2)) return java.util.Optional.of((RecipeHolder<T>) h);
        }
        return java.util.Optional.empty();
    }
}
