/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** The level's structure templates, by id. */
public class StructureTemplateManager {
    public StructureTemplateManager() { }
    /** The template of that id (null: the stand-in loads no templates). */
    public StructureTemplate m_230359_(net.minecraft.resources.ResourceLocation a0) { return null; }
}
