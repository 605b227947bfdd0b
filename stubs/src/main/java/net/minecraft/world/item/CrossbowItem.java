/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * A crossbow: used unloaded while its holder has ammunition, it charges; let go once charged
 * long enough, it loads the ammunition (three shots with multishot) into its tag; used loaded,
 * it shoots them at its power (m_40945_) and is unloaded.
 */
public class CrossbowItem extends net.minecraft.world.item.ProjectileWeaponItem implements net.minecraft.world.item.Vanishable {
    public CrossbowItem() { }
    public CrossbowItem(net.minecraft.world.item.Item.Properties a0) { super(a0); }
    /** Sets whether it is loaded. */
    public static void m_40884_(net.minecraft.world.item.ItemStack a0, boolean a1) { a0.m_41784_().m_128379_("Charged", a1); }
    /** Whether it is loaded. */
    public static boolean m_40932_(net.minecraft.world.item.ItemStack a0) { return a0.m_41783_() != null && a0.m_41783_().m_128471_("Charged"); }
    /** What it is loaded with. */
    public static java.util.List<net.minecraft.world.item.ItemStack> m_40941_(net.minecraft.world.item.ItemStack a0) {
        java.util.List<net.minecraft.world.item.ItemStack> out = new java.util.ArrayList<>();
        if (a0.m_41783_() == null) return out;
        net.minecraft.nbt.ListTag list = a0.m_41783_().m_128437_("ChargedProjectiles", 10);
        for (int i = 0; i < list.size(); i++) out.add(net.minecraft.world.item.ItemStack.m_41712_(list.m_128728_(i)));
        return out;
    }
    /** Empties what it is loaded with. */
    public static void m_40943_(net.minecraft.world.item.ItemStack a0) { if (a0.m_41783_() != null) a0.m_41783_().m_128473_("ChargedProjectiles"); }
    /** Whether it is loaded with that item. */
    public static boolean m_40871_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.Item a1) { return m_40941_(a0).stream().anyMatch(s -> s.m_150930_(a1)); }
    /** Ticks it takes to charge: 25, five fewer per level of quick charge. */
    public static int m_40939_(net.minecraft.world.item.ItemStack a0) {
        int quick = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44960_, a0);
        // Floors at 0, where the game's 25 - 5 * level turns negative past level 5.
        return quick == 0 ? 25 : Math.max(0, 25 - 5 * quick);
    }
    /** The power of its shots: slower with a firework loaded. */
    public float m_40945_(net.minecraft.world.item.ItemStack a0) { return m_40871_(a0, net.minecraft.world.item.Items.f_42688_) ? 1.6F : 3.15F; }
    /** It acts when let go. */
    @Override
    public boolean m_41463_(net.minecraft.world.item.ItemStack a0) { return a0.m_150930_(this); }
    private net.minecraft.sounds.SoundEvent m_40851_(int a0) { return null; }
    @Override
    public java.util.function.Predicate<net.minecraft.world.item.ItemStack> m_6442_() { return ARROW_OR_FIREWORK; }
    @Override
    public java.util.function.Predicate<net.minecraft.world.item.ItemStack> m_6437_() { return ARROW_ONLY; }
    @Override
    public int m_6615_() { return 8; }
    @Override
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return m_40939_(a0) + 3; }
    @Override
    public net.minecraft.world.item.UseAnim m_6164_(net.minecraft.world.item.ItemStack a0) { return net.minecraft.world.item.UseAnim.CROSSBOW; }

    /** Loaded, it shoots; else it starts charging when the player has ammunition; else it fails. */
    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) {
        net.minecraft.world.item.ItemStack stack = a1.m_21120_(a2);
        if (m_40932_(stack)) {
            m_40887_(a0, a1, a2, stack, this.m_40945_(stack), 1.0F);
            m_40884_(stack, false);
            return net.minecraft.world.InteractionResultHolder.m_19096_(stack);
        }
        if (!a1.m_6298_(stack).m_41619_()) {
            a1.m_6672_(a2);
            return net.minecraft.world.InteractionResultHolder.m_19096_(stack);
        }
        return net.minecraft.world.InteractionResultHolder.m_19100_(stack);
    }

    /** Let go after charging its full time, it loads. */
    @Override
    public void m_5551_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2, int a3) {
        int charged = this.m_8105_(a0) - a3;
        if ((float) charged / (float) Math.max(1, m_40939_(a0)) >= 1.0F && !m_40932_(a0) && load(a2, a0)) m_40884_(a0, true);
    }

    /** Takes the ammunition from the shooter (a creative player's is not used up) into the crossbow. */
    private static boolean load(net.minecraft.world.entity.LivingEntity shooter, net.minecraft.world.item.ItemStack crossbow) {
        int shots = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44959_, crossbow) > 0 ? 3 : 1;
        boolean creative = shooter instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35937_;
        net.minecraft.world.item.ItemStack ammo = shooter.m_6298_(crossbow);
        if (ammo.m_41619_() && creative) ammo = new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42412_);
        if (ammo.m_41619_()) return false;
        net.minecraft.nbt.CompoundTag tag = crossbow.m_41784_();
        net.minecraft.nbt.ListTag list = tag.m_128437_("ChargedProjectiles", 10);
        for (int i = 0; i < shots; i++) {
            net.minecraft.world.item.ItemStack one = i == 0 && !creative ? ammo.m_41620_(1) : ammo.m_255036_(1);
            list.add(one.m_41739_(new net.minecraft.nbt.CompoundTag()));
        }
        tag.m_128365_("ChargedProjectiles", list);
        return true;
    }

    /**
     * Shoots what it is loaded with from the shooter's look (the extra shots of multishot ten
     * degrees to each side): arrows made by their item, marked as crossbow shots, piercing by the
     * crossbow's level. A crossbow mob aims each at its target itself. The crossbow wears one per
     * shot and is emptied.
     */
    public static void m_40887_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.InteractionHand a2, net.minecraft.world.item.ItemStack a3, float a4, float a5) {
        java.util.List<net.minecraft.world.item.ItemStack> loaded = m_40941_(a3);
        for (int i = 0; i < loaded.size(); i++) {
            net.minecraft.world.item.ItemStack ammo = loaded.get(i);
            if (ammo.m_41619_() || a0.f_46443_) continue;
            float angle = i == 0 ? 0.0F : i == 1 ? -10.0F : 10.0F;
            // A loaded firework shoots as a plain arrow and wears the crossbow by one; the game
            // launches a rocket and wears it by three.
            net.minecraft.world.item.ArrowItem item = (net.minecraft.world.item.ArrowItem) (ammo.m_41720_() instanceof net.minecraft.world.item.ArrowItem ? ammo.m_41720_() : net.minecraft.world.item.Items.f_42412_);
            net.minecraft.world.entity.projectile.AbstractArrow arrow = item.m_6394_(a0, ammo, a1);
            if (a1 instanceof net.minecraft.world.entity.player.Player) arrow.m_36762_(true);
            arrow.m_36793_(true);
            int pierce = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44961_, a3);
            if (pierce > 0) arrow.m_36767_((byte) pierce);
            // Only the extra shots here; the game also makes every shot of a creative player
            // creative-only pickup.
            if (i > 0) arrow.f_36705_ = net.minecraft.world.entity.projectile.AbstractArrow.Pickup.CREATIVE_ONLY;
            if (a1 instanceof net.minecraft.world.entity.monster.CrossbowAttackMob mob && a1.m_5448_() != null) {
                mob.m_5811_(a1.m_5448_(), a3, arrow, angle);
            } else {
                arrow.m_37251_(a1, a1.m_146909_(), a1.m_146908_() + angle, 0.0F, a4, a5);
            }
            a3.m_41622_(1, a1, e -> e.m_21190_(a2));
            a0.m_7967_(arrow);
        }
        m_40943_(a3);
    }
}
