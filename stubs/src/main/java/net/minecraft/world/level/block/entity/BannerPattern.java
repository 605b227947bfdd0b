/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BannerPattern {
    public BannerPattern() { }
    public static class Builder { public Builder() { } 
    public net.minecraft.world.level.block.entity.BannerPattern.Builder m_222705_(java.lang.Object a0, java.lang.Object a1) { return null; }
    
    public net.minecraft.nbt.ListTag m_58587_() { return null; }
    }
}
