/*
 * Contract for entities that expose a goast flag to read and set.
 */
package com.braviren.jerotesvillage.entity.Interface;

public interface GoastEntity {

    boolean isGoast();

    void setGoast(boolean goast);

}
