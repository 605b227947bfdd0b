/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Turns one typed word into an argument's value. */
public interface ArgumentType<T> {
    /**
     * Takes a whole word, not a StringReader as in Brigadier.
     */
    T parse(String word) throws CommandSyntaxException;
}
