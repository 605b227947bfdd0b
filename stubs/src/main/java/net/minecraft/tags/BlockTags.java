/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

/** Block tags by name; what each holds comes from data (see TagKey). */
public class BlockTags {
    public BlockTags() { }
    /**
     * Each call builds a new key; the game's TagKey.create interns keys so that equal ones are one
     * instance, but here keys are only equal by registry and name, so == can fail where the game's
     * would hold.
     */
    private static net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> bind(java.lang.String name) { return net.minecraft.tags.TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256747_, new net.minecraft.resources.ResourceLocation("minecraft", name)); }
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_278398_ = bind("sword_efficient");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13055_ = bind("bamboo_plantable_on");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13039_ = bind("fences");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13034_ = bind("rails");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13103_ = bind("doors");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13036_ = bind("trapdoors");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13050_ = bind("underwater_bonemeals");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13052_ = bind("wall_corals");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_144282_ = bind("mineable/pickaxe");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_144280_ = bind("mineable/axe");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_144283_ = bind("mineable/shovel");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_144281_ = bind("mineable/hoe");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_278394_ = bind("replaceable");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_144267_ = bind("deepslate_ore_replaceables");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_144266_ = bind("stone_ore_replaceables");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_215823_ = bind("sculk_replaceable");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_215837_ = bind("frog_prefer_jump_to");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13106_ = bind("logs");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_144274_ = bind("dirt");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_278411_ = bind("replaceable_by_trees");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13076_ = bind("fire");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> f_13033_ = bind("anvil");
}
