/** Stand-in for the Mixin annotations: holds only what this mod calls. */
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mixin {
    /** The classes this mixin is applied to. */
    Class<?>[] value() default {};
}
