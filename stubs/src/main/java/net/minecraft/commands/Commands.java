/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * The server's commands. Made when a server starts: Forge then posts RegisterCommandsEvent on the
 * game bus with its dispatcher, so that mods add their commands.
 */
public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(this.dispatcher));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    /**
     * Runs a typed command line (a leading "/" is dropped). A line that does not parse, or a
     * command that fails, is told to the source as a failure and returns 0.
     */
    public int m_230957_(CommandSourceStack source, String command) {
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(net.minecraft.network.chat.Component.m_237113_(e.getMessage()));
            return 0;
        } catch (RuntimeException e) {
            source.m_81352_(net.minecraft.network.chat.Component.m_237113_("command failed: " + e));
            if (Boolean.getBoolean("launcher.trace")) e.printStackTrace(System.out);
            return 0;
        }
    }
}
