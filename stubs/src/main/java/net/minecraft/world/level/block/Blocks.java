/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class Blocks {
    public Blocks() { }
    /**
     * Unlike the game, where each field holds a registered block with its own class and
     * properties, each bare new Block() here is never registered.
     */
    public static final net.minecraft.world.level.block.Block f_50085_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50680_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50155_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50037_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_271115_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_271170_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_49991_ = new net.minecraft.world.level.block.Block();
    /** Water (the game's hardness 100), registered as minecraft:water when the loader loads this class. */
    public static final net.minecraft.world.level.block.Block f_49990_ = register("water", new net.minecraft.world.level.block.LiquidBlock(net.minecraft.world.level.material.Fluids.f_76193_, net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60978_(100.0F)));
    /** Fire (no collision), registered as minecraft:fire. */
    public static final net.minecraft.world.level.block.Block f_50083_ = register("fire", new net.minecraft.world.level.block.BaseFireBlock(new net.minecraft.world.level.block.state.BlockBehaviour.Properties().m_60910_()));
    public static final net.minecraft.world.level.block.Block f_50077_ = new net.minecraft.world.level.block.Block();
    /** Dirt, grass block and farmland (the game's hardness 0.5, 0.6, 0.6), registered as minecraft:dirt, grass_block and farmland. */
    public static final net.minecraft.world.level.block.Block f_50493_ = register("dirt", new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
    public static final net.minecraft.world.level.block.Block f_50184_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_220856_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_152543_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50360_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50359_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50183_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50131_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50033_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50087_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50112_ = new net.minecraft.world.level.block.Block();
    /**
     * Farmland is a plain block here with only its hardness set, where the game uses its own
     * farmland block class.
     */
    public static final net.minecraft.world.level.block.Block f_50093_ = register("farmland", new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60978_(0.6F)));
    /** Copper, exposed, weathered and oxidized copper (the game's hardness 3), registered as minecraft:copper_block, exposed_copper, weathered_copper and oxidized_copper. */
    public static final net.minecraft.world.level.block.Block f_152504_ = register("copper_block", new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    /**
     * The copper blocks are plain blocks here, where in the game they are weathering copper blocks
     * that age over time.
     */
    public static final net.minecraft.world.level.block.Block f_152503_ = register("exposed_copper", new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    public static final net.minecraft.world.level.block.Block f_152502_ = register("weathered_copper", new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    public static final net.minecraft.world.level.block.Block f_152501_ = register("oxidized_copper", new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    public static final net.minecraft.world.level.block.Block f_50616_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50016_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50599_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50195_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_152549_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50546_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_152481_ = new net.minecraft.world.level.block.Block();
    /**
     * Grass block is a plain block here with only its hardness set, where the game uses its own
     * grass block class.
     */
    public static final net.minecraft.world.level.block.Block f_50440_ = register("grass_block", new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60978_(0.6F)));
    public static final net.minecraft.world.level.block.Block f_50109_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50108_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50107_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50106_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50105_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50104_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50103_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50102_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50101_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50100_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50099_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50098_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50097_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50096_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50042_ = new net.minecraft.world.level.block.Block();
    public static final net.minecraft.world.level.block.Block f_50041_ = new net.minecraft.world.level.block.Block();
    /**
     * This stub registers through the Forge block registry, where the game's own register goes
     * through its built-in block registry.
     */
    private static net.minecraft.world.level.block.Block register(java.lang.String id, net.minecraft.world.level.block.Block block) {
        net.minecraftforge.registries.ForgeRegistries.BLOCKS.register(new net.minecraft.resources.ResourceLocation("minecraft", id), block);
        return block;
    }
}
