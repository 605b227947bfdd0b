/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class SpellcasterIllager extends net.minecraft.world.entity.monster.AbstractIllager {
    public SpellcasterIllager() { }
    /** Whether it is casting a spell now. */
    public boolean m_33736_() { return false; }
    public static enum IllagerSpell { FANGS, SUMMON_VEX, DISAPPEAR, ;  }
    protected net.minecraft.sounds.SoundEvent m_7894_() { return null; }
    public SpellcasterIllager(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
