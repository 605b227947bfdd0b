/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state;

public class BlockState extends net.minecraft.world.level.block.state.BlockBehaviour.BlockStateBase {
    /** Whether its block has a block entity. */
    public boolean m_155947_() { return this.owner instanceof net.minecraft.world.level.block.EntityBlock; }
    /** Whether its block is in the tag and the state passes the test. */
    public boolean m_204338_(java.lang.Object a0, java.util.function.Predicate<net.minecraft.world.level.block.state.BlockState> a1) { return m_204336_(a0) && a1.test(this); }
    /** Its collision shape: a shape with no size (the stand-in has no shapes), never null. */
    public net.minecraft.world.phys.shapes.VoxelShape m_60812_(java.lang.Object a0, net.minecraft.core.BlockPos a1) { return new net.minecraft.world.phys.shapes.VoxelShape(); }
    /** Whether its face on that side is sturdy (holds what stands on it): every face of a block that stops movement. */
    public boolean m_60783_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { return m_280555_(); }
    public java.lang.Object m_60799_() { return null; }
    /** Whether it stops movement: a block that is not air, keeps its collision (no noCollission in its properties) and is no liquid. */
    public boolean m_280555_() { return !m_60795_() && !this.owner.standInProperties.noCollision && !(this.owner instanceof net.minecraft.world.level.block.LiquidBlock); }
    /** Its block's hardness, from the block's properties (no block: 0). */
    public float m_60800_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1) { return this.owner == null ? 0.0F : this.owner.standInProperties.hardness; }
    /** Whether it drops only when broken with the right tool (its block's properties). */
    public boolean m_60834_() { return this.owner != null && this.owner.standInProperties.requiresTool; }
    /** Its block's jump factor, from the block's properties (no block: 1). */
    public float standInJumpFactor() { return this.owner == null ? 1.0F : this.owner.standInProperties.jumpFactor; }
    /** Whether the state can stand there: its block's own survival check (true for no block). */
    public boolean m_60710_(net.minecraft.world.level.LevelAccessor a0, net.minecraft.core.BlockPos a1) { return this.owner == null || this.owner.m_7898_(this, a0, a1); }
    /** The fluid in this state: its block's (none for no block). */
    public net.minecraft.world.level.material.FluidState m_60819_() { return this.owner == null ? new net.minecraft.world.level.material.FluidState() : this.owner.m_5888_(this); }
    /** Whether it conducts redstone: a block that stops movement (the stand-in has no shapes). */
    public boolean m_60796_(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1) { return m_280555_(); }
    public net.minecraft.world.level.block.state.BlockState m_60717_(java.lang.Object a0) { return null; }
    /** Whether its block is in the tag: the tag's data lists the block's id (see TagKey). */
    public boolean m_204336_(java.lang.Object a0) { return this.owner != null && a0 instanceof net.minecraft.tags.TagKey<?> t && t.standInHolds(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this.owner)); }
    /** This state with the property at its next value (after the last, the first again); unchanged when the property's values are not known. */
    public net.minecraft.world.level.block.state.BlockState m_61122_(java.lang.Object a0) {
        java.util.List<?> values = a0 instanceof net.minecraft.world.level.block.state.properties.Property p ? p.standInValues() : java.util.List.of();
        if (values.isEmpty()) return this;
        net.minecraft.world.level.block.state.properties.Property property = (net.minecraft.world.level.block.state.properties.Property) a0;
        java.lang.Object now = this.<java.lang.Object>m_61143_(property);
        return m_61124_(property, values.get((values.indexOf(now) + 1) % values.size()));
    }
    /** Whether it is a solid full block to see (the stand-in has no shapes: a block that stops movement). */
    public boolean m_60838_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1) { return m_280555_(); }
    /** Forge: whether this ground holds the plant (a plant of the plains, as the stand-in's are): ground in the dirt tag, or farmland. */
    public boolean canSustainPlant(net.minecraft.world.level.LevelReader a0, net.minecraft.core.BlockPos a1, java.lang.Object a2, net.minecraft.world.level.block.Block a3) { return m_204336_(net.minecraft.tags.BlockTags.f_144274_) || m_60713_(net.minecraft.world.level.block.Blocks.f_50093_); }
    public boolean m_60647_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { return false; }
    /**
     * Never replaceable here; in the game the block decides, and air can be replaced.
     */
    public boolean m_60629_(net.minecraft.world.item.context.BlockPlaceContext a0) { return false; }
    // ---- the stand-in's block state: its block and the property values set on it ----
    private final net.minecraft.world.level.block.Block owner;
    private final java.util.Map<net.minecraft.world.level.block.state.properties.Property, java.lang.Object> values;
    public BlockState() { this(null); }
    public BlockState(net.minecraft.world.level.block.Block owner) { this(owner, new java.util.LinkedHashMap<>()); }
    private BlockState(net.minecraft.world.level.block.Block owner, java.util.Map<net.minecraft.world.level.block.state.properties.Property, java.lang.Object> values) { this.owner = owner; this.values = values; }
    /** The block this is a state of. */
    public net.minecraft.world.level.block.Block m_60734_() { return this.owner; }
    public boolean m_60713_(net.minecraft.world.level.block.Block block) { return this.owner == block; }
    /** Air: the state of the air block (or of no block). */
    public boolean m_60795_() { return this.owner == null || this.owner == net.minecraft.world.level.block.Blocks.f_50016_; }
    /**
     * Only properties given a value count here; the game counts every property of the block.
     */
    public boolean m_61138_(java.lang.Object property) { return this.values.containsKey(property); }
    /** Stand-in helper: the values set on it, by property. */
    public java.util.Map<net.minecraft.world.level.block.state.properties.Property, java.lang.Object> standInValueMap() { return java.util.Collections.unmodifiableMap(this.values); }
    /** This state with the property set to the value (a new state; this one is unchanged). */
    public net.minecraft.world.level.block.state.BlockState m_61124_(net.minecraft.world.level.block.state.properties.Property property, java.lang.Object value) {
        // Any property and value are taken and a new state is made each time. The game throws for
        // a property the block lacks and hands back one shared state, so == works there but only
        // equals here.
        java.util.Map<net.minecraft.world.level.block.state.properties.Property, java.lang.Object> next = new java.util.LinkedHashMap<>(this.values);
        next.put(property, value);
        return new BlockState(this.owner, next);
    }
    /** The property's value; one never set reads as false, 0, or null. */
    @SuppressWarnings("unchecked")
    public <R> R m_61143_(net.minecraft.world.level.block.state.properties.Property property) {
        if (this.values.containsKey(property)) return (R) this.values.get(property);
        // A property never set gives false, 0 or null here (false, north or 0 in the overloads
        // below); the game throws IllegalArgumentException.
        String kind = property == null ? "" : property.getClass().getSimpleName();
        if (kind.startsWith("Boolean")) return (R) Boolean.FALSE;
        if (kind.startsWith("Integer")) return (R) Integer.valueOf(0);
        return null;
    }
    /** Its block's id and the values set on it, by property name: "ns:block[open=true]". */
    @Override
    public java.lang.String toString() {
        net.minecraft.resources.ResourceLocation id = this.owner == null ? null : net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this.owner);
        java.util.StringJoiner values = new java.util.StringJoiner(",", "[", "]");
        this.values.forEach((p, v) -> values.add((p == null || p.standInName() == null ? "?" : p.standInName()) + "=" + (v instanceof java.lang.Enum<?> e ? e.name().toLowerCase(java.util.Locale.ROOT) : v)));
        return (id == null ? java.lang.String.valueOf(this.owner) : id.toString()) + (this.values.isEmpty() ? "" : values.toString());
    }
    public boolean equals(java.lang.Object o) { return o instanceof BlockState s && s.owner == this.owner && s.values.equals(this.values); }
    public int hashCode() { return java.util.Objects.hash(this.owner, this.values); }
    /** A boolean property's value (false if never set). */
    public java.lang.Boolean m_61143_(net.minecraft.world.level.block.state.properties.BooleanProperty property) {
        java.lang.Object v = this.values.get(property);
        return v instanceof java.lang.Boolean b ? b : Boolean.FALSE;
    }
    /** A direction property's value (north if never set). */
    public net.minecraft.core.Direction m_61143_(net.minecraft.world.level.block.state.properties.DirectionProperty property) {
        java.lang.Object v = this.values.get(property);
        return v instanceof net.minecraft.core.Direction d ? d : net.minecraft.core.Direction.NORTH;
    }
    /** An integer property's value (0 if never set). */
    public java.lang.Integer m_61143_(net.minecraft.world.level.block.state.properties.IntegerProperty property) {
        java.lang.Object v = this.values.get(property);
        return v instanceof java.lang.Integer i ? i : 0;
    }
}
