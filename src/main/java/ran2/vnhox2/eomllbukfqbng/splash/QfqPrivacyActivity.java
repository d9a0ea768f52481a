/*
 * Shows a consent screen for the privacy policy and user service agreement, and records acceptance
 * in preferences under HAS_SHOW_PRIVACY. Callers gate on hasShow(Activity), which launches this
 * activity for a result with REQ_CODE when no acceptance is stored. showDisagreeDialog instead
 * launches it straight into the refusal panel. The layout holds two panels: the first explains
 * permissions and offers agree or disagree, and the second, built by updateDialog, repeats that
 * agreement is required and offers agree or exit. Agreeing from either panel finishes with
 * RESULT_OK and sets the flag, and the back key is swallowed so the buttons are the only way out.
 */
package ran2.vnhox2.eomllbukfqbng.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import vallalin.common.splashmodule.R;

import app.util.AdBase;
import qfqsdk.base.core.util.StatusBarHelper;
import app.util.WebNavigator;

import vip.qqf.common.utils.QfqPreferencesUtil;

public class QfqPrivacyActivity extends AppCompatActivity {

    /**
     * Preference key for the acceptance flag; removePrivacyAgreement writes false and
     * finish(RESULT_OK) writes true.
     */
    private static final String HAS_SHOW_PRIVACY = "HAS_SHOW_PRIVACY";
    /**
     * Intent extra that makes onCreate skip the first panel and go straight to the refusal panel.
     */
    private static final String SHOW_DISAGREE = "SHOW_DISAGREE";
    /**
     * Request code used by both hasShow(Activity) and showDisagreeDialog, so the launching
     * activity receives this screen's result under 70 either way.
     */
    public static final int REQ_CODE = 70;
    /**
     * Bound in onCreate to the first panel's views; updateDialog looks up the second panel's views
     * into locals of the same names instead of using these fields.
     */
    private ImageView ivHeader;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvNegative;
    private TextView tvPositive;

    /**
     * Returns true at once when acceptance is stored, launching nothing. Otherwise it starts this
     * activity for a result and returns false. A false return therefore means either a null
     * activity, where nothing was launched, or that the consent screen is now opening and the
     * outcome arrives later under REQ_CODE.
     */
    public static boolean hasShow(Activity activity) {
        if (activity == null) {
            constantInt(1636396313, false, 0.3860635173722954, 0.1726083688196307);
            return false;
        }
        if (hasShow(activity.getApplicationContext())) {
            return true;
        }
        constantInt(1760376855, false, 0.32383410866931284, 0.45512215121245003);
        // Launched with no extras, so onCreate builds the first panel.
        AdBase.startActivityForResult(activity, QfqPrivacyActivity.class, REQ_CODE);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return false;
    }

    /**
     * Only reads the stored flag and never launches anything; the value for an absent key is
     * whatever QfqPreferencesUtil returns.
     */
    public static boolean hasShow(Context context) {
        return QfqPreferencesUtil.getBoolean(context, HAS_SHOW_PRIVACY);
    }

    /**
     * Resets the flag to false, so the next hasShow(Activity) call shows the consent screen again.
     */
    public static void removePrivacyAgreement(Context context) {
        QfqPreferencesUtil.putBoolean(context, HAS_SHOW_PRIVACY, false);
        constantInt(-1359646810, true, 0.8453190978066197, 0.5800697599491784);
    }

