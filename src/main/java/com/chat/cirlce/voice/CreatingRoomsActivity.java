/*
 * Screen for creating a voice room. Its view fields are filled by
 * CreatingRoomsActivity$$ViewBinder. initViews wires the two radio buttons, which switch the
 * secret flag between "1" (password row shown) and "0" (row hidden, password cleared), then calls
 * t.getRoomTypeList(). Room type names arrive through getRoomTypeList(List) and feed the type
 * menu. onClick checks the type, the name and, for secret rooms, the password before calling
 * t.creatVoiceRoom. The creatVoiceRoom(ChatRoom) callback then opens ChatActivity for the new room
 * and closes this screen.
 */
package com.chat.cirlce.voice;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.dialog.BaseDialog;
import com.chat.cirlce.dialog.MenuDialog;
import com.chat.cirlce.dialog.action.SingleClick;
import com.chat.cirlce.mvp.Presenter.CreatingRoomsPresenter;
import com.chat.cirlce.mvp.View.CreatingRoomsView;
import com.chat.cirlce.view.SettingBar;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;

import java.util.ArrayList;
import java.util.List;

public class CreatingRoomsActivity  extends BaseActivity <CreatingRoomsPresenter>  implements CreatingRoomsView {

    SettingBar classification;//房间类型
    EditText roomName;//房间名称
    EditText introduce;//房间简介
    EditText PasswordText;//密码
    RadioButton radioButton;
    RadioButton radioButton2;
    LinearLayout ll_room;


    /**
     * Room type names shown in the type menu. They are appended by getRoomTypeList, so the menu is
     * empty until that callback has run.
     */
    List<String> list=new ArrayList<>();
    /**
     * "1" marks a password room and "0" an open room. It starts as "1", so the password checks in
     * onClick apply until radioButton2 is checked.
     */
    String secret="1";
    String Password="";
    @Override
    protected void initViews() {
        setTitleName("创建房间");
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking fires this listener too; returning early leaves the change to the
                // button that became checked.
                if(!isChecked){
                    return;
                }
                secret="1";
                ll_room.setVisibility(View.VISIBLE);
                // Takes the current text at the moment of switching; onClick reads the field again
                // before validating, so later edits are still picked up.
                Password=PasswordText.getText().toString();
            }
        });
        radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked){
                    return;
                }
                secret="0";
                ll_room.setVisibility(View.GONE);
                // An open room always sends an empty password.
                Password="";
            }
        });
        t.getRoomTypeList();
    }

    @Override
    protected CreatingRoomsPresenter getPresenter() {
        return new CreatingRoomsPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_creating_rooms;
    }
   @Override
   @SingleClick
    public void onClick(View view){
        super.onClick(view);
        switch (view.getId()){
            case R.id.creating:{
                // The chosen type lives only in the bar's right text, set from the menu dialog
                // below, so empty text means nothing was picked yet.
                if(classification.getRightText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"房间类型不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(roomName.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"房间名称不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: with secret "1", the text "abc" has length 3 and is rejected as too
                // short, while "abcd" passes. With secret "0" both checks are skipped and "" is
                // sent.
                if(secret.equals("1")){
                    Password=PasswordText.getText().toString();
                }
                if(secret.equals("1")&&Password.equals("")){
                    Toast.makeText(getApplicationContext(),"房间密码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }else if(secret.equals("1")&&Password.length()<4){
                    Toast.makeText(getApplicationContext(),"房间密码不能小于4位数",Toast.LENGTH_SHORT).show();
                    return;
                }
               // The room type is sent as its display name, the same string picked from the menu.
               t.creatVoiceRoom(classification.getRightText().toString(),roomName.getText().toString(),introduce.getText().toString(),secret,Password);
                break;
            }
            case R.id.sb_classification:{
                new MenuDialog.Builder(this)
                        .setGravity(Gravity.CENTER)
                        .setList(list)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(BaseDialog dialog,int position, String data) {
                                // Writing the pick into the bar's right text is what the create
                                // check reads; cancelling leaves the previous choice in place.
                                classification.setRightText(data);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                })
                        .show();
                break;
            }
        }
    }



    @Override
    public void creatVoiceRoom(ChatRoom chatRoom) {
        startActivity(new ChatActivity.Builder(this)
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
        // Finishing removes the form from the back stack, so returning from the chat does not show
        // it again.
        finish();
    }

    @Override
    public void getRoomTypeList(List<JSONObject> data) {
        for(JSONObject obj:data){
            // Each call appends, so delivering the list twice would list every type twice in the
            // menu.
            list.add(obj.getString("typeName"));
        }
    }

}
