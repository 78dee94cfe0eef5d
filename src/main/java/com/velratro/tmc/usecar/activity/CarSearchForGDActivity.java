package com.velratro.tmc.usecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.utils.ToastUtils;

/**
 * Address entry of a car trip in the city given ("cityname", "code"); "carPoint" says whether the
 * start (CARPOINTGO) or the end (CARPOINTBACK) is entered. The address is returned (result 160) as
 * "searchWhere".
 */
public class CarSearchForGDActivity extends AppCompatActivity {

    public static final int CARPOINTGO = 1;
    public static final int CARPOINTBACK = 2;
    public static final int RESULT_ADDRESS = 160;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int carPoint = getIntent().getIntExtra("carPoint", CARPOINTGO);
        setTitle((carPoint == CARPOINTGO ? "从哪出发 - " : "要去哪儿 - ") + getIntent().getStringExtra("cityname"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText address = new EditText(this);
        address.setHint(carPoint == CARPOINTGO ? "输入上车地点" : "输入下车地点");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String text = address.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showTextToast("请输入地址");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("searchWhere", new SearchAddressBean(text));
            setResult(RESULT_ADDRESS, intent);
            finish();
        });
        root.addView(address);
        root.addView(ok);
        setContentView(root);
    }
}
