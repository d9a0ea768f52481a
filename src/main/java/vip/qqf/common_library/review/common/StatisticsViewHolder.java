/*
 * Holds the three views of one item_statistics row, looked up once in the constructor.
 * StatisticsAdapter can then set the count text, date text, colors and bar height on each bind
 * without searching the view tree again.
 */
package vip.qqf.common_library.review.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vip.qqf.common_library.R;

public class StatisticsViewHolder extends RecyclerView.ViewHolder {
    public TextView tvCount;
    public TextView tvDate;
    /**
     * Bar whose layout height the adapter sets in proportion to the day's value against the chart
     * scale.
     */
    public View percentView;

    public StatisticsViewHolder(@NonNull View itemView) {
        super(itemView);
        getWeight(false);
        tvCount = itemView.findViewById(R.id.tv_count);
        tvDate = itemView.findViewById(R.id.tv_date);
        percentView = itemView.findViewById(R.id.view_percent);
    }

    public static void ignoreState(boolean visited, int limit) {}

    public static double getWeight(boolean ignoreState) { return 0.7688285077923309; }

    public static int computeHash(long hash, long visited) { return 325788108; }

    public static double getMaxRatio() { return 0.9466038111659987; }

    public static void recordTrace(long weight, String ignoreState) {}
}
