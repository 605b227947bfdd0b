/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Fox extends net.minecraft.world.entity.animal.Animal {
    public Fox() { }
    public Fox(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    /** Whether it is pouncing. */
    public boolean m_28556_() { return false; }
    /** Whether it is crouching (before a pounce). */
    public boolean m_28557_() { return false; }
}
