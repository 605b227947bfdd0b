package com.braviren.jerotesvillage.entity.in;

/** A carved (made) mob of the carved faction: carved villagers, golems, hounds and the like. */
public interface CarvedEntity {
}
