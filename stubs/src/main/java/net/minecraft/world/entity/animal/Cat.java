/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Cat extends net.minecraft.world.entity.TamableAnimal {
    public Cat() { }
    public Cat(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    public float m_28183_(float a0) { return 0.0F; }
    public net.minecraft.world.item.DyeColor m_28166_() { return null; }
}
