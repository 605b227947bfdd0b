/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    public EntityDataAccessor() { }
}
