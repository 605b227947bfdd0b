/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class HorseArmorItem extends net.minecraft.world.item.Item {
    private int protection;
    private net.minecraft.resources.ResourceLocation texture;
    public HorseArmorItem() { }
    /** Armour of the given protection drawn with the texture, made with the properties. */
    public HorseArmorItem(int protection, net.minecraft.resources.ResourceLocation texture, java.lang.Object properties) {
        super(properties);
        this.protection = protection;
        this.texture = texture;
    }
    public net.minecraft.resources.ResourceLocation m_41367_() { return this.texture; }
    public int m_41368_() { return this.protection; }
}
