/*
 * Checks the torch of firm ice's client screen, which is made through the menu screen registry.
 * Each test loads with the flag true, adds a player to a level and creates the menu with id 1 from
 * the player's inventory. The first test checks only the screen's class. The second initialises
 * the screen at 427 by 240, draws three frames and counts its widgets. The third calls canSummon
 * for code 4 with a graphics object that records text, then looks for two prerequisite lines.
 */
package com.braviren.jerotesvillage.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.client.gui.TorchOfFirmIceScreen;
import com.braviren.jerotesvillage.init.BravirenVillageMenus;
import com.braviren.jerotesvillage.world.inventory.TorchOfFirmIceMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** On the client, opening the torch of firm ice's menu shows the torch's screen over that menu. */
class BravirenVillageScreensTest {
    @Test
    void torchMenuOpensItsScreen() {
        // Loaded with the flag true, unlike the tests in this document that build no screen.
        StandInModLoader.load(true);
        Player player = new Player();
        new ServerLevel().m_7967_(player);
        TorchOfFirmIceMenu menu = BravirenVillageMenus.TORCH_OF_FIRM_ICE.get().create(1, player.m_150109_());

        // The screen is looked up by menu type, so a missing or wrong registration fails here.
        assertInstanceOf(TorchOfFirmIceScreen.class,
                MenuScreens.create(BravirenVillageMenus.TORCH_OF_FIRM_ICE.get(), menu, player.m_150109_(), Component.m_237113_("torch")));
    }

    /** Frame after frame, the torch's screen keeps one button a place: its six elite buttons. */
    @Test
    void torchScreenKeepsOneButtonAPlaceOverFrames() {
        StandInModLoader.load(true);
        Player player = new Player();
        new ServerLevel().m_7967_(player);
        TorchOfFirmIceMenu menu = BravirenVillageMenus.TORCH_OF_FIRM_ICE.get().create(1, player.m_150109_());
        TorchOfFirmIceScreen screen = (TorchOfFirmIceScreen) MenuScreens.create(BravirenVillageMenus.TORCH_OF_FIRM_ICE.get(), menu, player.m_150109_(), Component.m_237113_("torch"));
        // Given a size of 427 by 240 before any frame is drawn.
        screen.standInInit(Minecraft.m_91087_(), 427, 240);

        // A mouse at -1, -1 lies outside the 427 by 240 area. Three frames expose any rendering
        // that changes the widget list from frame to frame.
        for (int frame = 0; frame < 3; frame++) screen.m_88315_(new GuiGraphics(), -1, -1, 0.0F);

        // Six widgets, one per elite button, means the frames left the list as initialisation
        // built it.
        assertEquals(6, screen.standInWidgets().size());
    }

    /** The torch's panel for the fury seawave (code 4) asks for the room the server checks: 13 by 6, 1012 water blocks. */
    @Test
    void torchPanelAsksForTheWaterTheServerChecks() {
        StandInModLoader.load(true);
        Player player = new Player();
        ServerLevel level = new ServerLevel();
        level.m_7967_(player);
        TorchOfFirmIceMenu menu = BravirenVillageMenus.TORCH_OF_FIRM_ICE.get().create(1, player.m_150109_());
        TorchOfFirmIceScreen screen = (TorchOfFirmIceScreen) MenuScreens.create(BravirenVillageMenus.TORCH_OF_FIRM_ICE.get(), menu, player.m_150109_(), Component.m_237113_("torch"));
        screen.standInInit(Minecraft.m_91087_(), 427, 240);
        // Collects the text of every line the panel draws, through the override below.
        java.util.List<String> lines = new java.util.ArrayList<>();

        // Code 4 is passed with an empty stack at the origin and false for the flag. The
        // overridden text draw records each Component's toString and draws nothing.
        screen.canSummon(4, ItemStack.f_41583_, level, BlockPos.f_121853_, false, new GuiGraphics() {
            @Override
            public void m_280614_(net.minecraft.client.gui.Font font, Component text, int x, int y, int color, boolean shadow) { lines.add(text.toString()); }
        });

        // Each expected line is a key followed by its space-separated arguments, and the whole
        // list is printed if the check fails.
        assertTrue(lines.contains("message.jerotesvillage.torch_of_firm_ice.prerequisites.add0 13 6"), lines.toString());
        // Here the water key appears as an argument of add1, followed by the count 1012.
        assertTrue(lines.contains("message.jerotesvillage.torch_of_firm_ice.prerequisites.add1 message.jerotesvillage.torch_of_firm_ice.prerequisites.water 1012"), lines.toString());
    }
}
