/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The model layers the client knows, each with its layer definition; a layer is baked into parts when asked for. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();

    public EntityModelSet() { }

    /** A set of these layer definitions (those registered through EntityRenderersEvent.RegisterLayerDefinitions). */
    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots.putAll(roots);
    }

    /**
     * The root part baked from the layer's definition. A layer of the game's own (namespace minecraft) is
     * the game's art, which the stand-in does not hold: an empty part. Any other layer must be registered.
     */
    public net.minecraft.client.model.geom.ModelPart m_171103_(net.minecraft.client.model.geom.ModelLayerLocation a0) {
        LayerDefinition definition = roots.get(a0);
        if (definition != null) return definition.bakeRoot();
        if (a0 != null && "minecraft".equals(a0.model().m_135827_())) return new ModelPart();
        throw new IllegalArgumentException("No model for layer " + a0);
    }

    /** Stand-in helper: the layers this set holds. */
    public java.util.Set<ModelLayerLocation> layers() {
        return java.util.Collections.unmodifiableSet(roots.keySet());
    }
}
