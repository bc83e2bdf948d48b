/*
 * Builds and shows small modal dialogs from layout resources: each method inflates a layout, wraps
 * it in a CustomDialog through its Builder, fills the message and button labels, and wires the
 * buttons so that a click first dismisses the dialog and then calls the matching DialogListener
 * method. The edit variants keep the dialog open until the text field holds non-blank input and
 * pass the trimmed text to positiveClick(String). The check variant also persists the checkbox
 * state under the key isCheck through SharePUtils.
 */
package com.chat.cirlce.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.DialogListener;

public class DialogUtils {
    /*
        cancleString  取消
        sureString 确定
        content 内容描述文字
        DialogListener 监听按钮事件
    * */
    public static void showDialog(Context mContext,String cancleString,String sureString,String content,final DialogListener listener){
        // Confirmation dialog with cancel and sure buttons; the listener must be non-null because
        // both clicks call it.
        View viewDia = LayoutInflater.from(mContext).inflate(R.layout.dialog_sure, null);
        final CustomDialog dialog = new CustomDialog.Builder(mContext).create(viewDia);
        TextView dialog_message =  viewDia.findViewById(R.id.dialog_message);
        TextView dialog_cancle =  viewDia.findViewById(R.id.dialog_cancle);
        TextView dialog_sure =  viewDia.findViewById(R.id.dialog_sure);

        // A null or blank content leaves whatever message text the dialog_sure layout defines,
        // while the other methods always overwrite it.
        if(content!=null&&!content.trim().equals("")) {
            dialog_message.setText("" + content);
        }
        // Concatenating with an empty string turns a null label into the visible text null instead
        // of throwing.
        dialog_cancle.setText(""+cancleString);
        dialog_sure.setText(""+sureString);

        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means the listener runs with this dialog already
                // closed.
                dialog.dismiss();
                listener.neageiveClick();
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.positiveClick();
            }
        });
        dialog.show();
    }

    public static void showCreatCircleDialog(Context mContext,String cancleString,String sureString,String content,final DialogListener listener){
        // Same cancel/sure wiring as showDialog but with the dialog_create_circle layout, and the
        // content is always written, so a null content shows as null.
        View viewDia = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_circle, null);
        final CustomDialog dialog = new CustomDialog.Builder(mContext).create(viewDia);
        TextView dialog_message =  viewDia.findViewById(R.id.dialog_message);
        TextView dialog_cancle =  viewDia.findViewById(R.id.dialog_cancle);
        TextView dialog_sure =  viewDia.findViewById(R.id.dialog_sure);

        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams)viewDia.getLayoutParams();

        dialog_message.setText(""+content);
        dialog_cancle.setText(""+cancleString);
        dialog_sure.setText(""+sureString);

        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.neageiveClick();
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.positiveClick();
            }
        });
        dialog.show();
    }

    /*
        cancleString  取消
        sureString 确定
        content 内容描述文字
        DialogListener 监听按钮事件
    * */
    public static void showEditDialog(Context mContext,String cancleString,String sureString,String content,final DialogListener listener){
        // Input dialog whose sure button requires text; the layout's input_content EditText is
        // read only on click.
        View viewDia = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_sure, null);
        final CustomDialog dialog = new CustomDialog.Builder(mContext).create(viewDia);
        TextView dialog_message =  viewDia.findViewById(R.id.dialog_message);
        TextView dialog_cancle =  viewDia.findViewById(R.id.dialog_cancle);
        TextView dialog_sure =  viewDia.findViewById(R.id.dialog_sure);
        // Labels and message are set directly here, so a null argument gives empty text instead of
        // showing null.
        dialog_cancle.setText(cancleString);
        dialog_sure.setText(sureString);
        dialog_message.setText(content);
        final EditText mInputContent =viewDia.findViewById(R.id.input_content);
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.neageiveClick();
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed input: '  ok  ' becomes 'ok', while all-space input becomes empty and is
                // rejected.
                String reason = mInputContent.getText().toString().trim();
                if(TextUtils.isEmpty(reason)){
                    // On empty input a toast asks for the refusal reason and the dialog stays
                    // open, so neither listener method is called.
                    ToastUtil.showShortToast("请输入拒绝理由");
                    return;
                }else {
                    dialog.dismiss();
                    // Uses the String overload of positiveClick, not the no-argument one called by
                    // the plain dialogs.
                    listener.positiveClick(reason);
                }

            }
        });
        dialog.show();
    }

    public static void showEditNickNameDialog(Context mContext, String cancleString, String sureString, final DialogListener listener){
        // Nickname input dialog; it has no content parameter, so dialog_message keeps its layout
        // text.
        View viewDia = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_nickname, null);
        final CustomDialog dialog = new CustomDialog.Builder(mContext).create(viewDia);
        TextView dialog_message =  viewDia.findViewById(R.id.dialog_message);
        TextView dialog_cancle =  viewDia.findViewById(R.id.dialog_cancle);
        TextView dialog_sure =  viewDia.findViewById(R.id.dialog_sure);
        dialog_cancle.setText(cancleString);
        dialog_sure.setText(sureString);

        final EditText mInputContent =viewDia.findViewById(R.id.input_content);
        dialog_cancle.setOnClickListener(view -> {
            dialog.dismiss();
            listener.neageiveClick();
        });
        dialog_sure.setOnClickListener(view -> {
            // Same rule as showEditDialog: trimmed empty input shows a toast asking for a remark
            // name and keeps the dialog open.
            String content = mInputContent.getText().toString().trim();
            if(TextUtils.isEmpty(content)){
                ToastUtil.showShortToast("请输入备注名称");
                return;
            }else {
                dialog.dismiss();
                listener.positiveClick(content);
            }
        });
        dialog.show();
    }

    public static void showCheckDialog(Context mContext, String cancleString, String sureString, String content, final DialogListener listener){
        // Confirmation dialog with a checkbox whose state is stored independently of which button
        // is pressed.
        View viewDia = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_sure, null);
        final CustomDialog dialog = new CustomDialog.Builder(mContext).create(viewDia);
        TextView dialog_message =  viewDia.findViewById(R.id.dialog_message);
        TextView dialog_cancle =  viewDia.findViewById(R.id.dialog_cancle);
        TextView dialog_sure =  viewDia.findViewById(R.id.dialog_sure);
        final CheckBox mcheck= viewDia.findViewById(R.id.check_box);
        dialog_message.setText(""+content);
        dialog_cancle.setText(""+cancleString);
        dialog_sure.setText(""+sureString);
        mcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is committed to preferences immediately, so the stored isCheck value
                // survives even when the user then cancels.
                SharePUtils.getInstance().put("isCheck",b);
                if(b){
                    // The button drawable is swapped by hand to match the checked state; the
                    // initial drawable comes from the layout.
                    mcheck.setButtonDrawable(R.mipmap.checkbox_sel);
                }else {
                    mcheck.setButtonDrawable(R.mipmap.checkbox_normal);
                }
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.neageiveClick();
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.positiveClick();
            }
        });
        dialog.show();
    }

    public static void showMessageDialog(Context mContext, String content, final DialogListener listener){
        // Informational dialog with a single known_info view; clicking it only dismisses the
        // dialog.
        View viewDia = LayoutInflater.from(mContext).inflate(R.layout.dialog_message, null);
        final CustomDialog dialog = new CustomDialog.Builder(mContext).create(viewDia);
        TextView textView =  viewDia.findViewById(R.id.message);
        TextView known =  viewDia.findViewById(R.id.known_info);
        textView.setText(""+content);
        known.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
