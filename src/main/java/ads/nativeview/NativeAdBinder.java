/*
 * Binds a loaded non-express native ad to a view layout. bindNativeAd picks a layout and tag from
 * the ad's image mode, and attachAdContainer makes sure a view carrying that tag sits in the
 * container. One of three bind methods then looks up the tagged child views and builds a
 * GMViewBinder from their ids before calling registerNativeAd. Each tag argument is a string
 * resource id, and views are matched on the resolved string, not on the id. registerNativeAd
 * registers click and creative views with the ad, fills the text, icon and call-to-action label,
 * and wires the dislike control, after which the caller loads any main or group images.
 */
package ads.nativeview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;
import java.util.List;

import app.user.ImageLoader;
import ran2.vnhox2.eomllbukfqbng.QfqBaseApplication;
import app.core.R;

public class NativeAdBinder {
	/**
	 * Looks up the video layout's child views inside the tagged view and passes each found view's
	 * id to the builder; the media view takes the place of a main image, and no image is loaded
	 * here. The tagged view must already exist under containerView, which bindNativeAd ensures by
	 * calling attachAdContainer first, because a null targetView makes the lookups throw.
	 */
	public static void bindVideoAd(final Activity activity, int layoutId, @NonNull View containerView, int tag, @NonNull GMNativeAd ad) {
		VideoHolder holder = new VideoHolder();
		//init view
		View targetView = containerView.findViewWithTag(QfqBaseApplication.instance.getResources().getString(tag));
		// findViewWithTag is generic, so each result is cast to the holder field's type; a tagged
		// view of another type throws ClassCastException.
		holder.titleView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
		holder.sourceView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
		holder.descriptionView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
		holder.iconView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
		holder.callToActionView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
		holder.logoLayout = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
		//render video
		holder.mediaView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
		holder.dislikeView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));
		
		// pass the ids of the found views to the ad binder
		final GMViewBinder.Builder builder = new GMViewBinder.Builder(layoutId);
		// Each setter runs only for a view that was found, so a layout without a source view, for
		// example, simply leaves sourceId unset in the binder.
		if (holder.titleView!=null) {
			builder.titleId(holder.titleView.getId());
		}
		if (holder.sourceView!=null) {
			builder.sourceId(holder.sourceView.getId());
		}
		if (holder.descriptionView!=null) {
			builder.descriptionTextId(holder.descriptionView.getId());
		}
		if (holder.mediaView!=null) {
			builder.mediaViewIdId(holder.mediaView.getId());
		}
		if (holder.callToActionView!=null) {
			builder.callToActionId(holder.callToActionView.getId());
		}
		if (holder.iconView!=null) {
			builder.iconImageId(holder.iconView.getId());
		}
		if (holder.logoLayout!=null) {
			// bringToFront moves the logo to the end of its parent's child order so it draws above
			// its siblings.
			holder.logoLayout.bringToFront();
			builder.logoLayoutId(holder.logoLayout.getId());
		}
		
		final GMViewBinder binder = builder.build();
		registerNativeAd(activity, containerView, tag, holder, ad, binder);
	}
	
	/**
	 * Same lookup as bindVideoAd but with a main image view instead of a media view; bindNativeAd
	 * uses it for image modes 2, 3 and 16, each with its own layout and tag.
	 */
	public static void bindMainImageAd(final Activity activity, int layoutId, @NonNull View containerView, int tag, @NonNull GMNativeAd ad) {
		MainImageHolder holder = new MainImageHolder();
		//init view
		View targetView = containerView.findViewWithTag(QfqBaseApplication.instance.getResources().getString(tag));
		holder.titleView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
		holder.sourceView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
		holder.descriptionView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
		holder.mainImageView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
		holder.iconView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
		holder.callToActionView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
		holder.logoLayout = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
		holder.dislikeView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));
		// pass the ids of the found views to the ad binder
		final GMViewBinder.Builder builder = new GMViewBinder.Builder(layoutId);
		if (holder.titleView!=null) {
			builder.titleId(holder.titleView.getId());
		}
		if (holder.sourceView!=null) {
			builder.sourceId(holder.sourceView.getId());
		}
		if (holder.descriptionView!=null) {
			builder.descriptionTextId(holder.descriptionView.getId());
		}
		// main image
		if (holder.mainImageView!=null) {
			builder.mainImageId(holder.mainImageView.getId());
		}
		if (holder.callToActionView!=null) {
			builder.callToActionId(holder.callToActionView.getId());
		}
		if (holder.iconView!=null) {
			builder.iconImageId(holder.iconView.getId());
		}
		if (holder.logoLayout!=null) {
			holder.logoLayout.bringToFront();
			builder.logoLayoutId(holder.logoLayout.getId());
		}
		
		final GMViewBinder binder = builder.build();
		registerNativeAd(activity, containerView, tag, holder, ad, binder);
		// The main image is loaded only after registration, and only when both the ad's image URL
		// and the view are non-null; the view's tag is cleared before the load.
		if (ad.getImageUrl()!=null && holder.mainImageView!=null) {
			holder.mainImageView.setTag(null);
			ImageLoader.loadImage(activity, ad.getImageUrl(), holder.mainImageView);
		}
	}
	
	/**
	 * Binds an ad showing up to three images, with the first group image view registered as both
	 * the main image and group image 1.
	 */
	public static void bindGroupAd(final Activity activity, int layoutId, @NonNull View containerView, int tag, @NonNull GMNativeAd ad) {
		GroupHolder holder = new GroupHolder();
		//init view
		View targetView = containerView.findViewWithTag(QfqBaseApplication.instance.getResources().getString(tag));
		holder.titleView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
		holder.sourceView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
		holder.descriptionView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
		holder.iconView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
		holder.callToActionView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
		holder.logoLayout = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
		holder.groupImage1View = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image1));
		holder.groupImage2View = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image2));
		holder.groupImage3View = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image3));
		holder.dislikeView = targetView.findViewWithTag(
				QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));
		// pass the ids of the found views to the ad binder
		final GMViewBinder.Builder builder = new GMViewBinder.Builder(layoutId);
		if (holder.titleView!=null) {
			builder.titleId(holder.titleView.getId());
		}
		if (holder.sourceView!=null) {
			builder.sourceId(holder.sourceView.getId());
		}
		if (holder.descriptionView!=null) {
			builder.descriptionTextId(holder.descriptionView.getId());
		}
		// the first group image also serves as the main image
		if (holder.groupImage1View!=null) {
			builder.mainImageId(holder.groupImage1View.getId());
		}
		if (holder.callToActionView!=null) {
			builder.callToActionId(holder.callToActionView.getId());
		}
		if (holder.iconView!=null) {
			builder.iconImageId(holder.iconView.getId());
		}
		if (holder.logoLayout!=null) {
			holder.logoLayout.bringToFront();
			builder.logoLayoutId(holder.logoLayout.getId());
		}
		
		if (holder.groupImage1View!=null) {
			builder.groupImage1Id(holder.groupImage1View.getId());
		}
		if (holder.groupImage2View!=null) {
			builder.groupImage2Id(holder.groupImage2View.getId());
		}
		if (holder.groupImage3View!=null) {
			builder.groupImage3Id(holder.groupImage3View.getId());
		}
		
		final GMViewBinder binder = builder.build();
		registerNativeAd(activity, containerView, tag, holder, ad, binder);
		
		// Images are loaded only when the list has at least three entries: a list of two loads
		// none, while a list of five loads the first three. Each path is then checked on its own,
		// so a null second path still lets images 1 and 3 load.
		if (ad.getImageList()!=null && ad.getImageList().size()>=3) {
			String path1 = ad.getImageList().get(0);
			String path2 = ad.getImageList().get(1);
			String path3 = ad.getImageList().get(2);
			if (path1!=null && holder.groupImage1View!=null) {
				holder.groupImage1View.setTag(null);
				ImageLoader.loadImage(activity, path1, holder.groupImage1View);
			}
			if (path2!=null && holder.groupImage2View!=null) {
				holder.groupImage2View.setTag(null);
				ImageLoader.loadImage(activity, path2, holder.groupImage2View);
			}
			if (path3!=null && holder.groupImage3View!=null) {
				holder.groupImage3View.setTag(null);
				ImageLoader.loadImage(activity, path3, holder.groupImage3View);
			}
		}
	}
	
	/**
	 * Shared final step of the three bind methods, which build the holder and binder before
	 * calling it.
	 */
	public static void registerNativeAd(final Activity activity, View containerView, int tag, BaseHolder holder, GMNativeAd ad, GMViewBinder binder) {
		String dislikeMessage = "bindData dislike: " + ad.hasDislike();
		
		// With dislike support, the dialog is fetched once at bind time and shown on every tap of
		// the dislike view. Without it, the dislike view is hidden.
		if (ad.hasDislike()) {
			if (holder.dislikeView!=null) {
				GMAdDislike dislikeDialog = ad.getDislikeDialog(activity);
				holder.dislikeView.setVisibility(View.VISIBLE);
				holder.dislikeView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dislikeDialog.showDislikeDialog();
						dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
							@Override
							public void onShow() {
								
							}
							
							// onSelected is the only callback with an effect: it sets the whole
							// containerView to GONE, removing the ad from layout.
							@Override
							public void onSelected(int i, String s) {
								if (containerView!=null) {
									containerView.setVisibility(View.GONE);
								}
							}
							
							@Override
							public void onCancel() {
								
							}
							
							@Override
							public void onRefuse() {
								
							}
						});
					}
				});
			}
		} else if (holder.dislikeView!=null) {
			holder.dislikeView.setVisibility(View.GONE);
		}
		
		// Click views are the whole containerView plus the text, icon and image views. The holder
		// subclass is detected by instanceof, so a new holder type adds no image views unless
		// handled here. Views that were not found enter the list as null.
		List<View> clickViews = new ArrayList<>();
		clickViews.add(containerView);
		clickViews.add(holder.sourceView);
		clickViews.add(holder.titleView);
		clickViews.add(holder.descriptionView);
		clickViews.add(holder.iconView);
		if (holder instanceof MainImageHolder) {
			clickViews.add(((MainImageHolder) holder).mainImageView);
		} else if (holder instanceof VideoHolder) {
			clickViews.add(((VideoHolder) holder).mediaView);
		} else if (holder instanceof GroupHolder) {
			GroupHolder DramaHolder = (GroupHolder) holder;
			clickViews.add(DramaHolder.groupImage1View);
			clickViews.add(DramaHolder.groupImage2View);
			clickViews.add(DramaHolder.groupImage3View);
		}
		
		// The call-to-action view goes only into the creative list, kept apart from the ordinary
		// click views.
		List<View> creativeViews = new ArrayList<>();
		creativeViews.add(holder.callToActionView);
		
		// The tagged view is looked up again on the container and cast to ViewGroup. After
		// attachAdContainer this is either the inflated layout or its TTNativeAdView wrapper, and
		// a tagged view that is not a ViewGroup throws ClassCastException.
		View adContainer = containerView.findViewWithTag(QfqBaseApplication.instance.getResources().getString(tag));
		adContainer.setVisibility(View.VISIBLE);
		ad.registerView((ViewGroup)adContainer, clickViews, creativeViews, binder);
		
		//bind view
		if (holder.titleView!=null) {
			holder.titleView.setText(ad.getTitle());
		}
		if (holder.descriptionView!=null) {
			holder.descriptionView.setText(ad.getDescription());
		}
		if (holder.sourceView!=null) {
			// TextUtils.isEmpty treats null and an empty string alike, so either falls back to the
			// fixed source label.
			holder.sourceView.setText(TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource());
		}
		//bind image
		String adIconUrl = ad.getIconUrl();
		// A null url or a missing icon view skips the load; an empty string is still passed to ImageLoader.
		if (adIconUrl!=null && holder.iconView!=null) {
			holder.iconView.setTag(null);
			ImageLoader.loadImage(activity, adIconUrl, holder.iconView);
		}
		
		//bind button text
		View callToActionButton = holder.callToActionView;
		// Without a call-to-action view the method ends here, after all other binding is done.
		if (callToActionButton==null) {
			return;
		}
		// Interaction types 2 and 3 share one fallback label and type 4 uses another, each shown
		// only when getActionText is null or empty; for example, type 4 with an empty action text
		// shows the download label. Type 5 always shows a fixed label and ignores the action text,
		// and any other type hides the view.
		switch (ad.getInteractionType()) {
			case 2:
			case 3: {
				callToActionButton.setVisibility(View.VISIBLE);
				// Button is a TextView subclass, so both branches set the same text. A view of
				// neither type is made visible with its text unchanged.
				if (callToActionButton instanceof Button) {
					((Button) callToActionButton).setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
				} else if (callToActionButton instanceof TextView) {
					((TextView) callToActionButton).setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
				}
				break;
			}
			case 4: {
				callToActionButton.setVisibility(View.VISIBLE);
				if (callToActionButton instanceof Button) {
					((Button) callToActionButton).setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
				} else if (callToActionButton instanceof TextView) {
					((TextView) callToActionButton).setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
				}
				break;
			}
			case 5: {
				callToActionButton.setVisibility(View.VISIBLE);
				if (callToActionButton instanceof Button) {
					((Button) callToActionButton).setText("立即拨打");
				} else if (callToActionButton instanceof TextView) {
					((TextView) callToActionButton).setText("立即拨打");
				}
				break;
			}
			default:
				callToActionButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Holds the views every layout variant may have. A field stays null when the layout has no
	 * view with that tag, and most later steps skip null fields.
	 */
	public static class BaseHolder {
		public TextView titleView;
		public TextView sourceView;
		public TextView descriptionView;
		public ImageView iconView;
		public View callToActionView;
		public ImageView dislikeView;
		public RelativeLayout logoLayout;
	}
	
	/**
	 * The media view's id goes to the binder, and registerNativeAd adds it as a click view.
	 */
	public static class VideoHolder extends BaseHolder {
		public FrameLayout mediaView;
	}
	
	public static class MainImageHolder extends BaseHolder {
		public ImageView mainImageView;
	}
	
	/**
	 * Three image slots, filled from the first three entries of the ad's image list.
	 */
	public static class GroupHolder extends BaseHolder {
		public ImageView groupImage1View;
		public ImageView groupImage2View;
		public ImageView groupImage3View;
	}
	
	// ad view container
	public static void attachAdContainer(final Activity activity, int layoutId, ViewGroup container, int tag, int layoutRes) {
		// If no view carries the tag, the layout is inflated with the container as its layout
		// parent but not attached, then added. A tagged view that is already a TTNativeAdView is
		// left as it is. Any other tagged view is taken out of the container, made visible,
		// stripped of its tag and wrapped in a new TTNativeAdView that takes over the tag.
		View ad = container.findViewWithTag(QfqBaseApplication.instance.getResources().getString(tag));
		if (ad==null) {
			ad = LayoutInflater.from(QfqBaseApplication.instance).inflate(layoutRes, container, false);
			container.addView(ad);
		} else {
			if (!(ad instanceof TTNativeAdView)) {
				container.removeView(ad);
				ad.setVisibility(View.VISIBLE);
				// Clearing the inner view's tag leaves the wrapper as the only match, so later
				// lookups by this tag return the wrapper.
				ad.setTag(null);
				TTNativeAdView adView = new TTNativeAdView(activity);
				adView.addView(ad);
				adView.setTag(QfqBaseApplication.instance.getResources().getString(tag));
				container.addView(adView);
			}
		}
		
	}
	
	/**
	 * Native ad binding entry
	 */
	public static void bindNativeAd(final Activity activity, int layoutId, ViewGroup container, GMNativeAd ad) {
		// A null ad, an express ad or an image mode not listed below leaves the container
		// untouched.
		if (ad==null) {
			return;
		}
		if (!ad.isExpressAd()) {
			String imageModeMessage = "bindingNativeAd: " + ad.getAdImageMode();
			// Each handled mode attaches its layout under a tag, then binds with that same tag so
			// the bind step finds the view attachAdContainer placed. For example, mode 15 goes to
			// the video layout like mode 5, while modes 2, 3 and 16 all use bindMainImageAd with
			// different layouts.
			switch (ad.getAdImageMode()) {
				case 2: {
					int tag = R.string.qfq_tag_gm_native_type_small;
					attachAdContainer(activity, layoutId, container, tag, R.layout.qfq_ad_small_pic);
					bindMainImageAd(activity, layoutId, container, tag, ad);
					break;
				}
				case 3: {
					int tag = R.string.qfq_tag_gm_native_type_large;
					attachAdContainer(activity, layoutId, container, tag, R.layout.qfq_ad_large_pic);
					bindMainImageAd(activity, layoutId, container, tag, ad);
					break;
				}
				case 5:
				case 15: {
					int tag = R.string.qfq_tag_gm_native_type_video;
					attachAdContainer(activity, layoutId, container, tag, R.layout.qfq_ad_large_video);
					bindVideoAd(activity, layoutId, container, tag, ad);
					break;
				}
				
				case 4: {
					int tag = R.string.qfq_tag_gm_native_type_group;
					attachAdContainer(activity, layoutId, container, tag, R.layout.qfq_ad_group_pic);
					bindGroupAd(activity, layoutId, container, tag, ad);
					break;
				}
				case 16: {
					int tag = R.string.qfq_tag_gm_native_type_vertical;
					attachAdContainer(activity, layoutId, container, tag, R.layout.qfq_ad_vertical_pic);
					bindMainImageAd(activity, layoutId, container, tag, ad);
					break;
				}
			}
		}
	}
}
