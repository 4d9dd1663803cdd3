/*
 * Type and amount of a reward, as the backend's answer gave them.
 */
package com.dormetix.sdk.reward;

/**
 * A reward that the backend granted.
 */
public interface HolaRewardItem {
    String getType();

    int getAmount();
}
