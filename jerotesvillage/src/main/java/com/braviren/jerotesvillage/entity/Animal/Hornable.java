/*
 * Contract with one boolean query, isHorn, that implementing types answer.
 */
package com.braviren.jerotesvillage.entity.Animal;

public interface Hornable {
    boolean isHorn();
}
