/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Interface;

/** The library's WizardEntity under its other package name: the same kind of mob. */
public interface WizardEntity extends com.braviren.braviren.entity.WizardEntity {
}
