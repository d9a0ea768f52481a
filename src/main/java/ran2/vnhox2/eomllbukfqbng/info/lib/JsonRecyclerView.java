/*
 * Parses a JSON string into a flat list of Line records with a depth-first walk and shows them
 * through its own adapter, one JsonItemView per line. bindJson rebuilds the list, and both
 * bindJson and setTextSize refresh the whole adapter. A click on any row goes to the optional
 * OnValueClickListener along with the clicked view.
 */
package ran2.vnhox2.eomllbukfqbng.info.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ran2.vnhox2.eomllbukfqbng.info.lib.view.JsonItemView;

/** Shows a JSON text as an indented tree, one key/value per line. */
public class JsonRecyclerView extends RecyclerView {
    public interface OnValueClickListener {
        void onValueClick(JsonItemView view);
    }

    /**
     * One display row: nesting depth, key (null for array items and closing brackets), and the
     * value text, already formatted.
     */
    private static class Line {
        final int depth;
        final String key;
        final String value;

        Line(int depth, String key, String value) {
            this.depth = depth;
            this.key = key;
            this.value = value;
        }
    }

    private final List<Line> lines = new ArrayList<>();
    /**
     * Size in sp, applied to every row at bind time.
     */
    private float textSize = 14;
    private OnValueClickListener listener;

    public JsonRecyclerView(Context context) {
        this(context, null);
    }

    public JsonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // The adapter reads lines and textSize directly, so any change to them needs a notify call
        // before it shows.
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                JsonItemView item = new JsonItemView(parent.getContext());
                // The listener field is read at click time, so setting it after rows exist still
                // takes effect.
                item.setOnClickListener(v -> {
                    if (listener != null) listener.onValueClick((JsonItemView) v);
                });
                return new ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                Line line = lines.get(position);
                ((JsonItemView) holder.itemView).bind(line.depth, line.key, line.value, textSize);
            }

            @Override
            public int getItemCount() {
                return lines.size();
            }
        });
    }

    public void setTextSize(float sizeSp) {
        textSize = sizeSp;
        // Rebinds every row so visible ones pick up the new size.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        this.listener = listener;
    }

    /**
     * Example: {"a":[1,"x"]} gives six lines: "{" at depth 0, "a" with "[" at depth 1, 1 and "x"
     * at depth 2, "]" at depth 1, and "}" at depth 0.
     */
    public void bindJson(String json) {
        lines.clear();
        try {
            // nextValue reads the first value only; any text after it is not examined.
            add(0, null, new JSONTokener(json).nextValue());
        } catch (Exception e) {
            // Text that fails to parse shows as a single depth-0 line holding the input as given.
            lines.add(new Line(0, null, json));
        }
        getAdapter().notifyDataSetChanged();
    }

    private void add(int depth, String key, Object value) throws Exception {
        // Containers emit an opening line that carries the key, then their children one level
        // deeper, then a keyless closing line at the container's own depth.
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            lines.add(new Line(depth, key, "{"));
            // Keys appear in the order JSONObject.keys() yields them.
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String k = it.next();
                add(depth + 1, k, obj.get(k));
            }
            lines.add(new Line(depth, null, "}"));
        } else if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            lines.add(new Line(depth, key, "["));
            for (int i = 0; i < arr.length(); i++) add(depth + 1, null, arr.get(i));
            lines.add(new Line(depth, null, "]"));
        } else {
            // Strings are wrapped in quotes so they stand apart from numbers, booleans and null,
            // which print through String.valueOf; for example, "5" shows quoted and 5 bare.
            lines.add(new Line(depth, key, value instanceof String ? "\"" + value + "\"" : String.valueOf(value)));
        }
    }
}
