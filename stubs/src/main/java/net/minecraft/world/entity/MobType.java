/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class MobType {
    public MobType() { }
    public static net.minecraft.world.entity.MobType f_21642_;
    public static net.minecraft.world.entity.MobType f_21644_;
    public static java.lang.Object f_21643_;
    public static net.minecraft.world.entity.MobType f_21641_;
}
