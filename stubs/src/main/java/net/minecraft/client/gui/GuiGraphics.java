/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui;

/**
 * Every draw method is empty, so nothing is drawn, and only the pose stack is real.
 */
public class GuiGraphics {
    public GuiGraphics() { }
    public void m_280398_(net.minecraft.resources.ResourceLocation a0, int a1, int a2, int a3, float a4, float a5, int a6, int a7, int a8, int a9) { }
    public void m_280246_(float a0, float a1, float a2, float a3) { }
    public void m_280218_(net.minecraft.resources.ResourceLocation a0, int a1, int a2, int a3, int a4, java.lang.Object a5, java.lang.Object a6) { }
    public void m_280677_(java.lang.Object a0, java.util.List a1, java.util.Optional a2, int a3, int a4) { }
    public void m_280163_(net.minecraft.resources.ResourceLocation a0, int a1, int a2, float a3, float a4, int a5, int a6, int a7, int a8) { }
    public void m_280614_(net.minecraft.client.gui.Font a0, net.minecraft.network.chat.Component a1, int a2, int a3, int a4, boolean a5) { }
    /** Its pose, pushed and scaled as it draws. */
    private final com.mojang.blaze3d.vertex.PoseStack pose = new com.mojang.blaze3d.vertex.PoseStack();
    public com.mojang.blaze3d.vertex.PoseStack m_280168_() { return this.pose; }
}
