/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom;

public class ModelPart {
    public ModelPart() { }
    /** A part holding these children, by name (a baked part definition). */
    public ModelPart(java.util.Map<String, ModelPart> children) { this.children.putAll(children); }
    public void m_104315_(net.minecraft.client.model.geom.ModelPart a0) { }
    public void m_104306_(com.mojang.blaze3d.vertex.PoseStack a0, com.mojang.blaze3d.vertex.VertexConsumer a1, int a2, int a3, float a4, float a5, float a6, float a7) { }
    /** This part and every part under it. */
    public java.util.stream.Stream<ModelPart> m_171331_() { return java.util.stream.Stream.concat(java.util.stream.Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_)); }
    public void m_233569_() { }
    /** Child parts by name; the stand-in bakes no mesh, so a child is made when first asked for. */
    private final java.util.Map<String, ModelPart> children = new java.util.LinkedHashMap<>();
    /**
     * An unknown name gives a new empty child here, where the game throws instead.
     */
    public net.minecraft.client.model.geom.ModelPart m_171324_(java.lang.String a0) { return children.computeIfAbsent(a0, name -> new ModelPart()); }
    public void m_104299_(com.mojang.blaze3d.vertex.PoseStack a0) { }
    public float f_104202_;
    public float f_104200_;
    public boolean f_104207_ = true;
    public float f_104201_;
    public float f_233555_;
    public float f_233554_;
    public float f_233553_;
    public float f_104205_;
    public float f_104203_;
    public float f_104204_;
}
