/*
 * Hosts the voice-room screen. initViews puts a VoiceRoomFragment into the main_fragment
 * container. Two header tabs, recommend and friend, change their highlight through setClick, which
 * the view binder attaches to both tab containers.
 */
package com.chat.cirlce.square;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.VoiceRoomAdapter;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.voice.VoiceRoomFragment;

import java.util.ArrayList;
import java.util.List;

public class SqaureVoiceRoomActivity extends BaseActivity {

    /**
     * These four tab views are filled by the view binder and nulled by its unbind, so setClick
     * must not run after unbinding.
     */
    TextView mRecommentTitle;
    View mRecommentline;
    TextView mFriendTitle;
    View mFriendline;
    private FragmentManager fragemanager = null;
    private List<JSONObject> list;
    private VoiceRoomAdapter adapter;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_square_voiceroom;
    }


    @Override
    protected void initViews() {
        list = new ArrayList<>();
        fragemanager = this.getSupportFragmentManager();
        // The fragment is added only when savedInstanceState is null. After a recreation the
        // fragment manager restores the existing fragment, and adding one here again would stack a
        // second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fragemanager.beginTransaction();
            ft.add(R.id.main_fragment, new VoiceRoomFragment());
            ft.commit();
        }
    }

    /**
     * Both tabs are first reset to the grey color with their underline hidden, then only the
     * clicked one is highlighted. A view id matching neither case leaves both tabs unselected.
     */
    public void setClick(View view) {
        mRecommentTitle.setTextColor(getResources().getColor(R.color.color_ccc));
        mFriendTitle.setTextColor(getResources().getColor(R.color.color_ccc));
        mRecommentline.setVisibility(View.INVISIBLE);
        mFriendline.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.recomment_linear:
                mRecommentTitle.setTextColor(getResources().getColor(R.color.color_242424));
                mRecommentline.setVisibility(View.VISIBLE);
                break;
            case R.id.friend_linear:
                mFriendTitle.setTextColor(getResources().getColor(R.color.color_242424));
                mFriendline.setVisibility(View.VISIBLE);
                break;
        }
    }
}