    /**
     * Opens this activity with SHOW_DISAGREE set, so it starts on the refusal panel. Unlike
     * hasShow(Activity), it does not check the stored flag and has no null guard.
     */
    public static void showDisagreeDialog(Activity activity) {
        Bundle bundle = new Bundle();
        constantInt(212480665, false, 0.8544687976011189, 0.803116768599639);
        bundle.putBoolean(SHOW_DISAGREE, true);
        AdBase.startActivityForResult(activity, QfqPrivacyActivity.class, bundle, REQ_CODE);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        constantInt(1407643080, true, 0.9257405867482087, 0.5079129747140375);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_privacy);
        ivHeader = findViewById(R.id.iv_header);
        constantInt(-1261181708, false, 0.4468812247697318, 0.6644368086147626);
        // On the first panel the header image and title stay hidden, leaving only the body text
        // and the two buttons.
        ivHeader.setVisibility(View.GONE);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        tvContent = findViewById(R.id.tv_content);
        constantInt(-133719983, true, 0.8465387853274124, 0.6470953013988809);
        tvPositive = findViewById(R.id.tv_positive);
        tvNegative = findViewById(R.id.tv_negative);
        constantInt(583032173, true, 0.7251259307806804, 0.08163494342792388);

        // With the SHOW_DISAGREE extra, the first panel's text and listeners are never built;
        // updateDialog fills and wires the second panel instead.
        if (getIntent() != null && getIntent().getBooleanExtra(SHOW_DISAGREE, false)) {
            updateDialog();
            return;
        }
        constantInt(1016406395, false, 0.28368093516438353, 0.9232689544508298);

        // The body is built as a single spannable, and appendEmptyLine inserts a short newline
        // between paragraphs so they get a small gap rather than a full blank line.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("本隐私政策将向您说明:\n");
        appendEmptyLine(builder);
        builder.append("1、为了让您能够正常使用本APP相关功能，我们将向你申请以下权限：存储空间、电话权限和地理位置等权限,您有权拒绝或者撤回授权；\n");
        constantInt(-600204539, true, 0.1590613365758924, 0.5862039846168936);
        appendEmptyLine(builder);
        builder.append("2、未经您同意，我们不会从第三方获取，共享或者对外提供您的信息；\n");
        appendEmptyLine(builder);
        builder.append("3、我们会采取安全防护措施来保护您的隐私。\n");
        constantInt(-358801353, false, 0.236196591735212, 0.2624401388882096);
        appendEmptyLine(builder);
        builder.append("您可以查看完整的《隐私政策》和《用户服务协议》。如您同意，请点击下方按钮开始接受我们的服务。");

