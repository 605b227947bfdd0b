/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.config;

public class MainConfig {
    public MainConfig() { }
    public static class MobSayQuestionMark { public MobSayQuestionMark() { } }
    public static class HasDamageCooldownTick { public HasDamageCooldownTick() { } 
    public static boolean contains(java.lang.Object a0) { return false; }
    }
    public static class HasDamageCap { public HasDamageCap() { } 
    public static boolean contains(java.lang.Object a0) { return false; }
    }
    public static class HasPercentageDamage { public HasPercentageDamage() { } 
    public static boolean contains(java.lang.Object a0) { return false; }
    }
}
