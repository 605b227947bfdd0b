/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A tamed shoulder rider not told to sit, whose owner (a server player) is no spectator, does not
 * fly and is out of water, lands on its owner's shoulder once it touches the owner and is free to
 * sit there (not in its sitting pose, not leashed).
 */
public class LandOnOwnersShoulderGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.animal.ShoulderRidingEntity entity;
    private net.minecraft.server.level.ServerPlayer owner;
    private boolean isSittingOnShoulder;

    public LandOnOwnersShoulderGoal(net.minecraft.world.entity.animal.ShoulderRidingEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        if (!(this.entity.m_269323_() instanceof net.minecraft.server.level.ServerPlayer player)) return false;
        boolean canBeSatOn = !player.m_5833_() && !player.m_150110_().f_35935_ && !player.m_20069_();
        return !this.entity.m_21827_() && canBeSatOn && this.entity.m_29896_();
    }

    @Override
    public void m_8056_() {
        this.owner = (net.minecraft.server.level.ServerPlayer) this.entity.m_269323_();
        this.isSittingOnShoulder = false;
    }

    @Override
    public void m_8037_() {
        if (!this.isSittingOnShoulder && !this.entity.m_21825_() && !this.entity.m_21523_()
                && this.entity.m_20191_().m_82381_(this.owner.m_20191_())) {
            this.isSittingOnShoulder = this.entity.m_29895_(this.owner);
        }
    }
}
