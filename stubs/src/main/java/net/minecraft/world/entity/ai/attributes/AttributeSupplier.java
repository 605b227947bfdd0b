/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
    public AttributeSupplier() { }
    public static class Builder { public Builder() { } 
    public net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_22268_(java.lang.Object a0, double a1) { return null; }
    }
}
