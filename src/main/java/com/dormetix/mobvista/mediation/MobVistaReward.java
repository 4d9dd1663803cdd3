/*
 * Reward item passed to onRewarded when a MobVista video has been watched to the end. It carries
 * the reward name and the truncated integer amount, along with the adapter that produced it.
 */
package com.dormetix.mobvista.mediation;

import com.google.android.gms.ads.reward.RewardItem;

class MobVistaReward implements RewardItem {
    private final String mType;
    private final int mAmount;
    final MobVistaAdapter adapter;

    public MobVistaReward(MobVistaAdapter adapter, String type, int amount) {
        this.adapter = adapter;
        mType = type;
        mAmount = amount;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public int getAmount() {
        return mAmount;
    }
}