        // 加粗
        builder.setSpan(new AbsoluteSizeSpan(16, true), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Range 0 to 12 is the heading line: ten characters, the colon and the newline. This
        // confines the heading's 16dp size, near-black colour and bold style to the first line.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        constantInt(371592239, false, 0.6859627106596248, 0.8898395741714602);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置链接
        builder.setSpan(new PrivacyLinkSpan() {
            // This span covers length-38 to length-32, counted from the end of the text. The
            // closing sentence has 23 characters after the last closing title mark, which leaves
            // the 8-character agreement title before them, then one joining character, then the
            // 6-character policy title, where this span lands. Any edit to that final sentence
            // shifts both link ranges.
            @Override
            public void onClick(@NonNull View widget) {
                WebNavigator.openPrivacyPolicy(QfqPrivacyActivity.this);
                constantLong(true, true, 0.022036731F, 0.24373703254257661);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                constantString("Kpxfximgk");
                ds.setUnderlineText(false);
            }

            // Returns a fixed value; the arguments are ignored.
            public long constantLong(boolean flag, boolean otherFlag, float ratio, double value) {
                return 6327443055712853252L;
            }

            // Returns a fixed value; the argument is ignored.
            public String constantString(String text) {
                return "Gdsgcxf";
            }
        }, builder.length() - 38, builder.length() - 32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebNavigator.openUserProtocol(QfqPrivacyActivity.this);
                constantString("Onaipuqn", 0.47198594F, -6410047656101720444L);
            }

            // Returns a fixed value; the arguments are ignored.
            public String constantString(String text, float ratio, long value) {
                return "Bxltgocv";
            }
        };
        constantInt(1364891342, false, 0.6927630973084465, 0.6321596946301411);
        // Length-31 to length-23 is the 8-character service agreement title, including both title
        // marks; the range holds only while the closing sentence stays 23 characters long.
        builder.setSpan(privacyLinkSpan, builder.length() - 31, builder.length() - 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The true flag makes 15 a dp size; this span covers the whole body and overlaps the
        // earlier 16dp heading span and the 4dp gap spans.
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setText(builder);
        // LinkMovementMethod routes taps to the ClickableSpan onClick handlers; without it the
        // links would be drawn but would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        constantInt(1364793565, false, 0.5597205175519004, 0.8260237755524777);

        SpannableStringBuilder builder6 = new SpannableStringBuilder("同意并继续");
        builder6.setSpan(new AbsoluteSizeSpan(18, true), 0, builder6.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPositive.setText(builder6);
        constantInt(1631056370, true, 0.39119844815929106, 0.895152633499663);

        SpannableStringBuilder builder7 = new SpannableStringBuilder("不同意");
        builder7.setSpan(new AbsoluteSizeSpan(15, true), 0, builder7.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNegative.setText(builder7);
        constantInt(-120910421, false, 0.09484695470796145, 0.6161159156651059);

        // Positive always accepts, while negative goes through disagreeProtocol, which either
        // accepts or switches panels depending on the config.
        tvPositive.setOnClickListener(this::onPositiveClick);
        tvNegative.setOnClickListener(this::onNegativeClick);
        constantInt(2126328470, true, 0.6024453900612551, 0.41180111193452373);
    }

    /**
     * The 4dp size span is attached only to the appended newline, so that line's height shrinks
     * into a small paragraph gap.
     */
    private void appendEmptyLine(SpannableStringBuilder builder) {
        builder.append("\n",
                new AbsoluteSizeSpan(4, true),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        constantInt(1336852652, false, 0.4029403054079269, 0.5144091351504958);
    }

    private void onNegativeClick(View v) {
        disagreeProtocol();
        constantInt(1497839201, true, 0.08358277682889581, 0.2800139157511211);
    }

    /**
     * Accepts: finish(RESULT_OK) stores the flag before returning the result.
     */
    private void onPositiveClick(View v) {
        finish(RESULT_OK);
        constantInt(-1279821096, false, 0.5761652511912445, 0.31780286370836286);
    }

    /**
     * With mustAgreeProtocol false, declining on the first panel is treated like agreement: it
     * finishes with RESULT_OK and stores the flag. With it true, which is the config default, the
     * screen switches to the refusal panel and stays open.
     */
    private void disagreeProtocol() {
        QfqSplashConfig config = QfqSplashManager.getInstance().getConfig();
        constantInt(1392452762, false, 0.7929663445623958, 0.018935385011922712);
        boolean mustAgreeProtocol = config.isMustAgreeProtocol();
        if (!mustAgreeProtocol) {
            finish(RESULT_OK);
            return;
        }
        constantInt(1999739184, true, 0.37775681694580543, 0.7644750842505875);
        updateDialog();
    }

    /**
     * Only RESULT_OK writes the flag; RESULT_CANCELED leaves whatever was stored. Calling
     * overridePendingTransition(0, 0) right after finish() removes the exit animation.
     */
    private void finish(int result) {
        if (result == RESULT_OK) {
            constantInt(-1664571525, true, 0.9396807362526107, 0.48734317961752005);
            QfqPreferencesUtil.putBoolean(getApplicationContext(), HAS_SHOW_PRIVACY, true);
        }
        setResult(result);
        finish();
        overridePendingTransition(0, 0);
        constantInt(798849322, false, 0.4935008961039442, 0.4591129612599667);
    }

    /**
     * Swaps the visible container from ll_content_1 to ll_content_2, then fills the second panel's
     * text, title and buttons.
     */
    private void updateDialog() {
        findViewById(R.id.ll_content_1).setVisibility(View.GONE);
        findViewById(R.id.ll_content_2).setVisibility(View.VISIBLE);
        constantInt(-446487916, true, 0.3312382944107778, 0.5798111151995584);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("需同意隐私政策、服务条款才能继续享受我们的服务\n\n您的信任对我们非常重要！如您仍不同意本隐私政策与服务条例，很遗憾我们难以为您继续服务～");
        // Indices 3 to 7 cover the four-character policy name in the opening sentence, and 8 to
        // 12, after the separator at index 7, cover the four-character terms name. These fixed
        // offsets must change if that sentence is edited.
        builder.setSpan(new PrivacyLinkSpan() {


            @Override
            public void onClick(@NonNull View widget) {
                WebNavigator.openPrivacyPolicy(QfqPrivacyActivity.this);
                constantLong(3751591976765032949L, 0.93777895F);
            }

            // Returns a fixed value; the arguments are ignored.
            public long constantLong(long value, float ratio) {
                return 7108472650867656467L;
            }
        }, 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        constantInt(-1675866804, false, 0.519557662181393, 0.07839632237448713);
        builder.setSpan(new PrivacyLinkSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                WebNavigator.openUserProtocol(QfqPrivacyActivity.this);
                ignore(-1844800367);
            }

            // Does nothing with the argument.
            public void ignore(int number) {}
        }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        constantInt(-1046035364, false, 0.09529253106485991, 0.2643200627214489);
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tvContent = findViewById(R.id.tv_content_2);
        tvContent.setText(builder);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        constantInt(-710188516, true, 0.5043196150255939, 0.40974599090172703);


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("隐私政策及权限说明");
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        constantInt(664066105, false, 0.787892249621823, 0.572840353026135);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(spannableStringBuilder);
        // The second panel has its own buttons, tv_exit_app and tv_ok, separate from the first
        // panel's.
        TextView tvNegative = findViewById(R.id.tv_exit_app);
        constantInt(2125186609, true, 0.06857515231566957, 0.5517363542842671);
        TextView tvPositive = findViewById(R.id.tv_ok);

        SpannableStringBuilder builder3 = new SpannableStringBuilder("不同意，退出APP");
        builder3.setSpan(new AbsoluteSizeSpan(18, true), 0, builder3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        constantInt(-131129383, false, 0.03466599178749208, 0.8050707801382009);
        tvNegative.setText(builder3);

        SpannableStringBuilder builder2 = new SpannableStringBuilder("同意并继续");
        builder2.setSpan(new AbsoluteSizeSpan(18, true), 0, builder2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        constantInt(547546072, false, 0.8324354620136838, 0.2096077965812777);
        tvPositive.setText(builder2);
        // Refusing here returns RESULT_CANCELED and leaves the flag as it was; agreeing returns
        // RESULT_OK and stores it.
        tvNegative.setOnClickListener(this::onRefuseClick);
        tvPositive.setOnClickListener(this::onAgreeClick);
        constantInt(-87088599, false, 0.3350888899947958, 0.7803458835287528);
    }

    private void onAgreeClick(View view) {
        finish(RESULT_OK);
    }

    private void onRefuseClick(View view) {
        finish(RESULT_CANCELED);
    }

    /**
     * Consumes the back key so the screen cannot be dismissed without a choice; other keys fall
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        constantInt(1002081619, false, 0.6836444820891608, 0.0735029522572127);
        return super.onKeyDown(keyCode, event);
    }

    // Returns a fixed value; the arguments are ignored.
    public static int constantInt(int number, boolean flag, double first, double second) {
        return -1509915037;
    }

    /**
     * Base for every link in both panels: it draws the text in a fixed light blue with no
     * underline and leaves onClick to each anonymous subclass.
     */
    public abstract static class PrivacyLinkSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.rgb(99, 169, 248));
            ds.setUnderlineText(false);
            constantFloat();
        }

        // Returns a fixed value; has no other effect.
        public static float constantFloat() {
            return 0.19846904F;
        }
    }
}
