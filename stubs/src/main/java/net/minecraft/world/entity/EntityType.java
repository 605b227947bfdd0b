/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class EntityType<T> {
    public EntityType() { }
    public boolean m_204039_(java.lang.Object a0) { return false; }
    public net.minecraft.world.entity.EntityDimensions m_20680_() { return null; }
    public static <R> R m_20632_(java.lang.String a0) { return null; }
    public <R> R m_20615_(net.minecraft.world.level.Level a0) { return null; }
    public net.minecraft.world.entity.Mob m_262496_(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { return null; }
    public net.minecraft.network.chat.Component m_20676_() { return null; }
    public static java.lang.Object f_20457_;
    public static java.lang.Object f_147035_;
    public static net.minecraft.world.entity.EntityType f_217013_;
    public static net.minecraft.world.entity.EntityType f_20562_;
    public static net.minecraft.world.entity.EntityType f_20516_;
    public static net.minecraft.world.entity.EntityType f_20490_;
    public static net.minecraft.world.entity.EntityType f_20563_;
    public static net.minecraft.world.entity.EntityType f_20455_;
    public static net.minecraft.world.entity.EntityType f_20559_;
    public static net.minecraft.world.entity.EntityType f_20480_;
    public static net.minecraft.world.entity.EntityType f_20489_;
    public static net.minecraft.world.entity.EntityType f_20519_;
    public static net.minecraft.world.entity.EntityType f_20556_;
    public static net.minecraft.world.entity.EntityType f_147039_;
    public static java.lang.Object f_20566_;
    public static java.lang.Object f_20554_;
    public static java.lang.Object f_20549_;
    public static java.lang.Object f_20465_;
    public static java.lang.Object f_20530_;
    public static java.lang.Object f_20468_;
    public static net.minecraft.world.entity.EntityType f_20555_;
    public static java.lang.Object f_20526_;
    public static java.lang.Object f_20494_;
    public static java.lang.Object f_20492_;
    public static java.lang.Object f_20491_;
    public static java.lang.Object f_20518_;
    public static java.lang.Object f_20552_;
    public static java.lang.Object f_20550_;
    public static java.lang.Object f_20452_;
    public static java.lang.Object f_20460_;
    public static java.lang.Object f_20450_;
    public java.lang.String m_20675_() { return null; }
}
