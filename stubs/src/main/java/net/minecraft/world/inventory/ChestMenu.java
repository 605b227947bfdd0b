/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class ChestMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
    public ChestMenu() { }
    /** A chest menu of the type: the container's rows of nine slots, then the player's inventory and hotbar. */
    public ChestMenu(net.minecraft.world.inventory.MenuType<?> type, int id, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.world.Container container, int rows) {
        // Unlike the game, the container is neither size-checked nor told that the player opened
        // it.
        super(type, id);
        for (int i = 0; i < rows * 9; i++) this.m_38897_(new net.minecraft.world.inventory.Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 36; i++) this.m_38897_(new net.minecraft.world.inventory.Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, 31 + rows * 18 + i / 9 * 18 + (i < 27 ? 0 : 4)));
    }
    /** The game's three-row chest menu over a new container of 27 slots, with the player's inventory. */
    public static net.minecraft.world.inventory.ChestMenu m_39255_(int a0, net.minecraft.world.entity.player.Inventory a1) { return new ChestMenu(net.minecraft.world.inventory.MenuType.f_39959_, a0, a1, new net.minecraft.world.SimpleContainer(27), 3); }
}
