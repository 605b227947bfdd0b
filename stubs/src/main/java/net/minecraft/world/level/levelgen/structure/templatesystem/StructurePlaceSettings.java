/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** How a structure template is placed: its rotation, mirroring and whether entities are left out. */
public class StructurePlaceSettings {
    private java.lang.Object rotation;
    private java.lang.Object mirror;
    private boolean ignoreEntities;
    public StructurePlaceSettings() { }
    /** Sets the rotation. */
    public StructurePlaceSettings m_74379_(java.lang.Object a0) { this.rotation = a0; return this; }
    /** Sets the mirroring. */
    public StructurePlaceSettings m_74377_(java.lang.Object a0) { this.mirror = a0; return this; }
    /** Sets whether the template's entities are left out. */
    public StructurePlaceSettings m_74392_(boolean a0) { this.ignoreEntities = a0; return this; }
}
