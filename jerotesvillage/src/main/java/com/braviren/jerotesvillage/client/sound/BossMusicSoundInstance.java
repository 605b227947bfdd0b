/*
 * Plays looping, non-attenuated boss music tied to one boss entity. Its position is fixed at the
 * boss location when it is built. It stays playable only while BossMusicPlayer.bossMusic points to
 * this instance. Each tick, it stops itself, clears that static field and stops the music manager
 * once the boss is null, not alive, or returns true from m_20067_.
 */
package com.braviren.jerotesvillage.client.sound;

import com.braviren.braviren.client.sound.BossMusicPlayer;

import com.braviren.braviren.entity.BossEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;

public class BossMusicSoundInstance extends AbstractTickableSoundInstance {
    /**
     * Not final, so setBoss can move the music to another boss; it is set to null when the music
     * ends.
     */
    private BossEntity boss;
    private final SoundEvent soundEvent;

    public BossMusicSoundInstance(SoundEvent soundEvent,BossEntity boss) {
        super(soundEvent, SoundSource.MUSIC, SoundInstance.m_235150_());
        this.boss=boss;
        this.soundEvent=soundEvent;
        // No attenuation, looping, and zero delay, so the music plays at full volume everywhere
        // and repeats with no gap.
        this.f_119580_ = SoundInstance.Attenuation.NONE;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        // Coordinates are read once here and never updated by the tick.
        this.f_119575_ = ((Mob)boss).m_20185_();
        this.f_119576_ = ((Mob)boss).m_20186_();
        this.f_119577_ = ((Mob)boss).m_20189_();
    }

    /**
     * Playable only while this exact instance is the one stored in BossMusicPlayer.bossMusic.
     */
    public boolean m_7767_() {
        return BossMusicPlayer.bossMusic==(this);
    }

    public void m_7788_() {
        if((Mob)boss==null||!((Mob)boss).m_6084_()||((Mob)boss).m_20067_()) {
            boss=null;
            this.m_119609_();
            BossMusicPlayer.bossMusic = null;
            // The music manager is also stopped, so other music playing at the same time ends with
            // the boss track.
            Minecraft.m_91087_().m_91397_().m_120186_();

        }
    }

    public void setBoss(BossEntity boss) {
        this.boss=boss;
    }

    public BossEntity getBoss() {
        return boss;
    }

    public SoundEvent getSoundEvent() {
        return soundEvent;
    }
}
