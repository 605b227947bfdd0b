/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class ShoulderRidingEntity extends net.minecraft.world.entity.TamableAnimal {
    public ShoulderRidingEntity() { }
    public boolean m_29443_() { return false; }
    protected boolean m_142039_() { return false; }
    public java.lang.Object toSitAnimationState;
    public java.lang.Object sitAnimationState;
    public java.lang.Object stopSitAnimationState;
    public ShoulderRidingEntity(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public float f_146794_;
    private int rideCooldownCounter;
    /** Whether it may sit on a shoulder: over 100 ticks after it came into the level. */
    public boolean m_29896_() { return this.rideCooldownCounter > 100; }
    /** Saves itself (with its type id) onto the player's shoulder and leaves the level; whether it did. */
    public boolean m_29895_(net.minecraft.server.level.ServerPlayer player) {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        tag.m_128359_("id", this.m_20078_());
        this.m_20240_(tag);
        if (!player.m_36360_(tag)) return false;
        this.m_146870_();
        return true;
    }
    @Override
    public void m_8119_() {
        ++this.rideCooldownCounter;
        super.m_8119_();
    }
}
