/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Interface;

/** Armour a giant beast wears: its texture and the colour it is dyed. */
public class ItemBaseGiantBeastArmor extends net.minecraft.world.item.Item {
    private final String texture;
    private final int color;

    public ItemBaseGiantBeastArmor(net.minecraft.world.item.Item.Properties properties, String texture, int color) {
        super(properties);
        this.texture = texture;
        this.color = color;
    }

    public String getTextureString() { return texture; }

    public int getColor() { return color; }
}
