/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BannerPattern {
    public BannerPattern() { }
    public static class Builder { public Builder() { } 
    /** Adds a layer of the pattern in the colour: its Pattern (the pattern's id) and Color (the dye's id). */
    public net.minecraft.world.level.block.entity.BannerPattern.Builder m_222705_(java.lang.Object a0, java.lang.Object a1) {
        // Pattern gets the key's id here; the game stores the pattern's short hash name.
        net.minecraft.nbt.CompoundTag layer = new net.minecraft.nbt.CompoundTag();
        layer.m_128359_("Pattern", ((net.minecraft.resources.ResourceKey<?>) a0).m_135782_().toString());
        layer.m_128405_("Color", ((net.minecraft.world.item.DyeColor) a1).m_41060_());
        layers.add(layer);
        return this;
    }
    private final java.util.List<net.minecraft.nbt.CompoundTag> layers = new java.util.ArrayList<>();
    
    /** The layers as a list of tags, bottom first. */
    public net.minecraft.nbt.ListTag m_58587_() { net.minecraft.nbt.ListTag t = new net.minecraft.nbt.ListTag(); for (net.minecraft.nbt.CompoundTag c : layers) t.add(c); return t; }
    }
}
