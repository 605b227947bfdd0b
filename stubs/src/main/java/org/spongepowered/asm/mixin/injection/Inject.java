/** Stand-in for the Mixin annotations: holds only what this mod calls. */
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject {
    /** The target methods, by name or descriptor. */
    String[] method() default {};
    /** Where in the target methods the injection goes. */
    At[] at() default {};
    boolean cancellable() default false;
}
