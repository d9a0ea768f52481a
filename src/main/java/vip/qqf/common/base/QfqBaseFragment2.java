/*
 * Inflates the subclass layout, keeps it as the content view, then calls the no-view
 * onCreateView(Bundle) hook so setup can look up children there.
 */
package vip.qqf.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A page with its own layout: subclasses give the layout and set it up in onCreateView(Bundle).
 */
public abstract class QfqBaseFragment2 extends QfqBaseFragment {

    private View contentView;

    public abstract int getContentLayoutId();

    public void onCreateView(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the view out of the container, since the fragment manager adds the
        // returned view itself.
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        onCreateView(savedInstanceState);
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        // Gives null until the layout has been inflated, because contentView is set only in
        // onCreateView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    public TextView setTextView(int id, String text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        return textView;
    }

    public Context getApplicationContext() {
        // requireContext throws if the fragment is not attached to a context.
        return requireContext().getApplicationContext();
    }
}
