/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplate {
    public StructureTemplate() { }
    /**
     * Places nothing here; the game places the template.
     */
    public void m_230328_(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1, net.minecraft.core.BlockPos a2, java.lang.Object a3, java.lang.Object a4, int a5) { }
}
