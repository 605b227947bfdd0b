/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SoundType {
    public SoundType() { }
    /**
     * Every constant here is null, unlike the game, which fills each one.
     */
    public static net.minecraft.world.level.block.SoundType f_56757_;
    public static net.minecraft.world.level.block.SoundType f_56745_;
    public static net.minecraft.world.level.block.SoundType f_154665_;
    public static net.minecraft.world.level.block.SoundType f_56749_;
    public static net.minecraft.world.level.block.SoundType f_56727_;
    public static net.minecraft.world.level.block.SoundType f_56739_;
    public static net.minecraft.world.level.block.SoundType f_222466_;
    public static net.minecraft.world.level.block.SoundType f_56750_;
    public static net.minecraft.world.level.block.SoundType f_154668_;
    public static net.minecraft.world.level.block.SoundType f_56736_;
    public static net.minecraft.world.level.block.SoundType f_56742_;
    public static net.minecraft.world.level.block.SoundType f_154677_;
    public static net.minecraft.world.level.block.SoundType f_56743_;
    public static net.minecraft.world.level.block.SoundType f_56740_;
}
