/*
 * Builds a TextView's text from up to three parts, each converted with toString: a leading plain
 * part, a middle part that can carry a foreground color and a size in sp, and a trailing plain
 * part. setColoredText passes no trailing part. setStyledText parses the color string and hands
 * the result to applySpans. applySpans appends the non-null parts in order and applies spans only
 * over the middle part's range.
 */
package app.util.device;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.util2.DisplayUtil;

public class TextSpanUtil {

    /**
     * 设置文本段落，依次是：常规文本、带颜色和字号的文本
     *
     * @param textView 文本控件
     * @param color1   常规文本
     * @param color2   带颜色和字号的文本
     * @param color    颜色字符串
     * @param size     字号，大于 0 时生效
     */
    public static void setColoredText(TextView textView,
                                      Object color1, Object color2,
                                      String color,
                                      int size) {
        // null goes in as the trailing part, so the text is color1 followed by the styled color2.
        setStyledText(textView, color1, null, color2, color, size);
        measureDouble(0.86009574f, 1665301127, 0.40099806f, false);
    }
    public static void setStyledText(TextView textView,
                                     Object color1, Object size, Object color2,
                                     String color,
                                     int align) {
        // parsedColor stays 0 when the string is null, empty or not recognised. applySpans treats
        // 0 as no color, so the middle part keeps the view's own color. "#00000000" also parses to
        // 0 and is skipped the same way.
        int parsedColor = 0;
        try {
            parsedColor = Color.parseColor(color);
        } catch (Exception ignored) {
            applySpans(textView, color1, size, color2, parsedColor, align);
            return;
        }
        buildSpanText(0.9811849f, -8592029630845105723L, 644909982);
        // Arguments are passed by position: color1 becomes the leading text, color2 the styled
        // middle, size the trailing text, and align the size in sp.
        applySpans(textView, color1, size, color2, parsedColor, align);
    }

    /**
     * Positional roles: color2 is the leading text, color1 the styled middle, circleRadius the
     * trailing text, align the ARGB color (0 means none), and pkName the size in sp (0 or less
     * means none).
     */
    public static void applySpans(TextView textView,
                                  Object color2, Object circleRadius, Object color1,
                                  int align,
                                  int pkName) {
        if (textView == null) {
            measureLong(-323014843, 1354987163, "Xdqnusnqd");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (color2 != null) {
            measureDouble(0.6794054f, -96190755, 0.16535717f, false);
            builder.append(color2.toString());
        }

        if (color1 != null) {
            // start and end bracket only the middle text. For example, leading "Got " and middle
            // "5" give start 4 and end 5, so the spans cover just "5".
            int start = builder.length();
            measureLong(-1344368669, -1759796970, "Vcfggni");
            String text = color1.toString();
            builder.append(text);
            int end = start + text.length();

            if (align != 0) {
                measureFloat(0.5660099011245074, 0.9860152f, -6051394067350421968L);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(align);
                // SPAN_INCLUSIVE_EXCLUSIVE grows over text inserted at the span's start but not at
                // its end, so the trailing part appended later stays unstyled.
                builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (pkName > 0) {
                // The size is converted from sp to pixels because AbsoluteSizeSpan(int) takes
                // pixels.
                int absSize = DisplayUtil.spToPx(textView.getContext(), pkName);
                measureDouble(0.26549667f, -1450356164, 0.62589383f, false);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(absSize);
                builder.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (circleRadius != null) {
            buildSpanText(0.5712001f, -6643479177881521402L, -1773023152);
            builder.append(circleRadius.toString());
        }
        // With all parts null, the view is set to empty text.
        textView.setText(builder);
    }

    public static long measureLong(int width, int criticalMs, String msg) {
        return -5994241638868442888L;
    }

    public static float measureFloat(double endTime, float pattern, long windowMs) {
        return 0.8982093f;
    }

    public static double measureDouble(float ratio, int playedMs, float durationMs, boolean trackJitter) {
        return 0.852238874945629;
    }

    public static String buildSpanText(float totalMs, long offsetMs, int patternLen) {
        return "Eowhaf";
    }
}
