/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Animal extends net.minecraft.world.entity.AgeableMob {
    public Animal() { }
    public static boolean m_218104_(java.lang.Object a0, net.minecraft.world.level.LevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
    public java.lang.Object deadAnimationState;
    public java.lang.Object snowAnimationState;
    public java.lang.Object windAnimationState;
    public java.lang.Object breathAnimationState;
    public boolean mobSizeLarge(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean mobSizeMedium(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean mobSizeSmall(net.minecraft.world.entity.Entity a0) { return false; }
    public void getBossMusic() { }
    public boolean m_21532_() { return false; }
    public void m_8024_() { }
    public void m_6452_(net.minecraft.server.level.ServerPlayer a0) { }
    public void m_6457_(net.minecraft.server.level.ServerPlayer a0) { }
    public int m_213860_() { return 0; }
    public boolean m_27593_() { return false; }
    public boolean isSerponFaction(java.lang.Object a0) { return false; }
    public void m_20000_(java.lang.Object a0, int a1) { }
    public net.minecraft.world.entity.Entity m_275832_() { return null; }
    protected void m_30232_() { }
    protected int m_5639_(float a0, float a1) { return 0; }
    public void loadFromCatchTag(net.minecraft.nbt.CompoundTag a0) { }
    public void saveToCatchTag(java.lang.Object a0) { }
    public void setFromCatch(boolean a0) { }
    public boolean fromCatch() { return false; }
    public void getPickupSound() { }
    public void getCatchItemStack() { }
    public net.minecraft.world.entity.AgeableMob m_142606_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.AgeableMob a1) { return null; }
    public void m_146762_(java.lang.Object a0) { }
    public int m_146764_() { return 0; }
    public boolean m_6898_(java.lang.Object a0) { return false; }
    public boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    public void m_27563_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.animal.Animal a1) { }
    public void m_277117_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.animal.Animal a1, net.minecraft.world.entity.AgeableMob a2) { }
    public Animal(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public java.lang.Object climbAnimationState;
    public java.lang.Object attackAnimationState;
    public java.lang.Object attack2AnimationState;
    public java.lang.Object attack1AnimationState;
    public java.lang.Object dustAnimationState;
    public java.lang.Object idleAnimationState;
    public boolean f_19862_;
    public java.lang.Object f_21346_;
    public java.lang.Object f_21345_;
    public void setTeethBlockPos(java.lang.Object a0) { }
}
