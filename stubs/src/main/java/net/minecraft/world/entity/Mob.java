/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class Mob extends net.minecraft.world.entity.LivingEntity {
    public Mob() { }
    public static boolean m_217057_(java.lang.Object a0, net.minecraft.world.level.LevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
    public net.minecraft.nbt.CompoundTag getPersistentData() { return null; }
    public void m_21391_(java.lang.Object a0, float a1, float a2) { }
    public void m_6703_(net.minecraft.world.entity.Mob a0) { }
    public void m_21557_(boolean a0) { }
    public <R> R m_21574_() { return null; }
    public boolean m_7301_(java.lang.Object a0) { return false; }
    public java.lang.Object stopAnimationState;
    public java.lang.Object attackAnimationState;
    public net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1) { return null; }
    public java.lang.Object heyAnimationState;
    public void m_6863_(boolean a0) { }
    public java.lang.Object swordAttackAnimationState;
    public int f_19797_;
    public int f_20919_;
    public int getSpellLevel() { return 0; }
    public java.lang.Object deadAnimationState;
    public java.lang.Object startAnimationState;
    protected void m_6153_() { }
    protected float m_6431_(java.lang.Object a0, java.lang.Object a1) { return 0.0F; }
    public boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    public boolean m_6785_(double a0) { return false; }
    protected float m_6121_() { return 0.0F; }
    protected void m_7975_(java.lang.Object a0) { }
    protected void m_5592_() { }
    protected void m_8099_() { }
    public Mob(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public net.minecraft.world.entity.SpawnGroupData m_6518_(net.minecraft.world.level.ServerLevelAccessor a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, net.minecraft.nbt.CompoundTag a4) { return null; }
    public java.lang.Object m_20149_() { return null; }
    public boolean m_21525_() { return false; }
    public static net.minecraft.world.entity.EquipmentSlot m_147233_(java.lang.Object a0) { return null; }
    public static <R> R m_21552_() { return null; }
    public <R> R m_21573_() { return null; }
    public void m_21561_(boolean a0) { }
    public boolean m_21526_() { return false; }
    public boolean m_5912_() { return false; }
    public java.lang.Object f_19804_;
    public java.lang.Object f_21345_;
}
