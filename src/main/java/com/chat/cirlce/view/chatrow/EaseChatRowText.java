/*
 * Renders one text message in a chat list and refreshes its send-state indicators. onInflateView
 * and onFindViewById build the row and cache its widgets; onSetUpView then reads sender id,
 * nickname, avatar and an optional image URL from the message's extension attributes and fills the
 * row. When an image URL is present, the image is loaded with Glide and the text is shown as is.
 * Otherwise the image is hidden and the text gets a sender prefix. onViewUpdate maps the message
 * status onto the inherited progressBar and statusView.
 */
package com.chat.cirlce.view.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.view.CircleImageView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;

public class EaseChatRowText extends EaseChatRow{

	private TextView contentView;
	private ImageView gif;
	private CircleImageView	userhead;
	
	public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	/**
	 * 时间戳
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

	@Override
	protected void onInflateView() {
		// Both directions inflate the same layout, so sent and received rows share one view tree
		// and one set of ids.
		inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
				R.layout.ease_row_message : R.layout.ease_row_message, this);
	}

	@Override
	protected void onFindViewById() {
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
		gif= (ImageView) findViewById(R.id.gif);
		userhead = (CircleImageView) findViewById(R.id.iv_userhead);
	}

	@Override
	protected void onSetUpView() {
		// Missing id and nickname become empty strings so the equals checks below never see null;
		// a missing avatar stays null and is handed to Glide as is.
		String chatUserId = message.ext().get("ChatUserId") != null ? message.ext().get("ChatUserId").toString() : "";
		String chatUserNick = message.ext().get("ChatUserNick") != null ? message.ext().get("ChatUserNick").toString() : "";
		String chatUserPic = message.ext().get("ChatUserPic") != null ? message.ext().get("ChatUserPic").toString() : null;
		String gifUrl = (String) message.ext().get("img");//gif图地址
		// A URL made only of whitespace counts as absent and takes the plain-text branch.
		if(gifUrl!=null&&!gifUrl.trim().equals("")){
			String content = ((EMTextMessageBody) message.getBody()).getMessage();
			Glide.with(context).load(gifUrl).into(gif);
			gif.setVisibility(VISIBLE);
			contentView.setText(content);
		}else {
			// Example: with no nickname, sender "u1" and body "hi", the row reads "u1: hi"; with
			// nickname "Tom" it reads "Tom: hi".
			String content = ": "+((EMTextMessageBody) message.getBody()).getMessage();
			gif.setVisibility(GONE);
			contentView.setText((chatUserNick.equals("")?message.getFrom():chatUserNick)+content);
		}

		Glide.with(context).load(chatUserPic).into(userhead);
	} 

	@Override
	protected void onViewUpdate(EMMessage msg) {
		// Any status not listed here leaves the progress and status views as they were.
		switch (msg.status()) {
		case CREATE:
			onMessageCreate();
			break;
		case SUCCESS:
			onMessageSuccess();
			break;
		case FAIL:
			onMessageError();
			break;
		case INPROGRESS:
			onMessageInProgress();
			break;
		default:
			break;
		}
	}

	/**
	 * Created and failed messages both show the status view without a spinner; only the
	 * in-progress state shows the spinner.
	 */
	private void onMessageCreate() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
	}

	private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
	}

	private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
	}

	private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
	}
}
