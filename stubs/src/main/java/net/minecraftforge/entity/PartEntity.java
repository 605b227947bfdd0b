/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.entity;

public class PartEntity<T> {
    public PartEntity() { }
    public <R> R m_20197_() { return null; }
    public boolean m_20160_() { return false; }
    public void m_8119_() { }
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1) { return null; }
    public void m_146922_(java.lang.Object a0) { }
    public float m_146908_() { return 0.0F; }
    public void m_146926_(java.lang.Object a0) { }
    public float m_146909_() { return 0.0F; }
    public double m_20188_() { return 0.0D; }
    public double m_20189_() { return 0.0D; }
    public double m_20185_() { return 0.0D; }
    public net.minecraft.world.entity.Entity parentMob;
    public void m_5997_(double a0, double a1, double a2) { }
    public boolean m_6094_() { return false; }
    public boolean m_6063_() { return false; }
    public boolean m_5829_() { return false; }
    public boolean m_7337_(net.minecraft.world.entity.Entity a0) { return false; }
    public com.braviren.braviren.entity.ShockEntity getParent() { return null; }
    public <R> R m_20318_(float a0) { return null; }
    public <R> R m_20182_() { return null; }
    public void m_6034_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public float m_20206_() { return 0.0F; }
    public boolean m_142391_() { return false; }
    public net.minecraft.world.entity.EntityDimensions m_6972_(net.minecraft.world.entity.Pose a0) { return null; }
    public net.minecraft.network.protocol.Packet m_5654_() { return null; }
    protected void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    protected void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    protected void m_8097_() { }
    public boolean m_7306_(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource a0, float a1) { return false; }
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public net.minecraft.world.item.ItemStack m_142340_() { return null; }
    public boolean m_6087_() { return false; }
    public void m_6210_() { }
    public PartEntity(java.lang.Object a0) { }
    public float m_20270_(net.minecraft.world.entity.PathfinderMob a0) { return 0.0F; }
    public void m_142687_(java.lang.Object a0) { }
    public void setParent(net.minecraft.world.entity.PathfinderMob a0) { }
    public void m_20359_(net.minecraft.world.entity.PathfinderMob a0) { }
    public java.lang.Object m_20149_() { return null; }
    public int f_19797_;
}
