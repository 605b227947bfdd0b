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
    @Override public void m_8119_() { super.m_8119_(); if (this.pickupDelay > 0) this.pickupDelay--; }
    /** An item entity at the position carrying the stack. */
    public ItemEntity(net.minecraft.world.level.Level a0, double a1, double a2, double a3, java.lang.Object a4) { this(a0); this.m_6034_(a1, a2, a3); m_32045_(a4); }
    /** The entity that threw it. */
    private net.minecraft.world.entity.Entity thrower;
    public void m_32052_(java.lang.Object a0) { this.thrower = (net.minecraft.world.entity.Entity) a0; }
    public net.minecraft.world.entity.Entity m_19749_() { return this.thrower; }
    /** Whether its pick-up delay still runs. */
    public boolean m_32063_() { return this.pickupDelay > 0; }
}
