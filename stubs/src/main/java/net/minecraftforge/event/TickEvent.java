/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event;

/** Posted at the start and end of each tick of the server, a level or a player. */
public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public enum Type { LEVEL, PLAYER, CLIENT, SERVER, RENDER }
    public enum Phase { START, END }

    public final Type type;
    public final net.minecraftforge.fml.LogicalSide side;
    public final Phase phase;

    public TickEvent(Type type, net.minecraftforge.fml.LogicalSide side, Phase phase) { this.type = type; this.side = side; this.phase = phase; }

    /** Around each tick of a level (Level.tickEntities). */
    public static class LevelTickEvent extends TickEvent {
        public final net.minecraft.world.level.Level level;
        public LevelTickEvent(net.minecraftforge.fml.LogicalSide side, Phase phase, net.minecraft.world.level.Level level) { super(Type.LEVEL, side, phase); this.level = level; }
    }

    /** Around each server tick. */
    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) { super(Type.SERVER, net.minecraftforge.fml.LogicalSide.SERVER, phase); }
    }

    /** Around each tick of a player (Player.m_8119_). */
    public static class PlayerTickEvent extends TickEvent {
        public final net.minecraft.world.entity.player.Player player;
        /**
         * The side comes from the level's client flag, and a null level counts as SERVER; Forge
         * checks for ServerPlayer.
         */
        public PlayerTickEvent(Phase phase, net.minecraft.world.entity.player.Player player) { super(Type.PLAYER, player.m_9236_() != null && player.m_9236_().f_46443_ ? net.minecraftforge.fml.LogicalSide.CLIENT : net.minecraftforge.fml.LogicalSide.SERVER, phase); this.player = player; }
    }
}
