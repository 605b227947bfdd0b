/*
 * Reads per-dimension structure filter rules from a JSON file into a static map, and answers
 * whether structures from a given mod id may appear in a dimension. Filtering only takes effect
 * after load has run; before that, or after a failed load, the map is empty and every query
 * returns true. On first run, load writes a default file and then reads it back like any other.
 */
package com.braviren.jerotesvillage.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StructureFilterConfig {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final File CONFIG_FILE = new File("config/jerotesvillage/structure_filter.json");
    /**
     * Keyed by dimension id; load fills it and isStructureAllowed reads it.
     */
    private static final Map<ResourceLocation, DimensionConfig> DIMENSION_CONFIGS = new HashMap<>();

    public static void load() {
        if (!CONFIG_FILE.exists()) {
            createDefaultConfig();
        }
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            JsonObject dimensions = root.getAsJsonObject("dimensions");

            if (dimensions != null) {
                for (String key : dimensions.keySet()) {
                    // A key that does not parse to a dimension id gives null and is skipped, so
                    // one bad key drops only its own entry.
                    ResourceLocation dimId = ResourceLocation.m_135820_(key);
                    if (dimId == null) continue;

                    JsonObject entry = dimensions.getAsJsonObject(key);
                    Set<String> whitelist = new HashSet<>();
                    Set<String> blacklist = new HashSet<>();

                    // A missing list stays empty, and an empty whitelist later means no whitelist
                    // restriction.
                    if (entry.has("whitelist")) {
                        entry.getAsJsonArray("whitelist").forEach(e ->
                                whitelist.add(e.getAsString()));
                    }

                    if (entry.has("blacklist")) {
                        entry.getAsJsonArray("blacklist").forEach(e ->
                                blacklist.add(e.getAsString()));
                    }

                    DIMENSION_CONFIGS.put(dimId, new DimensionConfig(whitelist, blacklist));
                }
            }
            LOGGER.info("Loaded structure filter config for {} dimensions", DIMENSION_CONFIGS.size());
        } catch (Exception e) {
            LOGGER.error("Failed to load structure filter config", e);
            DIMENSION_CONFIGS.clear();
        }
    }

    private static void createDefaultConfig() {
        CONFIG_FILE.getParentFile().mkdirs();
        JsonObject root = new JsonObject();
        JsonObject dims = new JsonObject();
        JsonObject example = new JsonObject();

        example.add("whitelist", GSON.toJsonTree(Arrays.asList("minecraft",
                "jerotesvillage", "echostruct", "braviren_village_golems")));
        example.add("blacklist", GSON.toJsonTree(Arrays.asList("")));

        dims.add("jerotesvillage:second_round_world", example);
        root.add("dimensions", dims);

        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            // The failure is only logged; load then cannot open the file and ends in its own
            // catch.
            LOGGER.error("Failed to create default config", e);
        }
    }

    /**
     * Example: with whitelist {minecraft, jerotesvillage} and an empty blacklist, "minecraft"
     * gives true and "echostruct" gives false; an id in both lists gives false because the
     * blacklist is checked first.
     */
    public static boolean isStructureAllowed(ResourceLocation dimensionId, String structureModId) {
        DimensionConfig config = DIMENSION_CONFIGS.get(dimensionId);
        if (config == null) return true; // 允许所有结构生成

        // 黑名单始终优先
        if (config.blacklist.contains(structureModId)) {
            return false;
        }

        // 白名单有内容时检查
        if (!config.whitelist.isEmpty()) {
            return config.whitelist.contains(structureModId);
        }

        return true;
    }

    private static class DimensionConfig {
        final Set<String> whitelist;
        final Set<String> blacklist;

        DimensionConfig(Set<String> whitelist, Set<String> blacklist) {
            this.whitelist = whitelist;
            this.blacklist = blacklist;
        }
    }
}
