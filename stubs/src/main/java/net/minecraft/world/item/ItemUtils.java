/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ItemUtils {
    public ItemUtils() { }
    /** Drops each of the stacks where the item entity is. */
    public static void m_150952_(net.minecraft.world.entity.item.ItemEntity a0, java.util.stream.Stream<net.minecraft.world.item.ItemStack> a1) {
        net.minecraft.world.level.Level level = a0.m_9236_();
        if (level == null || level.f_46443_) return;
        a1.forEach(stack -> level.m_7967_(new net.minecraft.world.entity.item.ItemEntity(level, a0.m_20185_(), a0.m_20186_(), a0.m_20189_(), stack)));
    }
    /** Starts using the item in the hand at once (eating, drinking). */
    public static net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_150959_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) {
        a1.m_6672_(a2);
        return net.minecraft.world.InteractionResultHolder.m_19096_(a1.m_21120_(a2));
    }
    /**
     * Fills one of the stack (a bucket) into the result: the result replaces a stack of one, else
     * one is taken and the result goes to the inventory; a creative player keeps the stack.
     */
    public static net.minecraft.world.item.ItemStack m_41813_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.item.ItemStack a2) {
        if (a1.m_150110_().f_35937_) {
            // Seeks this very stack object in the main slots only; the game matches item and tags
            // anywhere.
            if (!a1.m_150109_().items.contains(a2)) a1.m_150109_().m_36054_(a2);
            return a0;
        }
        a0.m_41774_(1);
        if (a0.m_41619_()) return a2;
        if (!a1.m_150109_().m_36054_(a2)) a1.m_36176_(a2, false);
        return a0;
    }
}
