/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class GlowSquid extends net.minecraft.world.entity.animal.Squid {
    public GlowSquid() { }
    public GlowSquid(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
}
