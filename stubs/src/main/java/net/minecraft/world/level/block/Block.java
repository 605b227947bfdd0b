/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
    private net.minecraft.world.level.block.state.BlockState defaultState;
    public Block() { }
    /** Sets the state the block is placed in by default. */
    public void m_49959_(net.minecraft.world.level.block.state.BlockState state) { this.defaultState = state; }
    /** Its default state with the values that the other state holds put over it. */
    public net.minecraft.world.level.block.state.BlockState m_152465_(net.minecraft.world.level.block.state.BlockState a0) { net.minecraft.world.level.block.state.BlockState state = m_49966_(); for (java.util.Map.Entry<net.minecraft.world.level.block.state.properties.Property, java.lang.Object> e : a0.standInValueMap().entrySet()) state = state.m_61124_(e.getKey(), e.getValue()); return state; }
    /** The state it is placed in by default: the one set, else the first of its states. */
    public net.minecraft.world.level.block.state.BlockState m_49966_() { return this.defaultState != null ? this.defaultState : this.f_49792_.m_61090_(); }
    /** Drops the state's drops (its getDrops) at the position, then it spawns what it spawns after a break (on a server level). */
    public static void m_49892_(java.lang.Object a0, net.minecraft.world.level.Level a1, java.lang.Object a2, java.lang.Object a3) {
        if (!(a1 instanceof net.minecraft.server.level.ServerLevel server) || !(a0 instanceof net.minecraft.world.level.block.state.BlockState state) || state.m_60795_() || !(a2 instanceof net.minecraft.core.BlockPos pos)) return;
        for (net.minecraft.world.item.ItemStack drop : state.m_60734_().m_49635_(state, new net.minecraft.world.level.storage.loot.LootParams.Builder(server))) m_49840_(a1, pos, drop);
        state.m_60734_().m_213646_(state, server, pos, net.minecraft.world.item.ItemStack.f_41583_, true);
    }
    /** Drops the stack as an item in the middle of the block at the position (on a server level). */
    public static void m_49840_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {
        // Always at the exact centre; the game jitters the drop and skips it when the doTileDrops
        // rule is off.
        if (a0 instanceof net.minecraft.world.level.Level level && !level.f_46443_ && a1 instanceof net.minecraft.core.BlockPos pos && a2 instanceof net.minecraft.world.item.ItemStack stack && !stack.m_41619_())
            level.m_7967_(new net.minecraft.world.entity.item.ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack));
    }
    private net.minecraft.world.item.Item item;
    /** Its item: the block item registered for it, else air. */
    public net.minecraft.world.item.Item m_5456_() {
        if (this.item == null) {
            for (net.minecraft.world.item.Item i : net.minecraftforge.registries.ForgeRegistries.ITEMS.getValues()) {
                if (i instanceof net.minecraft.world.item.BlockItem b && b.m_40614_() == this) { this.item = i; break; }
            }
        }
        return this.item != null ? this.item : net.minecraft.world.item.Items.f_41852_;
    }
    /** Drops that much experience as an orb in the middle of the block. */
    public void m_49805_(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1, int a2) { net.minecraft.world.entity.ExperienceOrb.m_147082_(a0, net.minecraft.world.phys.Vec3.m_82512_(a1), a2); }
    /**
     * Always false here; the game's default lets skylight through blocks that are not a full cube
     * and hold no fluid.
     */
    public boolean m_7420_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2) { return false; }
    public void m_213646_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.server.level.ServerLevel a1, net.minecraft.core.BlockPos a2, net.minecraft.world.item.ItemStack a3, boolean a4) { }
    public net.minecraft.world.InteractionResult m_6227_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3, net.minecraft.world.InteractionHand a4, net.minecraft.world.phys.BlockHitResult a5) { return net.minecraft.world.InteractionResult.PASS; }
    public void m_213898_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.server.level.ServerLevel a1, net.minecraft.core.BlockPos a2, net.minecraft.util.RandomSource a3) { }
    /**
     * Always false here; the game's default lets mobs path through blocks without a full collision
     * shape.
     */
    public boolean m_7357_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.pathfinder.PathComputationType a3) { return false; }
    /**
     * Null here; the game gives the block's translation key.
     */
    public java.lang.Object m_7705_() { return null; }
    public void m_5871_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.BlockGetter a1, java.util.List<net.minecraft.network.chat.Component> a2, net.minecraft.world.item.TooltipFlag a3) { }
    public void m_7892_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.Entity a3) { }
    public void m_213897_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.server.level.ServerLevel a1, net.minecraft.core.BlockPos a2, net.minecraft.util.RandomSource a3) { }
    /** A neighbour on side a1 changed: the state it becomes (unchanged by default). */
    public net.minecraft.world.level.block.state.BlockState m_7417_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.core.Direction a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.world.level.LevelAccessor a3, net.minecraft.core.BlockPos a4, net.minecraft.core.BlockPos a5) { return a0; }
    public void m_6807_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3, boolean a4) { }
    /** The state was replaced by another (the block compares them): nothing happens on a plain block. */
    public void m_6810_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3, boolean a4) { }
    /** Whether the state can stand at the position: true unless the block says otherwise. */
    public boolean m_7898_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.LevelReader a1, net.minecraft.core.BlockPos a2) { return true; }
    /**
     * Null here; the game never returns null.
     */
    public net.minecraft.world.phys.shapes.VoxelShape m_5940_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, net.minecraft.world.phys.shapes.CollisionContext a3) { return null; }
    /** The fluid the block holds in that state: none. */
    public net.minecraft.world.level.material.FluidState m_5888_(net.minecraft.world.level.block.state.BlockState a0) { return new net.minecraft.world.level.material.FluidState(); }
    /**
     * Null here; the game builds a shape measured in sixteenths of a block.
     */
    public static net.minecraft.world.phys.shapes.VoxelShape m_49796_(double a0, double a1, double a2, double a3, double a4, double a5) { return null; }
    /** The blocks' loot tables, read from the data packs once. */
    private static final net.minecraft.world.level.storage.loot.LootDataManager BLOCK_LOOT = new net.minecraft.world.level.storage.loot.LootDataManager();
    /** Its drops: what its loot table (<namespace>:blocks/<path>, from the data packs) gives; none without one. */
    public java.util.List<net.minecraft.world.item.ItemStack> m_49635_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.storage.loot.LootParams.Builder a1) {
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this);
        if (id == null || a1 == null) return new java.util.ArrayList<>();
        return new java.util.ArrayList<>(BLOCK_LOOT.m_278676_(new net.minecraft.resources.ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_())).m_287195_(a1.m_287235_(null)));
    }
    /**
     * Null here, as is m_6843_; the game returns the state unchanged by default.
     */
    public net.minecraft.world.level.block.state.BlockState m_6943_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.block.Mirror a1) { return null; }
    public net.minecraft.world.level.block.state.BlockState m_6843_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.block.Rotation a1) { return null; }
    public net.minecraft.world.level.block.state.BlockState m_5573_(net.minecraft.world.item.context.BlockPlaceContext a0) { return m_49966_(); }
    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, net.minecraft.world.level.block.state.BlockState> a0) { }
    public void m_5909_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, java.lang.Object a3) { }
    public boolean m_8133_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, int a3, int a4) { return false; }
    /** The redstone signal the state gives to the neighbour on the side a3 looks from (none by default). */
    public int m_6378_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, net.minecraft.core.Direction a3) { return 0; }
    /** Whether the state gives a redstone signal. */
    public boolean m_7899_(net.minecraft.world.level.block.state.BlockState a0) { return false; }
    /** Set by a living entity (a player placing it) with the stack it came from. */
    public void m_6402_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.world.entity.LivingEntity a3, net.minecraft.world.item.ItemStack a4) { }
    public void m_6861_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.Block a3, net.minecraft.core.BlockPos a4, boolean a5) { }
    /** Keeps the properties it is made with (none given: the defaults). */
    public Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0) { if (a0 != null) this.standInProperties = a0; }
    /** Forge: how readily fire catches and spreads on this block. */
    public int getFlammability(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, net.minecraft.core.Direction a3) { return 0; }
    /**
     * Always 0 here, as is getFlammability; Forge reads the fire block's odds by default.
     */
    public int getFireSpreadSpeed(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, net.minecraft.core.Direction a3) { return 0; }
    /** The block's states. */
    public net.minecraft.world.level.block.state.StateDefinition m_49965_() { return this.f_49792_; }
    public boolean f_60443_;
    /** The block's states: one for every combination of the values of the properties its m_7926_ adds; any() gives the first. */
    public final net.minecraft.world.level.block.state.StateDefinition f_49792_ = standInDefinition();
    private net.minecraft.world.level.block.state.StateDefinition standInDefinition() {
        net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, net.minecraft.world.level.block.state.BlockState> builder = new net.minecraft.world.level.block.state.StateDefinition.Builder<>(this);
        m_7926_(builder);
        return builder.standInCreate();
    }
}
