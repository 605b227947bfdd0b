/*
 * Defines a boat whose variant is an ABaseBoatType. The variant is kept as an integer ordinal in
 * synced entity data, so the client sees the same variant as the server. Saving writes the
 * variant's name under "ModType", and loading reads it back through ABaseBoatType.byName. The item
 * the boat drops is chosen from the variant. The synced slot must be registered with its bitter
 * cold default before the getter or setter runs.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ABaseBoatEntity extends Boat {
    /**
     * Holds the enum ordinal rather than the name, and is registered against this class so its
     * slot follows the parent boat's own synced fields.
     */
    private static final EntityDataAccessor<Integer> MOD_BOAT_TYPE = SynchedEntityData.m_135353_(ABaseBoatEntity.class, EntityDataSerializers.f_135028_);

    public ABaseBoatEntity(EntityType<ABaseBoatEntity> pBoatEntityType, Level pLevel) {
        super(pBoatEntityType, pLevel);
    }

    /**
     * Placement constructor: it sets the position, zeroes motion, and copies the same coordinates
     * into the three inherited fields below, so they start equal to the new position.
     */
    public ABaseBoatEntity(Level pLevel, double pX, double pY, double pZ) {
        super(BravirenVillageEntityType.ABASE_BOAT.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Saved by name rather than by ordinal, so reordering the enum constants does not change
        // which variant a saved boat loads as.
        pCompound.m_128359_("ModType", this.getModBoatType().getName());
    }
    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Type 8 is the NBT string tag; a missing or non-string "ModType" leaves the default that
        // was set when synced data was defined.
        if (pCompound.m_128425_("ModType", 8)) {
            this.setModBoatType(ABaseBoatType.byName(pCompound.m_128461_("ModType")));
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The parent call registers the inherited fields first; the default is the bitter cold
        // ordinal, which matches the fallback item below.
        this.m_20088_().m_135372_(MOD_BOAT_TYPE, ABaseBoatType.BITTER_COLD.ordinal());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The plain add-entity packet is enough because the variant reaches the client through
        // synced data, not through the spawn packet.
        return new ClientboundAddEntityPacket(this);
    }

    public void setModBoatType(ABaseBoatType type) {
        this.f_19804_.m_135381_(MOD_BOAT_TYPE, type.ordinal());
    }
    public ABaseBoatType getModBoatType() {
        return ABaseBoatType.byId(this.f_19804_.m_135370_(MOD_BOAT_TYPE));
    }

    @Override
    public Item m_38369_() {
        // Any variant without its own case falls through to the bitter cold boat, so the method
        // never returns null for a valid variant.
        return switch (this.getModBoatType()) {
            default -> BravirenVillageItems.BITTER_COLD_BOAT.get();
            case BITTER_COLD -> BravirenVillageItems.BITTER_COLD_BOAT.get();
            case WONDERLAND -> BravirenVillageItems.WONDERLAND_BOAT.get();
            case BLACK_YELLOW -> BravirenVillageItems.BLACK_YELLOW_BOAT.get();
        };
    }
}
