package com.braviren.jerotesvillage.entity.in;

import net.minecraft.core.BlockPos;

/** A mob that keeps a home position and can be sent back to it (see the go-home goals). */
public interface HasHomePosEntity {
    /**
     * None of these four accessors has a default, so each implementer keeps its home and
     * going-home state itself.
     */
    BlockPos getHomePos();

    void setHomePos(BlockPos pos);

    boolean isGoingHome();

    void setGoingHome(boolean goingHome);
}
