/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.player;

/** A player's abilities: the flags the mod reads. */
public class Abilities {
    /** Whether nothing hurts it. */
    public boolean f_35934_;
    public boolean f_35935_;
    public boolean f_35937_;
    /** Whether the player may build (place and break blocks): yes unless set otherwise. */
    public boolean f_35938_ = true;
}
