/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class BlockSetType {
    public BlockSetType() { }
    private String name;
    /** A block set type named by its id. */
    public BlockSetType(String name) { this.name = name; }
    public String name() { return name; }
    /** Whether hands open its doors and trapdoors (a set made by name alone: yes). */
    public boolean canOpenByHand() { return true; }
}
