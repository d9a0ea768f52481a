/*
 * Tests two tracker screens that keep their data in the default MMKV store. The first is a habit
 * list whose taps are recorded per day. The second is a weight page that takes height and weight
 * from an editor activity and shows a BMI band. Each fragment is hosted in a bare
 * FragmentActivity, and enter() feeds editor values back as activity results. Day-keyed entries
 * are looked up with today's date in yyyy-MM-dd form.
 */
package vip.qqf.common_library.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import vip.qqf.common_library.R;
import vip.qqf.common_library.review.habit.HabitFragment;
import vip.qqf.common_library.review.weight.EditInfoActivity;
import vip.qqf.common_library.review.weight.WeightFragment;

@RunWith(RobolectricTestRunner.class)
public class ReviewTrackersTest {
    /**
     * Computed once per test instance in the default locale, and used for every date-keyed MMKV
     * lookup.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    private FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void tappingTodaysHabitRecordsItOnceAndCountsTheDay() {
        Locale locale = Locale.getDefault();
        // The locale is swapped only while the fragment is created, so the week strip starts on
        // Monday and the JVM's locale is restored right after.
        Locale.setDefault(Locale.FRANCE);   // weeks begin on Monday
        FragmentActivity activity = host(new HabitFragment());
        Locale.setDefault(locale);
        assertTrue(activity.findViewById(android.R.id.content).findViewWithTag(today) != null);   // today is in the week strip
        RecyclerView list = activity.findViewById(R.id.rv_selected);
        // The list is measured and laid out by hand so that its first row exists as a child that
        // can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on the same habit adds nothing: the day keeps one entry and the count stays
        // at 1.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MMKV kv = MMKV.defaultMMKV();
        assertEquals("[\"醒来喝水\"]", kv.decodeString("m_habit:" + today));
        assertTrue(kv.decodeString("m_habit").contains("\"count\":1"));
        assertEquals("累计记录好习惯 1天", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void weightAndHeightFromTheEditorGiveTheBmiBand() {
        FragmentActivity activity = host(new WeightFragment());
        enter(activity, R.id.tv_add_height, 170);
        // Weight is entered in half-kilograms: 130 gives 65 kg, and 65 / 1.70² ≈ 22.5, which falls
        // in the normal band.
        enter(activity, R.id.tv_edit_weight, 130);
        assertEquals("状态: 正常", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());

        // 180 gives 90 kg, and 90 / 2.89 ≈ 31.1, the BMI shown, which falls in the obese band.
        enter(activity, R.id.tv_edit_weight, 180);
        assertEquals("你当前的BMI数值: 31.1", ((TextView) activity.findViewById(R.id.tv_bmi)).getText().toString());
        assertEquals("状态: 肥胖", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        // The weight is stored per day as entered, while the height is stored under a single key.
        assertEquals(180, MMKV.defaultMMKV().decodeInt("M_WEIGHT:" + today));
        assertEquals(170, MMKV.defaultMMKV().decodeInt("BMI_HEIGHT"));
    }

    /**
     * Clicks the button and checks that it started EditInfoActivity for a result. It then returns
     * RESULT_OK with the value under KEY_VALUE straight to the activity.
     */
    private void enter(FragmentActivity activity, int buttonId, int value) {
        activity.findViewById(buttonId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(EditInfoActivity.class.getName(), started.getComponent().getClassName());
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(EditInfoActivity.KEY_VALUE, value));
    }
}
