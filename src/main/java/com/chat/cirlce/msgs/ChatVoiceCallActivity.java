package com.chat.cirlce.msgs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.cirlce.R;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;

/**
 * Stand-in for the 1:1 voice call screen. The call itself is a device (microphone, speaker and the
 * chat cloud's call service), which this build does not have: the screen shows the peer (name and
 * avatar from the UidNameUtils/UidHeadUtils caches the chat screens fill), a running call timer
 * and a hang-up button that ends the call by closing the screen. No audio is sent or played.
 */
public class ChatVoiceCallActivity extends AppCompatActivity {

    private Chronometer mCallTime;

    /**
     * Opens the call screen for the chat user username (the conversation id of a 1:1 chat). The
     * context may be the application context, so the intent starts a new task.
     */
    public static void actionStart(Context context, String username) {
        Intent intent = new Intent(context, ChatVoiceCallActivity.class);
        intent.putExtra("username", username);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        ImageView mAvatar = findViewById(R.id.call_avatar);
        TextView mName = findViewById(R.id.call_name);
        mCallTime = findViewById(R.id.call_time);

        String username = getIntent().getStringExtra("username");
        String name = UidNameUtils.getInstance().getString(username);
        mName.setText(TextUtils.isEmpty(name) ? username : name);
        String head = UidHeadUtils.getInstance().getString(username);
        // Without a cached avatar the layout's grey circle stays.
        if (!TextUtils.isEmpty(head)) {
            GlideLoaderUtil.LoadCircleImage(this, head, mAvatar);
        }

        findViewById(R.id.call_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCallTime.setBase(SystemClock.elapsedRealtime());
        mCallTime.start();
    }

    @Override
    protected void onDestroy() {
        mCallTime.stop();
        super.onDestroy();
    }
}
