/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event;

public class TickEvent {
    public TickEvent() { }
    public static class LevelTickEvent { public LevelTickEvent() { } 
    public net.minecraft.world.level.Level level;
    }
    public static class PlayerTickEvent { public PlayerTickEvent() { } 
    public net.minecraft.world.entity.LivingEntity player;
    }
}
