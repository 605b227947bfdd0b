/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public class GameRules {
    public GameRules() { }
    public static net.minecraft.world.level.GameRules.Key m_46189_(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static enum Category { MOBS, ;  }
    public static class BooleanValue { public BooleanValue() { } 
    public static java.lang.Object m_46250_(boolean a0) { return null; }
    }
    public static class Key<T> { public Key() { } }
    public static java.lang.Object f_46133_;
    public static java.lang.Object f_46137_;
    public static java.lang.Object f_46134_;
    public static java.lang.Object f_254630_;
    public static java.lang.Object f_46150_;
    public static java.lang.Object f_46142_;
    public static java.lang.Object f_46135_;
    public static java.lang.Object f_46132_;
}
