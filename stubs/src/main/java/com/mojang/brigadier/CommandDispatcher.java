/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Holds the registered command trees and runs a typed line through them: the line is split into
 * words; each word matches a literal child by its name, else the first argument child whose type
 * parses it; a node whose requirement the source fails is not entered. The node reached by the
 * last word runs its command with the parsed arguments. A word nothing takes is reported with
 * the argument's own parse error where there is one.
 */
public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // A same-named tree is replaced whole; Brigadier merges the new children into it.
        roots.removeIf(r -> r.getLiteral().equals(command.getLiteral()));
        roots.add(command);
        return command;
    }

    /** The names of the registered top-level commands. */
    public List<String> getRootNames() {
        List<String> names = new ArrayList<>();
        for (LiteralArgumentBuilder<S> r : roots) names.add(r.getLiteral());
        return names;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.isEmpty() ? new String[0] : line.split("\\s+");
        Map<String, Object> args = new LinkedHashMap<>();
        List<? extends ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : words) {
            ArgumentBuilder<S, ?> next = null;
            // The first taker wins with no backtracking, unlike Brigadier, which tries every
            // branch.
            for (ArgumentBuilder<S, ?> child : children) {
                if (child.getRequirement().test(source) && child.matches(word, args)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException(whyNot(children, word, source) + " at '" + word + "': " + input);
            }
            node = next;
            children = node.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, args, input));
    }

    /** Why no child takes the word: an argument's own parse error, else an unknown command. */
    private String whyNot(List<? extends ArgumentBuilder<S, ?>> children, String word, S source) {
        for (ArgumentBuilder<S, ?> child : children) {
            if (!(child instanceof RequiredArgumentBuilder<?, ?> argument) || !child.getRequirement().test(source)) continue;
            try {
                argument.getType().parse(word);
            } catch (CommandSyntaxException e) {
                return e.getMessage();
            } catch (RuntimeException e) {
                return String.valueOf(e.getMessage());
            }
        }
        return "Unknown or incomplete command";
    }
}
