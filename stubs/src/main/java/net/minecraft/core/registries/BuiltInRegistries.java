/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.registries;

/**
 * The item and block registries here hold no entries, unlike the game's.
 */
public class BuiltInRegistries {
    public BuiltInRegistries() { }
    public static net.minecraft.core.Registry<net.minecraft.world.item.Item> f_257033_ = new net.minecraft.core.Registry<>();
    public static net.minecraft.core.Registry<net.minecraft.world.level.block.Block> f_256975_ = new net.minecraft.core.Registry<>();
    public static net.minecraft.core.Registry<net.minecraft.world.entity.decoration.PaintingVariant> f_257051_ = new net.minecraft.core.Registry<>(() -> net.minecraftforge.registries.ForgeRegistries.PAINTING_VARIANTS);
}
