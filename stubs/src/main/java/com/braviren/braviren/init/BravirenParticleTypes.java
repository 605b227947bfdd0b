/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

public class BravirenParticleTypes {
    public BravirenParticleTypes() { }
    public static java.lang.Object GUST;
    public static java.lang.Object NULL;
}
