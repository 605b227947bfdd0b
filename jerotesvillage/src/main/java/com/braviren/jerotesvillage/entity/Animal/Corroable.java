/*
 * Contract with one boolean query, isWind, that implementing types answer.
 */
package com.braviren.jerotesvillage.entity.Animal;

public interface Corroable {
    boolean isWind();
}
