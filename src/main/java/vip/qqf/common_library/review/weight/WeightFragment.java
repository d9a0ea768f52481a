/*
 * Shows current weight, a weight goal, a BMI panel and a seven-column history grid, all kept in
 * the default MMKV store. initView loads stored height, weight and goal; each edit button opens
 * EditInfoActivity with its own request code, and onActivityResult routes the returned number to a
 * method that updates the field, the text and storage. The BMI panel and the add-height prompt are
 * ViewStubs inflated on demand: the prompt when no height is stored, the panel the first time a
 * positive height is known, which also hides the prompt.
 */
package vip.qqf.common_library.review.weight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.Locale;

import app.util.device.common.DrawableRequest;
import app.util.device.TextSpanUtil;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;
import vip.qqf.common_library.review.common.StatisticsAdapter;

public class WeightFragment extends Fragment {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to decide
     * which stored value the returned number replaces.
     */
    private static final int REQ_EDIT_WEIGHT = 1;
    private static final int REQ_EDIT_WEIGHT_GOAL = 2;
    private static final int REQ_ADD_HEIGHT = 3;

    private StatisticsAdapter mAdapter = new StatisticsAdapter();
    private ViewStub bmiStub;
    private TextView tvBmi;
    private TextView tvStatus;
    private TextView tvCurWeight;
    private TextView tvEditWeight;
    private TextView tvGoal;
    private TextView tvEditGoal;
    /**
     * Each stub field is set to null once inflated, because a ViewStub leaves the hierarchy after
     * its first inflate and cannot be inflated again.
     */
    private ViewStub addHeightStub;
    private View addHeightView;

