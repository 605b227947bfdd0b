/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * The server's commands. Made when a server starts with the game's own (here /weather and /gamerule); Forge
 * then posts RegisterCommandsEvent on the game bus with its dispatcher, so that mods add their commands.
 */
public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        this.dispatcher.register(m_82127_("weather").requires(s -> s.m_6761_(2)).then(weather("clear", false, false)).then(weather("rain", true, false)).then(weather("thunder", true, true)));
        LiteralArgumentBuilder<CommandSourceStack> gamerule = m_82127_("gamerule").requires(s -> s.m_6761_(2));
        for (net.minecraft.world.level.GameRules.Key<?> key : net.minecraft.world.level.GameRules.standInKeys()) {
            gamerule.then(m_82127_(key.m_46328_()).executes(c -> {
                boolean value = c.getSource().m_81372_().m_46469_().m_46207_(key);
                c.getSource().m_288197_(() -> net.minecraft.network.chat.Component.m_237110_("commands.gamerule.query", key.m_46328_(), value), false);
                return value ? 1 : 0;
            }).then(gamerule(key, true)).then(gamerule(key, false)));
        }
        this.dispatcher.register(gamerule);
        // Forge's event also carries the command environment and build context; this one carries
        // only the dispatcher.
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(this.dispatcher));
    }

    /** The game's /gamerule <rule> true|false (the rules here are all boolean): sets the rule on every level of the server. */
    private static LiteralArgumentBuilder<CommandSourceStack> gamerule(net.minecraft.world.level.GameRules.Key<?> key, boolean value) {
        return m_82127_(String.valueOf(value)).executes(c -> {
            for (net.minecraft.server.level.ServerLevel level : c.getSource().m_81372_().m_7654_().m_129785_()) level.m_46469_().set(key, value);
            c.getSource().m_288197_(() -> net.minecraft.network.chat.Component.m_237110_("commands.gamerule.set", key.m_46328_(), value), true);
            return value ? 1 : 0;
        });
    }

    /** The game's /weather clear|rain|thunder: sets the weather of the server's levels (no duration, no cycle). */
    private static LiteralArgumentBuilder<CommandSourceStack> weather(String name, boolean raining, boolean thundering) {
        return m_82127_(name).executes(c -> {
            for (net.minecraft.server.level.ServerLevel level : c.getSource().m_81372_().m_7654_().m_129785_()) level.standInSetWeather(raining, thundering);
            c.getSource().m_288197_(() -> net.minecraft.network.chat.Component.m_237115_("commands.weather.set." + name), true);
            return 1;
        });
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
