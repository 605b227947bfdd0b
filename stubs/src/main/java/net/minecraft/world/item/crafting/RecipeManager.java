/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class RecipeManager {
    public RecipeManager() { }
    public static net.minecraft.world.item.crafting.RecipeManager.CachedCheck m_220267_(net.minecraft.world.item.crafting.RecipeType a0) { return null; }
    public static class CachedCheck<T, U> { public CachedCheck() { } 
    public <R> R m_213657_(net.minecraft.world.level.block.entity.BaseContainerBlockEntity a0, net.minecraft.world.level.Level a1) { return null; }
    }
}
