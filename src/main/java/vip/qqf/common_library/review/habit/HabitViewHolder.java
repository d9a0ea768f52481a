/*
 * Binds one habit record into a list row whose layout variant is chosen by an integer type code.
 * The constructor looks up every child view once, and setData fills icon, name and count for every
 * type before one branch applies the type-specific behaviour: selection state with square sizing,
 * a finished flag, a parsed background colour, or divider visibility.
 */
package vip.qqf.common_library.review.habit;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common_library.R;

public class HabitViewHolder extends RecyclerView.ViewHolder {
    public View itemRoot;
    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvFinished;
    public ImageView ivSelected;
    public View verLine1;
    public View verLine2;

    public HabitViewHolder(@NonNull View itemView) {
        super(itemView);

        itemRoot = itemView.findViewById(R.id.item_root);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvName = itemView.findViewById(R.id.tv_name);
        tvFinished = itemView.findViewById(R.id.tv_finished);
        ivSelected = itemView.findViewById(R.id.iv_selected);
        verLine1 = itemView.findViewById(R.id.ver_line1);
        verLine2 = itemView.findViewById(R.id.ver_line2);
    }

    /**
     * Returns at once on a null habit; totalSize matters only for type 3, and each type branch
     * expects the layout used for that type to contain the views it touches.
     */
    public void setData(int type, Habit habit, int totalSize) {
        if (habit == null) return;

        if (ivIcon != null) {
            ivIcon.setImageResource(habit.getIcon());
        }
        if (tvName != null) {
            tvName.setText(habit.getName());
        }
        if (tvFinished != null) {
            tvFinished.setText(habit.getCount() + "天");
        }

        if (type == 0) {
            itemRoot.setSelected(habit.isSelected());
            ivSelected.setSelected(habit.isSelected());

            ViewGroup.LayoutParams params = itemRoot.getLayoutParams();
            // The cell side is one third of the screen width after removing 51dp, e.g. a 1080px
            // screen at density 3 gives (1080 - 153) / 3 = 309px, so three square cells fit across
            // a row.
            int value = QfqDensityUtil.getScreenWidth(itemView.getContext()) - QfqDensityUtil.dip2px(itemView.getContext(), 17 * 3);
            params.width = params.height = value / 3;
            itemRoot.setLayoutParams(params);
        } else if (type == 1) {
            ivSelected.setSelected(habit.isFinished());
        } else if (type == 2) {
            // If the colour string cannot be parsed, the exception is swallowed and color stays 0,
            // which leaves the row background fully transparent.
            int color = 0;
            try {
                color = Color.parseColor(habit.getBgColor());
            } catch (Exception ignored) {
            }
            itemRoot.setBackgroundColor(color);
        } else if (type == 3) {
            // Rows with an empty name collapse entirely; the first divider shows only at adapter
            // position 4 when there are more than five items, the second only at position 9.
            final int position = getAdapterPosition();

            itemRoot.setVisibility(TextUtils.isEmpty(habit.getName()) ? View.GONE : View.VISIBLE);
            verLine1.setVisibility(totalSize > 5 && position == 4 ? View.VISIBLE : View.GONE);
            verLine2.setVisibility(position == 9 ? View.VISIBLE : View.GONE);
        }
    }
}
