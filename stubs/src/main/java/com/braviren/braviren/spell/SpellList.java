/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

public class SpellList {
    public SpellList() { }
    public static <R> R MagicAbsorption(int a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.entity.LivingEntity a2) { return null; }
    public static <R> R PoisonBreath(int a0, net.minecraft.world.entity.animal.AbstractGolem a1, net.minecraft.world.entity.LivingEntity a2) { return null; }
    public static class MagicAbsorption { public MagicAbsorption() { } }
    public static class PoisonBreath { public PoisonBreath() { } }
}
