/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ShearsItem extends net.minecraft.world.item.Item {
    public ShearsItem() { }
    public ShearsItem(java.lang.Object a0) { super(a0); }
    /** Used on a mob that can be sheared (Forge's shears): on the server, drops what its shearing gives. */
    @Override
    public net.minecraft.world.InteractionResult m_6880_(net.minecraft.world.item.ItemStack stack, net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.InteractionHand hand) {
        if (!(target instanceof net.minecraftforge.common.IForgeShearable shearable)) return net.minecraft.world.InteractionResult.PASS;
        if (target.m_9236_().f_46443_) return net.minecraft.world.InteractionResult.SUCCESS;
        if (!shearable.isShearable(stack, target.m_9236_(), target.m_20183_())) return net.minecraft.world.InteractionResult.PASS;
        // Fortune is fixed at 0 here and the shears take no wear, unlike Forge's.
        for (net.minecraft.world.item.ItemStack drop : shearable.onSheared(player, stack, target.m_9236_(), target.m_20183_(), 0)) target.m_5552_(drop, 1.0F);
        return net.minecraft.world.InteractionResult.SUCCESS;
    }
}
