/*
 * Shows the user's coin balance, estimated cash and today's coins, plus a list of menu entries.
 * When the view is created it binds the views and subscribes to balance and menu LiveData from the
 * UserCenterViewModel singleton. Each time the fragment becomes visible it asks the view model to
 * reload withdraw data, which then reaches updateBalance. A menu tap first goes to an optional
 * listener from the view model, which can consume it; otherwise the item key picks where to
 * navigate. Rapid repeated taps on the coin icon or on the version entry open hidden pages.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import ran2.vnhox2.eomllbukfqbng.info.QfqInfoActivity;
import ran2.vnhox2.eomllbukfqbng.storage.QfqBaseDataModel;

import app.util.WebNavigator;
import app.update.checker.UpdateCheckerHolder;
import app.user.MenuItem;
import app.user.UserCenterViewModel;

import app.withdraw.WithdrawManager;

import vip.qqf.common.base.QfqBaseFragment;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class QfqUserAccountFragment extends QfqBaseFragment {

  private TextView tvCoin;
  private TextView tvCash;
  private TextView tvTodayCoin;
  private RecyclerView rvList;

  /**
   * Time of the last coin tap, and how many taps in a row each came within 800 ms of the one
   * before.
   */
  private long clickCoinTime;
  private long clickCoinCount;

  /**
   * The same pair for the version menu entry; kept on the fragment so the count survives when a
   * new adapter replaces the old one.
   */
  private long lastVersionClickedTime = 0;
  private long lastVersionClickedCount = 0;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_qfq_user_account, container, false);
    tvCoin = view.findViewById(R.id.tv_coin);
    tvCash = view.findViewById(R.id.tv_cash);
    tvTodayCoin = view.findViewById(R.id.tv_today_coin);
    rvList = view.findViewById(R.id.rv_list);
    View withdrawView = view.findViewById(R.id.iv_withdraw);
    QfqFunctionUtil.setClickEvent(withdrawView, this::openMyPage);
    //请求数据
    observeMoney();
    setList();

    view.findViewById(R.id.iv_coin).setOnClickListener(this::onCoinClick);
    return view;
  }

  private void observeMoney() {
    UserCenterViewModel.getInstance()
        .observeWithdrawList(getViewLifecycleOwner(), this::updateBalance);

  }

  private void setList() {
    UserCenterViewModel.getInstance().getMenuItemsLiveData()
        .observe(getViewLifecycleOwner(), this::showList);
  }

  private void openMyPage() {
    WithdrawManager.showWithdrawEntry(getContext(), "我的页面v2");
  }

  /**
   * A null or empty emission keeps whatever adapter is already set; every non-empty emission
   * builds a new adapter.
   */
  private void showList(List<MenuItem> list) {
    if (list == null || list.isEmpty()) {
      return;
    }
    MyAdapter adapter = new MyAdapter(list);
    rvList.setAdapter(adapter);
  }


  @Override
  public void onFragmentVisible(boolean isVisibleToUser) {
    super.onFragmentVisible(isVisibleToUser);
    // Only becoming visible triggers a reload; the result comes back through the observer set up
    // in observeMoney.
    if (isVisibleToUser) {
      UserCenterViewModel.getInstance().loadWithdrawData();
    }
  }

  private void updateBalance(@Nullable QfqBaseDataModel data) {
    // Missing data or ext leaves the previous texts in place.
    if (data == null || data.ext == null) {
      return;
    }
    tvCoin.setText(String.valueOf(data.ext.getCoin()));
    // Example: a cash value of 12.345 is shown as "约12.3¥" (one decimal, default locale).
    tvCash.setText(String.format(Locale.getDefault(), "约%.1f¥", data.ext.getCash()));
    tvTodayCoin.setText(String.format(Locale.getDefault(), "今日获得：%d金币", data.ext.getToday()));
  }

  // 15 quick taps on the coin open the info page
  private void onCoinClick(View view) {
    // Example: taps each under 800 ms apart count 1, 2, ... 15; the fifteenth opens the info page
    // and resets to 0. Any gap over 800 ms restarts the count at 1.
    if (System.currentTimeMillis() - clickCoinTime > 800) {
      clickCoinCount = 1;
    } else {

      clickCoinCount++;
      if (clickCoinCount == 15) {
        clickCoinCount = 0;
        QfqInfoActivity.open(getContext());
      }
    }
    clickCoinTime = System.currentTimeMillis();
  }



  /**
   * Inner, not static, so it can use getActivity() and the fragment's version-tap fields.
   */
  public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private final List<MenuItem> mData;

    public MyAdapter(List<MenuItem> data) {
      mData = data;
    }

    @Override
    public int getItemCount() {
      return mData.size();
    }

    /**
     * If the view model's listener returns true, the click is handled there; keys not listed below
     * do nothing.
     */
    private void onItemClick(int position, MenuItem item, View view) {
      UserCenterViewModel.OnMenuItemClickListener listener = UserCenterViewModel.getInstance()
          .getApiClient();
      if (listener != null && listener.onItemClick(position, item)) {
        return;
      }

      switch (item.key) {
        case "withdraw":
        case "beanDetail":
          WebNavigator.openCashOutList(getActivity());
          break;
        case "person":
          WebNavigator.openProfile(getActivity());
          break;
        case "feedback":
          WebNavigator.openFeedback(getActivity());
          break;
        case "version":
          // a single tap checks for updates, 7 quick taps open the debug page
          if (System.currentTimeMillis() - lastVersionClickedTime > 800) {
            lastVersionClickedCount = 1;
            UpdateCheckerHolder.getChecker().check(getActivity(), true);
          } else {
            lastVersionClickedCount++;
            if (lastVersionClickedCount == 7) {
              lastVersionClickedCount = 0;
              WebNavigator.openDebugPage(getActivity());
            }
          }
          lastVersionClickedTime = System.currentTimeMillis();
          break;
        case "privacy":
          WebNavigator.openPrivacyWebActivity(getActivity());
          break;
        case "agreement":
          WebNavigator.openUserProtocol(getActivity());
          break;
      }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
      return new MyViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.layout_usercenter_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
      MenuItem menuItem = mData.get(position);
      holder.tvTitle.setText(menuItem.title);
      holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(menuItem.iconRes, 0, 0, 0);
      holder.tvMore.setText(menuItem.subtitle);
      // The position is captured when the row is bound and is passed unchanged to the listener.
      holder.itemView.setOnClickListener(v -> {
        onItemClick(position, menuItem, v);
      });
    }
  }


  public static class MyViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle;
    public TextView tvMore;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      tvTitle = itemView.findViewById(R.id.infoTv);
      tvMore = itemView.findViewById(R.id.moreTv);
    }

  }
}
