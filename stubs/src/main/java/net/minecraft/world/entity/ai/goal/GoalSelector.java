/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * Runs a mob's goals by priority (a lower number first). Each tick it stops the running goals that
 * can no longer continue, starts the goals that can be used whose flags are free (or held by a
 * goal of a lower priority, which is stopped), then ticks every running goal.
 */
public class GoalSelector {
    private final java.util.List<WrappedGoal> availableGoals = new java.util.ArrayList<>();
    private final java.util.Map<Goal.Flag, WrappedGoal> lockedFlags = new java.util.EnumMap<>(Goal.Flag.class);
    private final java.util.EnumSet<Goal.Flag> disabledFlags = java.util.EnumSet.noneOf(Goal.Flag.class);

    public GoalSelector() { }
    public GoalSelector(java.util.function.Supplier<?> profiler) { }

    /** Adds a goal at a priority. */
    public void m_25352_(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
        // Kept sorted by priority, ties in the order added; the game keeps insertion order only.
        this.availableGoals.sort(java.util.Comparator.comparingInt(WrappedGoal::m_26012_));
    }
    /** Removes a goal, stopping it first. */
    public void m_25363_(Goal goal) {
        for (WrappedGoal w : this.availableGoals) if (w.m_26015_() == goal && w.m_7620_()) w.m_8041_();
        this.availableGoals.removeIf(w -> w.m_26015_() == goal);
        this.lockedFlags.values().removeIf(w -> w.m_26015_() == goal);
    }
    /** Removes every goal the filter picks. */
    public void m_262460_(java.util.function.Predicate<Goal> filter) {
        for (WrappedGoal w : new java.util.ArrayList<>(this.availableGoals)) if (filter.test(w.m_26015_())) m_25363_(w.m_26015_());
    }
    /**
     * A copy here; the game hands out its own set, so changes made to it stick.
     */
    public java.util.Set<WrappedGoal> m_148105_() { return new java.util.LinkedHashSet<>(this.availableGoals); }
    public java.util.stream.Stream<WrappedGoal> m_25386_() { return this.availableGoals.stream().filter(WrappedGoal::m_7620_); }
    public void m_25355_(Goal.Flag flag) { this.disabledFlags.add(flag); }
    public void m_25374_(Goal.Flag flag) { this.disabledFlags.remove(flag); }
    /** Enables or disables every goal that uses the flag. */
    public void m_25360_(Goal.Flag flag, boolean enabled) { if (enabled) m_25374_(flag); else m_25355_(flag); }

    /** One tick: stop, start, then tick the running goals. */
    public void m_25373_() {
        for (WrappedGoal w : new java.util.ArrayList<>(this.availableGoals)) {
            if (w.m_7620_() && (usesDisabled(w) || !w.m_26015_().m_8045_())) w.m_8041_();
        }
        this.lockedFlags.values().removeIf(w -> !w.m_7620_());
        for (WrappedGoal w : new java.util.ArrayList<>(this.availableGoals)) {
            if (w.m_7620_() || usesDisabled(w) || !flagsFree(w) || !w.m_26015_().m_8036_()) continue;
            for (Goal.Flag f : w.m_26015_().m_7684_()) {
                WrappedGoal holder = this.lockedFlags.get(f);
                if (holder != null && holder != w) holder.m_8041_();
                this.lockedFlags.put(f, w);
            }
            w.m_8056_();
        }
        this.lockedFlags.values().removeIf(w -> !w.m_7620_());
        for (WrappedGoal w : new java.util.ArrayList<>(this.availableGoals)) if (w.m_7620_()) w.m_26015_().m_8037_();
    }

    private boolean usesDisabled(WrappedGoal w) {
        for (Goal.Flag f : w.m_26015_().m_7684_()) if (this.disabledFlags.contains(f)) return true;
        return false;
    }
    private boolean flagsFree(WrappedGoal w) {
        for (Goal.Flag f : w.m_26015_().m_7684_()) {
            WrappedGoal holder = this.lockedFlags.get(f);
            if (holder != null && holder != w && holder.m_7620_() && !w.m_26013_(holder)) return false;
        }
        return true;
    }
}
