/*
 * Takes the renderer factory registered for the rustle fox entity type and builds a renderer from
 * an empty context. It then creates a fox of type 3 and compares the texture location the renderer
 * returns with the snow texture path.
 */
package com.braviren.jerotesvillage.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Animal.RustleFoxEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The renderer registered for the rustle fox draws the texture of the fox's type: a snow fox gets the snow coat. */
class RustleFoxRendererTest {
    /**
     * The factory's result type is a wildcard, so the renderer is held as a raw EntityRenderer;
     * the suppressions cover that cast and the raw m_5478_ call.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void snowFoxGetsTheSnowTexture() {
        StandInModLoader.load(true);
        Function<EntityRendererProvider.Context, ?> factory =
                StandInModLoader.renderers().getEntityRenderers().get(BravirenVillageEntityType.RUSTLE_FOX.get());
        EntityRenderer renderer = (EntityRenderer) factory.apply(new EntityRendererProvider.Context());

        RustleFoxEntity fox = BravirenVillageEntityType.RUSTLE_FOX.get().m_20615_(new ServerLevel());
        // Type 3 must map to the snow texture.
        fox.setFoxType(3);

        assertEquals("jerotesvillage:textures/entity/rustle_fox_snow.png", renderer.m_5478_(fox).toString());
    }
}
