/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/** What kind of creature a living entity is; a plain one is of the undefined kind. */
public class MobType {
    private final java.lang.String name;
    public MobType() { this("undefined"); }
    private MobType(java.lang.String name) { this.name = name; }
    public static final net.minecraft.world.entity.MobType UNDEFINED_STAND_IN = new MobType("undefined");
    /** The undead. */
    public static final net.minecraft.world.entity.MobType f_21641_ = new MobType("undead");
    /** Arthropods. */
    public static final net.minecraft.world.entity.MobType f_21642_ = new MobType("arthropod");
    /** Illagers. */
    public static final net.minecraft.world.entity.MobType f_21643_ = new MobType("illager");
    /** Water creatures. */
    public static final net.minecraft.world.entity.MobType f_21644_ = new MobType("water");
    @Override
    public java.lang.String toString() { return name; }
}
