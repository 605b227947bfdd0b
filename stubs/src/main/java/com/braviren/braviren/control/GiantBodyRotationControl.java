/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.control;

public class GiantBodyRotationControl {
    public GiantBodyRotationControl() { }
    public GiantBodyRotationControl(java.lang.Object a0) { }
}
