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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Every selector of the mixins the mixins json lists has its entry in the reference map the json
 * names; the entry takes the handler's arguments, and where the stand-in of the target class holds
 * a member of the mapped name, one such member has the mapped descriptor.
 */
class MixinRefmapTest {
    @Test
    void everySelectorMapsToAMemberOfItsTarget() throws Exception {
        StandInModLoader.load(false);
        JsonObject config = read("jerotesvillage.mixins.json");
        JsonObject refmap = read(config.get("refmap").getAsString());
        JsonObject mappings = refmap.getAsJsonObject("mappings");
        assertEquals(mappings, refmap.getAsJsonObject("data").getAsJsonObject("searge"));
        for (String side : List.of("mixins", "client")) for (JsonElement name : config.getAsJsonArray(side)) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString(), false, getClass().getClassLoader());
            Class<?> target = mixin.getAnnotation(Mixin.class).value()[0];
            JsonObject entries = mappings.getAsJsonObject(mixin.getName().replace('.', '/'));
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null) continue;
                for (String selector : inject.method()) {
                    JsonElement entry = entries == null ? null : entries.get(selector);
                    assertNotNull(entry, mixin.getSimpleName() + " " + selector);
                    String ref = entry.getAsString(), member = ref.substring(0, ref.indexOf('(')), desc = ref.substring(ref.indexOf('('));
                    Class<?>[] args = handler.getParameterTypes();
                    if (args.length > 1) assertTrue(desc.startsWith(args(Arrays.copyOf(args, args.length - 1))), ref);
                    List<String> held = new ArrayList<>();
                    for (Class<?> c = target; c != null; c = c.getSuperclass())
                        for (Method m : c.getDeclaredMethods())
                            if (m.getName().equals(member)) held.add(args(m.getParameterTypes()) + m.getReturnType().descriptorString());
                    assertTrue(held.isEmpty() || held.contains(desc), ref + " but " + target.getSimpleName() + " holds " + held);
                }
            }
        }
    }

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
