/*
 * Supplies three fixed sample names. Each row is a TextView with the name and a note that it can
 * be used after connecting.
 */
package vip.qqf.wifi.wifi_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Fixed rows of the "free Wi-Fi nearby" sample list shown under the map picture. */
public class FakeAdapter extends BaseAdapter {
    private static final String[] NAMES = {"附近免费WiFi 1", "附近免费WiFi 2", "附近免费WiFi 3"};

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public String getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the given view only when it is a TextView. A null convertView, as
        // ListViewWithTitle passes, makes a new one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(getItem(position) + "  需连接后使用");
        // Padding values are raw pixels, so the gap looks smaller on denser screens.
        row.setPadding(0, 16, 0, 16);
        return row;
    }
}
