/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public class Level implements net.minecraft.world.level.LevelAccessor {
    public Level() { }
    /** Whether it is night: the time of day (day time modulo a day of 24000) from 13000 to 23000. */
    public boolean m_46462_() { long t = Math.floorMod(this.dayTime, 24000L); return t >= 13000L && t < 23000L; }
    /** Whether it is day: any time of day that is not night. */
    public boolean m_46461_() { return !m_46462_(); }
    private net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension = net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, new net.minecraft.resources.ResourceLocation("minecraft", "overworld"));
    /** The key of this level's dimension (the overworld unless set). */
    public net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> m_46472_() { return dimension; }
    /** Stand-in helper: sets this level's dimension key. */
    public void setDimension(net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> key) { this.dimension = key; }
    public void m_245803_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.core.BlockPos a1, java.lang.Object a2, java.lang.Object a3, float a4, float a5) { }
    private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;
    /** The level's difficulty (normal unless set). */
    public net.minecraft.world.Difficulty m_46791_() { return this.difficulty; }
    /** Stand-in helper: sets the level's difficulty. */
    public void setDifficulty(net.minecraft.world.Difficulty difficulty) { this.difficulty = difficulty; }
    /** What the level tells about itself: its game rules, and whether it rains (set on a server level: its weather). */
    public net.minecraft.world.level.storage.LevelData m_6106_() {
        return new net.minecraft.world.level.storage.LevelData() {
            public net.minecraft.world.level.GameRules m_5470_() { return gameRules; }
            public boolean m_5565_() { return Level.this.m_46471_(); }
            public void m_5565_(boolean a0) { if (Level.this instanceof net.minecraft.server.level.ServerLevel s) s.standInSetWeather(a0, a0 && s.m_46470_()); }
        };
    }
    public net.minecraft.server.MinecraftServer m_7654_() { return null; }
    public void m_6269_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, float a4, float a5) { }
    /** The plains, the biome of a level with no biome source of its own (the overworld of the stand-in). */
    private static final net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> PLAINS = new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256952_, new net.minecraft.resources.ResourceLocation("minecraft", "plains")), new net.minecraft.world.level.biome.Biome());
    /** The biome at a position: the plains, unless the level's generator picks (see ServerLevel). */
    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(net.minecraft.core.BlockPos a0) { return PLAINS; }
    public void m_46796_(int a0, net.minecraft.core.BlockPos a1, int a2) { }
    /** Explodes at x, y, z with that radius, made by the entity (null: nothing): see standInExplode. */
    public void m_254849_(net.minecraft.world.entity.Entity a0, double a1, double a2, double a3, float a4, net.minecraft.world.level.Level.ExplosionInteraction a5) { standInExplode(a0, a1, a2, a3, a4); }
    /**
     * Stand-in helper: an explosion hurts (with an explosion damage source of the entity and of
     * whoever owns it) and pushes away every entity within twice its radius, the more the nearer;
     * no blocks are broken or set on fire in the stand-in.
     */
    public void standInExplode(net.minecraft.world.entity.Entity by, double x, double y, double z, float radius) {
        if (this.f_46443_ || radius <= 0.0F) return;
        double reach = radius * 2.0D;
        net.minecraft.world.phys.Vec3 centre = new net.minecraft.world.phys.Vec3(x, y, z);
        net.minecraft.world.entity.Entity cause = by instanceof net.minecraft.world.entity.projectile.Projectile p && p.m_19749_() != null ? p.m_19749_() : by;
        net.minecraft.world.damagesource.DamageSource source = m_269111_().m_269036_(by, cause);
        for (net.minecraft.world.entity.Entity e : m_6249_(by, new net.minecraft.world.phys.AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1), o -> true)) {
            double distance = Math.sqrt(e.m_20238_(centre)) / reach;
            if (distance > 1.0D) continue;
            net.minecraft.world.phys.Vec3 away = new net.minecraft.world.phys.Vec3(e.m_20185_() - x, e.m_20188_() - y, e.m_20189_() - z);
            // The game also scales impact by how much of the entity the blast can see, and skips
            // entities that ignore explosions; neither is done here. Radius 4 gives reach 8; an
            // entity 4 away has impact 0.5 and takes (0.25 + 0.5) / 2 * 7 * 8 + 1 = 22.
            double impact = 1.0D - distance;
            e.m_6469_(source, (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
            if (away.m_82556_() > 1.0E-8D) e.m_20256_(e.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
        }
    }
    public void m_46717_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.BaseEntityBlock a1) { }
    /** The block entities made for the blocks set here that have one. */
    private final java.util.Map<net.minecraft.core.BlockPos, net.minecraft.world.level.block.entity.BlockEntity> blockEntities = new java.util.HashMap<>();
    /** The block entity at a position, or null. */
    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(net.minecraft.core.BlockPos a0) { return a0 == null ? null : this.blockEntities.get(a0.m_7949_()); }
    /** Stand-in helper: the block entities of the level. */
    public java.util.List<net.minecraft.world.level.block.entity.BlockEntity> standInBlockEntities() { return new java.util.ArrayList<>(this.blockEntities.values()); }
    /** Stand-in helper: sets the block entity in the level at its position, in place of the one there (as a chunk loaded). */
    public void standInSetBlockEntity(net.minecraft.world.level.block.entity.BlockEntity be) { be.f_58857_ = this; this.blockEntities.put(be.m_58899_().m_7949_(), be); }
    public void m_5594_(net.minecraft.world.entity.player.Player a0, net.minecraft.core.BlockPos a1, java.lang.Object a2, java.lang.Object a3, float a4, float a5) { }

    // ---- the stand-in's level core: entities, block states, time, random ----
    private final java.util.List<net.minecraft.world.entity.Entity> entities = new java.util.ArrayList<>();
    private final java.util.Map<net.minecraft.core.BlockPos, net.minecraft.world.level.block.state.BlockState> blockStates = new java.util.HashMap<>();
    private long gameTime;
    /** The day time: counts up with the level's ticks as the game time does. */
    private long dayTime;
    /** The level's random source. */
    public net.minecraft.util.RandomSource f_46441_ = new net.minecraft.util.RandomSource();

    /**
     * Adds an entity: EntityJoinLevelEvent may keep it out; else it is held, ticked and found
     * from then on.
     */
    public boolean m_7967_(net.minecraft.world.entity.Entity entity) {
        if (entity == null || this.entities.contains(entity)) return false;
        if (entity.m_9236_() == null) entity.setLevel(this);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinLevelEvent(entity, this))) return false;
        this.entities.add(entity);
        return true;
    }
    /** Stand-in helper: the entity leaves this level without being removed (it goes to another level). */
    public void standInMoveOut(net.minecraft.world.entity.Entity entity) {
        this.entities.remove(entity);
    }
    /** The stand-in's own view of what the level holds (the launcher and the tests read it). */
    public java.util.List<net.minecraft.world.entity.Entity> entities() {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList<>(this.entities));
    }
    /**
     * One level tick: LevelTickEvent (start), the block ticks that are due, random block ticks, every live entity
     * ticks, the removed ones are dropped, the block entities' tickers, LevelTickEvent (end); the
     * game time and the day time count up.
     */
    /** Where an entity's failed tick goes (the launcher reports it and goes on); null: the failure is thrown. */
    public java.util.function.BiConsumer<net.minecraft.world.entity.Entity, RuntimeException> tickErrors;

    public void tickEntities() {
        net.minecraftforge.fml.LogicalSide side = this.f_46443_ ? net.minecraftforge.fml.LogicalSide.CLIENT : net.minecraftforge.fml.LogicalSide.SERVER;
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.LevelTickEvent(side, net.minecraftforge.event.TickEvent.Phase.START, this));
        tickScheduledBlocks();
        tickRandomBlocks();
        for (net.minecraft.world.entity.Entity e : new java.util.ArrayList<>(this.entities)) {
            if (e.m_213877_() || e.m_20159_()) continue;
            tickEntity(e, e::m_8119_);
        }
        this.entities.removeIf(net.minecraft.world.entity.Entity::m_213877_);
        tickBlockEntities();
        // Day time counts up even with doDaylightCycle off; in the game that rule stops it.
        this.gameTime++;
        this.dayTime++;
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.LevelTickEvent(side, net.minecraftforge.event.TickEvent.Phase.END, this));
    }
    /** Ticks the entity, then its passengers ride along (a passenger no longer on it gets off). */
    private void tickEntity(net.minecraft.world.entity.Entity e, Runnable tick) {
        if (this.tickErrors == null) tick.run();
        else try { tick.run(); } catch (RuntimeException ex) { this.tickErrors.accept(e, ex); }
        for (net.minecraft.world.entity.Entity passenger : e.m_20197_()) {
            if (passenger.m_213877_() || passenger.m_20202_() != e) passenger.m_8127_();
            else tickEntity(passenger, passenger::m_6083_);
        }
    }
    public boolean m_5776_() { return this.f_46443_; }
    public long m_46467_() { return this.gameTime; }
    public long m_46468_() { return this.dayTime; }
    /** The entity with that id, or null. */
    public net.minecraft.world.entity.Entity m_6815_(int id) {
        for (net.minecraft.world.entity.Entity e : this.entities) if (e.m_19879_() == id) return e;
        return null;
    }
    /** The player with that UUID, or null. */
    public net.minecraft.world.entity.player.Player m_46003_(java.util.UUID id) {
        for (net.minecraft.world.entity.Entity e : this.entities) if (e instanceof net.minecraft.world.entity.player.Player p && id.equals(p.m_20148_())) return p;
        return null;
    }
    /** The players in the level. */
    public java.util.List<net.minecraft.world.entity.player.Player> m_6907_() {
        java.util.List<net.minecraft.world.entity.player.Player> out = new java.util.ArrayList<>();
        for (net.minecraft.world.entity.Entity e : this.entities) if (e instanceof net.minecraft.world.entity.player.Player p && !p.m_213877_()) out.add(p);
        return out;
    }
    @Override
    public <T extends net.minecraft.world.entity.Entity> java.util.List<T> m_6443_(java.lang.Class<T> cls, net.minecraft.world.phys.AABB box, java.util.function.Predicate<? super T> filter) {
        java.util.List<T> out = new java.util.ArrayList<>();
        for (net.minecraft.world.entity.Entity e : this.entities) {
            if (!e.m_213877_() && cls.isInstance(e) && (box == null || e.m_20191_().m_82381_(box) || box.m_82383_(e.m_20182_()))) {
                T t = cls.cast(e);
                if (filter == null || filter.test(t)) out.add(t);
            }
        }
        return out;
    }
    /** The entities other than the given one whose box touches the box. */
    public java.util.List<net.minecraft.world.entity.Entity> m_45933_(net.minecraft.world.entity.Entity except, net.minecraft.world.phys.AABB box) { return m_6249_(except, box, e -> true); }
    public java.util.List<net.minecraft.world.entity.Entity> m_6249_(net.minecraft.world.entity.Entity except, net.minecraft.world.phys.AABB box, java.util.function.Predicate<? super net.minecraft.world.entity.Entity> filter) {
        java.util.List<net.minecraft.world.entity.Entity> out = m_6443_(net.minecraft.world.entity.Entity.class, box, filter);
        out.remove(except);
        // the parts of a many-part entity are found beside it (Forge's isMultipartEntity and getParts)
        for (net.minecraft.world.entity.Entity e : this.entities) {
            if (e.m_213877_() || !e.isMultipartEntity() || e.getParts() == null) continue;
            for (net.minecraft.world.entity.Entity part : e.getParts())
                if (part != except && part.m_20191_().m_82381_(box) && (filter == null || filter.test(part))) out.add(part);
        }
        return out;
    }
    /** The nearest player the conditions accept, seen from the entity. */
    public net.minecraft.world.entity.player.Player m_45946_(net.minecraft.world.entity.ai.targeting.TargetingConditions conditions, net.minecraft.world.entity.LivingEntity from) {
        net.minecraft.world.entity.player.Player best = null;
        double bestD = Double.MAX_VALUE;
        for (net.minecraft.world.entity.player.Player p : m_6907_()) {
            if (conditions != null && !conditions.m_26885_(from, p)) continue;
            double d = from.m_20280_(p);
            if (d < bestD) { bestD = d; best = p; }
        }
        return best;
    }

    // block states
    /** The block state at a position: what was set there, else air (air outside the build height). */
    public net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos pos) {
        // Outside the build height this gives plain air; the game gives void air there.
        net.minecraft.world.level.block.state.BlockState s = pos == null || standInOutsideBuildHeight(pos) ? null : this.blockStates.get(pos.m_7949_());
        return s != null ? s : net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
    }
    /** Sets the block state at a position; true if it changed. */
    public boolean m_7731_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, int flags) {
        net.minecraft.world.level.block.state.BlockState old = m_8055_(pos);
        if (state == null || state.m_60795_()) this.blockStates.remove(pos.m_7949_()); else this.blockStates.put(pos.m_7949_(), state);
        // a new block makes its own block entity (and drops the old one); the same block keeps it, with the new state
        net.minecraft.core.BlockPos key = pos.m_7949_();
        net.minecraft.world.level.block.Block before = old.m_60734_();
        net.minecraft.world.level.block.Block after = state == null || state.m_60795_() ? null : state.m_60734_();
        // the old state is told it was replaced (on a server level), while its block entity is still there
        if (!old.m_60795_() && !old.equals(state) && !this.f_46443_) before.m_6810_(old, this, key, after == null ? net.minecraft.world.level.block.Blocks.f_50016_.m_49966_() : state, false);
        if (before != after) {
            this.blockEntities.remove(key);
            this.blockEntityTickers.remove(key);
            if (after instanceof net.minecraft.world.level.block.BaseEntityBlock entityBlock) {
                net.minecraft.world.level.block.entity.BlockEntity made = entityBlock.m_142194_(key, state);
                if (made != null) {
                    made.f_58857_ = this;
                    this.blockEntities.put(key, made);
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    net.minecraft.world.level.block.entity.BlockEntityTicker ticker = entityBlock.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType) made.type);
                    if (ticker != null) this.blockEntityTickers.put(key, ticker);
                }
            }
        } else if (after != null && this.blockEntities.get(key) != null) {
            this.blockEntities.get(key).blockState = state;
        }
        // the new state is told it was placed (on a server level)
        if (after != null && !old.equals(state) && !this.f_46443_) after.m_6807_(state, this, key, old, false);
        // with flag 1 the six neighbours are told (on a server level)
        if ((flags & 1) != 0 && !old.equals(state) && !this.f_46443_) standInUpdateNeighbours(key, after != null ? after : before);
        // with flag 2 each neighbour's shape is updated for the new state (its updateShape; a flower losing its ground turns to air)
        if ((flags & 2) != 0 && !old.equals(state) && !this.f_46443_) {
            for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
                net.minecraft.core.BlockPos at = key.m_121945_(d);
                net.minecraft.world.level.block.state.BlockState there = m_8055_(at), shaped = there.m_60795_() ? there : there.m_60734_().m_7417_(there, d.m_122424_(), m_8055_(key), this, at, key);
                if (shaped != null && !shaped.equals(there)) m_7731_(at, shaped, 3);
            }
        }
        return old != state;
    }
    /** Tells the blocks around the position that the block there changed (their neighborChanged). */
    private void standInUpdateNeighbours(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.Block changed) {
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
            net.minecraft.core.BlockPos at = pos.m_121945_(d);
            net.minecraft.world.level.block.state.BlockState there = m_8055_(at);
            if (!there.m_60795_()) there.m_60734_().m_6861_(there, this, at, changed, pos, false);
        }
    }
    public boolean m_46597_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * The block always becomes air; the game leaves the block's fluid, so a waterlogged block
     * turns to water.
     */
    public boolean m_7471_(net.minecraft.core.BlockPos pos, boolean moved) { return m_7731_(pos, null, 3); }
    /** Breaks the block there (with drop, its drops fall first: Block.m_49892_); false when there is none. */
    public boolean m_46961_(net.minecraft.core.BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        if (drop) net.minecraft.world.level.block.Block.m_49892_(m_8055_(pos), this, pos, m_7702_(pos));
        // No break effect is played, and the block always becomes air; the game plays one and
        // leaves any fluid.
        return m_7731_(pos, null, 3);
    }
    /**
     * The entity is not read; the game passes it to the drops and to the block-destroy game event.
     */
    public boolean m_46953_(net.minecraft.core.BlockPos pos, boolean drop, net.minecraft.world.entity.Entity by) { return m_46961_(pos, drop); }
    public boolean m_46859_(net.minecraft.core.BlockPos pos) { return m_8055_(pos).m_60795_(); }
    /** The recipes of a level that has no server, read from the data packs once. */
    private net.minecraft.world.item.crafting.RecipeManager recipes;
    /** The recipe manager: the server's, or (for a level with no server) the level's own, read the same way. */
    public net.minecraft.world.item.crafting.RecipeManager m_7465_() {
        if (m_7654_() != null) return m_7654_().m_129894_();
        if (this.recipes == null) { this.recipes = new net.minecraft.world.item.crafting.RecipeManager(); this.recipes.loadDataPacks(); }
        return this.recipes;
    }
    /** The registries this level sees. */
    public net.minecraft.core.RegistryAccess m_9598_() { return new net.minecraft.core.RegistryAccess(); }
    /** A block's tick asked for at a game time. */
    private record ScheduledTick(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.Block block, long due) { }
    private final java.util.List<ScheduledTick> scheduledTicks = new java.util.ArrayList<>();
    /** The tickers of the block entities that have one, by position. */
    @SuppressWarnings("rawtypes")
    private final java.util.Map<net.minecraft.core.BlockPos, net.minecraft.world.level.block.entity.BlockEntityTicker> blockEntityTickers = new java.util.LinkedHashMap<>();
    /** Where a failed block tick goes (the launcher reports it and goes on); null: the failure is thrown. */
    public java.util.function.BiConsumer<net.minecraft.core.BlockPos, RuntimeException> blockTickErrors;
    /** Asks for the block's tick at the position after the delay (once: a tick already asked for stands). */
    public void m_186460_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.Block a1, int a2) {
        net.minecraft.core.BlockPos key = a0.m_7949_();
        for (ScheduledTick t : this.scheduledTicks) if (t.pos().equals(key) && t.block() == a1) return;
        this.scheduledTicks.add(new ScheduledTick(key, a1, this.gameTime + Math.max(1, a2)));
    }
    /** Runs the block ticks that are due, where the block still stands (on a server level). */
    private void tickScheduledBlocks() {
        if (!(this instanceof net.minecraft.server.level.ServerLevel server)) return;
        java.util.List<ScheduledTick> due = new java.util.ArrayList<>();
        for (ScheduledTick t : this.scheduledTicks) if (t.due() <= this.gameTime) due.add(t);
        this.scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            net.minecraft.world.level.block.state.BlockState state = m_8055_(t.pos());
            if (!state.m_60713_(t.block())) continue;
            standInBlockStep(t.pos(), () -> t.block().m_213897_(state, server, t.pos(), this.f_46441_));
        }
    }
    /** Random ticks: on a server level each block set here gets one with a chance of 3 in 4096 a tick (3 to a 16x16x16 section). */
    private void tickRandomBlocks() {
        if (!(this instanceof net.minecraft.server.level.ServerLevel server)) return;
        for (java.util.Map.Entry<net.minecraft.core.BlockPos, net.minecraft.world.level.block.state.BlockState> e : new java.util.ArrayList<>(this.blockStates.entrySet())) {
            // Every set block is tried, and randomTickSpeed is not read; the game ticks
            // randomTickSpeed random positions per section, and only blocks that tick randomly.
            if (this.f_46441_.m_188503_(4096) >= 3 || m_8055_(e.getKey()) != e.getValue()) continue;
            standInBlockStep(e.getKey(), () -> e.getValue().m_60734_().m_213898_(e.getValue(), server, e.getKey(), this.f_46441_));
        }
    }
    /** Ticks the block entities that have a ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntities() {
        for (java.util.Map.Entry<net.minecraft.core.BlockPos, net.minecraft.world.level.block.entity.BlockEntityTicker> e : new java.util.ArrayList<>(this.blockEntityTickers.entrySet())) {
            net.minecraft.world.level.block.entity.BlockEntity be = this.blockEntities.get(e.getKey());
            if (be == null) continue;
            standInBlockStep(e.getKey(), () -> e.getValue().tick(this, e.getKey(), be.m_58900_(), be));
        }
    }
    private void standInBlockStep(net.minecraft.core.BlockPos pos, Runnable step) {
        if (this.blockTickErrors == null) { step.run(); return; }
        try { step.run(); } catch (RuntimeException ex) { this.blockTickErrors.accept(pos, ex); }
    }
    public net.minecraft.util.RandomSource m_213780_() { return this.f_46441_; }
    public net.minecraft.world.damagesource.DamageSources m_269111_() { return net.minecraft.world.damagesource.DamageSources.of(this); }
    public void m_7106_(java.lang.Object a0, double a1, double a2, double a3, double a4, double a5, double a6) { }
    public void m_6263_(net.minecraft.world.entity.player.Player a0, double a1, double a2, double a3, java.lang.Object a4, java.lang.Object a5, float a6, float a7) { }
    /** Tells clients that the block at the position changed (nothing to tell in the stand-in). */
    public void m_7260_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1, net.minecraft.world.level.block.state.BlockState a2, int a3) { }
    /** The strongest redstone signal the six neighbours give to the position (0 to 15). */
    public int m_277086_(net.minecraft.core.BlockPos a0) {
        int best = 0;
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
            net.minecraft.core.BlockPos from = a0.m_121945_(d);
            net.minecraft.world.level.block.state.BlockState state = m_8055_(from);
            // Only the neighbour's own signal counts; the game also reads strong power carried
            // through a solid neighbour.
            if (!state.m_60795_()) best = Math.max(best, state.m_60734_().m_6378_(state, this, from, d));
        }
        return best;
    }
    public void m_7696_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.Block a1, int a2, int a3) { }
    public void m_142346_(net.minecraft.world.entity.Entity a0, java.lang.Object a1, net.minecraft.core.BlockPos a2) { }
    /** Whether a neighbour gives the position a redstone signal. */
    public boolean m_276867_(net.minecraft.core.BlockPos a0) { return m_277086_(a0) > 0; }
    public void m_220407_(java.lang.Object a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { }
    public static enum ExplosionInteraction { TNT, MOB, NONE, ;  }
    public void m_7785_(double a0, java.lang.Object a1, double a2, java.lang.Object a3, java.lang.Object a4, float a5, float a6, boolean a7) { }
    public <R> R m_6846_() { return null; }
    public double m_45573_(net.minecraft.core.BlockPos.MutableBlockPos a0) { return 0.0D; }
    private final net.minecraft.world.level.GameRules gameRules = new net.minecraft.world.level.GameRules();
    /** The game rules of this level. */
    public net.minecraft.world.level.GameRules m_46469_() { return gameRules; }
    public void m_7605_(java.lang.Object a0, byte a1) { }
    public net.minecraft.world.level.storage.loot.LootDataManager m_278653_() { return new net.minecraft.world.level.storage.loot.LootDataManager(); }
    /** The difficulty at a position: the level's, by how long the level has run. */
    public net.minecraft.world.DifficultyInstance m_6436_(net.minecraft.core.BlockPos a0) { return new net.minecraft.world.DifficultyInstance(m_46791_(), m_46467_()); }
    public static net.minecraft.resources.ResourceKey f_46428_ = net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, new net.minecraft.resources.ResourceLocation("minecraft", "overworld"));
    public boolean f_46443_;
    /** The first block on the ray that stops it, stepping a tenth of a block at a time; a miss at its end when there is none. Fluids never stop it (no clip
     * asks for them); a collider ray passes what has no collision (a flower, fire), an outline ray stops at any block. */
    public net.minecraft.world.phys.BlockHitResult m_45547_(net.minecraft.world.level.ClipContext a0) {
        net.minecraft.world.phys.Vec3 from = a0.from == null ? net.minecraft.world.phys.Vec3.f_82478_ : a0.from, to = a0.to == null ? from : a0.to;
        net.minecraft.world.phys.Vec3 way = to.m_82546_(from);
        int steps = (int) Math.ceil(way.m_82553_() * 10.0D);
        for (int i = 0; i <= steps; i++) {
            net.minecraft.world.phys.Vec3 at = steps == 0 ? from : from.m_82549_(way.m_82490_((double) i / steps));
            net.minecraft.core.BlockPos pos = net.minecraft.core.BlockPos.m_274446_(at);
            net.minecraft.world.level.block.state.BlockState state = m_8055_(pos);
            // The hit face is always UP, and the point is the sample, not the shape's surface; the
            // game reports the face crossed and the exact point.
            if (!state.m_60795_() && !(state.m_60734_() instanceof net.minecraft.world.level.block.LiquidBlock) && (a0.block != net.minecraft.world.level.ClipContext.Block.COLLIDER || state.m_280555_())) return new net.minecraft.world.phys.BlockHitResult(at, net.minecraft.core.Direction.UP, pos, false);
        }
        // A miss also reports UP; the game gives the face nearest the ray's direction.
        return net.minecraft.world.phys.BlockHitResult.m_82426_(to, net.minecraft.core.Direction.UP, net.minecraft.core.BlockPos.m_274446_(to));
    }
    /** Whether the position is loaded: the level holds every position down to its bottom (64 below its lowest build height). */
    public boolean m_46805_(net.minecraft.core.BlockPos a0) { return a0.m_123342_() >= m_141937_() - 64; }
    /** Explodes as m_254849_ does (the fire flag sets no fire in the stand-in). */
    public void m_255391_(net.minecraft.world.entity.Entity a0, double a1, double a2, double a3, float a4, boolean a5, net.minecraft.world.level.Level.ExplosionInteraction a6) { standInExplode(a0, a1, a2, a3, a4); }
    public void m_6580_(int a0) { }
    public boolean m_46470_() { return false; }
    public boolean m_46471_() { return false; }
    public java.lang.Object m_246945_(net.minecraft.resources.ResourceKey a0) { return null; }
    /** Whether the position sees the sky: no block but air above it, up to the top of the level. */
    public boolean m_45527_(net.minecraft.core.BlockPos a0) { return m_6924_(null, a0.m_123341_(), a0.m_123343_()) <= a0.m_123342_() + 1; }
    /** The light at the position: where it sees the sky, 15 by day and 4 at night (15 darkened by 11), else 0 (no block light). */
    public int m_46803_(net.minecraft.core.BlockPos a0) { return m_45527_(a0) ? (m_46462_() ? 4 : 15) : 0; }
    /** The column's height: one above its highest block that is not air (the bottom of the level if it has none). */
    @Override
    public int m_6924_(java.lang.Object a0, int a1, int a2) {
        // The heightmap type is not read, so any non-air block counts; the game's heightmap types
        // differ in which blocks they count.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) if (!m_8055_(new net.minecraft.core.BlockPos(a1, y, a2)).m_60795_()) return y + 1;
        return m_141937_();
    }
    /** Stand-in helper: the positions whose block was set here (not air). */
    public java.util.Set<net.minecraft.core.BlockPos> standInSetPositions() { return java.util.Collections.unmodifiableSet(this.blockStates.keySet()); }
    /** The level's build height: its bottom and how many blocks it spans (a dimension type's min_y and height set them). */
    public int standInMinY = 0, standInHeight = 320;
    /** Stand-in helper: whether the position is below the bottom of the level or at or above its top. */
    public boolean standInOutsideBuildHeight(net.minecraft.core.BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); }
    /** The top of the level (the mod's dimension types build up to 320). */
    public int m_151558_() { return standInMinY + standInHeight; }
    /** Whether the chunk there is loaded: the stand-in's level holds every chunk. */
    public boolean m_151577_(int a0, int a1) { return true; }
    public void m_214171_(java.lang.Object a0, net.minecraft.world.phys.Vec3 a1, java.lang.Object a2) { }
    public int m_141937_() { return standInMinY; }
    public void m_7107_(java.lang.Object a0, double a1, double a2, double a3, double a4, double a5, double a6) { }
    /** Of the given entities, the nearest to the point that the conditions accept. */
    public <T extends net.minecraft.world.entity.LivingEntity> T m_45982_(java.util.List<? extends T> list, net.minecraft.world.entity.ai.targeting.TargetingConditions conditions, net.minecraft.world.entity.LivingEntity from, double x, double y, double z) {
        T best = null;
        double bestD = Double.MAX_VALUE;
        for (T e : list) {
            if (conditions != null && !conditions.m_26885_(from, e)) continue;
            double d = e.m_20275_(x, y, z);
            if (d < bestD) { bestD = d; best = e; }
        }
        return best;
    }
    /** The nearest entity of the class in the box that the conditions accept. */
    public <T extends net.minecraft.world.entity.LivingEntity> T m_45963_(java.lang.Class<? extends T> cls, net.minecraft.world.entity.ai.targeting.TargetingConditions conditions, net.minecraft.world.entity.LivingEntity from, double x, double y, double z, net.minecraft.world.phys.AABB box) {
        return m_45982_(m_6443_(cls, box, e -> true), conditions, from, x, y, z);
    }
    /** The nearest player to the point that the conditions accept. */
    public net.minecraft.world.entity.player.Player m_45949_(net.minecraft.world.entity.ai.targeting.TargetingConditions conditions, net.minecraft.world.entity.LivingEntity from, double x, double y, double z) {
        return m_45982_(m_6907_(), conditions, from, x, y, z);
    }
    /** The nearest player within the distance of the entity (a negative distance: any). */
    public net.minecraft.world.entity.player.Player m_45930_(net.minecraft.world.entity.Entity from, double distance) {
        return m_45924_(from.m_20185_(), from.m_20186_(), from.m_20189_(), distance, false);
    }
    public net.minecraft.world.entity.player.Player m_45924_(double x, double y, double z, double distance, boolean creativeToo) {
        net.minecraft.world.entity.player.Player best = null;
        double bestD = Double.MAX_VALUE;
        for (net.minecraft.world.entity.player.Player p : m_6907_()) {
            double d = p.m_20275_(x, y, z);
            // The flag is not read, and spectators count; the game always skips spectators, and
            // creative players too when the flag is true.
            if ((distance < 0.0D || d < distance * distance) && d < bestD) { bestD = d; best = p; }
        }
        return best;
    }
    /** Shows the breaking progress of a block (-1 clears it). */
    public void m_6801_(int a0, net.minecraft.core.BlockPos a1, int a2) { }
    /** Whether it rains at the position: it rains and the position sees the sky. */
    public boolean m_46758_(net.minecraft.core.BlockPos a0) { return m_46471_() && m_45527_(a0); }
}
