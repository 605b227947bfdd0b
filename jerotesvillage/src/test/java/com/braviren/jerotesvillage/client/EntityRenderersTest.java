package com.braviren.jerotesvillage.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The client registrations give a thrown spear its renderer, which draws the spear's texture. */
class EntityRenderersTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void spearGetsItsRenderer() {
        StandInModLoader.load(true);
        Function<EntityRendererProvider.Context, ?> factory =
                StandInModLoader.renderers().getEntityRenderers().get(BravirenVillageEntityType.THROWN_WILDERNESS_SPEAR.get());
        assertNotNull(factory, "no renderer for thrown_wilderness_spear");

        EntityRenderer renderer = (EntityRenderer) factory.apply(new EntityRendererProvider.Context());
        ResourceLocation texture = renderer.m_5478_(BravirenVillageEntityType.THROWN_WILDERNESS_SPEAR.get().m_20615_(new net.minecraft.server.level.ServerLevel()));

        assertEquals("jerotesvillage:textures/entity/thrown_wilderness_spear.png", texture.toString());
    }

    @Test
    void everyEntityTypeHasARenderer() {
        StandInModLoader.load(true);
        assertTrue(StandInModLoader.renderers().getEntityRenderers().keySet().containsAll(
                StandInModLoader.entries("minecraft:entity_type").values()), "an entity type of the mod has no renderer");
    }
}
