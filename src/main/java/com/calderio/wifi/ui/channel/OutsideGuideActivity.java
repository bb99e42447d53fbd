package com.calderio.wifi.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calderio.wifi.R;

/**
 * A prompt shown from outside the app: a title, a message and one action, which opens the home
 * screen on the matching tool through its "doaction" extra.
 */
public abstract class OutsideGuideActivity extends AppCompatActivity {

    protected abstract String title();

    protected abstract String message();

    protected abstract String actionText();

    /** The home screen's doaction for this prompt. */
    protected abstract String doaction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside_guide);
        ((TextView) findViewById(R.id.tv_outside_title)).setText(title());
        ((TextView) findViewById(R.id.tv_outside_message)).setText(message());
        TextView action = findViewById(R.id.tv_outside_action);
        action.setText(actionText());
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutsideGuideActivity.this, MainAct.class);
                // NEW_TASK lets the home screen start from a prompt shown outside the app.
                // SINGLE_TOP reuses it when it is already on top, and the extra then arrives
                // through onNewIntent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("doaction", doaction());
                startActivity(intent);
                // The prompt closes either way, after the action here or from the close button
                // below.
                finish();
            }
        });
        findViewById(R.id.iv_outside_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
