package com.braviren.jerotesvillage.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.braviren.jerotesvillage.client.renderer.DroughtBlazeRenderer;
import com.braviren.jerotesvillage.client.renderer.DroughtWildfireRenderer;
import com.braviren.jerotesvillage.client.renderer.MalignasaurBombRenderer;
import com.braviren.jerotesvillage.client.renderer.SerponFireApostleRenderer;
import com.braviren.jerotesvillage.client.renderer.SeawaveRenderer;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The client registrations give every entity type of the mods a renderer that its provider builds; a thrown spear's draws the spear's texture. */
class EntityRenderersTest {
    /**
     * The raw EntityRenderer cast lets the texture lookup take the spear entity without naming its
     * generic type.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void spearGetsItsRenderer() {
        // Client loading is what registers the renderers.
        StandInModLoader.load(true);
        Function<EntityRendererProvider.Context, ?> factory =
                StandInModLoader.renderers().getEntityRenderers().get(BravirenVillageEntityType.THROWN_WILDERNESS_SPEAR.get());
        // A missing factory fails here with the entity's name rather than with a null pointer on
        // apply.
        assertNotNull(factory, "no renderer for thrown_wilderness_spear");

        EntityRenderer renderer = (EntityRenderer) factory.apply(new EntityRendererProvider.Context());
        // A fresh spear from its type, in a new level, is enough to ask its texture.
        ResourceLocation texture = renderer.m_5478_(BravirenVillageEntityType.THROWN_WILDERNESS_SPEAR.get().m_20615_(new net.minecraft.server.level.ServerLevel()));

        assertEquals("jerotesvillage:textures/entity/thrown_wilderness_spear.png", texture.toString());
    }

    /**
     * Every non-game entity type has to build; one failure does not stop the others from being
     * tried.
     */
    @Test
    void everyEntityTypesRendererBuildsThroughItsProvider() {
        StandInModLoader.load(true);
        // This context carries the entity models, so providers that bake model layers can build.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(StandInModLoader.entityModels());
        // TreeMaps keep the ids sorted, so a failing assertion lists them in a stable order.
        Map<String, Object> built = new TreeMap<>();
        Map<String, String> failed = new TreeMap<>();
        StandInModLoader.entries("minecraft:entity_type").forEach((id, type) -> {
            if (id.m_135827_().equals("minecraft")) return; // the game's own types (its villager) are drawn by the game's renderers
            // provider is null for a type with no renderer; apply then throws a
            // NullPointerException, caught below and recorded as "no renderer".
            Function<EntityRendererProvider.Context, ?> provider = StandInModLoader.renderers().getEntityRenderers().get(type);
            try {
                built.put(id.toString(), provider.apply(context));
            } catch (RuntimeException e) {
                failed.put(id.toString(), provider == null ? "no renderer" : e.toString());
            }
        });

        // Comparing with an empty map prints every failed id and its reason at once.
        assertEquals(Map.of(), failed);
        // fury types are drawn by their base type's renderer
        assertInstanceOf(DroughtBlazeRenderer.class, built.get("jerotesvillage:fury_drought_blaze"));
        assertInstanceOf(DroughtWildfireRenderer.class, built.get("jerotesvillage:fury_drought_wildfire"));
        assertInstanceOf(SeawaveRenderer.class, built.get("jerotesvillage:fury_seawave"));
        // a type with a dedicated renderer of its own model or texture is drawn by it
        assertInstanceOf(SerponFireApostleRenderer.class, built.get("jerotesvillage:serpon_fire_apostle"));
        assertInstanceOf(MalignasaurBombRenderer.class, built.get("jerotesvillage:malignasaur_bomb"));
    }
}
