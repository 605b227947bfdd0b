/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Zombie extends net.minecraft.world.entity.monster.Monster {
    public Zombie() { }
    public void m_7141_() { }
    public boolean isFactionWith(net.minecraft.world.entity.Entity a0) { return false; }
    public java.lang.Object MaxOvercoatColor() { return null; }
    public java.lang.Object MaxShoesColor() { return null; }
    public java.lang.Object MaxShoesType() { return null; }
    public java.lang.Object MaxBaubleType() { return null; }
    public java.lang.Object MaxGlovesColor() { return null; }
    public java.lang.Object MaxGlovesType() { return null; }
    public java.lang.Object MaxPantsColor() { return null; }
    public java.lang.Object MaxPantsType() { return null; }
    public java.lang.Object MaxJacketColor() { return null; }
    public java.lang.Object MaxJacketType() { return null; }
    public java.lang.Object MaxHairColor() { return null; }
    public java.lang.Object MaxHairType() { return null; }
    public java.lang.Object MaxAddType() { return null; }
    public java.lang.Object MaxEyeColor() { return null; }
    public java.lang.Object MaxEyeType() { return null; }
    public java.lang.Object MaxSkinColor() { return null; }
    public int MaxSkinType() { return 0; }
    public boolean m_7586_() { return false; }
    public void m_34336_(boolean a0) { }
    protected void m_5728_() { }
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
    public boolean isSkinB() { return false; }
    public boolean m_214076_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    protected boolean m_5884_() { return false; }
    protected boolean m_7593_() { return false; }
    public Zombie(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public java.lang.Object f_21346_;
}
