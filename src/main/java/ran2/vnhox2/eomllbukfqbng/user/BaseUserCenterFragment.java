/*
 * Abstract user-center screen that subclasses finish by supplying the layout, the menu items, a
 * channel toggle and a hook for extra menu keys. onCreateView inflates the content view, reads the
 * ad settings, builds the menu list, then loads ads and up to two server-supplied task tabs into
 * that view. The menu items come from the subclass or from a shared view model's LiveData. Feed
 * and interstitial ads are each controlled by a show flag. Loading an ad clears its flag, and a
 * Handler turns the flag back on after a configured gap, so repeated visibility changes only
 * reload an ad once its gap has passed.
 */
package ran2.vnhox2.eomllbukfqbng.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.vnhox2.eomllbukfqbng.R;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import vallalin.common.splashmodule.settings.QfqSettingsActivity;
import ran2.vnhox2.eomllbukfqbng.storage.ActionSettingModel;
import ran2.vnhox2.eomllbukfqbng.storage.TabItemModel;

import com.google.gson.reflect.TypeToken;

import app.util.WebNavigator;
import app.update.checker.UpdateCheckerHolder;
import app.user.ImageLoader;
import app.user.MenuItem;
import app.user.UserCenterViewModel;
import app.user.ApiHosts;

import ads.AdManager;
import mediation.sdk.core.api.InteractionAd;
import ads.callback.AdHelper;
import ads.callback.AdDataSource;
import ads.callback.UpdateServiceHolder;

import vip.qqf.common.base.QfqBaseFragment;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * recyclerView is cast and used without a null check, so every subclass layout must contain it;
 * advertIv and taskPnl are optional because their uses are checked or wrapped in try/catch.
 */
public abstract class BaseUserCenterFragment extends QfqBaseFragment {
    /**
     * The adapter reads this field on every call, so swapping in a new list and calling
     * notifyDataSetChanged is all a refresh needs.
     */
    private List<MenuItem> list = new ArrayList<>();
    private RecyclerView.Adapter<BaseViewHolder> adapter;


    private View contentView;

    public abstract int getContentLayoutId();

    public abstract void toogleCheckedChannelView();

    /**
     * Together with the count below, this tracks consecutive quick taps on the version menu item.
     */
    private long lastVersionClickedTime;
    private long lastVersionClickedCount;

    /**
     * Searches only inside the inflated content view, and returns null if called before
     * onCreateView has inflated it.
     */
    public View findViewById(int id) {
        View view = null;
        if (contentView != null) {
            view = contentView.findViewById(id);
        }
        return  view;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must come first, because every later step finds its views through findViewById,
        // which searches contentView.
        contentView = inflater.inflate(getContentLayoutId(), container, false);



        // Fills the ad gap times and codes before loadQfqAdvert reads them below.
        onCreateView(savedInstanceState);
        initRecycleView();
        toogleCheckedChannelView();
        loadQfqAdvert();
        loadOtherTabs();
        return contentView;
    }

