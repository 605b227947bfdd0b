package com.braviren.jerotesvillage.entity.in;

/** A mob that heals from cold: the percentage of freezing damage it takes back as health. */
public interface FreezeAbsorptionEntity {
    /**
     * The default is 100.0, the full amount: 50.0 would give back 3 health from a 6-point hit.
     */
    default double FreezeAbsorptionPercentage() { return 100.0D; }
}
