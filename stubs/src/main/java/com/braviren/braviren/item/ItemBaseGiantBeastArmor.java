/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/** Armour a giant beast wears in its chest slot; its texture is drawn over the beast. */
public class ItemBaseGiantBeastArmor extends net.minecraft.world.item.Item {
    private final net.minecraft.resources.ResourceLocation texture;

    public ItemBaseGiantBeastArmor(net.minecraft.world.item.Item.Properties properties) { this(properties, null); }

    public ItemBaseGiantBeastArmor(net.minecraft.world.item.Item.Properties properties, net.minecraft.resources.ResourceLocation texture) {
        super(properties);
        this.texture = texture;
    }

    public net.minecraft.resources.ResourceLocation getTexture() { return texture; }
}
