/*
 * Wraps a server boss bar so that, when it is tied to a mob, a player passed to m_6543_ is
 * forwarded to the parent only if the mob's m_21574_().m_148306_ check passes for them. Otherwise
 * the player waits in unseenPlayers until update() retries. m_6539_ forwards to the parent and
 * clears any waiting entry, and m_18860_ returns whatever UUID the constructors stored through
 * setId.
 */
package com.braviren.jerotesvillage.event;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Mob;

public class BravirenBossEvent extends ServerBossEvent {
    private final Mob mob;
    /**
     * Holds players whose check against the mob failed in m_6543_. Within this class they reach
     * super.m_6543_ only through update(), so update() must be called repeatedly for them to be
     * added.
     */
    private final Set<ServerPlayer> unseenPlayers = new HashSet<>();
    private UUID id;

    public BravirenBossEvent(Mob mob, UUID uuid, BossBarColor color, boolean darkenScreen) {
        // requireNonNull throws NullPointerException here if mob.m_5446_() returns null, before
        // any field is set.
        super(Objects.requireNonNull(mob.m_5446_()), color, BossEvent.BossBarOverlay.PROGRESS);
        this.m_8321_(true);
        this.setId(uuid);
        this.m_7003_(darkenScreen);
        this.mob = mob;
    }

    public BravirenBossEvent(Mob mob, Component name, UUID uuid, BossBarColor color, boolean darkenScreen) {
        super(name, color, BossBarOverlay.PROGRESS);
        this.m_8321_(true);
        this.setId(uuid);
        this.m_7003_(darkenScreen);
        this.mob = mob;
    }

    public BravirenBossEvent(Mob mob, UUID uuid, BossBarColor color, boolean darkenScreen, boolean music) {
        this(mob, uuid, color, darkenScreen);
        this.m_7006_(music);
    }

    public BravirenBossEvent(Mob mob, UUID uuid, BossBarColor color, BossBarOverlay overlay, boolean darkenScreen) {
        super(Objects.requireNonNull(mob.m_5446_()), color, overlay);
        this.m_8321_(true);
        this.setId(uuid);
        this.m_7003_(darkenScreen);
        this.mob = mob;
    }

    public BravirenBossEvent(Component name, UUID uuid, BossBarColor color, boolean darkenScreen, boolean music) {
        super(name, color, BossBarOverlay.PROGRESS);
        this.m_8321_(true);
        this.setId(uuid);
        this.m_7003_(darkenScreen);
        this.m_7006_(music);
        // With no mob, m_6543_ forwards every player at once and update() does nothing.
        this.mob = null;
    }

    public BravirenBossEvent(Component name, UUID uuid, BossBarColor color, boolean darkenScreen, boolean music, boolean fog) {
        this(name, uuid, color, darkenScreen, music);
        this.m_7005_(fog);
    }

    public void setId(UUID id) {
        this.id = id;
    }

    @Override
    public UUID m_18860_() {
        return this.id;
    }

    // Shows the bar to waiting players once the mob can see them
    public void update() {
        if (this.mob != null) {
            // Removal goes through the iterator because removing from the set directly inside this
            // loop would throw ConcurrentModificationException. A player that still fails the
            // check stays parked for the next call.
            Iterator<ServerPlayer> iterator = this.unseenPlayers.iterator();
            while(iterator.hasNext()) {
                ServerPlayer player = iterator.next();
                if (this.mob.m_21574_().m_148306_(player)) {
                    super.m_6543_(player);
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void m_6543_(ServerPlayer player) {
        if (this.mob != null) {
            if (this.mob.m_21574_().m_148306_(player)) {
                super.m_6543_(player);
            } else {
                this.unseenPlayers.add(player);
            }
        } else {
            super.m_6543_(player);
        }
    }

    @Override
    public void m_6539_(ServerPlayer player) {
        super.m_6539_(player);
        // Dropping the waiting entry keeps a later update() from adding back a player who was
        // removed while still parked.
        unseenPlayers.remove(player);
    }
}
