/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.food;

/** A player's hunger: its food level (up to 20) and its saturation (up to the food level). */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustion;
    public FoodData() { }
    /** Eats: the food level goes up by the nutrition, the saturation by twice nutrition times the modifier. */
    public void m_38707_(int a0, float a1) {
        this.foodLevel = Math.min(a0 + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + (float) a0 * a1 * 2.0F, (float) this.foodLevel);
    }
    /** Eats the food of the item, if it is one. */
    public void m_38712_(net.minecraft.world.item.Item a0, net.minecraft.world.item.ItemStack a1) {
        FoodProperties food = a0 == null ? null : a0.m_41473_();
        if (food != null) this.m_38707_(food.m_38744_(), food.m_38745_());
    }
    public int m_38702_() { return this.foodLevel; }
    public void m_38705_(int a0) { this.foodLevel = a0; }
    public float m_38722_() { return this.saturationLevel; }
    public void m_38717_(float a0) { this.saturationLevel = a0; }
    /** Stand-in: adds exhaustion; each 4 of it takes 1 saturation, or 1 food once saturation is gone. */
    public void standInExhaust(float amount) {
        // This takes every full 4 at once; the game takes at most one 4 per tick.
        for (this.exhaustion += amount; this.exhaustion >= 4.0F; this.exhaustion -= 4.0F) {
            if (this.saturationLevel > 0.0F) this.saturationLevel = Math.max(this.saturationLevel - 1.0F, 0.0F);
            else this.foodLevel = Math.max(this.foodLevel - 1, 0);
        }
    }
    /** Whether it is hungry. */
    public boolean m_38721_() { return this.foodLevel < 20; }
}
