/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.screens.recipebook;

/**
 * Every method here is empty or returns false, zero or null, unlike the game's book, and only the
 * ghost recipe field starts non-null.
 */
public class RecipeBookComponent {
    public RecipeBookComponent() { }
    protected net.minecraft.network.chat.Component m_5815_() { return null; }
    /** Shows the recipe's ghost items on the slots. */
    public void m_7173_(net.minecraft.world.item.crafting.RecipeHolder<?> a0, java.util.List<net.minecraft.world.inventory.Slot> a1) { }
    protected void m_5674_() { }
    public void m_100387_() { }
    public boolean m_5534_(char a0, int a1) { return false; }
    public boolean m_100297_(double a0, double a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, int a6) { return false; }
    public boolean m_7933_(int a0, int a1, int a2) { return false; }
    public void m_6904_(net.minecraft.world.inventory.Slot a0) { }
    public boolean m_6375_(double a0, double a1, int a2) { return false; }
    public void m_280545_(net.minecraft.client.gui.GuiGraphics a0, java.lang.Object a1, java.lang.Object a2, int a3, int a4) { }
    public void m_280128_(net.minecraft.client.gui.GuiGraphics a0, java.lang.Object a1, java.lang.Object a2, boolean a3, float a4) { }
    public void m_88315_(net.minecraft.client.gui.GuiGraphics a0, int a1, int a2, float a3) { }
    public boolean m_100385_() { return false; }
    public void m_100384_() { }
    public int m_181401_(java.lang.Object a0, java.lang.Object a1) { return 0; }
    public void m_100309_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, boolean a3, net.minecraft.world.inventory.RecipeBookMenu a4) { }
    public void m_100386_() { }
    public GhostRecipe f_100269_ = new GhostRecipe();
    public net.minecraft.client.Minecraft f_100272_;
    public net.minecraft.client.gui.components.StateSwitchingButton f_100270_;
}
