/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

public class Interface {
    public Interface() { }
    public static interface MagicItem { }
    public static interface ItemSpecialAttack { }
    public static class ItemBaseGiantBeastArmor extends com.braviren.braviren.item.ItemGiantBeastArmor { public ItemBaseGiantBeastArmor() { } 
    public java.lang.Object getTextureString() { return null; }
    }
}