    private void initRecycleView() {
        final UserCenterViewModel viewModel = UserCenterViewModel.getInstance();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<BaseViewHolder>() {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                LayoutInflater inflater1 = LayoutInflater.from(viewGroup.getContext());
                View view = inflater1.inflate(R.layout.layout_usercenter_setting_item, viewGroup, false);
                return new BaseViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, final int pos) {
                final MenuItem menuItem = list.get(pos);
                TextView infoTv =  baseViewHolder.getView(R.id.infoTv);
                infoTv.setText(menuItem.title);
                Drawable drawable= getResources().getDrawable(menuItem.iconRes);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                infoTv.setCompoundDrawables(drawable, null, null, null);

                // A non-empty subtitle hides the arrow and shows the subtitle text. A null or
                // empty subtitle shows the arrow and clears the text.
                baseViewHolder.getView(R.id.moreIv).setVisibility(TextUtils.isEmpty(menuItem.subtitle) ? View.VISIBLE : View.GONE);
                baseViewHolder.setText(R.id.moreTv, TextUtils.isEmpty(menuItem.subtitle) ? "" : menuItem.subtitle);
                baseViewHolder.itemView.setOnClickListener(v -> {
                    // An external listener from the view model gets the click first. If it returns
                    // true, the click is consumed and the built-in key handling below is skipped.
                    UserCenterViewModel.OnMenuItemClickListener apiClient = viewModel.getApiClient();
                    if (apiClient != null) {
                        boolean result = apiClient.onItemClick(pos, menuItem);
                        if (result) {
                            return;
                        }
                    }

                    // withdraw and beanDetail both open the same cash-out list.
                    switch (menuItem.key) {
                        case "withdraw":
                        case "beanDetail":
                            //提现
                            WebNavigator.openCashOutList(getActivity());
                            break;
                        case "person":
                            //个人信息
                            WebNavigator.openProfile(getActivity());
                            break;
                        case "version":
                            // A tap more than 800 ms after the previous one resets the count to 1
                            // and runs an update check. A quicker tap only increments the count,
                            // and the seventh tap in a row resets it and opens the debug page.
                            // Example: taps at 0, 300, 600, 900, 1200, 1500 and 1800 ms give
                            // counts 1 through 7, so one update check runs and then the debug page
                            // opens.
                            if (System.currentTimeMillis() - lastVersionClickedTime > 800) {
                                lastVersionClickedCount = 1;

                                //版本更新
                                UpdateCheckerHolder.getChecker().check(getActivity(), true);
                            } else {
                                lastVersionClickedCount += 1;
                                if (lastVersionClickedCount == 7) {
                                    lastVersionClickedCount = 0;
                                    WebNavigator.openDebugPage(getActivity());
                                }
                            }

                            // Set on every tap, so the 800 ms window is measured from the previous
                            // tap, not from the first one.
                            lastVersionClickedTime = System.currentTimeMillis();
                            break;
                        case "settings":
                            //设置
                            startActivity(new Intent(getContext(), QfqSettingsActivity.class));
                            break;
                        case "agreement":
                            //用户协议
                            WebNavigator.openUserProtocol(getActivity());
                            break;
                        case "privacy":
                            WebNavigator.openPrivacyWebActivity(getActivity());
                            break;
                        case "feedback":
                            //意见反馈
                            WebNavigator.openFeedback(getActivity());
                            break;
                        default:
                            // Any key not listed above goes to the overridable hook, which does
                            // nothing by default.
                            onItemListClicked(menuItem. key);
                            break;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // A non-empty subclass list is used as-is and the view model is never observed. If the
        // list is null or empty, items come from the LiveData, observed with the view lifecycle so
        // the observer is removed when the view is destroyed.
        ArrayList<MenuItem> itemList = getItemList();
        if (itemList != null && !itemList.isEmpty()) {
            list = itemList;
            adapter.notifyDataSetChanged();
        } else {
            viewModel.getMenuItemsLiveData().observe(getViewLifecycleOwner(), list -> {
                setItems(list);
            });
        }
    }

    /**
     * A null emission is ignored, so the list already shown stays on screen.
     */
    private void setItems(List<MenuItem> list) {
        if (list == null) {
            return;
        }

        this.list = list;
        adapter.notifyDataSetChanged();
    }

    private void loadOtherTabs() {
        // The same getLoadRatio gate also stops loadQfqAdvert. When it is false, no request is
        // sent and taskPnl is left untouched.
        if (!UpdateServiceHolder.getRequester().getLoadRatio()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flags", "usercenter");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts {"flags":"usercenter"} and expects the tab array at model.tabs.usercenter in the
        // response.
        AdManager.getInstance().postJson(ApiHosts.getBaseUrl(), "v1/OtherTabs", jsonObject, new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject tabs = null;
                    if (response != null) {
                        // If model is missing, optJSONObject returns null and the chained call
                        // throws. The outer catch then ends the callback without changing the
                        // panel.
                        tabs = response.optJSONObject("model").optJSONObject("tabs");
                    }
                    if (tabs == null || !tabs.has("usercenter")) {
                        return;
                    }

                    // 更多
                    ArrayList<TabItemModel> list = QfqStringUtil.fromJson(
                            tabs.opt("usercenter").toString(),
                            new TypeToken<ArrayList<TabItemModel>>() {
                            }.getType());
                    if (list == null || list.isEmpty()) {
                        return;
                    }


                    // The panel is cleared before it is filled, so each successful response
                    // replaces the tabs from any earlier one.
                    LinearLayout llTab = (LinearLayout) findViewById(R.id.taskPnl);
                    llTab.removeAllViews();
                    for (TabItemModel m : list) {
                        // At most two tabs are shown. Skipped entries don't count toward this
                        // limit, because the check uses the panel's child count rather than the
                        // loop index.
                        if (llTab.getChildCount() >= 2) {
                            break;
                        }

                        //已经安装的任务不显示
                        int action = m.action;
                        // An action 4 entry (the download kind, labelled "下载领取" below) is hidden
                        // when its package is already installed on this device.
                        if (action == 4 && m.actionSetting != null) {
                            ActionSettingModel actionSetting = m.actionSetting;
                            if (AdHelper.isPackageInstalled(getActivity(), actionSetting.packageName, "{}")) {
                                continue;
                            }
                        }


                        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);

                        ((TextView)itemView.findViewById(R.id.titleTv)).setText(m.title);
                        ((TextView)itemView.findViewById(R.id.descTv)).setText(m.desc);
                        ((TextView)itemView.findViewById(R.id.moreTv)).setText(action == 4 ? "下载领取" : "立即查看");
                        ImageLoader.loadImage(getActivity(), m.icon, (ImageView)itemView.findViewById(R.id.imageIv));
                        // m and action are per-iteration values, so each tab's click handler acts
                        // on its own entry.
                        itemView.setOnClickListener(v -> handleTaskClick(m, action, v));
                        llTab.addView(itemView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, which leaves whatever the panel already showed.
            @Override
            public void onErrorResponse(String message) {

            }

            // An entry without actionSetting does nothing and sends no statistic. An action other
            // than 4, 6 or 7 opens nothing but is still reported below.
            private void handleTaskClick(TabItemModel m, int action, View v) {
                if (m.actionSetting == null) {
                    return;
                }

                switch (action) {
                    case 4:
                        //下载安装
                        AdHelper.openAdPage(getActivity(), m.actionSetting.url, m.actionSetting.name, "", "{}");
                        break;
                    case 6:
                        //打开网页
                        WebNavigator.openPageWithTitle(getActivity(), m.actionSetting.url, m.title);
                        break;
                    case 7:
                        AdHelper.openTestOrWebPage(1, m.actionSetting.url, null, getActivity());
                        break;
                }

                //统计
                recommend2Summary0602("usercenter_" + m.id, "");
            }
        });
    }

    public void onItemListClicked(String key) {
    }

    /**
     * Fire-and-forget statistic: an empty id sends nothing, and both the response and any error
     * are ignored. The id from handleTaskClick is "usercenter_" plus the tab id, e.g.
     * "usercenter_12", so it is never empty.
     */
    private void recommend2Summary0602(String statisticId, String eventName) {
        if (TextUtils.isEmpty(statisticId)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("statisticid", statisticId);
            jsonObject.put("eventName", eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdManager.getInstance().postJson(ApiHosts.getBaseUrl(), "home/Recommend2Summary0602", jsonObject, new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject response) {

            }

            @Override
            public void onErrorResponse(String message) {

            }
        });
    }

    /**
     * Returning null or an empty list makes the menu come from the view model's LiveData instead.
     */
    public abstract ArrayList<MenuItem> getItemList();

    /**
     * Every time the fragment becomes visible the ad load is tried again. The show flags decide
     * whether a feed or interstitial ad actually loads.
     */
    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        if (isVisible) {
            loadQfqAdvert();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //清除handler
        if (timerHandler != null) {
            // Removes any pending enableFeedAd or enableDialogAd callbacks so they don't run after
            // the view is gone.
            timerHandler.removeCallbacksAndMessages(null);
        }
        // The feed re-enable callback was dropped above, so allow the feed ad again for the next view.
        feedAdShow = true;
    }

    /**
     * In fragment arguments the two gap keys hold seconds. In saved state they hold milliseconds,
     * because onSaveInstanceState stores the converted fields.
     */
    public static final String FEED_AD_GAP_SECOND = "feedAdGapTime";
    public static final String DIALOG_AD_GAP_SECOND = "dialogAdGapTime";
    public static final String FEED_AD_CODE = "feedAdCode";
    public static final String INTERACTION_AD_CODE = "interationAdCode";

    /**
     * After onCreateView(Bundle) both gaps are in milliseconds. A negative dialog gap means the
     * interstitial is never re-armed.
     */
    private int feedAdGapTime = 0;// 信息流广告刷新时间
    private int dialogAdGapTime = 0;// 弹窗广告gap时间
    private String feedAdCode;// 信息流广告代码
    private String interactionAdCode;// 弹窗代码
    private boolean feedAdShow = true;// 是否展示自定义广告默认展示
    private boolean dialogAdShow = true;// 是否展示插屏广告默认展示
    /**
     * Created with the looper of the thread that builds the fragment, and runs the delayed
     * callbacks that turn the show flags back on.
     */
    private Handler timerHandler = new Handler();

    private void loadQfqAdvert() {
        try {
            // Returns early when the fragment is detached, when the view is not yet inflated, or
            // when the layout has no advertIv container.
            if (!isAdded() || contentView == null || findViewById(R.id.advertIv) == null) {
                return;
            }
            
            if (!UpdateServiceHolder.getRequester().getLoadRatio()) {
                return;
            }

            // 先处理feed流广告
            if (feedAdShow) {
                FrameLayout advertIv = (FrameLayout) findViewById(R.id.advertIv);
                advertIv.setVisibility(View.VISIBLE);
                QfqAdLoaderUtil.loadFeedAd(getActivity(), advertIv, feedAdCode, null);
                // Clears feedAdShow right after starting the load, so calls during the gap do not
                // load the feed ad again.
                refreshFeedAdLogic();
            }
            // 再处理弹窗的逻辑
            if (isVisible && dialogAdShow) {
                dialogAdShow = false;
                QfqAdLoaderUtil.loadInteractionAd(getActivity(), 2, interactionAdCode, false, new InteractionAd.InterstitialAdListener() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        // A failed load is re-armed the same way as a dismissed ad, after
                        // dialogAdGapTime.
                        refreshDialogAdLogic();
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onDismiss() {
                        refreshDialogAdLogic();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 刷新信息流广告的时间和逻辑
    private void refreshFeedAdLogic() {
        feedAdShow = false;
        // Example: an argument of 30 seconds becomes max(30, 60) * 1000 = 60000 ms. The feed can
        // reload on the first visibility change at least one minute after the last load.
        timerHandler.postDelayed(this::enableFeedAd, feedAdGapTime);// 开启刷新
    }


    // 刷新插屏广告的逻辑
    private void refreshDialogAdLogic() {
        // A negative gap leaves dialogAdShow as it is and schedules nothing. The interstitial
        // stays off for the rest of this instance.
        if(dialogAdGapTime < 0){// 如果没有配置dialogAdGapTime字段 那么不每次都刷新蹦插屏了
            return;
        }
        dialogAdShow = false;
        timerHandler.postDelayed(this::enableDialogAd, dialogAdGapTime);// 开启刷新
    }

    // 开启自定义广告的展示
    private void enableFeedAd(){
        feedAdShow = true;
    }

    // 开启插屏广告的展示
    private void enableDialogAd(){
        dialogAdShow = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Gaps are stored already in milliseconds. The restore branch of onCreateView copies them
        // back without converting again. The show flags are not saved and restart as true, except
        // that the interstitial stays off when its gap is negative.
        outState.putInt(FEED_AD_GAP_SECOND, feedAdGapTime);// 信息流广告刷新时间
        outState.putInt(DIALOG_AD_GAP_SECOND, dialogAdGapTime);// 弹窗广告gap时间
        outState.putString(FEED_AD_CODE, feedAdCode);// 信息流广告代码
        outState.putString(INTERACTION_AD_CODE, interactionAdCode);/// 弹窗代码
        super.onSaveInstanceState(outState);
    }

    /**
     * Called from onCreateView before any ad load. It fills the four ad settings from saved state
     * (already in milliseconds), from fragment arguments (seconds, converted here), or from
     * built-in defaults.
     */
    public void onCreateView(Bundle savedInstanceState){
        if(savedInstanceState != null){// 恢复广告设置
            feedAdGapTime = savedInstanceState.getInt(FEED_AD_GAP_SECOND);// 信息流广告刷新时间
            dialogAdGapTime = savedInstanceState.getInt(DIALOG_AD_GAP_SECOND);// 弹窗广告gap时间
            feedAdCode = savedInstanceState.getString(FEED_AD_CODE);// 信息流广告代码
            interactionAdCode = savedInstanceState.getString(INTERACTION_AD_CODE);/// 弹窗代码
            if (dialogAdGapTime < 0) {
                dialogAdShow = false;
            }
        }else{
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Seconds with a 60-second floor, converted to milliseconds: a missing key or 0
                // gives 60000, and 90 gives 90000.
                feedAdGapTime = Math.max(arguments.getInt(FEED_AD_GAP_SECOND), 60)*1000;// 信息流广告刷新时间
                // -1 marks a missing key. Any other value, including 0 or another negative, is
                // floored to 60 seconds, so -5 gives 60000 and 120 gives 120000.
                dialogAdGapTime = arguments.getInt(DIALOG_AD_GAP_SECOND, -1);// 弹窗广告gap时间
                feedAdCode = arguments.getString(FEED_AD_CODE);// 信息流广告代码
                interactionAdCode = arguments.getString(INTERACTION_AD_CODE);/// 弹窗代码
                if(dialogAdGapTime != -1){
                    dialogAdGapTime = Math.max(dialogAdGapTime, 60)*1000;// 弹窗广告gap时间不小于60秒
                }else{
                    // With no interstitial gap configured, dialogAdShow starts false and no
                    // interstitial is ever requested, so refreshDialogAdLogic is never reached to
                    // re-arm it.
                    dialogAdShow = false;
                }

            } else {// 配置默认的逻辑
                // Without arguments, both ads use a 60-second gap and fixed ad codes.
                feedAdGapTime = 60 * 1000;
                dialogAdGapTime = 60 * 1000;
                feedAdCode = "usercenter_feed";
                interactionAdCode = "usercenter_interaction";
            }
        }
    }

    public static boolean alwaysTrue(String tag, double weight, int seed, boolean flag) {
        return true;
    }

    public static void ignoreFlags(boolean first, boolean second, boolean third) {
    }
}
