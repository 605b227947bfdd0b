/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

/** How a navigation plans paths: here only the switches the mod sets. */
public class NodeEvaluator {
    private boolean canPassDoors, canOpenDoors, canFloat;
    public NodeEvaluator() { }
    public void m_77355_(boolean canPassDoors) { this.canPassDoors = canPassDoors; }
    public void m_77351_(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; }
    public void m_77358_(boolean canFloat) { this.canFloat = canFloat; }
    public boolean m_77357_() { return this.canPassDoors; }
    public boolean m_77356_() { return this.canOpenDoors; }
    public boolean m_77361_() { return this.canFloat; }
}
