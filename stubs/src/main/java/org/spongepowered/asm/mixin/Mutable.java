/** Stand-in for the Mixin annotations: holds only what this mod calls. */
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mutable {
}
