package com.braviren.jerotesvillage.entity.Interface;

/**
 * Marker interface with no members.
 */
public interface WonderlinMerchant {
}
