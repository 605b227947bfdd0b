/*
 * Loads the mod with true and looks up the layer registered under Modeltrumpeter.LAYER_LOCATION.
 * It builds that layer and checks that the root holds six named parts and that body holds an arms
 * part.
 */
package com.braviren.jerotesvillage.client;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.client.model.Modeltrumpeter;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The client's layer registration gives the trumpeter a layer holding the parts its model looks up. */
class ModelLayersTest {
    @Test
    void trumpeterLayerHoldsThePartsItsModelReads() {
        StandInModLoader.load(true);
        Supplier<LayerDefinition> layer = StandInModLoader.layerDefinitions().getLayerDefinitions().get(Modeltrumpeter.LAYER_LOCATION);
        // A null here means nothing was registered for that location; get() below builds the
        // definition from the supplier.
        assertNotNull(layer, "no layer registered for jerotesvillage:trumpeter");

        PartDefinition root = layer.get().mesh().m_171576_();
        // containsAll allows extra parts; the message lists the root's keys when one is missing.
        assertTrue(root.children.keySet().containsAll(java.util.List.of("head", "body", "left_arm", "right_arm", "hatOld", "jacket")), "parts: " + root.children.keySet());
        // arms is looked up under body, not at the root.
        assertTrue(root.children.get("body").children.containsKey("arms"), "no arms under body");
    }
}
