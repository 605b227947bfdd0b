package com.braviren.jerotesvillage.entity.in;

/** A base monster of the second round world (its spiders, skeletons, zombies and the like): they stand together. */
public interface SecondRoundBaseMonsterEntity {
}
