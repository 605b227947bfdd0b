/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Sheep extends net.minecraft.world.entity.animal.Animal implements net.minecraft.world.entity.Shearable {
    public Sheep() { }
    /**
     * Gives white for every colour, unlike the game, which gives each dye's own colour.
     */
    public static float[] m_29829_(java.lang.Object a0) { return new float[]{1.0F, 1.0F, 1.0F}; }
    private net.minecraft.world.item.DyeColor colour = net.minecraft.world.item.DyeColor.WHITE;
    private boolean sheared;
    /** The wool colour (white until set). */
    public net.minecraft.world.item.DyeColor m_29874_() { return this.colour; }
    /** Whether the sheep has been shorn. */
    public boolean m_29875_() { return this.sheared; }
    /**
     * A sheep keeps afloat, panics when hurt, breeds, follows a player holding wheat, strolls
     * on land and looks around.
     */
    @Override
    protected void m_8099_() {
        // No grass eating or following a parent here, unlike the game's sheep, so wool that has
        // been shorn never grows back.
        this.f_21345_.m_25352_(0, new net.minecraft.world.entity.ai.goal.FloatGoal(this));
        this.f_21345_.m_25352_(1, new net.minecraft.world.entity.ai.goal.PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new net.minecraft.world.entity.ai.goal.TemptGoal(this, 1.1D, net.minecraft.world.item.crafting.Ingredient.m_43929_(net.minecraft.world.item.Items.f_42405_), false));
        this.f_21345_.m_25352_(6, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
    }
    /** Its food is wheat. */
    @Override
    public boolean m_6898_(net.minecraft.world.item.ItemStack stack) { return stack.m_41720_() == net.minecraft.world.item.Items.f_42405_; }
    /** Shears shear a grown sheep that has its wool; anything else is an animal's right click. */
    @Override
    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = player.m_21120_(hand);
        if (stack.m_41720_() instanceof net.minecraft.world.item.ShearsItem) {
            if (this.m_9236_().f_46443_ || !this.m_6220_()) return net.minecraft.world.InteractionResult.CONSUME;
            this.m_5851_(net.minecraft.sounds.SoundSource.PLAYERS);
            stack.m_41622_(1, player, p -> { });
            return net.minecraft.world.InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }
    /** Whether it can be shorn: alive, grown and not shorn. */
    public boolean m_6220_() { return this.m_6084_() && !this.sheared && !this.m_6162_(); }
    /** Shorn: it drops one to three wool of its colour. */
    @Override
    public void m_5851_(net.minecraft.sounds.SoundSource source) {
        this.m_9236_().m_6269_(null, this, net.minecraft.sounds.SoundEvents.f_12344_, source, 1.0F, 1.0F);
        this.sheared = true;
        net.minecraft.world.item.Item wool = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(this.colour.name().toLowerCase(java.util.Locale.ROOT) + "_wool"));
        int n = 1 + this.m_217043_().m_188503_(3);
        for (int i = 0; i < n; ++i) this.m_19998_(wool);
    }
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Sheared", this.sheared);
        tag.m_128344_("Color", (byte) this.colour.m_41060_());
    }
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        this.sheared = tag.m_128471_("Sheared");
        this.colour = net.minecraft.world.item.DyeColor.m_41053_(tag.m_128445_("Color"));
    }
    public Sheep(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
