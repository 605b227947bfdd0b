/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

/** A recipe book's kind; Forge lets a mod add one by name through create. */
public final class RecipeBookType {
    private final String name;

    private RecipeBookType(String name) {
        this.name = name;
    }

    public static RecipeBookType create(String name) {
        return new RecipeBookType(name);
    }

    public String name() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
