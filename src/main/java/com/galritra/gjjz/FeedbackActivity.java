/*
 * Collects feedback text and hands it to the system's send chooser, with back and send sharing one
 * click handler. Empty text only shows a toast and keeps the screen open. Any other tap closes the
 * screen: back directly, or send after the chooser has been started.
 */
package com.galritra.gjjz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 反馈建议: the app has no server, so the text goes to the system's send chooser.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        et_content = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than tv_send, meaning back, skips straight to finish().
        if (v.getId() == R.id.tv_send) {
            String content = et_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(Intent.createChooser(intent, "反馈建议"));
        }
        // Also reached after the chooser starts, so this screen closes behind it.
        finish();
    }
}
