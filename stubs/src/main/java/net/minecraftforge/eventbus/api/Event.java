// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.eventbus.api;

/** Base of every event posted on a bus. Any event may be cancelled; the bus reports it. */
public class Event {
    /** What a handler decided, for events that ask for a yes, no or no opinion. */
    public enum Result { DENY, DEFAULT, ALLOW }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }

    public boolean hasResult() {
        return true;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        this.result = value;
    }
}
