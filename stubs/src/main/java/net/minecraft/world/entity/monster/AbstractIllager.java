/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class AbstractIllager extends net.minecraft.world.entity.raid.Raider {
    public AbstractIllager() { }
    /** Illagers are of the illager kind. */
    @Override
    public net.minecraft.world.entity.MobType m_6336_() {
        return net.minecraft.world.entity.MobType.f_21643_;
    }
    public AbstractIllager(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    public net.minecraft.world.entity.raid.Raid m_37885_() { return null; }
    public boolean m_37888_() { return false; }
    public void m_37899_(boolean a0) { }
    public boolean m_37882_() { return false; }
}
