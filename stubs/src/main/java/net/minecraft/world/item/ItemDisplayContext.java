/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public enum ItemDisplayContext { GROUND, HEAD, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, ;
    
}
