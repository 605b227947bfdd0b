package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.SaplingBlock;

/**
 * Base of the mod's saplings. No tree grower is given: each sapling writes its own tree in
 * m_222000_, which bone meal (m_214148_) and random growth both call.
 */
public class ABaseSapling extends SaplingBlock {
    public ABaseSapling() {
        super();
    }
}
