/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * Unlike the game, ordinal() here is not the id.
 */
public enum DyeColor { BLUE, PURPLE, CYAN, LIGHT_GRAY, GRAY, PINK, LIME, LIGHT_BLUE, MAGENTA, RED, BLACK, YELLOW, BROWN, ORANGE, GREEN, WHITE, ;
    
    /** The colours by id, in the order the mod lists them (its wool blocks, "blue, id 11"). */
    private static final DyeColor[] BY_ID = { WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK };
    /** The colour of that id (white for an unknown id). */
    public static net.minecraft.world.item.DyeColor m_41053_(int a0) { return a0 >= 0 && a0 < BY_ID.length ? BY_ID[a0] : WHITE; }
    /** Its id. */
    public int m_41060_() { return java.util.Arrays.asList(BY_ID).indexOf(this); }
    /** The dye's colour as red, green and blue from 0 to 1 (the stand-in gives white). */
    public float[] m_41068_() { return new float[]{1.0F, 1.0F, 1.0F}; }
}
