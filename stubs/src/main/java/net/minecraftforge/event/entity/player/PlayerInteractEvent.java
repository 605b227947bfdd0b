/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent {
    public PlayerInteractEvent() { }
    public static class EntityInteract { public EntityInteract() { } 
    public void setCanceled(boolean a0) { }
    
    public net.minecraft.world.item.ItemStack getItemStack() { return null; }
    
    public net.minecraft.world.entity.Entity getTarget() { return null; }
    
    public net.minecraft.world.entity.player.Player getEntity() { return null; }
    }
}
