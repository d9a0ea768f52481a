/*
 * Shows the habit screen: a grid of today's selected habits, a seven-day strip with a grid of the
 * habits checked off on the chosen day, and statistics. The statistics give the number of recorded
 * days, the first record date and a per-habit count list. The fragment owns three adapters over
 * the shared habit catalogue. A check-off in the selected grid reaches recordHabit, which stores
 * it, then refreshes the finished grid, the counted list and the day total. onResume rebuilds the
 * selected grid when selections changed elsewhere through an all-habits list.
 */
package vip.qqf.common_library.review.habit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.device.common.DrawableRequest;
import app.util.device.TextSpanUtil;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class HabitFragment extends Fragment {
    private final HabitAdapter selectedAdapter = new HabitAdapter(HabitAdapter.TYPE_SELECTED);
    private final HabitAdapter countedAdapter = new HabitAdapter(HabitAdapter.TYPE_COUNTED);
    private final HabitAdapter finishedAdapter = new HabitAdapter(HabitAdapter.TYPE_FINISHED);
    private TextView tvTotal;
    private TextView tvStartDate;
    /**
     * Day label currently highlighted; it starts as today's label so the first selectDate can grey
     * it.
     */
    private TextView tvPreDate;
    private View llEmpty;

    /**
     * Date shown in the finished grid; it stays null until a day is tapped, and recordHabit then
     * falls back to today.
     */
    private String curSelectedDate;

    private void initTodayHabit(View view){
        RecyclerView rvTodayHabits = view.findViewById(R.id.rv_selected);
        rvTodayHabits.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvTodayHabits.setAdapter(selectedAdapter);
        // The callback is set before initData so every check-off on this grid reaches recordHabit.
        selectedAdapter.setHabitFinishedCallback(this::recordHabit);
        selectedAdapter.initData();
    }

    private void initDaily(View view){
        // 获取日期容器
        LinearLayout llWeek = view.findViewById(R.id.ll_week);

        // 获取当前日期和一周的日期
        Calendar calendar = Calendar.getInstance();
        // Clears the time of day so the calendar sits at today's midnight before stepping by whole
        // days.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 获取当前日的"yyyy-MM-dd"的格式
        String curDateStr = DrawableRequest.formatDate(calendar.getTime(), "yyyy-MM-dd");

        // The strip covers seven consecutive days from the Sunday on or before today. Each view's
        // tag holds its yyyy-MM-dd string, which is the suffix of the record
        // key.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK)); // 从本周日开始

        // Each pass builds one label and moves the calendar on a day. For example, on a Wednesday
        // (DAY_OF_WEEK 4) the start offset is 1 - 4 = -3 days, so labels run Sunday to Saturday
        // and the fourth shows today.
        for (int i = 0; i < 7; i++) {
            // 创建日期视图
            TextView tvDay = new TextView(getContext());
            tvDay.setTextSize(12);
            tvDay.setGravity(Gravity.CENTER);

            // 设置日期文本（星期格式）
            String dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINESE);

            // 当天显示“今天”，否则显示星期
            String dateStr = DrawableRequest.formatDate(calendar.getTime(), "yyyy-MM-dd");
            // Today's label is highlighted and kept as tvPreDate, which matches the finished grid
            // because initData loads today.
            if(dateStr.equals(curDateStr)){
                tvPreDate = tvDay;
                tvDay.setText("今天");
                tvDay.setTextColor(Color.parseColor("#6099ff"));
            }else {
                tvDay.setText(dayOfWeek);
                tvDay.setTextColor(Color.parseColor("#808080"));
            }
            tvDay.setTag(dateStr);

            // 添加到布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            tvDay.setLayoutParams(params);
            // The click passes the view itself; selectDate reads the date back from its tag.
            QfqFunctionUtil.setClickEvent(tvDay, ()-> selectDate(tvDay));
            llWeek.addView(tvDay);

            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        RecyclerView rvHabits = view.findViewById(R.id.rv_finished);
        rvHabits.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvHabits.setAdapter(finishedAdapter);
        finishedAdapter.initData();

        llEmpty = view.findViewById(R.id.ll_empty);
        // The empty state shows when no check-off for today matched a catalogue habit.
        llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The start-date text comes straight from storage; until the first check-off the key is unset,
     * and recordHabit fills it in then.
     */
    private void initStatistics(View view){
        tvTotal = view.findViewById(R.id.tv_total);
        updateTotalHabitDay();
        MMKV mmkv = MMKV.defaultMMKV();
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvStartDate.setText(mmkv.decodeString("m_start_record_habit"));

        RecyclerView rvStatistics = view.findViewById(R.id.rv_counted);
        rvStatistics.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStatistics.setAdapter(countedAdapter);
        countedAdapter.initData();
    }

    /**
     * Each key with the m_habit: prefix is one day's record, while the catalogue key m_habit lacks
     * the colon and is not counted. With records for two dates, the label ends in 2 followed by
     * the day suffix.
     */
    private void updateTotalHabitDay() {
        // update total day.
        MMKV mmkv = MMKV.defaultMMKV();
        int totalHabit = 0;
        String[] allKeys = mmkv.allKeys();
        if(allKeys != null){
            for(String key: allKeys){
                if(key.startsWith("m_habit:")){
                    totalHabit++;
                }
            }
        }

        String prev = "累计记录好习惯 ";
        String suffix = totalHabit+"天";
        String colorStr = "#e83c3c";
        TextSpanUtil.setColoredText(tvTotal, prev, suffix, colorStr, 16);
    }

    /**
     * On the first check-off ever, stores and shows the start-of-recording text. The record goes
     * into today's list while the finished grid stays on curSelectedDate. The counted list and day
     * total are then refreshed, and refreshCountedData also saves the catalogue with the new
     * count.
     */
    private void recordHabit(Habit habit){
        MMKV mmkv = MMKV.defaultMMKV();
        if(!mmkv.contains("m_start_record_habit")){
            String tmp = DrawableRequest.formatDate(new Date(), "yyyy年MM月dd日开始记录");
            mmkv.encode("m_start_record_habit", tmp);
            if(tvStartDate != null){
                tvStartDate.setText(tmp);
            }
        }
        if(curSelectedDate == null){
            curSelectedDate = DrawableRequest.formatDate(new Date(), "yyyy-MM-dd");
        }
        finishedAdapter.saveHabitRecord(curSelectedDate, habit);
        if(llEmpty != null){
            llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE: View.VISIBLE);
        }
        countedAdapter.refreshCountedData();
        updateTotalHabitDay();
    }

    /**
     * Tapping the day already highlighted just reloads it; the previous label turns grey even when
     * it is today's, whose text stays the same.
     */
    private void selectDate(TextView tvDate){
        if(tvPreDate != null){
            tvPreDate.setTextColor(Color.parseColor("#808080"));
        }
        tvDate.setTextColor(Color.parseColor("#6099ff"));
        curSelectedDate = tvDate.getTag().toString();
        finishedAdapter.loadFinishedData(curSelectedDate);
        if(llEmpty != null){
            llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE: View.VISIBLE);
        }
        tvPreDate = tvDate;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_habit, container, false);

        initTodayHabit(view);
        initDaily(view);
        initStatistics(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the selected grid only if an all-habits list toggled a selection since the last
        // refresh.
        selectedAdapter.refreshSelectedData();
    }
}
