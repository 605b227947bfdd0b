/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public interface HeadedModel {
    /** The head part; layers move into its transform to draw what sits on the head. */
    default net.minecraft.client.model.geom.ModelPart m_5585_() { return null; }
}
