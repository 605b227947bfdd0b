package com.braviren.jerotesvillage.entity.Interface;

/**
 * 始终显示双手的灾厄村民
 */
public interface AlwaysShowArmIllagerEntity {
}
