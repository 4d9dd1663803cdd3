/*
 * Immutable reward value handed out as HolaRewardItem. It holds the type and amount plus a
 * reference to an OnRewardTask, which neither getter exposes.
 */
package com.dormetix.sdk.reward.impl;

import com.dormetix.sdk.reward.HolaRewardItem;

class RewardItemImpl implements HolaRewardItem {
    final OnRewardTask owner;
    final String type;
    final int amount;

    RewardItemImpl(OnRewardTask owner, String type, int amount) {
        this.owner = owner;
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return this.amount;
    }

    @Override
    public String getType() {
        return this.type;
    }
}
