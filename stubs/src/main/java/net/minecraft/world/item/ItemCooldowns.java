/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** A player's item cooldowns: item to ticks left; they are kept as set. */
public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public boolean m_41519_(Item item) { return cooldowns.getOrDefault(item, 0) > 0; }
    public float m_41521_(Item item, float partialTick) { return cooldowns.containsKey(item) ? 1.0F : 0.0F; }
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }
    public void m_41527_(Item item) { cooldowns.remove(item); }
}
