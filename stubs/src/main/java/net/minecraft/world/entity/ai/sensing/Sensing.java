/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.sensing;

/** What a mob senses. The stand-in's levels hold no blocks, so nothing hides one entity from another. */
public class Sensing {
    private final net.minecraft.world.entity.Mob mob;

    public Sensing(net.minecraft.world.entity.Mob mob) {
        this.mob = mob;
    }

    /** Whether the mob sees the entity: it does when both are alive in the same level. */
    public boolean m_148306_(net.minecraft.world.entity.Entity entity) {
        return entity != null && entity.m_6084_() && entity.m_9236_() == this.mob.m_9236_();
    }
}
