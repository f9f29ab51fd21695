/* Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: the reward that a played video earns. */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
