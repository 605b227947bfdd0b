/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface VisibleForDebug {
}
