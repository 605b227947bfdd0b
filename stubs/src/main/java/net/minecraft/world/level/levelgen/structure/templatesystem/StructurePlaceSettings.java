/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings {
    public StructurePlaceSettings() { }
    public <R> R m_74379_(java.lang.Object a0) { return null; }
}
