/*
 * Lets the user type a free-text reason and hands it back to the calling screen. The starting text
 * and the list position come in as the extras "reasonValue" and "reasonPosition". The save
 * button's background changes as the text goes between empty and non-empty. Tapping save returns
 * the typed text and the same position with result code 69, then closes the screen.
 */
package com.velratro.tmc.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.AppUtils;

public class OtherReasonActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etReason;
    private TextView tvSave;
    private String reasonValue;//原因
    private int reasonPosition;//原因位置

    @Override
    protected void attachBaseContext(Context newBase) {
        // Whatever context AppUtils.getConfigurationContext returns becomes this activity's base
        // context, so resources are resolved through it from the very start.
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_reason);

        Intent intent = getIntent();
        reasonValue = intent.getStringExtra("reasonValue");
        // When the caller sends no position, this defaults to 0, so the result then points at
        // entry 0.
        reasonPosition = intent.getIntExtra("reasonPosition", 0);

        etReason = (EditText) findViewById(R.id.reason_et);
        tvSave = (TextView) findViewById(R.id.reason_save);

        // The save button gets the clickable-looking background only when there is starting text;
        // otherwise it keeps the layout's default until the watcher below changes it.
        if (!TextUtils.isEmpty(reasonValue)) {
            etReason.setText(reasonValue);
            tvSave.setBackgroundResource(R.drawable.round_corner_query_selector);
        }
        tvSave.setOnClickListener(this);

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This tests the untrimmed text, so input made only of spaces still shows the
                // clickable background even though onClick will not save it.
                if (!TextUtils.isEmpty(editable.toString())) {
                    tvSave.setBackgroundResource(R.drawable.round_corner_query_selector);
                } else {
                    tvSave.setBackgroundResource(R.drawable.round_corner_unclick_bg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason_save:
                // Only text with at least one non-space character is saved; anything else leaves
                // the screen open with no feedback. The text sent back is the untrimmed original,
                // spaces included.
                if (!TextUtils.isEmpty(etReason.getText().toString().trim())) {
                    Intent intent = new Intent();
                    intent.putExtra("otherReason", etReason.getText().toString());
                    intent.putExtra("reasonPosition", reasonPosition);
                    // The caller must check for result code 69 to receive this. The reasonPosition
                    // it sent is returned unchanged, so it knows which entry the text belongs to.
                    setResult(69, intent);
                    finish();
                }
                break;

            default:
                break;
        }
    }

}
