/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.advancements;

/**
 * Every trigger method here is empty, so firing does nothing, where the game's triggers check and
 * grant the player's advancement criteria.
 */
public class CriteriaTriggers {
    public CriteriaTriggers() { }
    public static Trigger f_10553_ = new Trigger();
    public static Trigger f_10555_ = new Trigger();
    public static Trigger f_10592_ = new Trigger();
    public static Trigger f_10556_ = new Trigger();
    public static Trigger f_10590_ = new Trigger();
    public static Trigger f_10562_ = new Trigger();
    /** A criterion trigger: the mod only fires them; nothing listens in the stand-in. */
    public static class Trigger {
        public void m_40416_(net.minecraft.server.level.ServerPlayer a0, net.minecraft.world.item.ItemStack a1, java.lang.Object a2, java.util.Collection<?> a3) { }
        public void m_65462_(net.minecraft.server.level.ServerPlayer a0, net.minecraft.world.item.ItemStack a1) { }
        public void m_46871_(net.minecraft.server.level.ServerPlayer a0, java.util.Collection<?> a1) { }
        public void m_285767_(net.minecraft.server.level.ServerPlayer a0, net.minecraft.core.BlockPos a1, net.minecraft.world.item.ItemStack a2) { }
        public void m_68829_(net.minecraft.server.level.ServerPlayer a0, java.lang.Object a1) { }
        public void m_23682_(net.minecraft.server.level.ServerPlayer a0, net.minecraft.world.item.ItemStack a1) { }
    }
}
