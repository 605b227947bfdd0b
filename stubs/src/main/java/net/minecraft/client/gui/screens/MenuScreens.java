/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.screens;

/** Which screen the client opens for each menu type. */
public class MenuScreens {
    /** Builds the screen of a menu for the player's inventory, under a title. */
    public interface ScreenConstructor<M extends net.minecraft.world.inventory.AbstractContainerMenu, U extends net.minecraft.client.gui.screens.Screen> {
        U create(M menu, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component title);
    }
    private static final java.util.Map<net.minecraft.world.inventory.MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new java.util.LinkedHashMap<>();
    public MenuScreens() { }
    /** Sets the screen of a menu type (once per type). */
    public static <M extends net.minecraft.world.inventory.AbstractContainerMenu, U extends net.minecraft.client.gui.screens.Screen> void register(net.minecraft.world.inventory.MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.putIfAbsent(type, constructor) != null) throw new IllegalStateException("duplicate screen registration for " + type);
    }
    /** Stand-in helper: the screen constructor set for the type, or null. */
    public static ScreenConstructor<?, ?> getConstructor(net.minecraft.world.inventory.MenuType<?> type) { return SCREENS.get(type); }
    /** Stand-in helper: opens the menu's screen as the client would (null when its type has none). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static net.minecraft.client.gui.screens.Screen create(net.minecraft.world.inventory.MenuType<?> type, net.minecraft.world.inventory.AbstractContainerMenu menu, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component title) {
        ScreenConstructor c = SCREENS.get(type);
        // Only returned here; the game's create sets it as the client's screen.
        return c == null ? null : c.create(menu, inventory, title);
    }
}
