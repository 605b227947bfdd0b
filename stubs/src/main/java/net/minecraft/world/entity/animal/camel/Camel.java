/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.camel;

public class Camel extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public Camel() { }
    public Camel(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    /** Its animations: sitting down, sitting, standing up, idling and dashing. */
    public final net.minecraft.world.entity.AnimationState f_243928_ = new net.minecraft.world.entity.AnimationState();
    public final net.minecraft.world.entity.AnimationState f_252486_ = new net.minecraft.world.entity.AnimationState();
    public final net.minecraft.world.entity.AnimationState f_244242_ = new net.minecraft.world.entity.AnimationState();
    public final net.minecraft.world.entity.AnimationState f_244047_ = new net.minecraft.world.entity.AnimationState();
    public final net.minecraft.world.entity.AnimationState f_244243_ = new net.minecraft.world.entity.AnimationState();
}
