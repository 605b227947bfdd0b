/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.vehicle;

public class Boat extends net.minecraft.world.entity.Entity {
    public Boat() { }
    public Boat(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public net.minecraft.world.item.Item m_38369_() { return null; }
    /** A player's right click: the player gets in. */
    @Override
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        // Unlike the game, this lets a sneaking player get in as well.
        return player.m_20329_(this) ? net.minecraft.world.InteractionResult.CONSUME : net.minecraft.world.InteractionResult.PASS;
    }
    /** One tick: the forward input of the player in it pushes it along its facing (it keeps its facing); it moves by its motion, which slows down. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_146895_() instanceof net.minecraft.world.entity.player.Player player && player.f_20902_ != 0.0F) {
            this.m_20256_(this.m_20184_().m_82549_(this.m_20171_(0.0F, this.m_146908_()).m_82490_(0.04D * player.f_20902_)));
        }
        this.m_6478_(net.minecraft.world.entity.MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82490_(0.9D));
    }
    /** A boat floats on any fluid (no empty fluid state). */
    public boolean canBoatInFluid(java.lang.Object a0) { return a0 instanceof net.minecraft.world.level.material.FluidState f && !f.m_76178_(); }
}
