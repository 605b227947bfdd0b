/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class LivingEntity extends net.minecraft.world.entity.Entity {
    public LivingEntity() { }
    public void m_6674_(java.lang.Object a0) { }
    public void m_8127_() { }
    public boolean m_6147_() { return false; }
    public void m_19998_(java.lang.Object a0) { }
    protected net.minecraft.network.chat.Component m_5677_() { return null; }
    public void setGoast(boolean a0) { }
    public boolean isGoast() { return false; }
    public net.minecraft.world.phys.Vec3 m_20289_(float a0) { return null; }
    public int m_20192_() { return 0; }
    public net.minecraft.world.item.ItemStack m_6298_(java.lang.Object a0) { return null; }
    public <R> R m_6350_() { return null; }
    public boolean m_142582_(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public net.minecraft.world.InteractionHand m_7655_() { return null; }
    public void m_7327_(net.minecraft.world.entity.LivingEntity a0) { }
    public int m_146907_() { return 0; }
    public int m_146903_() { return 0; }
    public int m_21215_() { return 0; }
    public net.minecraft.world.entity.Mob m_21214_() { return null; }
    public <R> R m_21188_() { return null; }
    public double m_20275_(double a0, double a1, double a2) { return 0.0D; }
    public void m_146924_(boolean a0) { }
    public <R> R m_20154_() { return null; }
    public <R> R getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    public net.minecraft.network.chat.Component m_5446_() { return null; }
    public void m_21011_(java.lang.Object a0, boolean a1) { }
    public net.minecraft.world.phys.Vec3 m_20252_(float a0) { return null; }
    public int m_21252_() { return 0; }
    public void m_183634_() { }
    public boolean m_21255_() { return false; }
    public void m_142467_(java.lang.Object a0) { }
    public boolean m_20142_() { return false; }
    public <R> R m_21211_() { return null; }
    public boolean m_6117_() { return false; }
    public void m_19970_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1) { }
    public void m_21317_(java.lang.Object a0) { }
    public int m_21234_() { return 0; }
    public void m_21335_(net.minecraft.world.entity.Entity a0) { }
    public void m_21219_() { }
    public <R> R m_21220_() { return null; }
    public void m_5834_() { }
    public float limitAngle(java.lang.Object a0, float a1, float a2) { return 0.0F; }
    public void m_7350_(java.lang.Object a0) { }
    public void m_6210_() { }
    protected void m_7840_(double a0, boolean a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3) { }
    public void m_21229_() { }
    public boolean m_6087_() { return false; }
    public boolean m_7306_(net.minecraft.world.entity.Entity a0) { return false; }
    public java.lang.Object multipartSize;
    public net.minecraft.core.BlockPos m_20183_() { return null; }
    public void m_6668_(java.lang.Object a0) { }
    public void m_146852_(java.lang.Object a0, java.lang.Object a1) { }
    public boolean m_6673_(java.lang.Object a0) { return false; }
    public boolean m_142066_() { return false; }
    public boolean m_6063_() { return false; }
    public net.minecraft.world.InteractionResult m_7111_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public void m_5796_() { }
    public boolean m_5803_() { return false; }
    public boolean m_6126_() { return false; }
    public boolean m_142065_() { return false; }
    public void m_6074_() { }
    public void m_146850_(java.lang.Object a0) { }
    public void m_20095_() { }
    public void m_8107_() { }
    protected void m_6138_() { }
    protected void m_7324_(net.minecraft.world.entity.Entity a0) { }
    public void m_238392_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public void m_181122_(java.lang.Object a0) { }
    public java.lang.Iterable m_6168_() { return null; }
    public java.lang.Object armorItems;
    public java.lang.Iterable m_6167_() { return null; }
    public java.lang.Object handItems;
    public void m_274367_(float a0) { }
    public LivingEntity(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public boolean m_20147_() { return false; }
    public boolean m_21055_(java.lang.Object a0) { return false; }
    public boolean m_19950_(net.minecraft.world.entity.monster.breeze.Breeze a0, double a1) { return false; }
    public int m_21213_() { return 0; }
    public java.lang.Object m_20078_() { return null; }
    public boolean m_213824_() { return false; }
    public double m_20280_(net.minecraft.world.entity.LivingEntity a0) { return 0.0D; }
    public net.minecraft.core.BlockPos m_216999_() { return null; }
    public <R> R m_21120_(java.lang.Object a0) { return null; }
    public void m_21153_(float a0) { }
    public void m_6027_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public void m_147240_(double a0, double a1, double a2) { }
    public boolean m_20072_() { return false; }
    public boolean m_20070_() { return false; }
    public net.minecraft.world.entity.item.ItemEntity m_5552_(java.lang.Object a0, float a1) { return null; }
    public void m_142687_(java.lang.Object a0) { }
    public void m_20124_(java.lang.Object a0) { }
    public net.minecraft.world.phys.AABB m_21270_(java.lang.Object a0) { return null; }
    public <R> R m_7431_() { return null; }
    public void m_147207_(java.lang.Object a0, java.lang.Object a1) { }
    public void m_21195_(java.lang.Object a0) { }
    public java.lang.Object m_21166_(java.lang.Object a0) { return null; }
    public <R> R m_217043_() { return null; }
    public net.minecraft.nbt.CompoundTag getPersistentData() { return null; }
    public void m_5634_(float a0) { }
    public net.minecraft.world.entity.MobType m_6336_() { return null; }
    public float m_21233_() { return 0.0F; }
    public net.minecraft.world.level.block.state.BlockState m_20075_() { return null; }
    public void m_5810_() { }
    public void m_6862_(boolean a0) { }
    public void m_146926_(float a0) { }
    public boolean m_8077_() { return false; }
    public boolean m_6052_() { return false; }
    public boolean m_6067_() { return false; }
    public int m_21256_() { return 0; }
    public net.minecraft.world.entity.Entity m_20202_() { return null; }
    public boolean m_6162_() { return false; }
    public net.minecraft.world.entity.LivingEntity m_6688_() { return null; }
    public <R> R m_21205_() { return null; }
    public <R> R m_21206_() { return null; }
    public java.lang.Object m_5737_() { return null; }
    public float m_21223_() { return 0.0F; }
    public int m_21172_(java.lang.Object a0) { return 0; }
    public net.minecraft.world.entity.ai.attributes.AttributeInstance m_21051_(java.lang.Object a0) { return null; }
    public boolean m_21033_(java.lang.Object a0) { return false; }
    public int m_21133_(java.lang.Object a0) { return 0; }
    public void m_7292_(java.lang.Object a0) { }
    public void m_5618_(float a0) { }
    public void m_5616_(float a0) { }
    public boolean m_6549_(java.lang.Object a0) { return false; }
    public boolean m_6779_(java.lang.Object a0) { return false; }
    public float m_213856_() { return 0.0F; }
    public <R> R m_5448_() { return null; }
    public float f_19789_;
    public java.lang.Object f_19864_;
    public int f_20916_;
    public float f_20883_;
    public java.lang.Object f_19817_;
    public java.lang.Object f_19804_;
    public java.lang.Object f_20886_;
    public java.lang.Object f_20884_;
    public float f_19859_;
    public float f_20885_;
    public float f_20900_;
    public float f_20902_;
    public java.lang.Object f_19860_;
    public float f_20919_;
    public net.minecraft.world.entity.WalkAnimationState f_267362_;
    public float f_19797_;
    public void m_6710_(net.minecraft.world.entity.LivingEntity a0) { }
}
