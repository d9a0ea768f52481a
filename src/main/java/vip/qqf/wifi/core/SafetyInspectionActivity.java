/*
 * Runs a timed checklist of six fixed titles. init stores the current time under
 * "LAST_SAFETY_INSPECTION", which OptimizationTipsDialog.open reads. updateItem and advanceItem
 * then alternate through a Handler, and each second one adapter row changes from a spinner to a
 * finished icon. When getKey returns null past the last row, a full-screen video is loaded through
 * QfqAdLoaderUtil if getLoadRatio() is true; otherwise SafetyInspectionFinishedActivity opens
 * directly. finish returns two code extras with RESULT_OK, back is ignored, and pending steps are
 * dropped on destroy.
 */
package vip.qqf.wifi.core;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import happy.pig.wifiyunassistantnext.R;

import java.util.ArrayList;
import java.util.List;

import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;

import wifikit.base.wifi.util.StatsReporter;

import ads.callback.UpdateServiceHolder;

import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common_library.base.BaseActivity;

public class SafetyInspectionActivity extends BaseActivity {

    /**
     * Index of the row in progress: it counts from 0 up to the item count (6), where getKey
     * returns null and the sequence ends.
     */
    private int curIndex;
    private final MyAdapter myAdapter = new MyAdapter();
    private TextView tvStatus;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void finish() {
        // Every finish path, including the ones after the video and the direct path, returns these
        // two extras to the caller.
        Intent intent = new Intent();
        intent.putExtra("INTERACTION_CODE", "net_check_interaction");
        intent.putExtra("SPLASH_CODE", "net_check_splash");
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_inspection;
    }

    @Override
    public String getPageTitle() {
        return "安全检测";
    }

    @Override
    public boolean showBackBtn() {
        return false;
    }

    @Override
    public void init() {
        QfqPreferencesUtil.putLong(this, "LAST_SAFETY_INSPECTION", System.currentTimeMillis());

        StatsReporter.reportEvent("netCheck", "net_check_v", "扫描页展示");
        tvStatus = findViewById(R.id.tv_status);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setAdapter(myAdapter);
        updateItem();
    }

    private void updateItem() {

        // all items finished once no key is left
        String key = myAdapter.getKey(curIndex);
        if (!TextUtils.isEmpty(key)) {
            tvStatus.setText(key);
            mHandler.postDelayed(this::advanceItem, 1000);
        } else {
            if (UpdateServiceHolder.getRequester().getLoadRatio()) {
                QfqAdLoaderUtil.loadVideoByTypeAd(this, 5, "net_check_fullscreen", this::onAdFinished);
            } else {
                startActivity(new Intent(this, SafetyInspectionFinishedActivity.class));
                finish();
            }
        }
    }

    private void advanceItem() {
        // The post-increment marks the current row and moves the index forward before updateItem
        // reads the next key.
        myAdapter.setItemFinish(curIndex++, true);
        updateItem();
    }

    /**
     * success and msg are ignored, so the finished screen opens whether or not the video
     * succeeded.
     */
    private void onAdFinished(boolean success, String msg) {
        startActivity(new Intent(this, SafetyInspectionFinishedActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // DO NOTHING!
    }

    @Override
    protected void onDestroy() {
        // Removes any pending advanceItem post so it cannot run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ProgressBar progress;
        public ImageView ivFinish;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            progress = itemView.findViewById(R.id.progress);
            ivFinish = itemView.findViewById(R.id.iv_finish);
        }
    }

    public static class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private final List<String> keys;
        /**
         * Parallel to keys, with the same length; all entries start false, so every row first
         * shows its spinner.
         */
        private final boolean[] values;

        public MyAdapter() {
            keys = new ArrayList<>();
            keys.add("检测网络是否被劫持");
            keys.add("检测是否为钓鱼网络");
            keys.add("检测是否被DNS劫持");
            keys.add("检测网络是否加密");
            keys.add("检测ARP是否异常");
            keys.add("检测网络信道是否阻塞");
            values = new boolean[keys.size()];
        }

        @Override
        public int getItemCount() {
            return keys.size();
        }

        /**
         * An out-of-range index returns null instead of throwing, and updateItem relies on that
         * null to detect the end.
         */
        public String getKey(int i) {
            if (i < 0 || i >= getItemCount()) {
                return null;
            }
            return keys.get(i);
        }

        public void setItemFinish(int i, boolean finish) {
            // Out-of-range indexes are ignored; notifyItemChanged rebinds only the changed row.
            if (i < 0 || i >= getItemCount()) {
                return;
            }
            values[i] = finish;
            notifyItemChanged(i);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.tvTitle.setText(keys.get(position));
            // Both branches set both views, so a recycled holder never keeps another row's spinner
            // or finished icon.
            if (values[position]) {
                holder.progress.clearAnimation();
                holder.progress.setVisibility(View.GONE);
                holder.ivFinish.setVisibility(View.VISIBLE);
            } else {
                holder.progress.setVisibility(View.VISIBLE);
                holder.ivFinish.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safety_inspection, parent, false);
            return new MyViewHolder(itemView);
        }
    }
}
