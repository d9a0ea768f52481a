/*
 * Relays show, click and error events from a feed ad to the AdClickAdapter given at construction,
 * passing each call through unchanged and dropping events when that adapter is null.
 */
package ads.nativeview;

import mediation.sdk.core.api.FeedAdCapability;

/**
 *  Forwards the ad events to the wrapped adapter
 */
public class ClickForwardListener implements FeedAdCapability.AdEventListener {
	public final AdClickAdapter holder;
	
	public ClickForwardListener(AdClickAdapter holder) {
		this.holder = holder;
	}
	
	@Override
	public void onAdShow() {
		if (holder!=null) {
			holder.onAdShow();
		}
	}
	
	@Override
	public void onAdClicked() {
		if (holder!=null) {
			holder.onAdClicked();
		}
	}
	
	@Override
	public void onError(int code, String message) {
		if (holder!=null) {
			holder.onError(code, message);
		}
	}
}
