/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.effect;

public enum MobEffectCategory { NEUTRAL, BENEFICIAL, HARMFUL, ;
    
}
