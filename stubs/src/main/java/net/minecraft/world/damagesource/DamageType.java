/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

public class DamageType {
    public DamageType() { }
    public <R> R f_268686_() { return null; }
}
