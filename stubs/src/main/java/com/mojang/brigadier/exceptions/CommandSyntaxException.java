/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.brigadier.exceptions;

/** A typed command that does not parse, or an argument that names nothing. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
