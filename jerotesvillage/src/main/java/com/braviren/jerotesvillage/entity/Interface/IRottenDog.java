/*
 * Contract for entities that can perform a rotten dog shake.
 */
package com.braviren.jerotesvillage.entity.Interface;

public interface IRottenDog {

    void RottenDogShake();

}
