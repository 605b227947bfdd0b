/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class AbstractHorse extends net.minecraft.world.entity.animal.Animal implements net.minecraft.world.entity.OwnableEntity, net.minecraft.world.entity.PlayerRideableJumping, net.minecraft.world.entity.Saddleable, net.minecraft.world.entity.HasCustomInventoryScreen, net.minecraft.world.ContainerListener {
    /** Saves its own data (a horse's is open to others). */
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag a0) { super.m_7380_(a0); }
    /** Loads its own data (a horse's is open to others). */
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag a0) { super.m_7378_(a0); }
    public AbstractHorse() { }
    /** Its flags (2: tamed, 4: saddled). */
    private int flags;
    /** Its temper: feeding and throwing riders off raise it; the higher, the likelier a rider tames it. */
    private int temper;
    /** Whether it is tamed. */
    public boolean m_30614_() { return (this.flags & 2) != 0; }
    /** Its jump for its rider at the power (a1: its rider's input): upward at its jump strength times the power. */
    protected void m_245980_(float a0, net.minecraft.world.phys.Vec3 a1) { this.m_20334_(this.m_20184_().f_82479_, this.m_30626_() * a0, this.m_20184_().f_82481_); }
    public void m_30655_(boolean a0) { }
    /** How high it jumps for its rider at full power: its jump strength. */
    public double m_30626_() { return this.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22288_); }
    /** The power of the jump its rider asked for (0: none). */
    private float playerJumpPendingScale;
    /** Its rider asks it to jump at the power (0 to 100; 90 or more is a full jump), while it is saddled. */
    @Override
    public void m_7888_(int a0) { if (this.m_6254_()) this.playerJumpPendingScale = a0 >= 90 ? 1.0F : 0.4F + 0.4F * Math.max(0, a0) / 90.0F; }
    /** It can jump for its rider while saddled. */
    @Override
    public boolean m_7132_() { return this.m_6254_(); }
    public void m_247525_() { }
    public java.lang.Object f_30510_;
    protected void m_30669_(boolean a0) { }
    /** Its equipment from its inventory: saddled while slot 0 holds something (on the server). */
    protected void m_7493_() { if (!this.m_9236_().f_46443_) this.m_30597_(4, !this.f_30520_.m_8020_(0).m_41619_()); }
    /** Its inventory changed: its equipment follows. */
    @Override
    public void m_5757_(net.minecraft.world.Container a0) { this.m_7493_(); }
    /** Whether it is saddled. */
    @Override
    public boolean m_6254_() { return (this.flags & 4) != 0; }
    /** A saddle may go on a live, grown, tamed horse. */
    @Override
    public boolean m_6741_() { return this.m_6084_() && !this.m_6162_() && this.m_30614_(); }
    /** Puts a saddle in its saddle slot (slot 0). */
    @Override
    public void m_5853_(net.minecraft.sounds.SoundSource a0) { this.f_30520_.m_6836_(0, new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42450_)); }
    /** Its temper. */
    public int m_30624_() { return this.temper; }
    /** Raises its temper by the amount, up to its max temper; returns the new temper. */
    public int m_30653_(int a0) { this.temper = Math.max(0, Math.min(this.temper + a0, this.m_7555_())); return this.temper; }
    /** Its max temper. */
    public int m_7555_() { return 100; }
    /** The player tames it: its owner, and tamed. */
    public boolean m_30637_(net.minecraft.world.entity.player.Player a0) { this.m_30586_(a0.m_20148_()); this.m_30651_(true); return true; }
    /**
     * A right click on a grown horse no one rides: a saddle in hand goes on when one may; armour it
     * takes goes into a tamed one's armour slot (slot 1) when it wears none; else the player gets on (an untamed horse then tries to throw it off, RunAroundLikeCrazyGoal).
     */
    @Override
    public net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1) {
        if (this.m_20160_() || this.m_6162_()) return super.m_6071_(a0, a1);
        net.minecraft.world.item.ItemStack stack = a0.m_21120_(a1);
        boolean client = this.m_9236_().f_46443_;
        if (stack.m_150930_(net.minecraft.world.item.Items.f_42450_) && this.m_6741_() && !this.m_6254_()) {
            if (!client) this.m_5853_(net.minecraft.sounds.SoundSource.NEUTRAL);
            if (!client && !a0.m_150110_().f_35937_) stack.m_41774_(1);
        } else if (!stack.m_41619_() && this.m_30614_() && this.m_7482_() && this.m_6010_(stack) && !this.m_7481_()) {
            if (!client) this.f_30520_.m_6836_(1, stack.m_255036_(1));
            if (!client && !a0.m_150110_().f_35937_) stack.m_41774_(1);
        } else if (!client) {
            a0.m_146922_(this.m_146908_());
            a0.m_146926_(this.m_146909_());
            a0.m_20329_(this);
        }
        return net.minecraft.world.InteractionResult.m_19078_(client);
    }
    /** A player on its saddle steers it. */
    @Override
    public net.minecraft.world.entity.LivingEntity m_6688_() { return this.m_6254_() && this.m_146895_() instanceof net.minecraft.world.entity.player.Player p ? p : super.m_6688_(); }
    /** Steered: it turns to where its rider looks, then on the ground it makes the jump its rider asked for (its m_245980_ at that power, with its rider's input). */
    @Override
    protected void m_274498_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.phys.Vec3 a1) {
        super.m_274498_(a0, a1);
        this.m_146922_(a0.m_146908_());
        this.m_146926_(a0.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.f_19859_ = this.m_146908_();
        if (this.playerJumpPendingScale > 0.0F && this.m_20096_()) {
            this.m_245980_(this.playerJumpPendingScale, a1);
            this.m_6853_(false);
            this.playerJumpPendingScale = 0.0F;
        }
    }
    /** Its rider's keys: half the sideways, a quarter of the backward. */
    @Override
    protected net.minecraft.world.phys.Vec3 m_274312_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.phys.Vec3 a1) {
        return new net.minecraft.world.phys.Vec3(a0.f_20900_ * 0.5F, 0.0D, a0.f_20902_ <= 0.0F ? a0.f_20902_ * 0.25F : a0.f_20902_);
    }
    /** Fed its food: it heals 2 and an untamed one's temper rises by 3; one is eaten. */
    public net.minecraft.world.InteractionResult m_30580_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.item.ItemStack a1) {
        // Any food heals 2 and, untamed, adds 3 temper in this stub; the game varies both by the
        // food, and some foods do neither.
        this.m_5634_(2.0F);
        if (!this.m_30614_()) this.m_30653_(3);
        if (!a0.m_150110_().f_35937_) a1.m_41774_(1);
        return net.minecraft.world.InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }
    /** Whether it wears armour (in its chest slot). */
    public boolean m_7481_() { return !this.m_6844_(net.minecraft.world.entity.EquipmentSlot.CHEST).m_41619_(); }
    public boolean m_7482_() { return false; }
    public void m_146740_(java.lang.Object a0, boolean a1) { }
    /** Falls in love as any animal does. */
    public void m_27595_(net.minecraft.world.entity.player.Player a0) { super.m_27595_(a0); }
    public void m_7564_() { }
    public boolean m_6010_(net.minecraft.world.item.ItemStack a0) { return false; }
    /** Its inventory: slot 0 the saddle, slot 1 the armor. */
    public net.minecraft.world.SimpleContainer f_30520_ = new net.minecraft.world.SimpleContainer(2);
    /**
     * Ignores the id in this stub, unlike the game, which records it as the owner; so taming here
     * leaves no owner.
     */
    public void m_30586_(java.util.UUID a0) { }
    /** Tames it or not. */
    public void m_30651_(boolean a0) { this.m_30597_(2, a0); }
    /** Sets or clears a flag. */
    public void m_30597_(int a0, boolean a1) { this.flags = a1 ? this.flags | a0 : this.flags & ~a0; }
    protected void m_7486_() { }
    protected net.minecraft.sounds.SoundEvent m_7872_() { return null; }
    protected net.minecraft.sounds.SoundEvent m_7871_() { return null; }
    public boolean m_245259_() { return false; }
    public AbstractHorse(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
        this.f_30520_.m_19164_(this);
    }
    protected void m_214179_(net.minecraft.util.RandomSource a0) { }
    /** Uses up one of the player's stack, as any animal does. */
    public void m_142075_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1, net.minecraft.world.item.ItemStack a2) { super.m_142075_(a0, a1, a2); }
    public void m_7509_() { }
}
