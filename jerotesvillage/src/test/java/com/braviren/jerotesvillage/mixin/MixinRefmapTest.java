/*
 * Loads the mixins config and the reference map it names, then walks each mixin class listed in
 * both the mixins and client arrays, and for each selector on each @Inject handler looks up its
 * reference map entry and compares that entry's argument list with the handler's own parameters.
 * args turns parameter types into a descriptor argument list, and read parses a JSON resource from
 * the test class loader.
 */
package com.braviren.jerotesvillage.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Every selector of the mixins the mixins json lists has its entry in the reference map the json
 * names, and the entry takes the handler's arguments.
 */
class MixinRefmapTest {
    @Test
    void everySelectorHasItsEntry() throws Exception {
        StandInModLoader.load(false);
        JsonObject config = read("jerotesvillage.mixins.json");
        JsonObject refmap = read(config.get("refmap").getAsString());
        JsonObject mappings = refmap.getAsJsonObject("mappings");
        // The searge table under data must be the same JSON as the top-level mappings, so both
        // lookups agree.
        assertEquals(mappings, refmap.getAsJsonObject("data").getAsJsonObject("searge"));
        for (String side : List.of("mixins", "client")) for (JsonElement name : config.getAsJsonArray(side)) {
            // false keeps the mixin class from being initialised; only its declared methods and
            // annotations are read.
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString(), false, getClass().getClassLoader());
            // Reference map keys use internal names with slashes, so a.b.C is looked up as a/b/C;
            // a missing key leaves entries null and the assert below then fails for that class's
            // first selector.
            JsonObject entries = mappings.getAsJsonObject(mixin.getName().replace('.', '/'));
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null) continue;
                for (String selector : inject.method()) {
                    JsonElement entry = entries == null ? null : entries.get(selector);
                    assertNotNull(entry, mixin.getSimpleName() + " " + selector);
                    String ref = entry.getAsString();
                    Class<?>[] args = handler.getParameterTypes();
                    // The handler's last parameter, the callback info Mixin appends, is dropped
                    // and the rest must open the entry's descriptor: an int and a boolean before
                    // it give (IZ), matching a reference whose arguments are (IZ). A handler with
                    // a single parameter has nothing to compare.
                    if (args.length > 1) assertTrue(ref.substring(ref.indexOf('(')).startsWith(args(Arrays.copyOf(args, args.length - 1))), ref);
                }
            }
        }
    }

    /**
     * Builds a JVM parameter list such as (IZ) from each type's descriptorString, with no return
     * type.
     */
    private static String args(Class<?>[] types) {
        StringBuilder out = new StringBuilder("(");
        for (Class<?> type : types) out.append(type.descriptorString());
        return out.append(')').toString();
    }

    private static JsonObject read(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(MixinRefmapTest.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
