/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.food;

public class FoodProperties {
    public FoodProperties() { }
    private int nutrition; private float saturation; private boolean meat, alwaysEat;
    private boolean fast;
    private java.util.List<com.mojang.datafixers.util.Pair<net.minecraft.world.effect.MobEffectInstance, java.lang.Float>> effects = java.util.List.of();
    /** Stand-in helper: the hunger points this food restores. */
    public int nutrition() { return nutrition; }
    /** The hunger points it restores. */
    public int m_38744_() { return nutrition; }
    /** Its saturation modifier. */
    public float m_38745_() { return saturation; }
    /** Whether it may be eaten when full. */
    public boolean m_38747_() { return alwaysEat; }
    /** Whether it is eaten quickly. */
    public boolean m_38748_() { return fast; }
    /** The effects it gives, each with its chance. */
    public java.util.List<com.mojang.datafixers.util.Pair<net.minecraft.world.effect.MobEffectInstance, java.lang.Float>> m_38749_() { return effects; }
    /** Whether it is meat. */
    public boolean m_38746_() { return meat; }
    public static class Builder { public Builder() { } 
    private int nutrition; private float saturation; private boolean meat, alwaysEat;
    private boolean fast;
    private final java.util.List<com.mojang.datafixers.util.Pair<net.minecraft.world.effect.MobEffectInstance, java.lang.Float>> effects = new java.util.ArrayList<>();
    public Builder m_38760_(int a0) { nutrition = a0; return this; }
    public Builder m_38758_(float a0) { saturation = a0; return this; }
    public Builder m_38757_() { meat = true; return this; }
    public Builder m_38765_() { alwaysEat = true; return this; }
    public Builder m_38762_(net.minecraft.world.effect.MobEffectInstance a0, float a1) { effects.add(com.mojang.datafixers.util.Pair.of(a0, a1)); return this; }
    /** Eaten quickly. */
    public Builder m_38766_() { fast = true; return this; }
    public FoodProperties m_38767_() { FoodProperties f = new FoodProperties(); f.nutrition = nutrition; f.saturation = saturation; f.meat = meat; f.alwaysEat = alwaysEat; f.fast = fast; f.effects = java.util.List.copyOf(effects); return f; }
    }
}
