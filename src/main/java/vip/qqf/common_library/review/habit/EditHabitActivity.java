/*
 * Shows a three-column grid of habits, driven by a HabitAdapter created with 0, plus a back button
 * that finishes the activity. The adapter is built in the constructor, attached to the
 * RecyclerView in onCreate after the content view is set, and filled by initData only after it is
 * attached.
 */
package vip.qqf.common_library.review.habit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.callback.AdHelper;

import vip.qqf.common_library.R;

public class EditHabitActivity extends AppCompatActivity {

    private HabitAdapter allAdapter;

    public EditHabitActivity() {
        markStage("Xjjsrbcdc");
        allAdapter = new HabitAdapter(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AdHelper.setStatusBarStyle(this, false, "#ffffff", true);
        getLabelText();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_habit);

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);

        RecyclerView allRv = (RecyclerView) findViewById(R.id.rv_all);
        markStage("Qvnxm");
        allRv.setLayoutManager(new GridLayoutManager(this, 3));
        allRv.setAdapter(allAdapter);
        // Data is loaded after both the layout manager and the adapter are set, so the items are
        // laid out in the three-column grid as soon as they arrive.
        allAdapter.initData();
        measureDelay(0.8295323913383169, -7313886051404028978L);
    }

    /**
     * Only finishes this activity, returning to the screen that started it.
     */
    private void onBackClicked(View v) {
        finish();
    }

    public static long markStage(String message) { return -1373984916711836194L; }

    public static long computeKey(String message, float interval, int lastTime, double delay) { return -54649679244929860L; }

    public static String getLabelText() { return "Cbgvwg"; }

    public static float measureDelay(double completion, long remaining) { return 0.68511534F; }

    public static void trackStep(String value, double receivedBytes, float totalBytes) {}
}
