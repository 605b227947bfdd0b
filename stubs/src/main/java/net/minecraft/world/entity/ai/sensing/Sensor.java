/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.sensing;

public class Sensor<T> {
    public Sensor() { }
}
