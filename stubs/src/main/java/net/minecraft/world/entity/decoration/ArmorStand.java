/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.decoration;

public class ArmorStand extends net.minecraft.world.entity.LivingEntity {
    public ArmorStand() { }
    /** An armour stand of the type in the level (no marker, a base plate, no arms, arms straight). */
    public ArmorStand(net.minecraft.world.entity.EntityType<? extends ArmorStand> type, net.minecraft.world.level.Level level) { super(type, level); }
    /**
     * Plain fields in this stub; the game keeps these in synced entity data.
     */
    private boolean showArms, noBasePlate;
    private net.minecraft.core.Rotations leftArmPose, rightArmPose;
    /** Whether it is a marker. */
    public boolean m_31677_() { return false; }
    /** Sets its right arm's pose. */
    public void m_31628_(net.minecraft.core.Rotations a0) { this.rightArmPose = a0; }
    /** Sets its left arm's pose. */
    public void m_31623_(net.minecraft.core.Rotations a0) { this.leftArmPose = a0; }
    /** Hides its base plate or not. */
    public void m_31678_(boolean a0) { this.noBasePlate = a0; }
    /** Shows its arms or not. */
    public void m_31675_(boolean a0) { this.showArms = a0; }
}
