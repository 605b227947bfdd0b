package com.braviren.jerotesvillage.entity.in;

/** A mob that heals from fire: the percentage of fire damage it takes back as health. */
public interface FireAbsorptionEntity {
    /**
     * The default is 100.0, the full amount: 50.0 would give back 3 health from a 6-point hit.
     */
    default double FireAbsorptionPercentage() { return 100.0D; }
}
