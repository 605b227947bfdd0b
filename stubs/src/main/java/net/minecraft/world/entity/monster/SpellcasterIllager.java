/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class SpellcasterIllager extends net.minecraft.world.entity.monster.AbstractIllager {
    public SpellcasterIllager() { }
    public static enum IllagerSpell { FANGS, SUMMON_VEX, DISAPPEAR, ;  }
}
