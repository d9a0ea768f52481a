package ran2.vnhox2.eomllbukfqbng.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.reward.checkin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.user.UserCenterViewModel;
import backend.BackendStub;
import happy.pig.wifiyunassistantnext.AppHost;
import happy.pig.wifiyunassistantnext.MainActivity;

/**
 * Check-in from the home-settings poll: the poll opens QfqCheckInDialog when no newcomer dialog
 * opened (here one was shown minutes ago), then the red packet (Home/Checkin 1) or the normal
 * check-in (Home/Checkin 0) and its doubling.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private final AppHost host = new AppHost();
    private final UserCenterViewModel viewModel = UserCenterViewModel.getInstance();
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        viewModel.homeSettingManager.lastShowTime = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePacketCheckInAddsADayAndCoinsAndASecondOneTheSameDayIsRefused() {
        host.launchAgreed();
        assertTrue(host.top() instanceof QfqCheckInDialog);
        host.top().findViewById(R.id.btn_red_packet).performClick();
        host.run(0);
        assertTrue(host.top() instanceof QfqCheckInPacketDialog);
        host.run(8000); // opens itself, plays the video, checks in
        assertTrue(host.texts().contains("获得奖励\n100金币\n100≈0.01元"));
        assertEquals(100, viewModel.getCoin());

        closeButton(host.top().getWindow().getDecorView()).performClick();
        host.run(61000); // the main screen's next poll
        assertEquals(1, viewModel.getHomeSettingLiveData().getValue().getCheckinKeepDays());
        assertFalse(host.isRunning(QfqCheckInDialog.class));

        MainActivity main = host.find(MainActivity.class); // a packet opened from an older dialog
        main.startActivity(new Intent(main, QfqCheckInPacketDialog.class));
        host.run(8000);
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(100, viewModel.getCoin());
        assertFalse(host.isRunning(QfqCheckInPacketDialog.class));
    }

    @Test
    public void theNormalCheckInPaysHalfTheDaysCoinsAndItsDoublingPaysOnce() {
        host.launchAgreed();
        host.tap("普通签到(50金币)");
        host.run(3000);
        assertTrue(host.texts().contains("获得奖励\n50金币\n50≈0.01元\n奖励翻倍"));
        assertEquals(50, viewModel.getCoin());

        host.tap("奖励翻倍");
        host.run(8000); // a rewarded video, then Charge/MultipleDo with the key the check-in returned
        // the balance the stand-in answers with: 50 + 50 once
        assertTrue(host.texts().contains("获得奖励\n50金币\n100≈0.01元"));
    }

    /** The pop window's close button, an image shown once its countdown ends. */
    private static View closeButton(View view) {
        if (view instanceof ImageView && view.isShown() && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = closeButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
