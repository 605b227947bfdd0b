/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * A player argument: a selector (@s the source itself, @p/@a/@r/@e the nearest player of the
 * source's level) or a player's name, kept as typed and resolved when the command runs.
 */
public class EntityArgument implements ArgumentType<String> {
    public EntityArgument() { }

    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    /** A selector of a known kind or a player's name; anything else does not parse. */
    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (word.startsWith("@") ? !java.util.List.of("@s", "@p", "@a", "@r", "@e").contains(word) : !word.matches("[A-Za-z0-9_]{1,16}")) {
            throw new CommandSyntaxException("Unknown selector or invalid player name: " + word);
        }
        return word;
    }

    public static Player m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        Entity self = source.m_81373_();
        if (selector.equals("@s")) {
            if (self instanceof Player p) return p;
            throw new CommandSyntaxException("No player was found");
        }
        Player found = null;
        double best = Double.MAX_VALUE;
        if (source.m_81372_() != null) {
            for (Entity e : source.m_81372_().entities()) {
                if (!(e instanceof Player p)) continue;
                // All selectors but @s give the nearest player here, while the game's @r picks a
                // random player.
                if (selector.startsWith("@")) {
                    double d = self == null ? 0.0D : self.m_20280_(p);
                    if (d < best) { best = d; found = p; }
                } else {
                    Object n = p.m_7755_();
                    String pn = n instanceof net.minecraft.network.chat.Component c ? c.getString() : String.valueOf(n);
                    if (selector.equals(pn)) return p;
                }
            }
        }
        if (found == null) throw new CommandSyntaxException("No player was found");
        return found;
    }
}
