/*
 * Plain full block whose behaviour comes entirely from the properties it is given.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABasePlank extends net.minecraft.world.level.block.Block
{
    public ABasePlank(BlockBehaviour.Properties properties){
        super(properties);
    }
}
