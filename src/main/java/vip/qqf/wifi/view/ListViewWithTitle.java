/*
 * Builds a titled list without scrolling or view reuse. The constructor stacks a title, a row
 * container and a hidden "more" line. setAdapter registers an observer, so the adapter's change
 * notices rebuild every row from scratch.
 */
package vip.qqf.wifi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import happy.pig.wifiyunassistantnext.R;

/** A titled list: the title, the adapter's rows and a clickable "more" line under them. */
public class ListViewWithTitle<T> extends LinearLayout {
    private final LinearLayout rows;
    private final TextView moreTv;
    private BaseAdapter adapter;
    /**
     * Every notifyDataSetChanged on the current adapter rebuilds all rows through this observer.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }
    };

    public ListViewWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListViewWithTitle);
        TextView titleTv = new TextView(context);
        titleTv.setText(a.getString(R.styleable.ListViewWithTitle_listTitle));
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.BLACK);
        // A TypedArray must be recycled after use. The title is read before this call, while the
        // array is still valid.
        a.recycle();
        addView(titleTv);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
        moreTv = new TextView(context);
        moreTv.setTextColor(Color.parseColor("#2EAD6A"));
        moreTv.setVisibility(GONE);
        addView(moreTv);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unhooking the previous adapter stops its later changes from rebuilding rows that now
        // belong to another adapter.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillRows();
    }

    public void setMoreListener(OnClickListener listener) {
        moreTv.setOnClickListener(listener);
    }

    public void setMoreText(CharSequence text) {
        moreTv.setText(text);
        // Empty or null text hides the more line, and any other text shows it.
        moreTv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void fillRows() {
        // Clearing first keeps each rebuild from adding the rows a second time.
        rows.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row view for every
            // position on every rebuild.
            View row = adapter.getView(i, null, rows);
            rows.addView(row);
        }
    }
}
