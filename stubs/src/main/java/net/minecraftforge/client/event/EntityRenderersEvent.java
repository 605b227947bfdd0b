// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

/** Client registrations of renderers and model layers, posted on each mod bus; they are recorded. */
public class EntityRenderersEvent extends Event {

    /** Entity and block entity renderers: a factory per type, made from the renderer's context. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, Function<EntityRendererProvider.Context, ?>> entityRenderers = new LinkedHashMap<>();
        private final Map<BlockEntityType<?>, Function<BlockEntityRendererProvider.Context, ?>> blockEntityRenderers = new LinkedHashMap<>();

        public void registerEntityRenderer(EntityType<?> entityType,
                                           Function<EntityRendererProvider.Context, ? extends EntityRenderer<?>> provider) {
            // Only records the factory; Forge hands it to the game's EntityRenderers at once.
            entityRenderers.put(entityType, provider);
        }

        @SuppressWarnings("rawtypes")
        public void registerBlockEntityRenderer(BlockEntityType<?> blockEntityType,
                                                Function<BlockEntityRendererProvider.Context, ? extends BlockEntityRenderer> provider) {
            blockEntityRenderers.put(blockEntityType, provider);
        }

        /** Stand-in helper: entity type to renderer factory, in order. */
        public Map<EntityType<?>, Function<EntityRendererProvider.Context, ?>> getEntityRenderers() {
            return Collections.unmodifiableMap(entityRenderers);
        }

        /** Stand-in helper: block entity type to renderer factory, in order. */
        public Map<BlockEntityType<?>, Function<BlockEntityRendererProvider.Context, ?>> getBlockEntityRenderers() {
            return Collections.unmodifiableMap(blockEntityRenderers);
        }
    }

    /** Model layers: a layer location and the supplier of its geometry, run only when asked. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            layerDefinitions.put(layerLocation, supplier);
        }

        /** Stand-in helper: layer location to geometry supplier, in order. */
        public Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayerDefinitions() {
            return Collections.unmodifiableMap(layerDefinitions);
        }
    }
}
