/*
 * Backs four RecyclerView lists of habits: the full catalogue, the habits chosen for today, those
 * with a nonzero count, and those checked off on a given date. Every list holds the same Habit
 * objects as the shared static catalogue, so a change made through one list shows in the others.
 * The catalogue's selected, count and finished fields persist as one JSON list under m_habit in
 * MMKV. Each day's check-offs are a JSON list of names under m_habit: plus the yyyy-MM-dd date.
 * Two static dirty flags pass changes between adapters, and each refresh method clears its flag
 * after saving.
 */
package vip.qqf.common_library.review.habit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import app.util.device.common.DrawableRequest;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqStringUtil;
import vip.qqf.common_library.R;

public class HabitAdapter extends RecyclerView.Adapter<HabitViewHolder> {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_COUNTED = 2;
    public static final int TYPE_FINISHED = 3;
    /**
     * Ten-habit catalogue built in the static block; adapters list these objects rather than
     * copies, so setSelected, setCount and setFinished on a row change the catalogue itself.
     */
    public static final List<Habit> DATA = new ArrayList<>();
    /**
     * Set when a habit in a TYPE_SELECTED list is checked off; refreshCountedData rebuilds only
     * while it is true and resets it after saving. Being static, it is shared by every adapter
     * instance.
     */
    private static boolean countedChange;
    /**
     * Set when a TYPE_ALL row toggles selection; refreshSelectedData consumes and clears it.
     */
    private static boolean selectedChange;

    /**
     * Fired after a tap in the selected list marks a habit finished and raises its count, so the
     * host can store the check-off.
     */
    public interface HabitFinishedCallback{
        void onHabitFinished(Habit habit);
    }

