/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SkullBlock extends net.minecraft.world.level.block.AbstractSkullBlock {
    public SkullBlock() { }
    public static class Type { public Type() { } }
}
