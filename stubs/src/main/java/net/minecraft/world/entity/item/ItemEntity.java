/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.item;

public class ItemEntity extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.TraceableEntity {
    /** An item entity's save data is written and read from outside (public, unlike a plain entity's), with its stack under Item. */
    @Override public void m_7380_(net.minecraft.nbt.CompoundTag a0) { super.m_7380_(a0); a0.m_128376_("PickupDelay", (short) this.pickupDelay); if (!this.item.m_41619_()) a0.m_128365_("Item", this.item.m_41739_(new net.minecraft.nbt.CompoundTag())); }
    @Override public void m_7378_(net.minecraft.nbt.CompoundTag a0) { super.m_7378_(a0); this.pickupDelay = a0.m_128448_("PickupDelay"); this.item = net.minecraft.world.item.ItemStack.m_41712_(a0.m_128469_("Item")); }
    /** The game's item entities' entity type, minecraft:item. */
    public static final net.minecraft.world.entity.EntityType<ItemEntity> TYPE = net.minecraft.world.entity.EntityType.register("item", net.minecraft.world.entity.EntityType.Builder.<ItemEntity>m_20704_((type, level) -> new ItemEntity(level), net.minecraft.world.entity.MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public ItemEntity() { this(null); }
    private ItemEntity(net.minecraft.world.level.Level level) { super(TYPE, level); }
    public void m_146915_(boolean a0) { }
    public void m_32045_(java.lang.Object a0) { if (a0 instanceof net.minecraft.world.item.ItemStack stack) this.item = stack; }
    private net.minecraft.world.item.ItemStack item = net.minecraft.world.item.ItemStack.f_41583_;
    /** The stack this entity carries. */
    public net.minecraft.world.item.ItemStack m_32055_() { return this.item; }
    /** Marks it as never despawning (an item entity here never despawns). */
    public void m_149678_() { }
    /** The ticks before it can be picked up, counted down each tick. */
    private int pickupDelay;
    public void m_32010_(int a0) { this.pickupDelay = a0; }
    /** The default pick-up delay, 10 ticks. */
    public void m_32060_() { this.pickupDelay = 10; }
    /** Each tick its pick-up delay counts down, and it falls (0.04 a tick, slowed by the air) onto the top of the solid block below it, or where there is none, the height it was put at (the stand-in's ground, as a living entity's); resting, it is on the ground. */
    @Override public void m_8119_() {
        super.m_8119_();
        // Counts down even from 32767, which the game keeps as never picked up.
        if (this.pickupDelay > 0) this.pickupDelay--;
        if (this.m_20068_() || this.m_9236_() == null) return;
        double ground = this.standInFloorY();
        for (int y = (int) Math.floor(this.m_20186_()); y >= this.m_9236_().m_141937_(); y--)
            if (this.m_9236_().m_8055_(net.minecraft.core.BlockPos.m_274561_(this.m_20185_(), y, this.m_20189_())).m_280555_()) { ground = y + 1; break; }
        net.minecraft.world.phys.Vec3 m = this.m_20184_();
        if (this.m_20186_() > ground + 1.0E-6D || m.f_82480_ > 0.0D) m = m.m_82520_(0.0D, -0.04D, 0.0D);
        this.m_6478_(net.minecraft.world.entity.MoverType.SELF, m);
        boolean landed = this.m_20186_() <= ground + 1.0E-6D;
        if (landed) { this.m_6478_(net.minecraft.world.entity.MoverType.SELF, new net.minecraft.world.phys.Vec3(0.0D, ground - this.m_20186_(), 0.0D)); m = new net.minecraft.world.phys.Vec3(m.f_82479_ * 0.6D, 0.0D, m.f_82481_ * 0.6D); }
        this.m_6853_(landed);
        this.m_20256_(m.m_82490_(0.98D));
    }
    /** An item entity at the position carrying the stack. */
    public ItemEntity(net.minecraft.world.level.Level a0, double a1, double a2, double a3, java.lang.Object a4) { this(a0); this.m_6034_(a1, a2, a3); m_32045_(a4); }
    /** The entity that threw it. */
    private net.minecraft.world.entity.Entity thrower;
    public void m_32052_(java.lang.Object a0) { this.thrower = (net.minecraft.world.entity.Entity) a0; }
    public net.minecraft.world.entity.Entity m_19749_() { return this.thrower; }
    /** Whether its pick-up delay still runs. */
    public boolean m_32063_() { return this.pickupDelay > 0; }
}
