/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BannerPattern {
    public BannerPattern() { }
    public static class Builder { public Builder() { } 
    public net.minecraft.world.level.block.entity.BannerPattern.Builder m_222705_(java.lang.Object a0, java.lang.Object a1) { layers.add(new net.minecraft.nbt.CompoundTag()); return this; }
    private final java.util.List<net.minecraft.nbt.CompoundTag> layers = new java.util.ArrayList<>();
    
    /** The layers as a list of tags, bottom first. */
    public net.minecraft.nbt.ListTag m_58587_() { net.minecraft.nbt.ListTag t = new net.minecraft.nbt.ListTag(); for (net.minecraft.nbt.CompoundTag c : layers) t.add(c); return t; }
    }
}
