/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class AxeItem extends net.minecraft.world.item.DiggerItem {
    public AxeItem() { }
    public AxeItem(net.minecraft.world.item.Tier a0, float a1, float a2, net.minecraft.world.item.Item.Properties a3) { super(a1, a2, a0, net.minecraft.tags.BlockTags.f_144280_, a3); }
    /**
     * Used on a block: the game's axe strips, scrapes or unwaxes blocks of its own; the blocks the
     * stand-in holds have no such form (the mod's logs strip themselves when clicked with an
     * axe), so it passes.
     */
    @Override
    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext a0) { return net.minecraft.world.InteractionResult.PASS; }
}
