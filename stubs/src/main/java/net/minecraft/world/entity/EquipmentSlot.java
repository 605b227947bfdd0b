/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public enum EquipmentSlot { OFFHAND, MAINHAND, LEGS, CHEST, HEAD, FEET, ;
    public int m_20749_() { return 0; }
    public java.lang.Object m_20743_() { return null; }
    public boolean m_254934_() { return false; }
    public static enum Type { HAND, ;  }
}
