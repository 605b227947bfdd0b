/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.sensing;

public class SensorType<T> {
    public SensorType() { }
    public static java.lang.Object f_26822_;
    public static java.lang.Object f_243995_;
    public static java.lang.Object f_26814_;
    public static java.lang.Object f_26811_;
    public static java.lang.Object f_217822_;
    public static java.lang.Object f_26812_;
}
