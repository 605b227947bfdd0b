/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class EntitySelector {
    public EntitySelector() { }
    /**
     * These filters let every entity through in this stub, unlike the game's.
     */
    public static java.util.function.Predicate m_20421_(net.minecraft.world.entity.PathfinderMob a0) { return null; }
    public static java.util.function.Predicate<net.minecraft.world.entity.Entity> f_20406_ = e -> true;
    public static java.util.function.Predicate<net.minecraft.world.entity.Entity> f_20408_ = e -> true;
}
