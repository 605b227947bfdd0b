/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.food;

public class FoodProperties {
    public FoodProperties() { }
    public static class Builder { public Builder() { } 
    public <R> R m_38760_(int a0) { return null; }
    }
}
