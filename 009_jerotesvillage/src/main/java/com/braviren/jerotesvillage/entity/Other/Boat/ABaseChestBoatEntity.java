/*
 * A chest boat that carries the same ABaseBoatType variants as the plain boat, held as an ordinal
 * in a synced integer slot owned by this class. The slot starts at BITTER_COLD in m_8097_, is
 * written by setModBoatType and decoded through ABaseBoatType.byId. Save and load round-trip the
 * variant by name under ModType, and m_38369_ maps it to the matching chest boat item.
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
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ABaseChestBoatEntity extends ChestBoat {

    /**
     * Registered separately from the plain boat's accessor, on this class only; its value is the
     * variant's ordinal.
     */
    private static final EntityDataAccessor<Integer> MOD_BOAT_TYPE = SynchedEntityData.m_135353_(ABaseChestBoatEntity.class, EntityDataSerializers.f_135028_);
    public ABaseChestBoatEntity(EntityType<ABaseChestBoatEntity> entityType, Level level) {
        super(entityType, level);
    }


    /**
     * Uses the ABASE_CHEST_BOAT type, then sets the position, zero motion, and f_19854_ through
     * f_19856_ to the spawn coordinates.
     */
    public ABaseChestBoatEntity(Level pLevel, double pX, double pY, double pZ) {
        this(BravirenVillageEntityType.ABASE_CHEST_BOAT.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128359_("ModType", this.getModBoatType().getName());
    }

    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Only a string tag, NBT type 8, under ModType is read; in any other case the value from
        // m_8097_ remains.
        if (pCompound.m_128425_("ModType", 8)) {
            this.setModBoatType(ABaseBoatType.byName(pCompound.m_128461_("ModType")));
        }

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every new chest boat starts as BITTER_COLD until setModBoatType or loaded data changes
        // it.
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
            // Variants with no case of their own also get the bitter cold chest boat item.
            default:
                return BravirenVillageItems.BITTER_COLD_CHEST_BOAT.get();
            case WONDERLAND:
                return BravirenVillageItems.WONDERLAND_CHEST_BOAT.get();
            case BLACK_YELLOW:
                return BravirenVillageItems.BLACK_YELLOW_CHEST_BOAT.get();
            case BRIGHT_GLOW:
                return BravirenVillageItems.BRIGHT_GLOW_CHEST_BOAT.get();
        }
    }

}
