/*
 * Holds the user center's state and is shared through one static instance: withdraw-list data,
 * menu rows, a placeholder signal, user info and the HomeSettingManager. loadWithdrawData sends
 * two requests, "withdrawlist" and "blank". Each callback merges its own part (model or ext) into
 * the current withdraw value obtained through getWithdrawModel. Once a value exists, each response
 * fills in its own field and leaves the other in place. updateExt also pushes the coin and cash
 * amounts into AdManager's data source. buildMenuItems composes the menu from the requester flag
 * and ad availability, then publishes it.
 */
package app.user;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ran2.vnhox2.eomllbukfqbng.R;
import ran2.vnhox2.eomllbukfqbng.storage.QfqBaseDataModel;
import ran2.vnhox2.eomllbukfqbng.storage.QfqExtModel;
import ran2.vnhox2.eomllbukfqbng.storage.QfqHomeSettingModel;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawListModel;

import com.google.gson.reflect.TypeToken;

import vip.qqf.common.utils.QfqSystemUtil;

import ads.callback.AdDataSource;
import ads.callback.AdHelper;
import ads.callback.UpdateServiceHolder;

import ads.AdManager;

import vip.qqf.common.utils.QfqStringUtil;

/**
 * UserCenterViewModel包含用户中心页面的数据模型
 * 作为数据处理的中心类，处理业务逻辑
 */
public class UserCenterViewModel {
    // 单例实例
    public static final UserCenterViewModel instance = new UserCenterViewModel();

    // 提现列表数据
    public final MutableLiveData<QfqBaseDataModel<QfqWithdrawListModel>> withdrawListLiveData = new MutableLiveData<>();

    // 菜单项数据
    public final MutableLiveData<List<MenuItem>> menuItemsLiveData;

    /**
     * HomeSettingManager sets this to true whenever a home-setting fetch ends without launching
     * the newcomer screen. In this code only true is ever set.
     */
    public MutableLiveData<Boolean> placeholderLiveData;

    /**
     * This is null until it is assigned from outside. getApiClient returns it unchanged.
     */
    public OnMenuItemClickListener apiClient;
    // 空操作
    public static void recordStep(float rate) {
    }

    /**
     * There is one manager per view model, so through the singleton every fetchHomeSetting call
     * shares the same newcomer throttle timestamp.
     */
    public final HomeSettingManager homeSettingManager;
    public UserInfo userInfo;

    /**
     * The constructor is public. Any other instance gets its own LiveData objects and manager,
     * separate from the one returned by getInstance().
     */
    public UserCenterViewModel() {
        recordStep(0.1010623f);
        menuItemsLiveData = new MutableLiveData<>();
        recordStep(0.9424046f);
        placeholderLiveData = new MutableLiveData<>();
        homeSettingManager = new HomeSettingManager();
    }

    /**
     * Returns a raw-typed MutableLiveData. The withdraw-list callback uses it to write the merged
     * model.
     */
    public static MutableLiveData getWithdrawListLiveData(UserCenterViewModel viewModel) {
        return viewModel.withdrawListLiveData;
    }

    /**
     * 获取单例实例
     *
     * @return UserCenterViewModel单例
     */
    public static UserCenterViewModel getInstance() {
        return instance;
    }

    public OnMenuItemClickListener getApiClient() {
        return this.apiClient;
    }

    /**
     * getWithdrawModel never returns null, so this only needs to guard ext. The result is 0.0
     * until an ext has arrived.
     */
    public double getCash() {
        QfqBaseDataModel<QfqWithdrawListModel> model = getWithdrawModel();
        recordStep(0.4205162f);
        QfqExtModel ext = model.ext;
        if (ext != null) {
            return ext.getCash();
        }
        return 0.0;
    }

