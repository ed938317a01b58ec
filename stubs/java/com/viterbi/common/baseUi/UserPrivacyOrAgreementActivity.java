// Stand-in for the maker's base library (not served): user agreement / privacy policy screen built from its extras.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum Type { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String company = in.getStringExtra("replayCompanyName");
        String app = in.getStringExtra("replayAppName");
        String text;
        if (Type.valueOf(in.getStringExtra("type")) == Type.privacy) {
            setTitle("隐私政策");
            text = "《" + app + "》隐私政策\n\n" + company + "重视您的个人信息保护。本政策说明《" + app
                    + "》如何处理您的信息：视频、图片与观看记录只保存在您的设备上。\n\n渠道：" + in.getStringExtra("channelType")
                    + "\n完整政策：" + in.getStringExtra("app_privacy");
        } else {
            setTitle("用户协议");
            text = "《" + app + "》用户协议\n\n本协议是您与" + company + "之间关于使用《" + app
                    + "》的约定。请在使用前仔细阅读；使用即表示您同意本协议。";
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page(this, getTitle().toString(), text));
        setContentView(scroll);
    }

    // A vertical page: a title line, then a text block.
    static LinearLayout page(Activity a, String title, String text) {
        LinearLayout col = new LinearLayout(a);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding(40, 40, 40, 40);
        TextView t = new TextView(a);
        t.setText(title);
        t.setTextSize(20);
        TextView body = new TextView(a);
        body.setText(text);
        col.addView(t);
        col.addView(body);
        return col;
    }
}
