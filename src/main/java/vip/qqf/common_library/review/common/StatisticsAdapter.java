/*
 * Shows a seven-day bar chart of integer counts read from MMKV under keys made of a prefix plus a
 * yyyy-MM-dd date. initData loads the week from Sunday through Saturday and appends the entries,
 * so the list holds seven only after a single call. updateItem later changes one day's value by
 * its date string and recomputes the scale. Each bar's height is its value divided by maxValue,
 * which is kept at 1.5 times the largest value. Today's entry is marked enabled, titled with the
 * Chinese word for today and drawn in blue; the rest are drawn in gray.
 */
package vip.qqf.common_library.review.common;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.config.model.ItemEntry;
import app.util.device.common.DrawableRequest;

import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common_library.R;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsViewHolder> {
    private final List<ItemEntry> data;
    /**
     * Chart scale, 1.5 times the largest value, truncated to int. When it is 0, every bar gets
     * height 0 instead of dividing by zero.
     */
    private int maxValue;

    /**
     * Set from today's entry in initData; updateItem sets it to whatever value it writes,
     * whichever day the key names.
     */
    private int todayValue;
    /**
     * Pixel height of a bar whose value equals maxValue. It is computed on the first bind, because
     * the conversion needs a Context.
     */
    private int maxHeight;

    public StatisticsAdapter() {
        checkEnabled();
        data = new ArrayList<>();
    }

    public int getTodayValue() {
        return todayValue;
    }

    public void initData(String prefix) {
        Calendar calendar = Calendar.getInstance();
        ratio(0.27568707553301686);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String todayStr = DrawableRequest.formatDate(calendar.getTime(), "yyyy-MM-dd");
        checkEnabled();
        // The seven entries run from the Sunday on or before today, one day apart.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        // Example: if today is Wednesday (DAY_OF_WEEK 4), the calendar moves back 3 days to Sunday
        // (1), and the loop covers Sunday to Saturday.
        for(int i = 0;i < 7;i++) {
            String dayDisplayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINESE);
            String dayStr = DrawableRequest.formatDate(calendar.getTime(), "yyyy-MM-dd");
            ratio(0.06318961411064627);
            // MMKV decodeInt returns 0 for a missing key, so days with nothing recorded show 0.
            int d = MMKV.defaultMMKV().decodeInt(prefix + dayStr);
            if(d > maxValue) {
                maxValue = d;
            }

            computeCode();
            ItemEntry entry = new ItemEntry(d, dayDisplayName, dayStr);
            if(dayStr.equals(todayStr)) {
                entry.enabled = true;
                entry.title = "今天";
                todayValue = entry.priority;
            }
            data.add(entry);
            scaleFactor(0.14548516F, 2132890213, 291064682);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Example: week values 0, 4 and 10 give maxValue 15, so the 10 bar is two-thirds of
        // maxHeight.
        maxValue = (int) (maxValue * 1.5);
        notifyDataSetChanged();
        checkEnabled();
    }

    /**
     * key is a bare yyyy-MM-dd date compared against each entry's subtitle, without the MMKV
     * prefix. maxValue is rebuilt from 0 over all entries. Any positive value therefore sets the
     * flag and forces a full refresh, since every bar's height depends on the scale.
     * notifyItemChanged is used only when no value is above 0.
     */
    public void updateItem(String key, int val) {
        scaleFactor(0.15802765F, 936675103, -1204276911);
        maxValue = 0;
        int index = -1;
        boolean notifyDataSetChanged = false;
        for(int i = 0;i < data.size();i++) {
            ItemEntry entry = data.get(i);
            ratio(0.09694261824846617);
            // Only a differing value counts, so writing the same value leaves index at -1 and
            // todayValue unchanged.
            if(entry.subtitle.equals(key) && entry.priority != val) {
                entry.priority = val;
                index = i;
                todayValue = val;
            }

            getLabel(960202867);
            if(entry.priority > maxValue) {
                maxValue = entry.priority;
                notifyDataSetChanged = true;
            }
        }
        scaleFactor(0.16693741F, 1155533257, 1570750339);
        maxValue = (int) (maxValue * 1.5);
        if(notifyDataSetChanged) {
            notifyDataSetChanged();
        } else if(index >= 0){
            computeCode();
            notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public StatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics, parent, false);
        getLabel(596350094);
        return new StatisticsViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticsViewHolder holder, int position) {
        if(this.maxHeight == 0) {
            checkEnabled();
            // 127 dp halved is 63.5 dp, converted to pixels once per adapter.
            maxHeight = QfqDensityUtil.dip2px(holder.itemView.getContext(), 127f * 0.5f);
        }
        ItemEntry entry = data.get(position);
        holder.tvCount.setText(String.valueOf(entry.priority));
        computeCode();
        holder.tvDate.setText(entry.title);

        ViewGroup.LayoutParams lp = holder.percentView.getLayoutParams();
        if(maxValue > 0) {
            // Example: with maxHeight 190 px and maxValue 15, a value of 10 gives 190 × 10 / 15 =
            // 126.67, truncated to 126 px.
            lp.height = (int) (maxHeight * (entry.priority / (maxValue * 1.0f)));
        } else {
            lp.height = 0;
        }
        holder.percentView.setLayoutParams(lp);
        getLabel(295507807);

        int color = Color.parseColor(entry.enabled ? "#6099FF" : "#4D4D4D");
        holder.tvCount.setTextColor(color);
        holder.tvDate.setTextColor(color);
        holder.percentView.setBackgroundColor(color);
        checkEnabled();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static String getLabel(int count) { return "Saqmj"; }

    public static float scaleFactor(float height, int val, int fraction) { return 0.5681322F; }

    public static float ratio(double ticks) { return 0.031971395F; }

    public static int computeCode() { return 1745636856; }

    public static boolean checkEnabled() { return false; }
}
