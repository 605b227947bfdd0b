/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> {
    public BlockEntityType() { }
    public static class Builder { public Builder() { } 
    public static <R> R m_155273_(java.lang.Object a0, net.minecraft.world.level.block.Block[] a1) { return null; }
    }
    public static java.lang.Object f_58935_;
}
