/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public EntityDataSerializers() { }
    public static java.lang.Object f_135033_;
    public static java.lang.Object f_238116_;
    public static java.lang.Object f_244073_;
    public static java.lang.Object f_135034_;
    public static java.lang.Object f_135030_;
    public static java.lang.Object f_135029_;
    public static java.lang.Object f_135038_;
    public static java.lang.Object f_135041_;
    public static java.lang.Object f_135027_;
    public static java.lang.Object f_135035_;
    public static java.lang.Object f_135028_;
}
