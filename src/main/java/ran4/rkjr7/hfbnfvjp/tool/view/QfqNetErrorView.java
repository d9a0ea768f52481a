/*
 * Inflates the network-error layout into itself and exposes its reload button, image and title as
 * public fields, so QfqBaseX5WebView.showErrorView can set the picture and message directly.
 */
package ran4.rkjr7.hfbnfvjp.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sdk.R;

public class QfqNetErrorView extends RelativeLayout {

    public Button reloadButton;
    public TextView errorText;
    public ImageView errorImage;

    public QfqNetErrorView(Context context, AttributeSet set) {
        super(context, set);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout to this view and returns this view, so the
        // lookups below search the inflated children.
        View view = inflater.inflate(R.layout.qfq_view_network_err, this);

        reloadButton = (Button) view.findViewById(R.id.reloadPageBtn);
        errorImage = view.findViewById(R.id.qfq_net_error_img);
        errorText = view.findViewById(R.id.qfq_net_error_title);
    }
}
