/*
 * Defines a chest boat whose variant is an ABaseBoatType, built the same way as the plain boat.
 * The variant lives as an enum ordinal in synced entity data so client and server agree. It is
 * saved as a name under "ModType" and restored through ABaseBoatType.byName. The dropped item
 * comes from the chest-boat set of items. The synced slot gets its bitter cold default during data
 * definition, before any get or set.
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
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ABaseChestBoatEntity extends ChestBoat {
    /**
     * This slot is separate from the plain boat's, registered against this class on top of the
     * chest boat's inherited fields; it stores the ordinal.
     */
    private static final EntityDataAccessor<Integer> MOD_BOAT_TYPE = SynchedEntityData.m_135353_(ABaseChestBoatEntity.class, EntityDataSerializers.f_135028_);

    public ABaseChestBoatEntity(EntityType<ABaseChestBoatEntity> pBoatEntityType, Level pLevel) {
        super(pBoatEntityType, pLevel);
    }

    /**
     * Spawns the chest boat at the given coordinates with no motion, and copies those coordinates
     * into the three inherited fields so they match the starting position.
     */
    public ABaseChestBoatEntity(Level pLevel, double pX, double pY, double pZ) {
        super(BravirenVillageEntityType.ABASE_CHEST_BOAT.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Writing the name keeps saves stable if enum constants are reordered, unlike the ordinal
        // used in synced data.
        pCompound.m_128359_("ModType", this.getModBoatType().getName());
    }
    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Only a string tag (NBT type 8) is read; otherwise the boat keeps the bitter cold default
        // from data definition.
        if (pCompound.m_128425_("ModType", 8)) {
            this.setModBoatType(ABaseBoatType.byName(pCompound.m_128461_("ModType")));
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Runs after the parent registers its fields, so the inherited chest boat data is set up
        // before this default ordinal.
        this.m_20088_().m_135372_(MOD_BOAT_TYPE, ABaseBoatType.BITTER_COLD.ordinal());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The variant is not part of this packet; it arrives through the synced data slot.
        return new ClientboundAddEntityPacket(this);
    }

    public void setModBoatType(ABaseBoatType type) {
        this.f_19804_.m_135381_(MOD_BOAT_TYPE, type.ordinal());
    }
    public ABaseBoatType getModBoatType() {
        return ABaseBoatType.byId(this.f_19804_.m_135370_(MOD_BOAT_TYPE));
    }

    public Item m_38369_() {
        // Unlisted variants drop the bitter cold chest boat, the same variant used as the synced
        // default.
        return switch (this.getModBoatType()) {
            default -> BravirenVillageItems.BITTER_COLD_CHEST_BOAT.get();
            case BITTER_COLD -> BravirenVillageItems.BITTER_COLD_CHEST_BOAT.get();
            case WONDERLAND -> BravirenVillageItems.WONDERLAND_CHEST_BOAT.get();
            case BLACK_YELLOW -> BravirenVillageItems.BLACK_YELLOW_CHEST_BOAT.get();
        };
    }
}
