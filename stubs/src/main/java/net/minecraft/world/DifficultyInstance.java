/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

/** How hard the game is at a place: the level's difficulty, rising a little as the level ages. */
public class DifficultyInstance {
    private final net.minecraft.world.Difficulty base;
    private final float effective;
    public DifficultyInstance() { this(net.minecraft.world.Difficulty.NORMAL, 0L); }
    /** The difficulty of a level that has run for the given ticks. */
    public DifficultyInstance(net.minecraft.world.Difficulty base, long levelTime) {
        this.base = base;
        float age = Math.min(1.0F, Math.max(0.0F, levelTime / 1440000.0F));
        // The game also weighs inhabited time and moon phase. This uses level age only.
        this.effective = base == net.minecraft.world.Difficulty.PEACEFUL ? 0.0F : base.m_19028_() * (0.75F + 0.25F * age);
    }
    /** The level's difficulty. */
    public net.minecraft.world.Difficulty m_19048_() { return this.base; }
    /** The effective difficulty: 0 in peaceful, up to the difficulty's number. */
    public float m_19057_() { return this.effective; }
}
