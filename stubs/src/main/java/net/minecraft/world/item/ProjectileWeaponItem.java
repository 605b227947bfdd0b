/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/** A weapon that shoots what its holder carries: the stacks its predicates take. */
public class ProjectileWeaponItem extends net.minecraft.world.item.Item {
    /** Arrows. */
    public static final java.util.function.Predicate<net.minecraft.world.item.ItemStack> ARROW_ONLY = s -> s.m_41720_() instanceof net.minecraft.world.item.ArrowItem;
    /** Arrows and fireworks. */
    public static final java.util.function.Predicate<net.minecraft.world.item.ItemStack> ARROW_OR_FIREWORK = ARROW_ONLY.or(s -> s.m_150930_(net.minecraft.world.item.Items.f_42688_));
    public ProjectileWeaponItem() { }
    public ProjectileWeaponItem(java.lang.Object a0) { super(a0); }
    /** What the entity holds in a hand (the off hand first) that the predicate takes, else empty. */
    public static net.minecraft.world.item.ItemStack m_43010_(net.minecraft.world.entity.LivingEntity a0, java.util.function.Predicate<net.minecraft.world.item.ItemStack> a1) {
        if (a1.test(a0.m_21120_(net.minecraft.world.InteractionHand.OFF_HAND))) return a0.m_21120_(net.minecraft.world.InteractionHand.OFF_HAND);
        if (a1.test(a0.m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND))) return a0.m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND);
        return net.minecraft.world.item.ItemStack.f_41583_;
    }
    /** What it shoots from a hand: what it shoots at all by default. */
    public java.util.function.Predicate<net.minecraft.world.item.ItemStack> m_6442_() { return this.m_6437_(); }
    /** How far a mob shoots with it. */
    public int m_6615_() { return 8; }
    /** What it shoots: arrows by default. */
    public java.util.function.Predicate<net.minecraft.world.item.ItemStack> m_6437_() { return ARROW_ONLY; }
}
