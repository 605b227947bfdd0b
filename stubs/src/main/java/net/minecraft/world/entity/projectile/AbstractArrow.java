/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class AbstractArrow extends net.minecraft.world.entity.projectile.Projectile {
    public AbstractArrow() { }
    public void m_36767_(byte a0) { }
    private boolean shotFromCrossbow;
    /** Marks it shot from a crossbow. */
    public void m_36793_(boolean a0) { this.shotFromCrossbow = a0; }
    /** Whether it was shot from a crossbow. */
    public boolean m_36795_() { return this.shotFromCrossbow; }
    public void m_36740_(java.lang.Object a0) { }
    public void m_36735_(int a0) { }
    public void m_36781_(double a0) { }
    public double m_36789_() { return 0.0D; }
    private boolean critArrow;
    /** Marks it a critical shot. */
    public void m_36762_(boolean a0) { this.critArrow = a0; }
    /** Whether it is a critical shot. */
    public boolean m_36792_() { return this.critArrow; }
    public int m_36796_() { return 0; }
    public static enum Pickup { DISALLOWED, CREATIVE_ONLY, ALLOWED, ;  }
    public java.lang.Object f_36705_;
    protected net.minecraft.world.item.ItemStack m_7941_() { return null; }
    public AbstractArrow(net.minecraft.world.entity.EntityType a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) {
        this(a0, a2);
        this.m_6034_(a1.m_20185_(), a1.m_20188_() - 0.1D, a1.m_20189_());
        this.m_5602_(a1);
    }
    public AbstractArrow(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    public int size() { return 0; }
    protected void m_7761_(net.minecraft.world.entity.LivingEntity a0) { }
    public boolean m_36797_() { return false; }
    public boolean f_36703_;
    /** The sound it makes hitting the ground. */
    protected net.minecraft.sounds.SoundEvent m_7239_() { return null; }
    /** Ticks it still shakes after sticking in. */
    public int f_36706_;
    public boolean getDealtDamage() { return false; }
}
