/*
 * Holds a copy of the scan results given to setData. Each row is shown as a TextView with the
 * network name, a signal level and an open or encrypted label.
 */
package vip.qqf.wifi.wifi_list;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Rows of the scanned Wi-Fi networks: name, signal bars out of 4, and whether it is open. */
public class RealAdapter extends BaseAdapter {
    private final List<ScanResult> data = new ArrayList<>();

    public void setData(List<ScanResult> list) {
        // Copying into a field list keeps later edits to the caller's list out of the adapter. A
        // null list leaves the adapter empty.
        data.clear();
        if (list != null) data.addAll(list);
        // Notifies registered observers, such as the ListViewWithTitle row rebuild.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        ScanResult result = getItem(position);
        // Security shows up as tokens in the capabilities text. For example,
        // "[WPA2-PSK-CCMP][ESS]" contains PSK and counts as encrypted, while "[ESS]" alone counts
        // as open, and so does null.
        boolean open = result.capabilities == null || !result.capabilities.matches(".*(WEP|PSK|EAP|SAE).*");
        // Asking for 5 levels gives a value from 0 to 4, which is why the row shows it out of 4.
        int bars = WifiManager.calculateSignalLevel(result.level, 5);
        row.setText(result.SSID + "  信号" + bars + "/4  " + (open ? "免费" : "加密"));
        row.setPadding(0, 16, 0, 16);
        return row;
    }
}