    static {
        DATA.add(new Habit("醒来喝水", R.mipmap.ic_habit_01, "#FFF3E5"));
        DATA.add(new Habit("吃早餐", R.mipmap.ic_habit_02, "#F1FFE7"));
        DATA.add(new Habit("睡前刷牙", R.mipmap.ic_habit_03, "#EBF8FF"));
        DATA.add(new Habit("防晒", R.mipmap.ic_habit_04, "#FEE8E8"));
        DATA.add(new Habit("跑步", R.mipmap.ic_habit_05, "#E9F3FF"));
        DATA.add(new Habit("早睡", R.mipmap.ic_habit_06, "#FEF5E7"));
        DATA.add(new Habit("阅读", R.mipmap.ic_habit_07, "#DEFFF1"));
        DATA.add(new Habit("吃水果", R.mipmap.ic_habit_08, "#EFFFE5"));
        DATA.add(new Habit("练习新技能", R.mipmap.ic_habit_09, "#E7F5FF"));
        DATA.add(new Habit("护肤", R.mipmap.ic_habit_10, "#DEFEFF"));

        // data store
        String json = MMKV.defaultMMKV().decodeString("m_habit");
        // Restores saved state onto the defaults by matching names. A stored entry whose name is
        // not in the catalogue is dropped, and a catalogue habit with no stored match keeps its
        // defaults. When nothing is stored (decoded list is null), the first two habits start out
        // selected.
        List<Habit> habitList = QfqStringUtil.fromJson(json, new TypeToken<List<Habit>>(){}.getType());
        if(habitList == null){
            DATA.get(0).setSelected(true);
            DATA.get(1).setSelected(true);
        }else {
            for(Habit habit: DATA) {
                for (Habit tmp : habitList) {
                    if (TextUtils.equals(tmp.getName(), habit.getName())) {
                        habit.setSelected(tmp.isSelected());
                        habit.setCount(tmp.getCount());
                        habit.setFinished(tmp.isFinished());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rows for this instance, chosen from DATA by type; for TYPE_SELECTED they end with one extra
     * placeholder Habit that opens EditHabitActivity instead of being checked off.
     */
    private final List<Habit> data = new ArrayList<>();
    /**
     * Names checked off, in order, for the date last loaded; saveHabitRecord appends to it and
     * writes it back under today's key.
     */
    private final List<String> finishedData = new ArrayList<>();
    private HabitFinishedCallback habitFinishedCallback;

    private final int type;

    public HabitAdapter(int type){
        this.type = type;
    }

    /**
     * True only when the day's stored name list exists and contains the name; an empty name or a
     * missing or unparsable record gives false.
     */
    private boolean isHabitFinished(String habitName, String dateStr){
        if(TextUtils.isEmpty(habitName)){
            return false;
        }
        String json = MMKV.defaultMMKV().decodeString("m_habit:"+dateStr);
        List<String> finishedList = QfqStringUtil.fromJson(json, new TypeToken<List<String>>(){}.getType());
        if(finishedList != null){
            return finishedList.contains(habitName);
        }
        return false;
    }

    /**
     * Writes the whole catalogue, unselected habits included, so that the static block can restore
     * selection, count and finished state after a restart.
     */
    private void saveData(){
        // data store
        MMKV.defaultMMKV().encode("m_habit", QfqStringUtil.toJson(DATA));
    }

    /**
     * Position is read at click time because rows can move after binding. In the selected list, a
     * tap on an unfinished habit finishes it and adds one to its count, so repeat taps do nothing
     * until initData recomputes finished from the day's record. In the all-habits list a tap flips
     * selection, and other types ignore taps. Neither path saves here; persistence waits for the
     * refresh methods.
     */
    private void onItemClick(HabitViewHolder holder){
        int pos = holder.getAdapterPosition();
        Habit habit = data.get(pos);
        if(this.type == TYPE_SELECTED){
            if("添加习惯".equals(habit.getName())){
                Intent intent = new Intent(holder.itemView.getContext(), EditHabitActivity.class);
                holder.itemView.getContext().startActivity(intent);
            }else if(!habit.isFinished()){
                habit.setFinished(true);
                habit.setCount(habit.getCount()+1);
                notifyItemChanged(pos);
                countedChange = true;
                if(habitFinishedCallback != null){
                    habitFinishedCallback.onHabitFinished(habit);
                }
            }
        }else if(this.type == TYPE_ALL) {
            selectedChange = true;
            habit.setSelected(!habit.isSelected());
            notifyItemChanged(pos);
        }
    }

    @NonNull
    @Override
    public HabitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // The layout depends only on this adapter's type, not on viewType; an unrecognised type
        // falls through to the all-habits layout.
        switch (this.type){
            case TYPE_ALL:
            default:
                layoutId = R.layout.item_habit_all;
                break;
            case TYPE_SELECTED:
                layoutId = R.layout.item_habit_selected;
                break;
            case TYPE_COUNTED:
                layoutId = R.layout.item_habit_counted;
                break;
            case TYPE_FINISHED:
                layoutId = R.layout.item_habit_finished;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new HabitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HabitViewHolder holder, int position) {
        Habit habit = data.get(position);
        holder.setData(this.type, habit, getItemCount());
        // The click handler is re-attached on every bind and finds its row through the holder, not
        // through the captured position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(holder));
    }

    /**
     * Appends rows from the catalogue for this type without clearing first, and the fragment calls
     * it once per adapter. The selected list replaces each habit's restored finished flag with
     * whether today's record names it. The finished list delegates to loadFinishedData for today.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void initData() {
        String dateStr = DrawableRequest.formatDate(new Date(), "yyyy-MM-dd");
        switch (this.type){
            case TYPE_ALL:
            default:
                for(Habit tmp: DATA){
                    data.add(tmp);
                }
                break;
            case TYPE_SELECTED:
                for(Habit tmp: DATA){
                    if(tmp.isSelected()){
                        tmp.setFinished(isHabitFinished(tmp.getName(), dateStr));
                        data.add(tmp);
                    }
                }
                // The placeholder has an empty color string; onItemClick recognises it by name.
                data.add(new Habit("添加习惯", R.mipmap.ic_add_habit, ""));
                break;
            case TYPE_COUNTED:
                for(Habit tmp: DATA){
                    if(tmp.getCount() > 0){
                        data.add(tmp);
                    }
                }
                break;
            case TYPE_FINISHED:
                loadFinishedData(dateStr);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Acts only on the counted adapter and only after a check-off: it rebuilds from counts, saves
     * DATA with the new count, then clears the shared flag, so a second call with no new check-off
     * does nothing.
     */
    public void refreshCountedData() {
        if(!countedChange || this.type != TYPE_COUNTED) return;

        data.clear();
        for(Habit tmp: DATA){
            if(tmp.getCount() > 0){
                data.add(tmp);
            }
        }
        notifyDataSetChanged();
        saveData();
        countedChange = false;
    }

    /**
     * Same pattern for selection; the placeholder is appended again because clear removed it.
     */
    public void refreshSelectedData() {
        if(!selectedChange || this.type != TYPE_SELECTED) return;

        data.clear();
        for(Habit tmp: DATA){
            if(tmp.isSelected()){
                data.add(tmp);
            }
        }
        data.add(new Habit("添加习惯", R.mipmap.ic_add_habit, ""));
        notifyDataSetChanged();
        saveData();
        selectedChange = false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void loadFinishedData(String dateStr) {
        if(this.type != TYPE_FINISHED) return;

        // 第一步：清空并加载基础打卡记录
        data.clear();
        finishedData.clear();

        String json = MMKV.defaultMMKV().decodeString("m_habit:" + dateStr);
        List<String> freshList = QfqStringUtil.fromJson(json, new TypeToken<List<String>>() {}.getType());

        if (freshList != null) {
            // 第二步：按打卡顺序匹配Habit数据
            for (String habitName : freshList) {
                for (Habit habit : DATA) {
                    if (habitName.equals(habit.getName())) {
                        data.add(habit);
                        break;
                    }
                }
            }

            // 第三步：动态排列逻辑（保持最前5个，后序倒序）
            if (data.size() > 5 && data.size() <= 10) {
                // 保存前5个不变的Habit
                ArrayList<Habit> top5 = new ArrayList<>(data.subList(0, 5));

                // 提取并反转后面的Habit
                ArrayList<Habit> reversedRest = new ArrayList<>(data.subList(5, data.size()));
                Collections.reverse(reversedRest);

                // 计算需要填充的空Habit数量（补齐到10个）
                int requiredEmpty = 10 - data.size();

                // 重新构建数据集
                data.clear();
                data.addAll(top5);
                // 添加空Habit填充
                for (int i = 0; i < requiredEmpty; i++) {
                    data.add(new Habit());
                }
                // 添加反转后的剩余Habit
                data.addAll(reversedRest);
            }

            // 保存原始打卡记录（用于后续操作）
            finishedData.addAll(freshList);
        }

        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void saveHabitRecord(String dateStr, Habit habit) {
        String todayDateStr = DrawableRequest.formatDate(new Date(), "yyyy-MM-dd");
        if (!todayDateStr.equals(dateStr)){
            finishedData.clear();
            String json = MMKV.defaultMMKV().decodeString("m_habit:"+todayDateStr);
            List<String> freshList = QfqStringUtil.fromJson(json, new TypeToken<List<String>>(){}.getType());
            if(freshList != null){
                finishedData.addAll(freshList);
            }
        }
        if(finishedData.contains(habit.getName())){
            return;
        }
        finishedData.add(habit.getName());
        MMKV.defaultMMKV().encode("m_habit:"+todayDateStr, QfqStringUtil.toJson(finishedData));
        loadFinishedData(dateStr);
    }

    /**
     * Only taps in a TYPE_SELECTED list fire it; without a callback, a check-off changes only the
     * in-memory habit.
     */
    public void setHabitFinishedCallback(HabitFinishedCallback habitFinishedCallback) {
        this.habitFinishedCallback = habitFinishedCallback;
    }
}
