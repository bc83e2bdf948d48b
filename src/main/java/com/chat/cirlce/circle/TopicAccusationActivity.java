/*
 * Lets the user report a topic: pick a report type, write a description, attach pictures, then
 * send everything with accusationReport. resultList backs the image grid and holds uploaded image
 * results followed by the upload-button resource as the last cell. Pictures chosen in
 * onActivityResult are uploaded one by one with handImg, and each result reaches showImgResult,
 * which prepends it. The type choices arrive through showTypeList after getDictionary runs in
 * initViews, and the dialog built in showTypeDialog sets typeId through showTypeSelect, which
 * setClick checks before sending.
 */
package com.chat.cirlce.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.AccusationPresenter;
import com.chat.cirlce.mvp.View.AccusationView;
import com.chat.cirlce.util.FileSizeUtil;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.view.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TopicAccusationActivity extends BaseActivity<AccusationPresenter> implements AccusationView{
      MyGridView      myGridView;
      ImageView       mSelectImg;
      TextView        mSelectType;
      EditText        mAccusation_Input;
      private           List<String>    list;
      private ImgGridAdapter adapter;
      /**
       * Mixed list: String results from uploads plus an Integer drawable id for the trailing add
       * cell; Glide loads either.
       */
      private            List<Object>    resultList = new ArrayList<>();
      private  String    rtId;
      private String     content;
      private String     uid;
      private  String    typeId;
      List<JSONObject>   typeList = new ArrayList<>();
      private ShareDialog mTypeDialog;
      @Override
      protected int getRID() {
            return R.layout.accusation_publish;
      }

      @Override
      protected void initViews() {
            setTitleName("举报");
            Bundle bundle = getIntent().getExtras();
            // getExtras must be non-null: the starting Intent has to carry key_id, later sent as
            // rtId, and uid.
            rtId = bundle.getString("key_id");
            uid = bundle.getString("uid");
            list = new ArrayList<>();
            adapter = new ImgGridAdapter(this);
            myGridView.setAdapter(adapter);
            // Loads the report types; until showTypeList fills typeList, tapping the type label
            // only shows a failure toast.
            t.getDictionary();
            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the last cell, the add button, triggers takePicture, and only while
                        // fewer than 9 images are held; e.g. 3 entries (2 images plus the button)
                        // passes 10 - 3 = 7.
                        if (position == resultList.size() - 1 && resultList.size() - 1 < 9) {
                              list.clear();
                              takePicture(10 - resultList.size());
                        }
                  }
            });
      }

      @Override
      protected AccusationPresenter getPresenter() {
            return new AccusationPresenter(this);
      }

      public void setClick(View view ){
            switch (view.getId()){
                  case R.id.select_type:
                        if(typeList.size()==0){
                              ToastUtil.showShortToast("话题类型获取失败");
                              return;
                        }
                        showTypeDialog(typeList,mSelectType);
                        break;
                  case R.id.selectt_img:
                        takePicture(9);
                        break;
                  case R.id.publish:
                        content = mAccusation_Input.getText().toString().trim();
                        if(TextUtils.isEmpty(content)){
                              ToastUtil.showShortToast("请说点什么");
                              return;
                        }
                        // Joins every entry except the last, the add cell, with commas: ["a", "b",
                        // add] gives "a,b"; with no images resultList is empty and images stays
                        // empty.
                        String images = "";
                        if(resultList.size()>1){
                              for (int i = 0; i < resultList.size()-1; i++) {
                                    if(i==resultList.size()-2){
                                          images +=resultList.get(i);
                                    }else{
                                          images +=resultList.get(i)+",";
                                    }
                              }
                        }
                        // Content is checked first, then the type; a missing typeId means no
                        // choice was made in the type dialog.
                        if(TextUtils.isEmpty(typeId)){
                              ToastUtil.showShortToast("请选择举报类型");
                              return;
                        }
                        t.accusationReport(rtId,uid,typeId,content,images,3);
                        break;
            }

      }

      @Override
      public void showImgResult(String result) {
            // The add cell is appended once, before the first result is inserted, and stays last
            // because results go in at index 0; e.g. empty list, then [add], then [r1, add].
            if (resultList.size()<9&&!resultList.contains(R.mipmap.btn_upload)){
                  resultList.add(R.mipmap.btn_upload);
            }
            // Closes the progress dialog opened in onActivityResult when this upload started.
            stopDialog();
            resultList.add(0,result);
            // Once any image exists, the grid's add cell takes over from the separate picker
            // button.
            mSelectImg.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
      }

      @Override
      public void showPublishResult() {
            ToastUtil.showShortToast("举报成功，请耐心等待系统处理");
            finish();
      }

      @Override
      public void showTypeList(List<JSONObject> result) {
            // Replaces rather than appends, so repeated dictionary loads leave no duplicates.
            typeList.clear();
            typeList.addAll(result);
      }

      /**
       * Adapter over resultList; getItem and getItemId return fixed values, so the grid click
       * handler works by position only.
       */
      private   class ImgGridAdapter extends BaseAdapter {
            private Context context1;

            public ImgGridAdapter(Context context) {
                  context1 = context;
            }

            @Override
            public int getCount() {
                  return resultList.size();
            }

            @Override
            public Object getItem(int position) {
                  return null;
            }

            @Override
            public long getItemId(int position) {
                  return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                  if (convertView == null) {
                        convertView = LayoutInflater.from(context1).inflate(R.layout.item_grid_img, null);
                  }
                  RoundImageView itemImage = convertView.findViewById(R.id.avator);
                  ImageView deleteView = convertView.findViewById(R.id.icon_delete);
                  Glide.with(context1).load(resultList.get(position)).into(itemImage);
                  // The last cell is the add button and gets no delete icon.
                  if (position == resultList.size() - 1) {
                        deleteView.setVisibility(View.GONE);
                  } else {
                        deleteView.setVisibility(View.VISIBLE);
                  }
                  // The tag is reset on every getView so a recycled cell removes the index it
                  // currently shows.
                  deleteView.setTag(position);
                  //删除图片
                  deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                              int postion = (int) view.getTag();
                              resultList.remove(postion);
                              // If only the add cell is left, the list is emptied so the grid
                              // shows nothing and the standalone picker button returns; e.g. [a,
                              // add] minus a leaves [add], which is cleared.
                              if (resultList.size() == 1) {
                                    resultList.clear();
                                    mSelectImg.setVisibility(View.VISIBLE);
                              }
                              adapter.notifyDataSetChanged();
                        }
                  });
                  return convertView;
            }
      }
      @Override
      protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled pickers return no data and are ignored.
            if (data == null) return;
            switch (requestCode) {
                  case 1:
                              List<LocalMedia> mlist = PictureSelector.obtainMultipleResult(data);
                              for (LocalMedia ma : mlist) {
                                    File file;
                                    // The real path is preferred; a null or empty one falls back
                                    // to getPath.
                                    if (ma.getRealPath() != null && !ma.getRealPath().equals("")) {
                                          file = new File(ma.getRealPath());
                                    } else {
                                          file = new File(ma.getPath());
                                    }
                                    // Size is measured with unit argument 3 and compared to 100;
                                    // files at or above the limit are skipped with a toast while
                                    // the rest still upload.
                                    double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(file, 3);
                                    if (fileOrFilesSize < 100) {
                                          t.handImg(file);
                                          showDialog();
                                    } else {
                                          ToastUtil.showShortToast("选择的视频不能大于100Mb!");
                                    }
                              }
            }
      }
      @Override
      public void showTypeDialog(final List<JSONObject> list, View view) {
            View  view1 = LayoutInflater.from(this).inflate(R.layout.dialog_circle_type, null);
            LinearLayout linearLayout = view1.findViewById(R.id.circle_create_type);
            TextView cancle = view1.findViewById(R.id.cancel);
            cancle.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                        mTypeDialog.dismissDialog();
                  }
            });
            View view2;
            // One row per type; each row's tag holds its index into list so the click reads that
            // entry's dicName and dicId.
            for(int i=0;i<list.size();i++){
                  view2 = LayoutInflater.from(this).inflate(R.layout.item_circle_createtype, null);
                  TextView typeName = view2.findViewById(R.id.type_name);
                  typeName.setText(list.get(i).getString("dicName"));
                  linearLayout.addView(view2);
                  View line = view2.findViewById(R.id.line);
                  // The last row hides its divider.
                  if(i ==list.size()-1){
                        line.setVisibility(View.GONE);
                  }
                  view2.setTag(i);
                  view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                              int tgag = (int) view.getTag();
                              String typeName = list.get(tgag).getString("dicName");
                              String dicId = list.get(tgag).getString("dicId");
                              showTypeSelect(typeName,dicId);
                              mTypeDialog.dismissDialog();
                        }
                  });
            }

            // mTypeDialog is assigned after the listeners are made but before any can fire, so
            // they dismiss this dialog; each call builds a new one.
            mTypeDialog = new ShareDialog(view1,3);
            mTypeDialog.showDialog(view);
      }

      @Override
      public void showTypeSelect(String typeName, String typeId) {
            // Stores dicId as typeId, the value setClick requires before sending.
            super.showTypeSelect(typeName, typeId);
            mSelectType.setText(typeName);
            this.typeId = typeId;
      }
}
