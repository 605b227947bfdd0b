/*
 * Represents a boat whose wood variant, an ABaseBoatType, is held as an enum ordinal in a synced
 * integer entity-data slot. The slot starts at BITTER_COLD, is written by setModBoatType and
 * decoded by getModBoatType. Save and load carry the variant by name under the ModType key, and
 * the variant also selects which BravirenVillageItems boat item m_38369_ returns.
 */
package com.braviren.jerotesvillage.entity.Other.Boat;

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
     * Registered against this class with an integer serializer, and holds the ordinal, so it
     * depends on byId mapping each ordinal back to the same constant.
     */
    private static final EntityDataAccessor<Integer> MOD_BOAT_TYPE = SynchedEntityData.m_135353_(ABaseBoatEntity.class, EntityDataSerializers.f_135028_);

    public ABaseBoatEntity(EntityType<ABaseBoatEntity> entityType, Level level) {
        super(entityType, level);
    }


    /**
     * Builds from the registered ABASE_BOAT type, places the boat at the given point with zero
     * motion, and sets f_19854_, f_19855_ and f_19856_ to the same coordinates.
     */
    public ABaseBoatEntity(Level pLevel, double pX, double pY, double pZ) {
        this(BravirenVillageEntityType.ABASE_BOAT.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Saved by name rather than ordinal, so stored data does not depend on the order of the
        // enum constants.
        pCompound.m_128359_("ModType", this.getModBoatType().getName());
    }

    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // 8 is the NBT string tag type; if ModType is absent or holds another type, the variant
        // stays as it was, which is BITTER_COLD for a new boat.
        if (pCompound.m_128425_("ModType", 8)) {
            this.setModBoatType(ABaseBoatType.byName(pCompound.m_128461_("ModType")));
        }

    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(MOD_BOAT_TYPE, ABaseBoatType.BITTER_COLD.ordinal());
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public void setModBoatType(ABaseBoatType abaseBoatType) {
        this.f_19804_.m_135381_(MOD_BOAT_TYPE, abaseBoatType.ordinal());
    }

    public ABaseBoatType getModBoatType() {
        return ABaseBoatType.byId(this.f_19804_.m_135370_(MOD_BOAT_TYPE));
    }

    public Item m_38369_() {
        switch (this.getModBoatType()) {
            case BITTER_COLD:
            default:
                // BITTER_COLD and any variant without its own case share this item.
                return BravirenVillageItems.BITTER_COLD_BOAT.get();
            case WONDERLAND:
                return BravirenVillageItems.WONDERLAND_BOAT.get();
            case BLACK_YELLOW:
                return BravirenVillageItems.BLACK_YELLOW_BOAT.get();
            case BRIGHT_GLOW:
                return BravirenVillageItems.BRIGHT_GLOW_BOAT.get();
        }
    }

}
