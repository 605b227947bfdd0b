/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
    public AttributeModifier() { }
    public AttributeModifier(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { }
    public AttributeModifier(java.lang.Object a0, java.lang.String a1, double a2, java.lang.Object a3) { }
    public static enum Operation { MULTIPLY_TOTAL, MULTIPLY_BASE, ADDITION, ;  }
}
