/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    public AttributeInstance() { }
    public void m_22100_(double a0) { }
    public void m_22118_(net.minecraft.world.entity.ai.attributes.AttributeModifier a0) { }
    public void m_22120_(java.util.UUID a0) { }
    public double m_22135_() { return 0.0D; }
    public void m_22125_(net.minecraft.world.entity.ai.attributes.AttributeModifier a0) { }
}
