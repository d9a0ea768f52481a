/*
 * Asks the user for one whole number and returns it to the caller under KEY_VALUE. The caller
 * passes a hint, a unit label and an optional current value as extras, and the confirm button
 * parses the field and finishes with RESULT_OK plus the number.
 */
package vip.qqf.common_library.review.weight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.callback.AdHelper;

import vip.qqf.common_library.R;

public class EditInfoActivity extends AppCompatActivity {

    public static final String KEY_HINT = "KEY_HINT";

    private EditText etValue;
    public static final String KEY_VALUE = "KEY_VALUE";

    public static final String KEY_UNIT = "KEY_UNIT";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.setStatusBarStyle(this, false, "#CC000000",true);  
        setContentView(R.layout.activity_edit_info);

        Intent data = getIntent();
        if (data == null) {
            finish();
            return;
        }

        String hint = data.getStringExtra(KEY_HINT);
        // A missing KEY_VALUE reads as 0, and the check below leaves the field empty for 0 or
        // negative values so the hint shows instead.
        int value = data.getIntExtra(KEY_VALUE, 0);
        String unit = data.getStringExtra(KEY_UNIT);

        etValue =  findViewById(R.id.et_value);
        etValue.setHint(hint);
        if (value > 0) {
            etValue.setText(String.valueOf(value));
        }

        ((TextView) findViewById(R.id.tv_unit)).setText(unit);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
    }

    /**
     * Empty or non-numeric input finishes without calling setResult, so the caller receives the
     * default cancelled result and no data; a leading minus sign parses, and negative results are
     * left for the caller to reject.
     */
    private void onConfirmClick(View view) {
        int value;
        try {
            value = Integer.parseInt(etValue.getText().toString());
        } catch (Exception ignored) {
            finish();
            return;
        }

        Intent data = new Intent();
        data.putExtra(KEY_VALUE, value);
        setResult(RESULT_OK, data);
        finish();
    }
}
