/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public Enchantments() { }
    public static java.lang.Object f_44961_;
    public static java.lang.Object f_44960_;
    public static java.lang.Object f_44959_;
    public static java.lang.Object f_44990_;
    public static java.lang.Object f_44989_;
    public static java.lang.Object f_44988_;
    public static java.lang.Object f_44952_;
    public static java.lang.Object f_44981_;
    public static java.lang.Object f_44984_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44982_;
    public static java.lang.Object f_44978_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44977_;
    public static java.lang.Object f_44979_;
    public static java.lang.Object f_44975_;
}
