/*
 * Loads the user's past comments one page at a time and deletes a comment by id. The comment page
 * is logged at error level and parsed into a list for showCommentList. A delete only reports
 * success through showResult; this class keeps no list from which to remove the item. onFail is
 * empty.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CommentHistoryView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

public class CommentHistoryPresenter extends BasePresenter<CommentHistoryView>{
    public CommentHistoryPresenter(CommentHistoryView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            case FIRSTGETHTTP:
                // The raw reply is written to the log before parsing.
                Log.e("data",s);
                // The reply is an array; each comment reaches the view as a raw JSONObject.
                List<JSONObject> comments = JSONObject.parseArray(s,JSONObject.class);
                iView.showCommentList(comments);
                break;
            case SECENDGETHTTP:
                iView.showResult();
                break;
        }
    }

    /**
     * pageIndex is passed through as is, and each call yields one page.
     */
    public void getHistoryComment(String uid,int pageIndex){
        getBaseStringData(HotFactory.getHotApi().getHistoryComment(UserMap.getHistoryComment( uid, pageIndex)), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * The reply body is ignored, and success is signalled through the SECENDGETHTTP case.
     */
    public void deleteComment(String commentId){
        getBaseStringData(HotFactory.getHotApi().deleteComment(UserMap.deleteComment(commentId)), HTTPSTATUS.SECENDGETHTTP);
    }

    @Override
    protected void onFail(HTTPSTATUS type, String error) {

    }
}
