/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

public class DamageType {
    public DamageType() { }
    /**
     * New, empty effects here, not the type's own as in the game.
     */
    public net.minecraft.world.damagesource.DamageEffects f_268686_() { return new net.minecraft.world.damagesource.DamageEffects(); }
}
