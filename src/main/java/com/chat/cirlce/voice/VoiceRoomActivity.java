/*
 * Hosts the voice room list: sets the title and adds a single VoiceRoomFragment into
 * R.id.main_fragment, which makes all the requests.
 */
package com.chat.cirlce.voice;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

/**
 * 语音房：标题栏下放语音房列表（VoiceRoomFragment）
 */
public class VoiceRoomActivity extends BaseActivity {

    @Override
    protected int getRID() {
        return R.layout.activity_voice_room;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter of its own; the fragment makes the requests.
        return null;
    }

    @Override
    protected void initViews() {
        setTitleName("语音房");
        // Added once; a recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fragment, new VoiceRoomFragment())
                    .commit();
        }
    }
}
