package com.braviren.jerotesvillage.entity.Neutral;

import com.braviren.jerotesvillage.entity.in.CarvedEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The copper carved company's allay: a carved allay of the vex race or not, that trusts the
 * players it was given (AllayMixin copies both to the copy an allay of this type duplicates into).
 */
public class CarvedAllayEntity extends Allay implements CarvedEntity {
    private boolean vexRace;
    private final List<UUID> trusted = new ArrayList<>();

    public CarvedAllayEntity(EntityType<? extends Allay> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22280_, 0.1D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    public boolean isVexRace() {
        return this.vexRace;
    }

    public void setVexRace(boolean vexRace) {
        this.vexRace = vexRace;
    }

    /** Trusts the player with that UUID from now on (null is ignored). */
    public void addTrustedUUID(UUID uuid) {
        // Nulls and repeats are dropped here, so the list acts as a set and each UUID is saved
        // only once.
        if (uuid != null && !this.trusted.contains(uuid)) {
            this.trusted.add(uuid);
        }
    }

    @Override
    public boolean trusts(UUID uuid) {
        // Null always gives false, because a null UUID is never stored.
        return this.trusted.contains(uuid);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("VexRace", this.vexRace);
        ListTag listTag = new ListTag();
        for (UUID uuid : this.trusted) {
            listTag.add(NbtUtils.m_129226_(uuid));
        }
        // The "VexRace" and "Trusted" keys must match the ones read back on load.
        compoundTag.m_128365_("Trusted", listTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.vexRace = compoundTag.m_128471_("VexRace");
        // Cleared first so that loading onto an existing entity replaces its trusted players
        // instead of merging with them.
        this.trusted.clear();
        for (Tag tag : compoundTag.m_128437_("Trusted", 11)) {
            // Goes through addTrustedUUID so repeated or null entries in the tag are dropped.
            this.addTrustedUUID(NbtUtils.m_129233_(tag));
        }
    }
}
