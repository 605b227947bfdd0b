/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.food;

public class FoodProperties {
    public FoodProperties() { }
    private int nutrition; private float saturation; private boolean meat, alwaysEat;
    /** Stand-in helper: the hunger points this food restores. */
    public int nutrition() { return nutrition; }
    /** Whether it is meat. */
    public boolean m_38746_() { return meat; }
    public static class Builder { public Builder() { } 
    private int nutrition; private float saturation; private boolean meat, alwaysEat;
    private final java.util.List<net.minecraft.world.effect.MobEffectInstance> effects = new java.util.ArrayList<>();
    public Builder m_38760_(int a0) { nutrition = a0; return this; }
    public Builder m_38758_(float a0) { saturation = a0; return this; }
    public Builder m_38757_() { meat = true; return this; }
    public Builder m_38765_() { alwaysEat = true; return this; }
    public Builder m_38762_(net.minecraft.world.effect.MobEffectInstance a0, float a1) { effects.add(a0); return this; }
    public FoodProperties m_38767_() { FoodProperties f = new FoodProperties(); f.nutrition = nutrition; f.saturation = saturation; f.meat = meat; f.alwaysEat = alwaysEat; return f; }
    }
}
