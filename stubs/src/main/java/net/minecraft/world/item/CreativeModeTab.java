/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class CreativeModeTab {
    public CreativeModeTab() { }
    public static <R> R builder() { return null; }
    public static class Output { public Output() { } 
    public void m_246267_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.CreativeModeTab.TabVisibility a1) { }
    }
    public static enum TabVisibility { PARENT_AND_SEARCH_TABS, ;  }
}
