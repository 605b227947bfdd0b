/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

public interface IForgeShearable {
}
