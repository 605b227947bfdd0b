/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class Blocks {
    public Blocks() { }
    public static net.minecraft.world.level.block.Block f_50085_;
    public static net.minecraft.world.level.block.Block f_50680_;
    public static net.minecraft.world.level.block.Block f_50155_;
    public static net.minecraft.world.level.block.Block f_50037_;
    public static java.lang.Object f_271115_;
    public static java.lang.Object f_271170_;
    public static java.lang.Object f_49991_;
    public static net.minecraft.world.level.block.Block f_49990_;
    public static java.lang.Object f_50083_;
    public static java.lang.Object f_50077_;
    public static java.lang.Object f_50493_;
    public static net.minecraft.world.level.block.Block f_50184_;
    public static net.minecraft.world.level.block.Block f_220856_;
    public static net.minecraft.world.level.block.Block f_152543_;
    public static net.minecraft.world.level.block.Block f_50360_;
    public static net.minecraft.world.level.block.Block f_50359_;
    public static net.minecraft.world.level.block.Block f_50183_;
    public static net.minecraft.world.level.block.Block f_50131_;
    public static net.minecraft.world.level.block.Block f_50033_;
    public static java.lang.Object f_50087_;
    public static java.lang.Object f_50112_;
    public static net.minecraft.world.level.block.Block f_50093_;
    public static net.minecraft.world.level.block.Block f_50616_;
    public static net.minecraft.world.level.block.Block f_50016_;
}