    /**
     * In-memory copies of the stored values; updateBmi reads these fields, so each edit method
     * assigns its field before calling it.
     */
    private int curHeight;
    private int curWeight;
    private int goal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weight, container, false);

        addHeightStub = view.findViewById(R.id.stub_add_height);
        bmiStub = view.findViewById(R.id.stub_bmi);
        tvCurWeight = view.findViewById(R.id.tv_cur_weight);
        tvEditWeight = view.findViewById(R.id.tv_edit_weight);
        tvGoal = view.findViewById(R.id.tv_goal);
        tvEditGoal = view.findViewById(R.id.tv_edit_goal);

        RecyclerView rvHistogram = view.findViewById(R.id.rv_histogram);
        rvHistogram.setLayoutManager(new GridLayoutManager(getContext(), 7));
        if (getContext() != null) {
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
                    DividerItemDecoration.HORIZONTAL);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ver_divider);
            if (drawable != null) {
                decoration.setDrawable(drawable);
            }
            rvHistogram.addItemDecoration(decoration);
        }
        rvHistogram.setAdapter(mAdapter);

        initView();

        return view;
    }

    private void initView() {
        // The prefix must match the per-day key written in editWeight so the adapter sees the same
        // daily entries.
        mAdapter.initData("M_WEIGHT:");

        MMKV kv = MMKV.defaultMMKV();
        // Keys never written read as 0, which the code treats as "not set" for height, weight and
        // goal.
        curHeight = kv.decodeInt("BMI_HEIGHT");
        curWeight = kv.decodeInt("BMI_WEIGHT");
        goal = kv.decodeInt("BMI_WEIGHT_GOAL");

        TextSpanUtil.setStyledText(tvCurWeight, "当前 ", " 斤", curWeight, "#333333", 25);
        TextSpanUtil.setStyledText(tvGoal, "目标 ", " 斤", goal, "#333333", 25);

        // With a stored height the BMI panel is inflated straight away; otherwise only the prompt
        // for entering a height appears.
        if (curHeight > 0) {
            updateBmi();
        } else {
            inflateAddHeight();
        }

        tvEditWeight.setOnClickListener(this::onEditWeightClick);
        tvEditGoal.setOnClickListener(this::onEditGoalClick);
    }

    private void inflateAddHeight() {
        if (addHeightStub == null) return;
        addHeightView = addHeightStub.inflate();
        addHeightStub = null;

        // Tapping the prompt opens the editor with no KEY_VALUE, so the height field starts empty.
        QfqFunctionUtil.setClickEvent(addHeightView.findViewById(R.id.tv_add_height), this::showHeightInput);
    }

    private void showHeightInput() {
        Intent intent = new Intent(getContext(), EditInfoActivity.class);
        intent.putExtra(EditInfoActivity.KEY_HINT, "请设置身高");
        intent.putExtra(EditInfoActivity.KEY_UNIT, "CM");
        startActivityForResult(intent, REQ_ADD_HEIGHT);
    }

    private void onEditWeightClick(View view) {
        Intent intent = new Intent(getContext(), EditInfoActivity.class);
        intent.putExtra(EditInfoActivity.KEY_HINT, "请设置体重");
        intent.putExtra(EditInfoActivity.KEY_UNIT, "斤");
        // Passing the current value lets the editor pre-fill it; a value of 0 leaves the field
        // blank.
        intent.putExtra(EditInfoActivity.KEY_VALUE, curWeight);
        startActivityForResult(intent, REQ_EDIT_WEIGHT);
    }

    private void onEditGoalClick(View view) {
        Intent intent = new Intent(getContext(), EditInfoActivity.class);
        intent.putExtra(EditInfoActivity.KEY_HINT, "请设置目标");
        intent.putExtra(EditInfoActivity.KEY_UNIT, "斤");
        intent.putExtra(EditInfoActivity.KEY_VALUE, goal);
        startActivityForResult(intent, REQ_EDIT_WEIGHT_GOAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled editors, missing data and negative numbers all end here, so none of them
        // change stored values.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;

        int value = data.getIntExtra(EditInfoActivity.KEY_VALUE, -1);
        if (value < 0) return;

        switch (requestCode) {
            case REQ_EDIT_WEIGHT:
                editWeight(value);
                break;

            case REQ_EDIT_WEIGHT_GOAL:
                editWeightGoal(value);
                break;

            case REQ_ADD_HEIGHT:
                addHeight(value);
                break;
        }
    }

    private void editWeight(int weight) {
        this.curWeight = weight;

        TextSpanUtil.setStyledText(tvCurWeight, "当前 ", " 斤", weight, "#333333", 25);

        // The date string keys one entry per calendar day, so a second edit on the same day
        // overwrites that day's value in storage and in the grid.
        String date = DrawableRequest.formatDate(new Date(), "yyyy-MM-dd");

        MMKV kv = MMKV.defaultMMKV();
        kv.encode("BMI_WEIGHT", weight);
        kv.encode("M_WEIGHT:" + date, weight);

        if (curHeight > 0) {
            updateBmi();
        }
        mAdapter.updateItem(date, curWeight);
    }

    private void addHeight(int height) {
        this.curHeight = height;

        // A height of 0 is still stored but neither builds nor refreshes the BMI panel.
        if (curHeight > 0) {
            updateBmi();
        }

        MMKV kv = MMKV.defaultMMKV();
        kv.encode("BMI_HEIGHT", height);
    }

    private void editWeightGoal(int goal) {
        this.goal = goal;

        TextSpanUtil.setStyledText(tvGoal, "目标 ", " 斤", goal, "#333333", 25);

        MMKV kv = MMKV.defaultMMKV();
        kv.encode("BMI_WEIGHT_GOAL", goal);
    }

    private void updateBmi() {
        // weight is kept in jin (half a kilogram), height in centimetres
        final float kg = (float) curWeight / 2;
        final float meter = (float) curHeight / 100;
        // Example: 120 jin and 170 cm give 60 kg / 1.7² = 60 / 2.89 ≈ 20.76, shown as 20.8 with
        // the second status.
        final double bmi = kg / Math.pow(meter, 2);

        String status;
        // Thresholds are checked in ascending order, so each upper bound is exclusive, e.g.
        // exactly 24.0 falls into the third band.
        if (bmi < 18.5) {
            status = "偏瘦";
        } else if (bmi < 24) {
            status = "正常";
        } else if (bmi < 28) {
            status = "过重";
        } else {
            status = "肥胖";
        }

        // Only the first call with a positive height inflates the panel and binds tvBmi and
        // tvStatus; later calls just rewrite those views.
        if (curHeight > 0 && bmiStub != null) {
            View view = bmiStub.inflate();

            tvBmi = view.findViewById(R.id.tv_bmi);
            tvStatus = view.findViewById(R.id.tv_status);

            if (addHeightView != null) {
                addHeightView.setVisibility(View.GONE);
            }

            bmiStub = null;
        }

        // With no weight recorded the computed BMI is 0, so dashes are shown instead of a number
        // and a status.
        if (curWeight > 0) {
            TextSpanUtil.setColoredText(tvBmi, "你当前的BMI数值: ", String.format(Locale.getDefault(), "%.1f", bmi), "#6099FF", 19);
            TextSpanUtil.setColoredText(tvStatus, "状态: ", status, "#6099FF", 19);
        } else {
            TextSpanUtil.setColoredText(tvBmi, "你当前的BMI数值: ", "-", "#6099FF", 19);
            TextSpanUtil.setColoredText(tvStatus, "状态: ", "-", "#6099FF", 19);
        }
    }
}
