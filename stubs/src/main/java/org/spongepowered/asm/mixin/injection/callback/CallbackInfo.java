/** Stand-in for the Mixin annotations: holds only what this mod calls. */
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    public CallbackInfo() { }
    /**
     * Does nothing here. Mixin's cancel stops the target method, or throws if the injector is not
     * cancellable.
     */
    public void cancel() { }
}
