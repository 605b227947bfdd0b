/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
    private final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();
    /** The level's saved data. */
    public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() { return dataStorage; }
    public net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager m_215082_() { return new net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager(); }
    public void m_8670_(java.lang.Object a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.entity.npc.Villager a2) { }
    public boolean m_8843_(java.lang.Object a0) { return false; }
    /** The position in the column at its height (above its highest block). */
    public net.minecraft.core.BlockPos m_5452_(java.lang.Object a0, net.minecraft.core.BlockPos a1) { return new net.minecraft.core.BlockPos(a1.m_123341_(), m_6924_(a0, a1.m_123341_(), a1.m_123343_()), a1.m_123343_()); }
    public java.lang.Object m_6924_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public net.minecraft.world.entity.ai.village.poi.PoiManager m_8904_() { return new net.minecraft.world.entity.ai.village.poi.PoiManager(this); }
    public void m_5898_(net.minecraft.world.entity.player.Player a0, int a1, java.lang.Object a2, int a3) { }
    private final net.minecraft.server.ServerScoreboard scoreboard = new net.minecraft.server.ServerScoreboard();
    /** The level's scoreboard. */
    public net.minecraft.server.ServerScoreboard m_6188_() { return scoreboard; }
    public void m_8767_(java.lang.Object a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) { }
    /** Adds the entity and its passengers to the level. */
    public void m_47205_(net.minecraft.world.entity.Entity a0) { this.m_7967_(a0); for (net.minecraft.world.entity.Entity p : a0.m_20197_()) this.m_47205_(p); }
    public void m_254877_(net.minecraft.world.entity.Entity a0, net.minecraft.world.damagesource.DamageSource a1, java.lang.Object a2, double a3, double a4, double a5, float a6, boolean a7, java.lang.Object a8) { }
    public void m_6801_(java.lang.Object a0, net.minecraft.core.BlockPos a1, int a2) { }
    public void m_7260_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1, net.minecraft.world.level.block.state.BlockState a2, int a3) { }
    public net.minecraft.core.BlockPos m_215011_(java.lang.Object a0, net.minecraft.core.BlockPos a1, int a2, boolean a3) { return null; }
    public ServerLevel() { this.f_46443_ = false; }
    /** The level's weather: whether it rains, and whether it thunders (only with rain). */
    private boolean raining, thundering;
    /** Stand-in helper: sets the weather, as the game's /weather command does. */
    public void standInSetWeather(boolean raining, boolean thundering) { this.raining = raining || thundering; this.thundering = thundering; }
    @Override
    public boolean m_46471_() { return this.raining; }
    @Override
    public boolean m_46470_() { return this.thundering; }
    /** Which server players see each entity: those within 80 blocks (an entity type's default tracking range of 5 chunks). */
    private final java.util.Map<net.minecraft.world.entity.Entity, java.util.Set<net.minecraft.server.level.ServerPlayer>> seenBy = new java.util.IdentityHashMap<>();
    /** The level tick, then each entity is told of the server players who came within its range or left it. */
    @Override
    public void tickEntities() {
        super.tickEntities();
        java.util.Set<net.minecraft.world.entity.Entity> all = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        all.addAll(entities());
        java.util.List<net.minecraft.server.level.ServerPlayer> players = new java.util.ArrayList<>();
        for (net.minecraft.world.entity.Entity e : all) if (e instanceof net.minecraft.server.level.ServerPlayer p) players.add(p);
        for (net.minecraft.world.entity.Entity e : new java.util.ArrayList<>(this.seenBy.keySet())) {
            if (!all.contains(e)) for (net.minecraft.server.level.ServerPlayer p : this.seenBy.remove(e)) e.m_6452_(p);
        }
        for (net.minecraft.world.entity.Entity e : all) {
            java.util.Set<net.minecraft.server.level.ServerPlayer> seen = this.seenBy.computeIfAbsent(e, k -> new java.util.LinkedHashSet<>());
            for (net.minecraft.server.level.ServerPlayer p : new java.util.ArrayList<>(seen)) if (!all.contains(p)) { seen.remove(p); e.m_6452_(p); }
            for (net.minecraft.server.level.ServerPlayer p : players) {
                if (p == e) continue;
                boolean near = e.m_20280_(p) <= 80.0D * 80.0D;
                if (near && seen.add(p)) e.m_6457_(p);
                else if (!near && seen.remove(p)) e.m_6452_(p);
            }
        }
    }
    /** The server that holds this level (set when the server takes it). */
    public net.minecraft.server.MinecraftServer standInServer;
    @Override
    public net.minecraft.server.MinecraftServer m_7654_() { return this.standInServer; }
    /** The level's generator (null: no terrain is made, every block not set is air). */
    public net.minecraft.world.level.chunk.ChunkGenerator standInGenerator;
    /** The world's seed. */
    public long standInSeed;
    /** The seed of the world this level belongs to. */
    public long m_7328_() { return this.standInSeed; }
    /** The positions whose block was set here (elsewhere the generator's terrain stands). */
    private final java.util.Set<net.minecraft.core.BlockPos> setBlocks = new java.util.HashSet<>();
    /** The block set at the position, else the generator's terrain there, else air. */
    @Override
    public net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos pos) {
        if (this.standInGenerator == null || pos == null || standInOutsideBuildHeight(pos) || this.setBlocks.contains(pos.m_7949_())) return super.m_8055_(pos);
        return this.standInGenerator.standInBlockAt(pos.m_7949_());
    }
    @Override
    public boolean m_7731_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, int flags) {
        boolean changed = super.m_7731_(pos, state, flags);
        // A position is marked only while a generator is set, so a block set before one is
        // assigned is later hidden by its terrain, unlike the game, where a set block stays.
        if (this.standInGenerator != null) this.setBlocks.add(pos.m_7949_());
        return changed;
    }
    /** The biome at a position: what the generator's biome source picks there, else the plains. */
    @Override
    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(net.minecraft.core.BlockPos pos) {
        if (this.standInGenerator == null || this.standInGenerator.m_62218_() == null) return super.m_204166_(pos);
        return this.standInGenerator.m_62218_().m_203407_(net.minecraft.core.QuartPos.m_175400_(pos.m_123341_()), net.minecraft.core.QuartPos.m_175400_(pos.m_123342_()), net.minecraft.core.QuartPos.m_175400_(pos.m_123343_()), new net.minecraft.world.level.biome.Climate.Sampler());
    }
    /** The entity with that UUID, or null. */
    public net.minecraft.world.entity.Entity m_8791_(java.util.UUID id) {
        for (net.minecraft.world.entity.Entity e : entities()) if (id.equals(e.m_20148_())) return e;
        return null;
    }
}
