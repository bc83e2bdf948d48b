/*
 * Binds a list of post JSON objects to rows of item_dynamic. Each row shows the poster's name,
 * avatar and relation badge, the step, comment and like counts, the post text with a topic tag,
 * the circle name, the time, and either a video cover or an image grid. The caller sets one
 * ListItemViewClickListener, and every tappable part of a row reports to it with the clicked view
 * and the row position, so the caller tells the targets apart by view. The delete area appears
 * only after showDelete(true) and the next bind.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.circle.VideoPlayActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.ViewClickListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;
import com.chat.cirlce.view.QFolderTextView;
import com.jaeger.ninegridimageview.NineGridImageView;

import java.util.Arrays;
import java.util.List;

public class RecycleDynamicAdapter extends RecyclerView.Adapter<RecycleDynamicAdapter.Holder> {

    Context context;
    /**
     * The caller's list is kept by reference and read directly on every bind, so after the caller
     * changes it the adapter must be notified.
     */
    List<JSONObject> list;
    /**
     * Optional. When it is null, taps on most row parts do nothing, but a tap on the row body
     * opens the post detail screen instead.
     */
    private ListItemViewClickListener listener;
    private boolean isShowDelete;

    public RecycleDynamicAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemViewListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag. Rows already on screen keep their current delete area until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void showDelete(boolean flag) {
        isShowDelete = flag;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // The poster's details arrive as a nested JSON string under userData, so they are parsed
        // separately from the row object.
        final JSONObject item = list.get(position);
        //用户姓名，头像
        JSONObject json = JSON.parseObject(item.getString("userData"));
        holder.mName.setText(json.getString("nickname"));
        GlideLoaderUtil.LoadCircleImage(context, json.getString("headportrait"), holder.mHeadCover);
        // relation picks the badge: 0 hides it, and 1, 2 and 3 each show a different icon.
        int flag = json.getIntValue("relation");
        if (flag == 0) {
            //非好友
            holder.mIconRelation.setVisibility(View.GONE);
        } else if (flag == 1) {
            //好友
            holder.mIconRelation.setVisibility(View.VISIBLE);
            holder.mIconRelation.setImageResource(R.mipmap.icon_hy);
        } else if (flag == 2) {
            //我的
            holder.mIconRelation.setVisibility(View.VISIBLE);
            holder.mIconRelation.setImageResource(R.mipmap.icon_my);
        } else if (flag == 3) {
            holder.mIconRelation.setVisibility(View.VISIBLE);
            holder.mIconRelation.setImageResource(R.mipmap.icon_zy);
        }
        // The counts map number3 to steps, number1 to comments and number2 to likes. Each is read
        // as a string and appended to its label.
        holder.mStep.setText("踩" + item.getString("number3"));
        holder.mComment.setText("评论" + item.getString("number1"));
        holder.mfabulous.setText("赞" + item.getString("number2"));
        // clickState holds one value for both reactions: 1 highlights the like icon, 2 highlights
        // the step icon, and anything else leaves both normal, so at most one is highlighted.
        int flags = item.getIntValue("clickState");
        if (flags == 1) {
            holder.mFollowImg.setImageResource(R.mipmap.icon_fabulous_sel);
        } else {
            holder.mFollowImg.setImageResource(R.mipmap.icon_fabulous_normal);
        }

        if (flags == 2) {
            holder.mStepImg.setImageResource(R.mipmap.icon_step_sel);
        } else {
            holder.mStepImg.setImageResource(R.mipmap.icon_step_normal);
        }

        // dyType chooses the media area: 1 is a video, 2 is an image grid, and any other value
        // hides every media view.
        int type = item.getIntValue("dyType");
        if (type == 1) {
            // A video post with an empty picture hides the whole media area, the same as an
            // unknown type.
            if (!TextUtils.isEmpty(item.getString("picture"))) {
                holder.mVideoCover.setVisibility(View.VISIBLE);
                holder.mPlaySmall.setVisibility(View.VISIBLE);
                holder.multiImageView.setVisibility(View.GONE);
                // For videos the picture URL serves both as the cover image and as the url extra
                // handed to the player. thumbnail(0.1f) first shows a tenth-size version while the
                // full frame loads.
                Glide.with(context).load(item.getString("picture")).thumbnail(0.1f).into(holder.mVideoCover);
                holder.mVideoCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("url", item.getString("picture"));
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.mVideoCover.setVisibility(View.GONE);
                holder.mPlaySmall.setVisibility(View.GONE);
                holder.multiImageView.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            //图片
            holder.mVideoCover.setVisibility(View.GONE);
            holder.mPlaySmall.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getString("picture"))) {
                holder.multiImageView.setVisibility(View.VISIBLE);
                holder.multiImageView.setAdapter(new NineAdapter());
                // picture holds comma-separated URLs. For example, "a.jpg,b.jpg" becomes two grid
                // cells.
                holder.multiImageView.setImagesData(Arrays.asList(item.getString("picture").split(",")));
            } else {
                holder.multiImageView.setVisibility(View.GONE);
            }
        } else {
            holder.mVideoCover.setVisibility(View.GONE);
            holder.mPlaySmall.setVisibility(View.GONE);
            holder.multiImageView.setVisibility(View.GONE);
        }


        String content = item.getString("content");
        holder.moreTextView.setContent(content);
        // The topic name is wrapped in # marks, so an rtName of Travel shows as #Travel#.
        holder.moreTextView.setTagText("#" + item.getString("rtName") + "#");
        holder.moreTextView.setTagColor(R.color.color_64CCE0);
        // The position is stored as the row's tag so a handler can read it back from the view.
        holder.itemLinear.setTag(position);
        holder.mCircleName.setText(item.getString("cirName"));
        holder.mTime.setText(item.getString("dyTime"));
        //设置标签点击事件
        holder.moreTextView.setBiaoqianClickListener(new ViewClickListener() {
            @Override
            public void onItemClick(View v) {
                // Tag taps go to the same listener as every other row part, with the position
                // captured when the row was bound.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // When shown, the delete area reports taps to the listener. When hidden, its handler is
        // removed too, so a recycled row cannot fire it.
        if (isShowDelete) {
            holder.mDeleteLinear.setVisibility(View.VISIBLE);
            holder.mDeleteLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        } else {
            holder.mDeleteLinear.setVisibility(View.GONE);
            holder.mDeleteLinear.setOnClickListener(null);
        }

        // The step and like areas only report the tap. Changing counts or icons is left to the
        // listener, which must update the data and rebind.
        holder.mStepImgLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        holder.mFollowImgLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        holder.itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the row body opens CircleDynamicDetailActivity, passing the
                // post's dyId under key_id.
                if (listener != null) {
                    listener.onItemClick(view, position);
                } else {
                    context.startActivity(new Intent(context, CircleDynamicDetailActivity.class).putExtra("key_id", item.getString("dyId")));
                }
            }
        });
        holder.mHeadCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        holder.mCircleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * Looks up every child view once per inflated row, so binding only assigns values and
     * listeners.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public LinearLayout itemLinear;
        public CircleImageView mHeadCover;//头像
        public TextView mName;//昵称
        public QFolderTextView moreTextView;

        public NineGridImageView multiImageView;
        public TextView mCircleName;//圈子
        public TextView mTime;//时间
        public TextView mStep; //踩
        public TextView mComment;// 评论
        public TextView mfabulous;//赞
        public LinearLayout mDeleteLinear;//删除布局

        public ImageView mStepImg;
        public LinearLayout mStepImgLinear;


        public ImageView mFollowImg;
        public LinearLayout mFollowImgLinear;

        public LinearLayout mCommentLinear;
        private ImageView mVideoCover;
        private ImageView mPlaySmall;
        private ImageView mIconRelation;

        public Holder(View view) {
            super(view);
            itemLinear = view.findViewById(R.id.item_linear);
            mHeadCover = view.findViewById(R.id.head_cover);
            mName = view.findViewById(R.id.user_name);
            moreTextView = view.findViewById(R.id.more_message);
            multiImageView = view.findViewById(R.id.image);
            mCircleName = view.findViewById(R.id.circle_name);
            mTime = view.findViewById(R.id.content_time);
            mStep = view.findViewById(R.id.step);
            mComment = view.findViewById(R.id.comment);
            mfabulous = view.findViewById(R.id.fabulous);
            mDeleteLinear = view.findViewById(R.id.delete_linear);
            mStepImg = view.findViewById(R.id.step_img);
            mStepImgLinear = view.findViewById(R.id.step_linear);

            mFollowImg = view.findViewById(R.id.fabulous_img);
            mFollowImgLinear = view.findViewById(R.id.fabulous_img_linear);

            mCommentLinear = view.findViewById(R.id.comment_linear);
            mVideoCover = view.findViewById(R.id.play_video_cover);
            mPlaySmall = view.findViewById(R.id.btn_play_small);
            mIconRelation = view.findViewById(R.id.icon_relation);

        }
    }
}
