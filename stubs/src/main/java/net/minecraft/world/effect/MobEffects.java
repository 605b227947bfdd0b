/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.effect;

public class MobEffects {
    public MobEffects() { }
    public static net.minecraft.world.effect.MobEffect f_19594_;
    public static net.minecraft.world.effect.MobEffect f_19618_;
    public static net.minecraft.world.effect.MobEffect f_19590_;
    public static net.minecraft.world.effect.MobEffect f_19592_;
    public static net.minecraft.world.effect.MobEffect f_19599_;
    public static net.minecraft.world.effect.MobEffect f_19601_;
    public static net.minecraft.world.effect.MobEffect f_19595_;
    public static net.minecraft.world.effect.MobEffect f_19616_;
    public static net.minecraft.world.effect.MobEffect f_19600_;
    public static net.minecraft.world.effect.MobEffect f_19621_;
    public static net.minecraft.world.effect.MobEffect f_19607_;
    public static net.minecraft.world.effect.MobEffect f_19611_;
    public static net.minecraft.world.effect.MobEffect f_216964_;
    public static net.minecraft.world.effect.MobEffect f_19615_;
    public static net.minecraft.world.effect.MobEffect f_19612_;
    public static net.minecraft.world.effect.MobEffect f_19591_;
    public static net.minecraft.world.effect.MobEffect f_19597_;
    public static net.minecraft.world.effect.MobEffect f_19613_;
    public static net.minecraft.world.effect.MobEffect f_19604_;
    public static net.minecraft.world.effect.MobEffect f_19619_;
    public static net.minecraft.world.effect.MobEffect f_19610_;
    public static net.minecraft.world.effect.MobEffect f_19614_;
    public static net.minecraft.world.effect.MobEffect f_19620_;
    public static net.minecraft.world.effect.MobEffect f_19608_;
    public static net.minecraft.world.effect.MobEffect f_19609_;
    public static net.minecraft.world.effect.MobEffect f_19606_;
    public static net.minecraft.world.effect.MobEffect f_19603_;
    public static net.minecraft.world.effect.MobEffect f_19596_;
    public static net.minecraft.world.effect.MobEffect f_19605_;
}
