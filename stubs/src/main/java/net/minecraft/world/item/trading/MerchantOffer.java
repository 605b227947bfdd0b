/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

public class MerchantOffer {
    public MerchantOffer() { }
    public void m_45376_() { }
    public void m_45353_(int a0) { }
    public <R> R m_45352_() { return null; }
    public boolean m_45383_() { return false; }
    public void m_45374_() { }
    public void m_45372_() { }
}
