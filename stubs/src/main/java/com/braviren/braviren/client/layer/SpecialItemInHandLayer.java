/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.client.layer;

public class SpecialItemInHandLayer {
    public SpecialItemInHandLayer() { }
}
