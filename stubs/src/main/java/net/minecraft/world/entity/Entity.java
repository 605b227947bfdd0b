/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class Entity {
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return null; }
    public void m_20361_(net.minecraft.world.entity.Entity a0) { }
    /** Which movement makes sounds and game events. */
    protected net.minecraft.world.entity.Entity.MovementEmission m_142319_() { return net.minecraft.world.entity.Entity.MovementEmission.EVENTS; }
    /** The capability handlers attached to this entity offer (see StandInCapabilities). */
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, net.minecraft.core.Direction side) { return net.minecraftforge.common.capabilities.StandInCapabilities.get(Entity.class, this, cap, side); }
    public void m_213846_(java.lang.Object a0) { }
    public boolean m_20163_() { return false; }
    public float m_21207_() { return 0.0F; }
    public void m_5496_(java.lang.Object a0, float a1, java.lang.Object a2) { }
    private boolean shiftKeyDown;
    /** Whether it sneaks (holds the shift key). */
    public boolean m_6144_() { return shiftKeyDown; }
    /** Sets whether it sneaks. */
    public void m_20260_(boolean a0) { this.shiftKeyDown = a0; }
    /** Struck by the lightning bolt: set on fire for 8 seconds and hurt by lightning for 5. */
    public void m_8038_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.LightningBolt a1) {
        this.m_20254_(8);
        this.m_6469_(new net.minecraft.world.damagesource.DamageSource(net.minecraft.world.damagesource.DamageTypes.f_268450_), 5.0F);
    }
    /** Its name: its custom name, else its type's name (the translation key "entity.<namespace>.<id>"). */
    public net.minecraft.network.chat.Component m_7755_() {
        net.minecraft.network.chat.Component custom = this.m_7770_();
        if (custom != null) return custom;
        return this.type == null ? net.minecraft.network.chat.Component.m_237113_("") : net.minecraft.network.chat.Component.m_237115_(this.type.m_20675_());
    }
    /** Where its eyes are. */
    public net.minecraft.world.phys.Vec3 m_146892_() { return new net.minecraft.world.phys.Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_()); }
    /** Drops the stack (or one of the item) where it stands. */
    public void m_19983_(java.lang.Object a0) { m_5552_(a0 instanceof net.minecraft.world.item.ItemStack stack ? stack : new net.minecraft.world.item.ItemStack(a0), 0.0F); }
    /** Its present size: its type's when made (null), then what its dimensions (m_6972_) gave when last refreshed. */
    private net.minecraft.world.entity.EntityDimensions dimensions;
    /** Its size in the pose: its type's. */
    public net.minecraft.world.entity.EntityDimensions m_6972_(net.minecraft.world.entity.Pose pose) { return this.type == null ? null : this.type.m_20680_(); }
    /** Recomputes its size from its dimensions in its pose; its box stays on its position. */
    public void m_6210_() { this.dimensions = m_6972_(m_20089_()); }
    /** Forge: whether it is made of parts (getParts) that the level finds beside it. */
    public boolean isMultipartEntity() { return false; }
    /** Forge: its parts, when it is made of parts. */
    public net.minecraftforge.entity.PartEntity<?>[] getParts() { return null; }
    /** Whether it collides with other (like a boat with a boat). */
    public boolean m_7337_(net.minecraft.world.entity.Entity other) { return false; }
    /** Its box from its position and size. */
    protected net.minecraft.world.phys.AABB m_142242_() { return this.m_20191_(); }
    /** Its eye height in a pose of those dimensions. */
    protected float m_6380_(net.minecraft.world.entity.Pose pose, net.minecraft.world.entity.EntityDimensions dimensions) { return dimensions == null ? 0.0F : dimensions.f_20378_ * 0.85F; }
    /** Drops one of the item at its feet (null when it cannot). */
    public net.minecraft.world.entity.item.ItemEntity m_19998_(net.minecraft.world.level.ItemLike item) { return this.m_5552_(new net.minecraft.world.item.ItemStack(item), 0.0F); }
    /** Drops the stack y higher than its feet, as an item entity in its level with the default pick-up delay (null when empty). */
    public net.minecraft.world.entity.item.ItemEntity m_5552_(net.minecraft.world.item.ItemStack stack, float y) {
        if (stack == null || stack.m_41619_() || this.m_9236_() == null || this.m_9236_().f_46443_) return null;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + y, this.m_20189_(), stack);
        item.m_32060_();
        this.m_9236_().m_7967_(item);
        return item;
    }

    /** Touched by the player (it stands within reach of the player's box): nothing happens on a plain entity. */
    public void m_6123_(net.minecraft.world.entity.player.Player a0) { }
    /** A player's right click on it: nothing happens on a plain entity. */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1) { return net.minecraft.world.InteractionResult.PASS; }
    public boolean m_203117_() { return false; }
    /** Whether it can freeze: its type is not freeze immune. */
    public boolean m_142079_() { return this.type == null || !this.type.m_204039_(net.minecraft.tags.EntityTypeTags.f_144294_); }
    public net.minecraft.world.item.ItemStack m_142340_() { return null; }
    public boolean m_6783_(double a0) { return false; }
    /** Whether something rides it. */
    public boolean m_20160_() { return !this.passengers.isEmpty(); }
    /** Whether it rides something. */
    public boolean m_20159_() { return this.vehicle != null; }
    /** Whether the entity rides it. */
    public boolean m_20363_(net.minecraft.world.entity.Entity a0) { return this.passengers.contains(a0); }
    public void m_216990_(java.lang.Object a0) { }
    public boolean m_6051_() { return false; }
    public net.minecraft.world.entity.Entity m_19749_() { return null; }
    public java.lang.Object m_5720_() { return null; }
    public boolean m_20067_() { return false; }
    public void m_7822_(byte a0) { }
    protected void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    protected void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    public net.minecraft.world.entity.LivingEntity m_269323_() { return null; }
    protected void m_8097_() { }
    public java.util.UUID m_21805_() { return null; }
    public boolean m_7307_(net.minecraft.world.entity.Entity a0) { return false; }
    /** Whether it is in water: a block that its box overlaps holds water. */
    public boolean m_20069_() {
        if (this.level == null) return false;
        net.minecraft.world.phys.AABB box = m_20191_();
        for (int bx = (int) Math.floor(box.f_82288_ + 1.0E-7D); bx <= (int) Math.floor(box.f_82291_ - 1.0E-7D); bx++)
            for (int by = (int) Math.floor(box.f_82289_ + 1.0E-7D); by <= (int) Math.floor(box.f_82292_ - 1.0E-7D); by++)
                for (int bz = (int) Math.floor(box.f_82290_ + 1.0E-7D); bz <= (int) Math.floor(box.f_82293_ - 1.0E-7D); bz++)
                    if (this.level.m_6425_(new net.minecraft.core.BlockPos(bx, by, bz)).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) return true;
        return false;
    }
    /** Whether it is in a fluid of any type (the level holds only water). */
    public boolean isInFluidType() { return m_20069_(); }
    /** Whether its eyes are in a fluid of the type (water's type: the block at its eyes holds water). */
    public boolean isEyeInFluidType(net.minecraftforge.fluids.FluidType type) {
        return type == net.minecraftforge.common.ForgeMod.WATER_TYPE.get() && this.level != null && this.level.m_6425_(net.minecraft.core.BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())).m_205070_(net.minecraft.tags.FluidTags.f_13131_);
    }
    public <R> R m_5647_() { return null; }
    private int ticksFrozen;
    /** Sets how many ticks it has been freezing. */
    public void m_146917_(int a0) { this.ticksFrozen = a0; }
    /** How many ticks it has been freezing. */
    public int m_146888_() { return this.ticksFrozen; }
    public boolean m_5833_() { return false; }
    public boolean m_5829_() { return false; }
    /** Pushed by the entity it touches: the two move apart, a little more the closer they are (each that can be pushed and carries nobody). */
    public void m_7334_(net.minecraft.world.entity.Entity a0) {
        // Unlike the game, this ignores no-physics entities (f_19794_) and checks only a shared or
        // direct vehicle, not the whole riding chain.
        if (a0 == null || this.m_20365_(a0) || this.vehicle == a0 || a0.vehicle == this) return;
        double dx = a0.x - this.x, dz = a0.z - this.z, d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01D) return;
        double k = 0.05D * Math.min(1.0D, 1.0D / Math.sqrt(d)) / Math.sqrt(d);
        if (!this.m_20160_() && this.m_6094_()) this.m_5997_(-dx * k, 0.0D, -dz * k);
        if (!a0.m_20160_() && a0.m_6094_()) a0.m_5997_(dx * k, 0.0D, dz * k);
    }
    public boolean m_6094_() { return false; }
    /** How much of its next move the block it is stuck in lets through (null: it is not stuck). */
    private net.minecraft.world.phys.Vec3 stuckSpeedMultiplier;
    /** Stuck in a block (a web, thorns): its next move is cut by the multiplier on each axis and its motion stops. */
    public void m_7601_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.phys.Vec3 a1) { this.stuckSpeedMultiplier = a1; }
    public boolean m_142535_(float a0, float a1, java.lang.Object a2) { return false; }
    public boolean m_20162_() { return false; }
    public static enum MovementEmission { NONE, EVENTS, ;  }
    public static enum RemovalReason { CHANGED_DIMENSION, DISCARDED, KILLED, UNLOADED_TO_CHUNK, ;  }
    /** Puts a passenger at a place. */
    @FunctionalInterface
    public interface MoveFunction { void m_20372_(net.minecraft.world.entity.Entity a0, double a1, double a2, double a3); }
    public boolean f_19794_;
    public boolean f_19811_;
    public boolean f_19863_;
    public boolean f_19862_;
    /** Whether it stands in powder snow (or is held as if it did) this tick: it freezes. */
    public boolean standInInPowderSnow;
    public void m_146924_(boolean a0) { this.standInInPowderSnow = a0; }
    public void m_20101_() { }
    public java.lang.String m_20149_() { return this.m_20148_() == null ? null : this.m_20148_().toString(); }
    public boolean m_6087_() { return false; }
    /** The direction the entity looks in (its rotation; no tick-time blend). */
    public net.minecraft.world.phys.Vec3 m_20252_(float a0) { return m_20154_(); }
    // ---- the stand-in's entity core: type, level, position, motion, rotation, data, removal ----
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ENTITY_ID = new java.util.concurrent.atomic.AtomicInteger();
    private net.minecraft.world.entity.EntityType<?> type;
    private net.minecraft.world.level.Level level;
    private int id = NEXT_ENTITY_ID.incrementAndGet();
    private java.util.UUID uuid;
    private double x, y, z;
    private net.minecraft.world.phys.Vec3 deltaMovement = net.minecraft.world.phys.Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround = true;
    private boolean noGravity, invisible, silent;
    private int remainingFireTicks;
    private RemovalReason removalReason;
    private net.minecraft.nbt.CompoundTag persistentData;
    private final java.util.Set<String> tags = new java.util.LinkedHashSet<>();
    /** Ticks lived. */
    public int f_19797_;
    /** The entity's own random source. */
    public net.minecraft.util.RandomSource f_19796_ = new net.minecraft.util.RandomSource();
    /** Ticks left in which new damage is ignored unless it is bigger. */
    public int f_19802_;
    /** The synched values. */
    public net.minecraft.network.syncher.SynchedEntityData f_19804_;
    /** The position and rotation at the start of the tick. */
    public double f_19854_, f_19855_, f_19856_;
    public double f_19790_, f_19791_, f_19792_;
    public float f_19859_, f_19860_;

    public Entity() { this(null, null); }

    public Entity(net.minecraft.world.entity.EntityType<?> type, net.minecraft.world.level.Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new java.util.UUID(this.f_19796_.m_188505_(), this.f_19796_.m_188505_());
        this.f_19804_ = new net.minecraft.network.syncher.SynchedEntityData(this);
        this.m_8097_();
    }

    /** The level the entity is in. */
    public net.minecraft.world.level.Level m_9236_() { return this.level; }
    /** Stand-in: sets the level (the level does so when the entity is added). */
    public void setLevel(net.minecraft.world.level.Level level) { this.level = level; }
    public net.minecraft.world.entity.EntityType<?> m_6095_() { return this.type; }
    /** Told that a server player now sees it (came within its tracking range). */
    public void m_6457_(net.minecraft.server.level.ServerPlayer player) { }
    /** Told that a server player no longer sees it. */
    public void m_6452_(net.minecraft.server.level.ServerPlayer player) { }
    /** Its type's registry id as text ("jerotesvillage:rambler"), or null for a type with none. */
    public java.lang.String m_20078_() {
        // The game also gives null for a type that cannot be saved; this stub checks only the
        // registry id.
        net.minecraft.resources.ResourceLocation id = this.type == null ? null : net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(this.type);
        return id == null ? null : id.toString();
    }
    public net.minecraft.network.syncher.SynchedEntityData m_20088_() { return this.f_19804_; }
    /** Called once a synched value changed. */
    public void m_7350_(net.minecraft.network.syncher.EntityDataAccessor<?> key) { }
    public int m_19879_() { return this.id; }
    public void m_20234_(int id) { this.id = id; }
    public java.util.UUID m_20148_() { return this.uuid; }
    public void m_20084_(java.util.UUID uuid) { this.uuid = uuid; }
    public net.minecraft.world.damagesource.DamageSources m_269291_() { return net.minecraft.world.damagesource.DamageSources.of(this.level); }
    public net.minecraft.nbt.CompoundTag getPersistentData() { if (this.persistentData == null) this.persistentData = new net.minecraft.nbt.CompoundTag(); return this.persistentData; }
    /**
     * The game refuses a new tag once the entity holds 1024; this stub has no limit.
     */
    public boolean m_20137_(java.lang.String tag) { return this.tags.add(tag); }
    public boolean m_20138_(java.lang.String tag) { return this.tags.remove(tag); }
    public java.util.Set<java.lang.String> m_19880_() { return this.tags; }

    // position
    public double m_20185_() { return this.x; }
    public double m_20186_() { return this.y; }
    public double m_20189_() { return this.z; }
    public net.minecraft.world.phys.Vec3 m_20182_() { return new net.minecraft.world.phys.Vec3(this.x, this.y, this.z); }
    public net.minecraft.core.BlockPos m_20183_() { return net.minecraft.core.BlockPos.m_274561_(this.x, this.y, this.z); }
    /** The block under the feet. */
    public net.minecraft.core.BlockPos m_20097_() { return net.minecraft.core.BlockPos.m_274561_(this.x, this.y - 0.2D, this.z); }
    public int m_146903_() { return (int) Math.floor(this.x); }
    public int m_146904_() { return (int) Math.floor(this.y); }
    public int m_146907_() { return (int) Math.floor(this.z); }
    /** Sets the position. */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; this.floorY = y; }
    /** Stand-in: the height the entity stands on, where it was last put (no blocks are simulated). */
    private double floorY = Double.NaN;
    public double standInFloorY() { if (Double.isNaN(this.floorY)) this.floorY = this.y; return this.floorY; }
    public void m_20219_(net.minecraft.world.phys.Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_20343_(double x, double y, double z) { m_6034_(x, y, z); }
    /** Moves to a place with the given rotation, as if it had always been there. */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.f_19854_ = this.f_19790_ = x; this.f_19855_ = this.f_19791_ = y; this.f_19856_ = this.f_19792_ = z; m_146922_(yRot); m_146926_(xRot); this.f_19859_ = yRot; this.f_19860_ = xRot; }
    public void m_20035_(net.minecraft.core.BlockPos p, float yRot, float xRot) { m_7678_(p.m_123341_() + 0.5D, p.m_123342_(), p.m_123343_() + 0.5D, yRot, xRot); }
    /** Where a lead tied to it is held. */
    public net.minecraft.world.phys.Vec3 m_7398_(float partialTick) { return new net.minecraft.world.phys.Vec3(this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5D, this.m_20189_()); }
    /** Whether both ride the same vehicle. */
    public boolean m_20365_(net.minecraft.world.entity.Entity other) { return this.vehicle != null && other != null && this.vehicle == other.vehicle; }
    /** Forge: told that it left its level. */
    public void onRemovedFromWorld() { }
    /** The unit vector of a look with the given pitch and yaw (degrees). */
    public net.minecraft.world.phys.Vec3 m_20171_(float xRot, float yRot) {
        double p = Math.toRadians(xRot), y = Math.toRadians(yRot);
        return new net.minecraft.world.phys.Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, this.yRot, this.xRot); }
    /** Teleports within the given level; true when it moved. */
    public boolean m_264318_(net.minecraft.server.level.ServerLevel level, double x, double y, double z, java.util.Set<net.minecraft.world.entity.RelativeMovement> movements, float yRot, float xRot) { m_7678_(x, y, z, yRot, xRot); return true; }
    /** Whether the given entity may get on it: while no one rides it. */
    protected boolean m_7341_(net.minecraft.world.entity.Entity passenger) { return this.passengers.isEmpty(); }

    // riding: the vehicle it rides and its passengers; the level ticks a passenger after its vehicle (m_6083_)
    private net.minecraft.world.entity.Entity vehicle;
    private final java.util.List<net.minecraft.world.entity.Entity> passengers = new java.util.ArrayList<>();
    /** Gets on the vehicle (off the one it rode); false when the vehicle takes no more passengers. */
    public boolean m_20329_(net.minecraft.world.entity.Entity a0) { return this.m_7998_(a0, false); }
    /** Gets on the vehicle; forced, even when the vehicle would take no more passengers. */
    public boolean m_7998_(net.minecraft.world.entity.Entity a0, boolean force) {
        // Unlike the game, nothing stops a riding loop: an entity can get on one that already
        // rides it, directly or down a chain.
        if (a0 == null || a0 == this || a0 == this.vehicle || !force && !a0.m_7341_(this)) return false;
        this.m_8127_();
        this.vehicle = a0;
        a0.passengers.add(this);
        return true;
    }
    /** Gets off its vehicle. */
    public void m_8127_() {
        if (this.vehicle != null) this.vehicle.passengers.remove(this);
        this.vehicle = null;
    }
    /** Its passengers get off. */
    public void m_20153_() { for (net.minecraft.world.entity.Entity passenger : this.m_20197_()) passenger.m_8127_(); }
    /** The vehicle it rides, or null. */
    public net.minecraft.world.entity.Entity m_20202_() { return this.vehicle; }
    /** Its passengers, the first one first. */
    public java.util.List<net.minecraft.world.entity.Entity> m_20197_() { return java.util.List.copyOf(this.passengers); }
    /** Its first passenger, or null. */
    public net.minecraft.world.entity.Entity m_146895_() { return this.passengers.isEmpty() ? null : this.passengers.get(0); }
    /** A passenger's tick: it stops, ticks, then its vehicle puts it in its seat. */
    public void m_6083_() {
        this.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        this.m_8119_();
        if (this.vehicle != null) this.vehicle.m_7332_(this);
    }
    /** Puts the passenger in its seat. */
    public void m_7332_(net.minecraft.world.entity.Entity passenger) { this.m_19956_(passenger, net.minecraft.world.entity.Entity::m_6034_); }
    /** Puts the passenger in its seat through the move function: on top of it. */
    protected void m_19956_(net.minecraft.world.entity.Entity passenger, net.minecraft.world.entity.Entity.MoveFunction move) {
        // Passengers sit at the vehicle's full height here; the game seats them three quarters of
        // the way up, plus the passenger's own offset.
        if (this.m_20363_(passenger)) move.m_20372_(passenger, this.x, this.y + this.m_20206_(), this.z);
    }
    /** Moves by the given vector (cut once by the block it is stuck in; no blocks stop it in the stand-in), then the blocks it is inside act on it. */
    public void m_6478_(net.minecraft.world.entity.MoverType type, net.minecraft.world.phys.Vec3 v) {
        if (this.stuckSpeedMultiplier != null && this.stuckSpeedMultiplier.m_82556_() > 1.0E-7D) {
            v = v.m_82542_(this.stuckSpeedMultiplier.f_82479_, this.stuckSpeedMultiplier.f_82480_, this.stuckSpeedMultiplier.f_82481_);
            this.stuckSpeedMultiplier = null;
            this.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        }
        this.x += v.f_82479_; this.y += v.f_82480_; this.z += v.f_82481_; checkInsideBlocks();
    }
    /** Each non-air block that its box overlaps acts on it (the block's entityInside, m_7892_). */
    protected void checkInsideBlocks() {
        if (this.level == null || m_213877_()) return;
        net.minecraft.world.phys.AABB box = m_20191_();
        net.minecraft.core.BlockPos from = net.minecraft.core.BlockPos.m_274561_(box.f_82288_ + 1.0E-7D, box.f_82289_ + 1.0E-7D, box.f_82290_ + 1.0E-7D);
        net.minecraft.core.BlockPos to = net.minecraft.core.BlockPos.m_274561_(box.f_82291_ - 1.0E-7D, box.f_82292_ - 1.0E-7D, box.f_82293_ - 1.0E-7D);
        for (int bx = from.m_123341_(); bx <= to.m_123341_(); bx++)
            for (int by = from.m_123342_(); by <= to.m_123342_(); by++)
                for (int bz = from.m_123343_(); bz <= to.m_123343_(); bz++) {
                    net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(bx, by, bz);
                    net.minecraft.world.level.block.state.BlockState state = this.level.m_8055_(pos);
                    if (!state.m_60795_() && !m_213877_()) state.m_60734_().m_7892_(state, this.level, pos, this);
                }
    }
    public float m_20205_() { return this.dimensions != null ? this.dimensions.f_20377_ : this.type == null || this.type.m_20680_() == null ? 0.6F : this.type.m_20680_().f_20377_; }
    public float m_20206_() { return this.dimensions != null ? this.dimensions.f_20378_ : this.type == null || this.type.m_20680_() == null ? 1.8F : this.type.m_20680_().f_20378_; }
    public net.minecraft.world.phys.AABB m_20191_() { double w = m_20205_() / 2.0D; return new net.minecraft.world.phys.AABB(this.x - w, this.y, this.z - w, this.x + w, this.y + m_20206_(), this.z + w); }
    /** Its eye height: its own eye height (m_6380_) in its pose and its present size. */
    public float m_20192_() { return m_6380_(m_20089_(), net.minecraft.world.entity.EntityDimensions.m_20395_(m_20205_(), m_20206_())); }
    /** Its pose (the stand-in's poses hold no values: none). */
    public net.minecraft.world.entity.Pose m_20089_() { return null; }
    public double m_20188_() { return this.y + m_20192_(); }
    /**
     * The partial tick is ignored here; the game blends from the last tick's position.
     */
    public net.minecraft.world.phys.Vec3 m_20299_(float partial) { return m_146892_(); }
    public net.minecraft.world.phys.Vec3 m_20318_(float partial) { return new net.minecraft.world.phys.Vec3(this.f_19854_ + (this.x - this.f_19854_) * partial, this.f_19855_ + (this.y - this.f_19855_) * partial, this.f_19856_ + (this.z - this.f_19856_) * partial); }
    /** The height at the given fraction of the body. */
    public double m_20227_(double scale) { return this.y + m_20206_() * scale; }
    public double m_20208_(double scale) { return this.x + (2.0D * this.f_19796_.m_188500_() - 1.0D) * m_20205_() * scale; }
    public double m_20262_(double scale) { return this.z + (2.0D * this.f_19796_.m_188500_() - 1.0D) * m_20205_() * scale; }
    /** x and z at the given fraction of the body's width from its middle (callers: x = m_20165_, z = m_20246_). */
    public double m_20165_(double scale) { return this.x + m_20205_() * scale; }
    public double m_20246_(double scale) { return this.z + m_20205_() * scale; }
    public double m_20187_() { return this.y + m_20206_() * this.f_19796_.m_188500_(); }

    // motion and rotation
    public net.minecraft.world.phys.Vec3 m_20184_() { return this.deltaMovement; }
    public void m_20256_(net.minecraft.world.phys.Vec3 v) { this.deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new net.minecraft.world.phys.Vec3(x, y, z)); }
    /** Adds to the motion. */
    public void m_5997_(double x, double y, double z) { m_20256_(this.deltaMovement.m_82520_(x, y, z)); }
    public float m_146908_() { return this.yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return this.xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public float m_6080_() { return this.yRot; }
    public void m_5616_(float yHeadRot) { }
    public void m_5618_(float yBodyRot) { }
    public net.minecraft.world.phys.Vec3 m_20154_() { return net.minecraft.world.phys.Vec3.m_82498_(this.xRot, this.yRot); }
    public boolean m_20096_() { return this.onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20068_() { return this.noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_20145_() { return this.invisible; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    // distances
    public float m_20270_(net.minecraft.world.entity.Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20280_(net.minecraft.world.entity.Entity e) { return m_20275_(e.x, e.y, e.z); }
    public double m_20275_(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
    public double m_20238_(net.minecraft.world.phys.Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }

    // fire
    public void m_20254_(int seconds) { this.remainingFireTicks = Math.max(this.remainingFireTicks, seconds * 20); }
    public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }
    public int m_20094_() { return this.remainingFireTicks; }
    /**
     * Fire immunity is ignored here; in the game a fire immune entity is never on fire.
     */
    public boolean m_6060_() { return this.remainingFireTicks > 0; }
    public void m_20095_() { this.remainingFireTicks = 0; }

    // ticking and removal
    /** One tick of the entity: the base tick. */
    public void m_8119_() { m_6075_(); }
    /** Remembers where it was, counts its age, burns down its fire (on the server it hurts by 1 each second it burns) and invulnerable time. */
    public void m_6075_() {
        this.f_19854_ = this.f_19790_ = this.x; this.f_19855_ = this.f_19791_ = this.y; this.f_19856_ = this.f_19792_ = this.z;
        this.f_19859_ = this.yRot; this.f_19860_ = this.xRot;
        this.f_19797_++;
        // Fire immunity and water do not stop this damage here, unlike the game.
        if (this.remainingFireTicks > 0 && this.remainingFireTicks % 20 == 0 && this.m_9236_() != null && !this.m_9236_().f_46443_) this.m_6469_(new net.minecraft.world.damagesource.DamageSource(net.minecraft.world.damagesource.DamageTypes.f_268631_), 1.0F);
        if (this.remainingFireTicks > 0) this.remainingFireTicks--;
        if (this.f_19802_ > 0) this.f_19802_--;
    }
    public boolean m_6084_() { return this.removalReason == null; }
    public boolean m_213877_() { return this.removalReason != null; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    /** Removes the entity: the level drops it at the end of its tick. */
    public void m_142687_(RemovalReason reason) {
        if (this.removalReason == null) this.removalReason = reason;
        // Unlike the game, unloading to a chunk also makes it get off its vehicle here; the game
        // dismounts only when killed or discarded.
        if (reason != RemovalReason.CHANGED_DIMENSION) this.m_8127_();
        for (net.minecraft.world.entity.Entity passenger : this.m_20197_()) passenger.m_8127_();
    }
    public RemovalReason m_146911_() { return this.removalReason; }
    /** Marks it removed for the reason (no remove of its own runs); its passengers get off. */
    public void m_142467_(RemovalReason a0) {
        // Unlike the game's setRemoved, it stays on its own vehicle even when killed or discarded.
        if (this.removalReason == null) this.removalReason = a0;
        for (net.minecraft.world.entity.Entity passenger : this.m_20197_()) passenger.m_8127_();
    }
    /** Damage on a plain entity does nothing unless a subclass says so. */
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return false; }
    /** Told that it killed the entity (on a server); false when it turned it into something else, so the victim drops no loot. */
    public boolean m_214076_(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.LivingEntity killed) { return true; }
    /** Told that it killed the given entity (awards its score). */
    public void m_5993_(net.minecraft.world.entity.Entity killed, int score, net.minecraft.world.damagesource.DamageSource source) { }
    /** Writes position, motion, rotation, its Forge data and saved capabilities (ForgeCaps), the subclass's own data, then its passengers (each with its type id). */
    public net.minecraft.nbt.CompoundTag m_20240_(net.minecraft.nbt.CompoundTag tag) {
        // The game writes the position as a "Pos" list and also saves fire, air, tags, custom name
        // and no-gravity; this stub does not.
        tag.m_128347_("X", this.x); tag.m_128347_("Y", this.y); tag.m_128347_("Z", this.z);
        net.minecraft.nbt.ListTag motion = new net.minecraft.nbt.ListTag();
        motion.add(this.deltaMovement.f_82479_); motion.add(this.deltaMovement.f_82480_); motion.add(this.deltaMovement.f_82481_);
        tag.m_128365_("Motion", motion);
        net.minecraft.nbt.ListTag rotation = new net.minecraft.nbt.ListTag();
        rotation.add(this.yRot); rotation.add(this.xRot);
        tag.m_128365_("Rotation", rotation);
        tag.m_128362_("UUID", this.uuid);
        if (this.persistentData != null) tag.m_128365_("ForgeData", this.persistentData.m_6426_());
        net.minecraft.nbt.CompoundTag caps = net.minecraftforge.common.capabilities.StandInCapabilities.serialize(Entity.class, this);
        if (!caps.m_128456_()) tag.m_128365_("ForgeCaps", caps);
        this.m_7380_(tag);
        net.minecraft.nbt.ListTag riders = new net.minecraft.nbt.ListTag();
        for (net.minecraft.world.entity.Entity passenger : this.m_20197_()) {
            net.minecraft.nbt.CompoundTag rider = new net.minecraft.nbt.CompoundTag();
            if (passenger.m_20086_(rider)) riders.add(rider);
        }
        if (!riders.isEmpty()) tag.m_128365_("Passengers", riders);
        return tag;
    }
    /** Reads what m_20240_ wrote (its passengers are EntityType.m_20645_'s part). */
    public void m_20258_(net.minecraft.nbt.CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        net.minecraft.nbt.ListTag motion = tag.m_128437_("Motion", 6);
        this.deltaMovement = new net.minecraft.world.phys.Vec3(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        net.minecraft.nbt.ListTag rotation = tag.m_128437_("Rotation", 5);
        this.yRot = this.f_19859_ = rotation.m_128775_(0); this.xRot = this.f_19860_ = rotation.m_128775_(1);
        if (tag.m_128403_("UUID")) this.uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("ForgeData")) this.persistentData = tag.m_128469_("ForgeData").m_6426_();
        if (tag.m_128441_("ForgeCaps")) net.minecraftforge.common.capabilities.StandInCapabilities.deserialize(Entity.class, this, tag.m_128469_("ForgeCaps"));
        this.m_7378_(tag);
    }
    /** Saves it with its type id ("id") unless it rides something (its vehicle saves it); false when not saved. */
    public boolean m_20223_(net.minecraft.nbt.CompoundTag tag) { return !this.m_20159_() && this.m_20086_(tag); }
    /** Saves it with its type id ("id"), as a passenger is saved; false when it is removed or its type has no id (a player). */
    public boolean m_20086_(net.minecraft.nbt.CompoundTag tag) {
        java.lang.String id = this.m_20078_();
        // The game still saves an entity removed by unloading to its chunk; this stub saves no
        // removed entity.
        if (id == null || this.removalReason != null) return false;
        tag.m_128359_("id", id);
        this.m_20240_(tag);
        return true;
    }
    /** Whether the damage source cannot hurt this entity. */
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) { return false; }
    /** A plain entity holds nothing in its slots. */
    public net.minecraft.world.item.ItemStack m_6844_(net.minecraft.world.entity.EquipmentSlot slot) { return net.minecraft.world.item.ItemStack.f_41583_; }
    public void m_8061_(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) { }
    /** A living entity's instance of the effect, or null. */
    public net.minecraft.world.effect.MobEffectInstance m_21124_(net.minecraft.world.effect.MobEffect a0) { return this instanceof LivingEntity living ? living.m_21221_().get(a0) : null; }
    /** Whether a living entity has the effect now. */
    public boolean m_21023_(net.minecraft.world.effect.MobEffect a0) { return this instanceof LivingEntity living && living.m_21221_().containsKey(a0); }
    public void m_141965_(net.minecraft.network.protocol.game.ClientboundAddEntityPacket a0) { }
    private int airSupply = 300;
    /** Sets how much air it has left. */
    public void m_20301_(int a0) { this.airSupply = a0; }
    /** How much air it has left. */
    public int m_20146_() { return this.airSupply; }
    /** The most air it holds. */
    public int m_6062_() { return 300; }
    /** Forge: whether it can drown in the fluid type (water drowns). */
    public boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType type) { return type == net.minecraftforge.common.ForgeMod.WATER_TYPE.get(); }
    /** Its custom name (null if none). */
    /** Its custom name (null: none). */
    public net.minecraft.network.chat.Component m_7770_() { return this.customName; }
    net.minecraft.network.chat.Component customName;
    public void m_20340_(boolean a0) { }
    /** Forge: drops its capabilities. */
    public void invalidateCaps() { }
    /** Forge: the drops being captured (null when none are). */
    public java.util.Collection<net.minecraft.world.entity.item.ItemEntity> captureDrops() { return null; }
}
