/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class AbstractHorse extends net.minecraft.world.entity.animal.Animal implements net.minecraft.world.entity.OwnableEntity, net.minecraft.world.entity.PlayerRideableJumping, net.minecraft.world.entity.Saddleable, net.minecraft.world.entity.HasCustomInventoryScreen {
    /** Saves its own data (a horse's is open to others). */
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag a0) { super.m_7380_(a0); }
    /** Loads its own data (a horse's is open to others). */
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag a0) { super.m_7378_(a0); }
    public AbstractHorse() { }
    public boolean m_30614_() { return false; }
    public boolean wantsToAttack(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    protected void m_245980_(float a0, net.minecraft.world.phys.Vec3 a1) { }
    public void m_30655_(boolean a0) { }
    public double m_30626_() { return 0.0D; }
    public void m_247525_() { }
    public java.lang.Object f_30510_;
    protected void m_30669_(boolean a0) { }
    protected void m_7493_() { }
    public net.minecraft.world.InteractionResult m_30580_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.item.ItemStack a1) { return null; }
    public boolean m_7481_() { return false; }
    public boolean m_7482_() { return false; }
    public void m_146740_(java.lang.Object a0, boolean a1) { }
    public void m_27595_(net.minecraft.world.entity.player.Player a0) { }
    public void m_7564_() { }
    public boolean m_6010_(net.minecraft.world.item.ItemStack a0) { return false; }
    public net.minecraft.world.SimpleContainer f_30520_;
    public boolean isWander() { return false; }
    public void setGoingHome(boolean a0) { }
    public boolean isGoingHome() { return false; }
    public net.minecraft.core.BlockPos getHomePos() { return null; }
    public void setHomePos(net.minecraft.core.BlockPos a0) { }
    public void m_30586_(java.util.UUID a0) { }
    public void m_30651_(boolean a0) { }
    public void m_30597_(int a0, boolean a1) { }
    public boolean isHorn() { return false; }
    protected void m_7486_() { }
    protected net.minecraft.sounds.SoundEvent m_7872_() { return null; }
    protected net.minecraft.sounds.SoundEvent m_7871_() { return null; }
    public boolean m_245259_() { return false; }
    public AbstractHorse(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    protected void m_214179_(net.minecraft.util.RandomSource a0) { }
    public void m_142075_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1, net.minecraft.world.item.ItemStack a2) { }
    public void m_7509_() { }
}
