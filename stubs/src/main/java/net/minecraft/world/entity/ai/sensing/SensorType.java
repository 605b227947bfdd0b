/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.sensing;

public class SensorType<T> {
    public SensorType() { }
    /**
     * These are bare, unregistered instances, while the game's sensor types are registered and
     * create sensors.
     */
    public static SensorType<Sensor<net.minecraft.world.entity.LivingEntity>> f_26822_ = new SensorType<>();
    public static SensorType<Sensor<net.minecraft.world.entity.LivingEntity>> f_243995_ = new SensorType<>();
    public static SensorType<Sensor<net.minecraft.world.entity.LivingEntity>> f_26814_ = new SensorType<>();
    public static SensorType<Sensor<net.minecraft.world.entity.LivingEntity>> f_26811_ = new SensorType<>();
    public static SensorType<Sensor<net.minecraft.world.entity.LivingEntity>> f_217822_ = new SensorType<>();
    public static SensorType<Sensor<net.minecraft.world.entity.LivingEntity>> f_26812_ = new SensorType<>();
}
