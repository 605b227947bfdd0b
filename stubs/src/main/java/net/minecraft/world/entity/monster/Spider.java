/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Spider extends net.minecraft.world.entity.monster.Monster {
    public Spider() { }
    public void addInWickedRidiculeNight(boolean a0) { }
    public java.lang.String getFactionTypeName() { return null; }
    public boolean m_33816_() { return false; }
    public void m_21559_(boolean a0) { }
    public Spider(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object climbAnimationState;
    public java.lang.Object attackAnimationState;
}
