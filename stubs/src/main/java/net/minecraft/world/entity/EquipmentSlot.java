/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public enum EquipmentSlot { OFFHAND, MAINHAND, LEGS, CHEST, HEAD, FEET, ;
    /** The slot's index within its kind: hands 0..1, armour 0..3 from the feet up. */
    public int m_20749_() { switch (this) { case OFFHAND: case LEGS: return 1; case CHEST: return 2; case HEAD: return 3; default: return 0; } }
    /** Whether this is a hand or an armour slot. */
    public Type m_20743_() { return this == MAINHAND || this == OFFHAND ? Type.HAND : Type.ARMOR; }
    public boolean m_254934_() { return m_20743_() == Type.ARMOR; }
    public static enum Type { HAND, ARMOR, ;  }
}
