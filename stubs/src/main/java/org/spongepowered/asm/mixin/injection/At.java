/** Stand-in for the Mixin annotations: holds only what this mod calls. */
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    /** The injection point kind (HEAD, TAIL, RETURN, INVOKE, ...). */
    String value() default "";
}
