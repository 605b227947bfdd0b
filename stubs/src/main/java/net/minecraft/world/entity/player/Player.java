/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
    /** The players' entity type (not one of the mod's registered types). */
    private static final net.minecraft.world.entity.EntityType<Player> TYPE = net.minecraft.world.entity.EntityType.Builder.<Player>m_20704_((type, level) -> new Player(), net.minecraft.world.entity.MobCategory.MISC).m_20712_("player");
    public Player() { super(TYPE, null); }
    public void m_36222_(java.lang.Object a0, int a1) { }
    public float m_36336_() { return 0.0F; }
    public boolean m_36204_(net.minecraft.core.BlockPos a0, java.lang.Object a1, java.lang.Object a2) { return false; }
    public void m_36346_() { }
    public void m_204079_(int a0) { }
    public void m_36334_() { }
    public void m_5706_(net.minecraft.world.entity.LivingEntity a0) { }
    public void m_36246_(java.lang.Object a0) { }
    public void m_6672_(java.lang.Object a0) { }
    public <R> R getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    private final net.minecraft.world.item.ItemCooldowns cooldowns = new net.minecraft.world.item.ItemCooldowns();
    public net.minecraft.world.item.ItemCooldowns m_36335_() { return cooldowns; }
    public void m_36176_(java.lang.Object a0, boolean a1) { }
    private final net.minecraft.world.entity.player.Inventory inventory = new net.minecraft.world.entity.player.Inventory();
    /** The player's inventory. */
    public net.minecraft.world.entity.player.Inventory m_150109_() { inventory.f_35978_ = this; return inventory; }
    public boolean m_7500_() { return false; }
    public void m_6915_() { }
    public void m_36384_(boolean a0) { }
    public boolean m_36341_() { return false; }
    public boolean m_6047_() { return false; }
    public net.minecraft.nbt.CompoundTag m_36332_() { return null; }
    public net.minecraft.nbt.CompoundTag m_36331_() { return null; }
    public void m_5661_(java.lang.Object a0, boolean a1) { }
    private final net.minecraft.world.entity.player.Abilities abilities = new net.minecraft.world.entity.player.Abilities();
    public net.minecraft.world.entity.player.Abilities m_150110_() { return abilities; }
    public void m_36220_(java.lang.Object a0) { }
    public void m_5893_(net.minecraft.world.MenuProvider a0) { }
    public java.lang.Object f_36095_;
    public java.lang.Object f_36096_;
    public boolean m_150108_() { return false; }
    public <R> R m_21573_() { return null; }
    public boolean f_20911_;
    public boolean m_6069_() { return false; }
    public boolean m_7099_(net.minecraft.world.entity.player.Player a0) { return false; }
}
