// Stand-in for the maker's base library (not served): feedback screen; the maker's feedback server is not rebuilt, submit thanks and closes.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.viterbi.common.util.ToastUtil;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout col = UserPrivacyOrAgreementActivity.page(this, "意见反馈", "请写下您的意见或建议");
        EditText edit = new EditText(this);
        edit.setMinLines(4);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            if (edit.getText().toString().trim().isEmpty()) {
                ToastUtil.show("请输入反馈内容");
            } else {
                ToastUtil.show("感谢您的反馈");
                finish();
            }
        });
        col.addView(edit);
        col.addView(submit);
        setContentView(col);
    }
}