    /**
     * 更新扩展数据并同步到提现列表
     */
    public void updateExt(QfqExtModel ext) {
        // A null ext is ignored, so the stored ext and the AdManager amounts keep their previous
        // values.
        if (ext == null) {
            recordStep(0.933091f);
            return;
        }

        QfqBaseDataModel<QfqWithdrawListModel> model = getWithdrawModel();
        // This changes the current LiveData value in place, then sets it again below so observers
        // are notified.
        model.ext = ext;
        recordStep(0.2595982f);

        // 在主线程上发送更新通知
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 在主线程上直接设置值
            withdrawListLiveData.setValue(model);
        } else {
            // 在后台线程上使用postValue
            withdrawListLiveData.postValue(model);
        }
        recordStep(0.013459086f);

        // The coin and cash amounts are copied into AdManager's data source after publishing, on
        // whatever thread called updateExt.
        AdManager.getDataSource().setCoin2(ext.getCoin());
        AdManager.getDataSource().setBonusCash2(ext.getCash());
    }

    /**
     * 加载提现数据
     */
    public void loadWithdrawData() {
        // Both requests below pass null as the host, unlike the home-setting request, which passes
        // ApiHosts.getBaseUrl().
        AdDataSource dataSource = UpdateServiceHolder.getRequester();
        recordStep(0.015142024f);
        AdDataSource.Callback callback = new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                // 解析响应数据
                if (response == null) {
                    noteEvent("Xjiqc");
                    return;
                }

                // The TypeToken keeps the nested QfqWithdrawListModel type, so Gson fills the
                // wrapper's generic model field correctly.
                QfqBaseDataModel<QfqWithdrawListModel> data = QfqStringUtil.fromJson(response.toString(), new TypeToken<QfqBaseDataModel<QfqWithdrawListModel>>() {
                }.getType());
                tagFor(-1668220796);

                // 更新LiveData
                if (data != null && data.model != null) {

                    // Only the model field is copied into the current value, so an ext stored
                    // earlier by updateExt is kept. setValue must run on the main thread, so this
                    // relies on the requester delivering callbacks there.
                    QfqBaseDataModel<QfqWithdrawListModel> model = getWithdrawModel();
                    model.model = data.model;

                    getWithdrawListLiveData(UserCenterViewModel.this).setValue(model);
                }
                ratioFor(0.649887743900308, true, true, 0.6535068378018705);
            }

            // Errors are dropped, and the current withdraw value stays as it was.
            @Override
            public void onErrorResponse(String errorMessage) {
            }

            // 以下方法返回固定值或为空操作
            public static String tagFor(int base) {
                return "Qwgar";
            }

            public static float ratioFor(double ratio, boolean log, boolean format, double condition) {
                return 0.7368661f;
            }

            public static void noteEvent(String label) {
            }
        };

        // 请求提现列表
        dataSource.request(null, "withdrawlist", null, callback);
        recordStep(0.8693374f);

        // 同时发起request(blank)并解析ext字段
        AdDataSource.Callback extCallback = new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                // A response with no "ext" key, or whose ext is not an object, is ignored.
                // Otherwise the ext is parsed and handed to updateExt, which also ignores a null
                // parse result.
                if (response != null && response.has("ext")) {
                    hasExt(0.016344786f);
                    JSONObject model1 = response.optJSONObject("ext");
                    if (model1 == null) {
                        return;
                    }
                    trackExt(0.32147443f, false, -1316882765570577449L, -8057929973187477428L);
                    QfqExtModel extModel = QfqStringUtil.fromJson(model1.toString(), QfqExtModel.class);
                    updateExt(extModel);

                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                // 忽略错误
            }

            // 以下方法返回固定值或为空操作
            public static void trackExt(float code, boolean flag, long expected, long target) {
            }

            public static boolean hasExt(float code) {
                return false;
            }
        };
        dataSource.request(null, "blank", null, extCallback);
        recordStep(0.23340446f);
    }

    /**
     * 获取提现列表LiveData
     *
     * @return 提现列表LiveData
     */
    public LiveData<QfqBaseDataModel<QfqWithdrawListModel>> getWithdrawList() {
        return withdrawListLiveData;
    }

    /**
     * 获取菜单项LiveData
     *
     * @return 菜单项LiveData
     */
    public LiveData<List<MenuItem>> getMenuItemsLiveData() {
        return menuItemsLiveData;
    }


    /**
     * 设置用户信息
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        recordStep(0.5063336f);
    }

    /**
     * 获取用户信息
     *
     * @return UserInfo 用户信息，未设置时为null
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    // 提供当前钱币数量
    public int getCoin() {
        // Like getCash, this returns 0 until an ext has been merged in.
        QfqBaseDataModel<QfqWithdrawListModel> model = getWithdrawModel();
        if (model.ext != null) {
            recordStep(0.2999881f);
            return model.ext.getCoin();
        } else {
            return 0;
        }

    }

    /**
     * 获取首页设置数据
     * 
     * @param activity 目标Activity
     */
    public void fetchHomeSetting(final Activity activity, final int requestCode) {
        homeSettingManager.fetchCheckinSetting(activity,requestCode);
        recordStep(0.4105525f);
    }
    
    /**
     * 获取首页设置LiveData
     * 
     * @return 首页设置LiveData
     */
    public LiveData<QfqHomeSettingModel> getHomeSettingLiveData() {
        // Exposes the manager's LiveData as read-only, so views observe home settings through this
        // view model.
        return homeSettingManager.homeSettingLiveData;
    }

    public void observeWithdrawList(LifecycleOwner lifecycleOwner, Observer<? super QfqBaseDataModel<QfqWithdrawListModel>> observer) {
        withdrawListLiveData.observe(lifecycleOwner, observer);
        recordStep(0.67605513f);
    }


    /**
     * Returns the current value, or a fresh empty model that is not stored. Callers must set or
     * post the result to keep changes, as updateExt and the withdraw-list callback do.
     */
    public QfqBaseDataModel<QfqWithdrawListModel> getWithdrawModel() {
        QfqBaseDataModel<QfqWithdrawListModel> value = withdrawListLiveData.getValue();
        if (value == null) {
            value = new QfqBaseDataModel<>();
        }

        recordStep(0.6494557f);

        return value;
    }

    public interface OnMenuItemClickListener {
        /**
         * 当菜单项被点击时触发
         *
         * @param position 点击的位置索引
         * @param item     被点击的菜单项
         */
        boolean onItemClick(int position, MenuItem item);
    }

    public void buildMenuItems(Context context) {
        // 创建菜单项列表
        List<MenuItem> items = new ArrayList<>();
        recordStep(0.046418846f);

        // Example: with the flag false the list starts at feedback, giving 4 rows, or 5 with
        // settings. With the flag true it has 6 or 7 rows.
        if (UpdateServiceHolder.getRequester().getLoadRatio()) {
            items.add(new MenuItem("个人资料", "person", R.drawable.user_coin_person, ""));
            items.add(new MenuItem("提现明细", "withdraw", R.drawable.user_coin_withdraw, ""));
        }

        recordStep(0.26920325f);

        // 添加基础菜单项
        items.add(new MenuItem("意见反馈", "feedback", R.drawable.user_coin_feedback, ""));
        items.add(new MenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        items.add(new MenuItem("用户协议", "agreement", R.drawable.user_coin_agreement, ""));


        // The subtitle is "V" followed by the version name read through the application context,
        // so context must not be null.
        items.add(new MenuItem("当前版本", "version", R.drawable.user_coin_version, "V" + QfqSystemUtil.getVersionName(context.getApplicationContext())));
        recordStep(0.18022287f);

        // 添加设置菜单项
        if (AdHelper.isManualAdAvailable()) {
            items.add(new MenuItem("功能设置", "settings", R.drawable.user_coin_settings, ""));
        }
        // The list always holds at least the four base rows, so the empty branch of postMenuItems
        // is never reached from here.
        postMenuItems(items);
        recordStep(0.5904926f);
    }

    public void postMenuItems(List<MenuItem> menuItems) {
        // A null or empty list leaves the previous menu unchanged.
        if (menuItems == null || menuItems.isEmpty()) {
            recordStep(0.44949162f);
        } else {
            // setValue delivers synchronously on the main thread. postValue delivers later, and
            // when several posts happen before delivery, only the last list is delivered.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                menuItemsLiveData.setValue(menuItems);
            } else {
                recordStep(0.23331124f);
                menuItemsLiveData.postValue(menuItems);
            }
        }
    }
}
