/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

/**
 * A stub villager base whose methods are empty or give null.
 */
public class AbstractVillager extends net.minecraft.world.entity.AgeableMob implements net.minecraft.world.entity.npc.InventoryCarrier, net.minecraft.world.entity.npc.Npc, net.minecraft.world.item.trading.Merchant {
    public AbstractVillager() { }
    public java.lang.Object armWideScaleAnimationState;
    public java.lang.Object armSlimScaleAnimationState;
    protected void m_8058_(java.lang.Object a0) { }
    public net.minecraft.world.entity.AgeableMob m_142606_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.AgeableMob a1) { return null; }
    protected void m_7604_() { }
    public AbstractVillager(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
}
