/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.brigadier.context;

import java.util.Map;

/** The source of a running command and the values of its parsed arguments. */
public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;
    private final String input;

    public CommandContext(S source, Map<String, Object> arguments, String input) {
        this.source = source;
        this.arguments = arguments;
        this.input = input;
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A wrong class throws ClassCastException here; Brigadier throws IllegalArgumentException.
        return clazz.cast(value);
    }
}
