/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen<T extends net.minecraft.world.inventory.AbstractContainerMenu> extends net.minecraft.client.gui.screens.Screen implements net.minecraft.client.gui.screens.inventory.MenuAccess {
    public AbstractContainerScreen() { }
    public net.minecraft.client.gui.screens.recipebook.RecipeBookComponent m_5564_() { return null; }
    public void m_6916_() { }
    public boolean m_5534_(char a0, int a1) { return false; }
    protected boolean m_7467_(double a0, double a1, int a2, int a3, int a4) { return false; }
    protected void m_6597_(net.minecraft.world.inventory.Slot a0, int a1, int a2, net.minecraft.world.inventory.ClickType a3) { }
    /** A click of the mouse: the first of its widgets under it is clicked (true), as added. */
    public boolean m_6375_(double a0, double a1, int a2) {
        for (java.lang.Object w : this.widgets) if (w instanceof net.minecraft.client.gui.components.AbstractWidget widget && widget.m_6375_(a0, a1, a2)) return true;
        return false;
    }
    public void m_7522_(net.minecraft.client.gui.screens.recipebook.RecipeBookComponent a0) { }
    /** Its widgets, in the order added. */
    private final java.util.List<java.lang.Object> widgets = new java.util.ArrayList<>();
    /** Adds a widget, drawn and clicked from then on; returns it. */
    public <W> W m_142416_(W a0) { this.widgets.add(a0); return a0; }
    /** Removes a widget (none: nothing), no longer drawn or clicked. */
    public void m_169411_(java.lang.Object a0) { this.widgets.remove(a0); }
    /** Stand-in helper: its widgets, in the order added. */
    public java.util.List<java.lang.Object> standInWidgets() { return java.util.Collections.unmodifiableList(this.widgets); }
    /** Stand-in helper: as the client shows the screen: it gets the client, its font and the window's size, then its init. */
    public void standInInit(net.minecraft.client.Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = new net.minecraft.client.gui.Font();
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.m_7856_();
    }
    protected void m_7856_() { }
    protected void m_280003_(net.minecraft.client.gui.GuiGraphics a0, int a1, int a2) { }
    public void m_181908_() { }
    public boolean m_7933_(int a0, int a1, int a2) { return false; }
    protected void m_7286_(net.minecraft.client.gui.GuiGraphics a0, float a1, int a2, int a3) { }
    public void m_280072_(net.minecraft.client.gui.GuiGraphics a0, int a1, int a2) { }
    public int f_97736_;
    public int f_97735_;
    public net.minecraft.client.gui.Font f_96547_;
    public void m_88315_(net.minecraft.client.gui.GuiGraphics a0, int a1, int a2, float a3) { }
    public void m_280273_(net.minecraft.client.gui.GuiGraphics a0) { }
    /** The screen of the menu, for the player's inventory, under the title. */
    @SuppressWarnings("unchecked")
    public AbstractContainerScreen(net.minecraft.world.inventory.AbstractContainerMenu a0, net.minecraft.world.entity.player.Inventory a1, net.minecraft.network.chat.Component a2) { this.f_97732_ = (T) a0; this.f_96539_ = a2; }
    public net.minecraft.network.chat.Component f_96539_;
    public int f_97728_;
    public net.minecraft.client.Minecraft f_96541_;
    public int f_96544_;
    public int f_96543_;
    public T f_97732_;
    public int f_97727_;
    public int f_97726_;
    public net.minecraft.client.gui.screens.recipebook.RecipeBookComponent recipeBookComponent;
}
