/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.axolotl;

public class Axolotl extends net.minecraft.world.entity.animal.Animal implements net.minecraft.world.entity.animal.Bucketable {
    public Axolotl() { }
}
