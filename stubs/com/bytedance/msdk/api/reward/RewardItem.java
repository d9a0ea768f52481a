// Stand-in for the GroMore (Pangle mediation) reward item; the project reads nothing from it.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
