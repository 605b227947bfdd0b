/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Zombie extends net.minecraft.world.entity.monster.Monster {
    public Zombie() { }
    public boolean isFactionWith(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean m_7586_() { return false; }
    public void m_34336_(boolean a0) { }
    protected net.minecraft.world.item.ItemStack m_5728_() { return net.minecraft.world.item.ItemStack.f_41583_; }
    public java.lang.Object getSpawnType() { return null; }
    public int OvercoatColor() { return 0; }
    public int OvercoatType() { return 0; }
    public int HatColor() { return 0; }
    public int HatType() { return 0; }
    public int ShoesColor() { return 0; }
    public int ShoesType() { return 0; }
    public int BaubleType_3() { return 0; }
    public int BaubleType_2() { return 0; }
    public int BaubleType_1() { return 0; }
    public int GlovesColor() { return 0; }
    public int GlovesType() { return 0; }
    public int PantsColor() { return 0; }
    public int PantsType() { return 0; }
    public int JacketColor() { return 0; }
    public int JacketType() { return 0; }
    public int AddType_3() { return 0; }
    public int AddType_2() { return 0; }
    public int AddType_1() { return 0; }
    public int HairColor() { return 0; }
    public int HairType() { return 0; }
    public int EyeColor() { return 0; }
    public int EyeType() { return 0; }
    public int SkinColor() { return 0; }
    public int SkinType() { return 0; }
    public boolean IsFemale() { return false; }
    protected boolean m_5884_() { return false; }
    protected boolean m_7593_() { return false; }
    public Zombie(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /** A zombie walks to and hits players, villagers and iron golems, and whoever hurt it. */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.player.Player.class, true));
        this.f_21346_.m_25352_(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.npc.AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.animal.IronGolem.class, true));
    }
    /** Zombies are undead. */
    @Override
    public net.minecraft.world.entity.MobType m_6336_() { return net.minecraft.world.entity.MobType.f_21641_; }
    public int MaxOvercoatColor() { return 0; }
    public int MaxShoesColor() { return 0; }
    public int MaxShoesType() { return 0; }
    public int MaxBaubleType() { return 0; }
    public int MaxGlovesColor() { return 0; }
    public int MaxGlovesType() { return 0; }
    public int MaxPantsColor() { return 0; }
    public int MaxPantsType() { return 0; }
    public int MaxJacketColor() { return 0; }
    public int MaxJacketType() { return 0; }
    public int MaxHairColor() { return 0; }
    public int MaxHairType() { return 0; }
    public int MaxAddType() { return 0; }
    public int MaxEyeColor() { return 0; }
    public int MaxEyeType() { return 0; }
    public int MaxSkinColor() { return 0; }
    public int MaxSkinType() { return 0; }
}
