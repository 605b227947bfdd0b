/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { LOWER, UPPER, ;
    
}
