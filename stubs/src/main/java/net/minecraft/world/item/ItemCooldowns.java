/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** A player's item cooldowns: item to its ticks left and its whole length; they count down as the player ticks. */
public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();

    public boolean m_41519_(Item item) { return m_41521_(item, 0.0F) > 0.0F; }
    /** The share of the item's cooldown still left: 1 when it starts, 0 once it is over. */
    public float m_41521_(Item item, float partialTick) {
        int[] cooldown = cooldowns.get(item);
        return cooldown == null || cooldown[0] <= 0 ? 0.0F : Math.max(0.0F, (cooldown[0] - partialTick) / cooldown[1]);
    }
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, new int[] {ticks, ticks}); }
    public void m_41527_(Item item) { cooldowns.remove(item); }
    /** One tick: each cooldown counts down, and is gone when it ends. */
    public void m_41518_() { cooldowns.values().removeIf(cooldown -> --cooldown[0] <= 0); }
}
