/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class RecipeManager {
    public RecipeManager() { }
    /** A lookup of the first recipe of that type matching a container. */
    public static net.minecraft.world.item.crafting.RecipeManager.CachedCheck m_220267_(net.minecraft.world.item.crafting.RecipeType a0) { return new CachedCheck(); }
    public static class CachedCheck<T, U> { public CachedCheck() { }
        /** The matching recipe (none in the stand-in, which loads no recipes). */
        public java.util.Optional<net.minecraft.world.item.crafting.RecipeHolder<U>> m_213657_(net.minecraft.world.level.block.entity.BaseContainerBlockEntity a0, net.minecraft.world.level.Level a1) { return java.util.Optional.empty(); }
    }
    /** The recipes of that type (none in the stand-in, which loads no recipes). */
    public <T> java.util.List<net.minecraft.world.item.crafting.RecipeHolder<T>> m_44013_(net.minecraft.world.item.crafting.RecipeType a0) { return new java.util.ArrayList<>(); }
    /** The first recipe of that type matching the container (none in the stand-in, which loads no recipes). */
    public <C extends net.minecraft.world.Container, T extends net.minecraft.world.item.crafting.Recipe<C>> java.util.Optional<net.minecraft.world.item.crafting.RecipeHolder<T>> m_44015_(java.lang.Object a0, C a1, net.minecraft.world.level.Level a2) { return java.util.Optional.empty(); }
}
