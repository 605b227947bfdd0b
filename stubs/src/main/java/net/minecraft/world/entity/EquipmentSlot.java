/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/**
 * Declared out of the game's order (mainhand, offhand, feet, legs, chest, head), so ordinals
 * differ.
 */
public enum EquipmentSlot { OFFHAND, MAINHAND, LEGS, CHEST, HEAD, FEET, ;
    /** The slot's index within its kind: hands 0..1, armour 0..3 from the feet up. */
    public int m_20749_() { switch (this) { case OFFHAND: case LEGS: return 1; case CHEST: return 2; case HEAD: return 3; default: return 0; } }
    /** The slot's flag, one per slot: main hand 0, armour 1..4 from the feet up, off hand 5. */
    public int m_20750_() { switch (this) { case FEET: return 1; case LEGS: return 2; case CHEST: return 3; case HEAD: return 4; case OFFHAND: return 5; default: return 0; } }
    /** Whether this is a hand or an armour slot. */
    public Type m_20743_() { return this == MAINHAND || this == OFFHAND ? Type.HAND : Type.ARMOR; }
    public boolean m_254934_() { return m_20743_() == Type.ARMOR; }
    public static enum Type { HAND, ARMOR, ;  }
}
