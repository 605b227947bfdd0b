/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public enum Difficulty { NORMAL, PEACEFUL, HARD, ;
    
}
