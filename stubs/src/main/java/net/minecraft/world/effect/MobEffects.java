/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.effect;

public class MobEffects {
    public MobEffects() { }
    public static final net.minecraft.world.effect.MobEffect f_19594_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19618_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19590_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19592_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19599_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19601_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19595_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19616_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19600_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19621_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19607_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19611_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_216964_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19615_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19612_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19591_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19597_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19613_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19604_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19619_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19610_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19614_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19620_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19608_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19609_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19606_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19603_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19596_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19605_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static final net.minecraft.world.effect.MobEffect f_19593_ = new net.minecraft.world.effect.MobEffect(net.minecraft.world.effect.MobEffectCategory.NEUTRAL, 0);
    public static net.minecraft.world.effect.MobEffect f_19602_;
}
