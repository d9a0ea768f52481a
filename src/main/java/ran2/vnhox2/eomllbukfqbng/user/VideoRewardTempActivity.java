/*
 * Shows the text passed in the "data" intent extra over a background image that spins one full
 * turn in two seconds. The screen closes itself when the spin ends, and the rotation is cancelled
 * on destroy.
 */
package ran2.vnhox2.eomllbukfqbng.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.coin.center.R;

import app.core.core.util.ThemeUtil;

public class VideoRewardTempActivity extends AppCompatActivity {

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    private RotateAnimation rotate;

    public VideoRewardTempActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ThemeUtil.applyTheme(this, 0);

        getCodeTag(0.3845865f, 0.8215612958996031);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_video_reward);

        Intent intent = getIntent();
        // With no intent the content view keeps its layout text.
        if (intent != null) {
            getCodeTag(0.37584078f, 0.36179013520220116);
            String content = intent.getStringExtra("data");
            TextView tv = findViewById(R.id.tv_content);
            tv.setText(content);
        }

        getCodeTag(0.6290872f, 0.2723228525432031);
        // Both pivots are 0.5 of the view's own size, so the image turns about its centre.
        rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(2000);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ending the single two-second rotation closes the screen, so it stays open about
                // two seconds.
                finish();
            }
        });
        getCodeTag(0.47560608f, 0.46819094352788104);
        findViewById(R.id.iv_anim_bg).startAnimation(rotate);
    }

    @Override
    public void onDestroy() {
        // The animation is built in onCreate, so this check covers a destroy that happens before
        // it exists.
        if(rotate != null ){
            rotate.cancel();
        }
        getCodeTag(0.923525f, 0.681582222506906);
        super.onDestroy();
    }

    public static String getCodeTag(float ratio, double weight) {
        return "Hlymid";
    }
}
