/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.furnace;

/**
 * Stand-in: posted on the Forge bus to ask how long an item burns as furnace fuel; a handler sets
 * the burn time in ticks (-1 means the vanilla time). Cancelable.
 */
public class FurnaceFuelBurnTimeEvent extends net.minecraftforge.eventbus.api.Event {
    private final net.minecraft.world.item.ItemStack itemStack;
    private final Object recipeType;
    private int burnTime = -1;

    public FurnaceFuelBurnTimeEvent() { this(null, null); }
    public FurnaceFuelBurnTimeEvent(net.minecraft.world.item.ItemStack itemStack, Object recipeType) { this.itemStack = itemStack; this.recipeType = recipeType; }
    /**
     * This does not cancel the event here; Forge's setter also cancels it.
     */
    public void setBurnTime(int a0) { this.burnTime = a0; }
    public int getBurnTime() { return this.burnTime; }
    public net.minecraft.world.item.ItemStack getItemStack() { return this.itemStack; }
    public Object getRecipeType() { return this.recipeType; }
}
