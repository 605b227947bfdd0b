/** Stand-in for the Mixin annotations: holds only what this mod calls. */
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<T> {
    public CallbackInfoReturnable() { }
    public void cancel() { }
    /**
     * Ignored here. In Mixin it sets the returned value and cancels the call.
     */
    public void setReturnValue(java.lang.Object a0) { }
}
