/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class AbstractFish extends net.minecraft.world.entity.animal.WaterAnimal implements net.minecraft.world.entity.animal.Bucketable {
    public AbstractFish() { }
    protected net.minecraft.sounds.SoundEvent m_5699_() { return null; }
    /** A fish swims by its fish move control (a subclass may set its own afterwards). */
    public AbstractFish(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
        this.f_21342_ = new FishMoveControl(this);
    }
    /** Its way keeps to water. */
    @Override
    protected net.minecraft.world.entity.ai.navigation.PathNavigation m_6037_(net.minecraft.world.level.Level level) {
        return new net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation(this, level);
    }
    /** A fish panics when hurt, flees players within 8 blocks and swims about in water (about every 40 ticks). */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new net.minecraft.world.entity.ai.goal.PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.AvoidEntityGoal<>(this, net.minecraft.world.entity.player.Player.class, 8.0F, 1.6D, 1.4D, net.minecraft.world.entity.EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(4, new net.minecraft.world.entity.ai.goal.RandomSwimmingGoal(this, 1.0D, 40));
    }
    /**
     * In water it swims toward its move target: its speed moves toward the wanted speed, it turns toward the
     * target and pushes itself up or down by the share of height in the distance (and a little up against
     * sinking); with no way to go, or out of water, it does not swim.
     */
    static class FishMoveControl extends net.minecraft.world.entity.ai.control.MoveControl {
        private final AbstractFish fish;
        FishMoveControl(AbstractFish fish) { super(fish); this.fish = fish; }
        @Override
        public void m_8126_() {
            if (this.fish.m_204029_(net.minecraft.tags.FluidTags.f_13131_)) this.fish.m_20256_(this.fish.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
            if (this.f_24981_ != Operation.MOVE_TO || this.fish.m_21573_().m_26571_() || !this.fish.m_20069_()) { this.fish.m_7910_(0.0F); return; }
            float speed = (float) (this.f_24978_ * this.fish.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_));
            this.fish.m_7910_(this.fish.m_6113_() + 0.125F * (speed - this.fish.m_6113_()));
            double dx = this.f_24975_ - this.fish.m_20185_(), dy = this.f_24976_ - this.fish.m_20186_(), dz = this.f_24977_ - this.fish.m_20189_();
            if (dy != 0.0D) this.fish.m_20256_(this.fish.m_20184_().m_82520_(0.0D, this.fish.m_6113_() * (dy / Math.sqrt(dx * dx + dy * dy + dz * dz)) * 0.1D, 0.0D));
            if (dx != 0.0D || dz != 0.0D) {
                this.fish.m_146922_(m_24991_(this.fish.m_146908_(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, 90.0F));
                this.fish.f_20883_ = this.fish.m_146908_();
            }
        }
    }
    /** A water bucket used on it takes it up into its bucket. */
    @Override
    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }
    /** Writes its default bucket data (its health) into its bucket. */
    @Override
    public void m_6872_(net.minecraft.world.item.ItemStack a0) { Bucketable.m_148822_(this, a0); }
    /** Reads its default bucket data back. */
    @Override
    public void m_142278_(net.minecraft.nbt.CompoundTag a0) { Bucketable.m_148825_(this, a0); }
    /**
     * A plain field here, neither synced nor saved, unlike the game, which stores FromBucket with
     * the fish.
     */
    private boolean fromBucket;
    @Override
    public boolean m_27487_() { return this.fromBucket; }
    @Override
    public void m_27497_(boolean a0) { this.fromBucket = a0; }
    public java.lang.Object attackAnimationState;
    public boolean m_6149_() { return false; }
    protected void m_8025_() { }
    public int m_6031_() { return 0; }
}
