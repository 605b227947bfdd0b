// Stand-in for the game: not the game's own code. What the stand-in's server reads of its data packs.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/**
 * The data packs are the mods on the classpath (each mod file is a pack, as Forge adds them): the
 * JSON files data/<namespace>/<kind>/<path>.json under a root holding META-INF/mods.toml, read by
 * kind ("dimension", "dimension_type", "worldgen/biome", "worldgen/noise_settings"...) and id
 * <namespace>:<path>.
 */
public final class StandInDataPacks {
    private StandInDataPacks() {
    }

    /** Every file of that kind, by id, in the packs' order. */
    public static Map<ResourceLocation, JsonElement> readAll(String kind) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : StandInDataPacks.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String s = url.toString();
                URI root = URI.create(s.substring(0, s.length() - "META-INF/mods.toml".length()));
                if ("jar".equals(root.getScheme())) {
                    try (FileSystem fs = FileSystems.newFileSystem(root, Map.of())) {
                        readPack(fs.getPath("/"), kind, out);
                    }
                } else {
                    readPack(Paths.get(root), kind, out);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    /** The file of that kind and id, or null when no pack holds it. */
    public static JsonElement read(String kind, ResourceLocation id) {
        return readAll(kind).get(id);
    }

    private static void readPack(Path root, String kind, Map<ResourceLocation, JsonElement> out) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.sorted().toList()) {
                Path dir = ns.resolve(kind);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                        // On Windows the default file system separates path parts with a
                        // backslash, while an id needs forward slashes.
                        String path = dir.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = new ResourceLocation(ns.getFileName().toString().replace("/", ""), path.substring(0, path.length() - ".json".length()));
                        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            // The first pack on the classpath to hold an id wins, unlike the game,
                            // where a higher pack overrides a lower one.
                            out.putIfAbsent(id, JsonParser.parseReader(in));
                        }
                    }
                }
            }
        }
    }
}
