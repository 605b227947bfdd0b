/*
 * Base for FirepowerPourerEntity sub-entities: its three overrides are empty, so it registers no
 * synced entries and reads or writes no CompoundTag data.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.FirepowerPourerEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.entity.PartEntity;

public class FirepowerPourerPart extends PartEntity<FirepowerPourerEntity> {
    public FirepowerPourerPart(FirepowerPourerEntity parent) {
        super(parent);
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {

    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {

    }
}
