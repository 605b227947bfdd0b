/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** An umbrella of the library. */
public class ItemToolBaseUmbrella extends net.minecraft.world.item.Item {
    public ItemToolBaseUmbrella(net.minecraft.world.item.Item.Properties a0) { super(a0); }

    /** Opened over its user: held in use. */
    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { player.m_6672_(hand); return net.minecraft.world.InteractionResultHolder.m_19096_(player.m_21120_(hand)); }

    @Override
    public int m_8105_(net.minecraft.world.item.ItemStack stack) { return 72000; }

    /**
     * Held in use off the ground and falling, its user falls no faster than its vertical speed a tick and goes along its look at its
     * horizontal speed a tick (in water, their liquid forms); its motion is held that much above the fall as the stand-in's travel adds gravity (0.08, in water 0.005) before it moves.
     */
    @Override
    public void m_5929_(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity user, net.minecraft.world.item.ItemStack stack, int remaining) {
        net.minecraft.world.phys.Vec3 m = user.m_20184_(), look = user.m_20154_();
        if (user.m_20096_() || m.f_82480_ >= 0.0D) return;
        boolean liquid = user.m_20069_();
        double fall = liquid ? getVerticalSpeedLiquid() : getVerticalSpeed(), along = liquid ? getHorizontalSpeedLiquid() : getHorizontalSpeed();
        user.m_20334_(look.f_82479_ * along, Math.max(m.f_82480_, (liquid ? 0.005D : 0.08D) - fall), look.f_82481_ * along);
    }

    public float getHorizontalSpeedLiquid() { return 0.0F; }
    public float getVerticalSpeedLiquid() { return 0.0F; }
    public float getHorizontalSpeed() { return 0.0F; }
    public float getVerticalSpeed() { return 0.0F; }
}
