/*
 * Shows mixed search results in one RecyclerView. Each result's flag is also its view type: 0
 * user, 1 dynamic post, 2 topic, 3 service. getItemViewType maps a position to that flag, or to
 * the empty, footer or blank type. onCreateViewHolder inflates one layout per type, and
 * onBindViewHolder sends only the four result types to bind. bind calls convert and attaches the
 * row click. When type is OVERALL, the first row of each flag shows a section header, found with
 * getPositionForSection. Follow toggles write the new state back into the result, so a later
 * rebind shows it.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.NobodyMarketActivity;
import com.cyvidex.ne.new_project_demo.activity.ParkingActivity;
import com.cyvidex.ne.new_project_demo.activity.PublishDetailActivity;
import com.cyvidex.ne.new_project_demo.activity.TicketDetailActivity;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.interfaces.OnItemPictureClickListener;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.SearchActModel;
import com.cyvidex.ne.new_project_demo.model.TopicActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.view.ShareCardView;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SearchAdapter extends BaseAdapter<SearchActModel.SModel.SResultModel> {

    /**
     * type decides whether section headers are shown, and fragment is handed to the share cards of
     * dynamic rows.
     */
    public SearchAdapter(Fragment fragment, Context context, List<SearchActModel.SModel.SResultModel> datas,int type) {
        super(context, datas, true);
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * The first four values match the results' getFlag() values and are used as view types.
     * OVERALL is never a flag, only a value for type.
     */
    private final int USER = 0;
    private final int DYNAMIC = 1;
    private final int TOPIC = 2;
    private final int SERVICE = 3;
    private final int OVERALL = 4;//综合
    private OnItemPictureClickListener listener;

    /**
     * Passed to the image grid of dynamic rows and stays null if never set.
     */
    public void setItemPickureClickListener(OnItemPictureClickListener listener){
        this.listener = listener;
    }

    private int type;
    private Fragment fragment;

    @Override
    protected void convert(final ViewHolder holder, final SearchActModel.SModel.SResultModel data) {
        if(type  == OVERALL){
            // Only the first row carrying a flag shows ll_tag. Example: flags [0, 0, 1, 2] give
            // getPositionForSection(1) = 2, so among the post rows only row 2 gets a header. Each
            // bind rescans the list.
            if(getPositionForSection(data.getFlag()) == holder.getAdapterPosition()){
                holder.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.ll_tag).setVisibility(View.GONE);
            }
        }
        // A flag outside 0 to 3 matches no case, so nothing in the row is bound.
        switch (data.getFlag()){
            case USER:
                CircleImageView civ_user = holder.getView(R.id.civ);
                GlideUtil.load(data.getLogo(),civ_user);

                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(data.getName());

                TextView tv_dynamic_num = holder.getView(R.id.tv_dynamic_num);
                tv_dynamic_num.setText(data.getDynamic() + "");

                TextView tv_fans_num = holder.getView(R.id.tv_fans_num);
                tv_fans_num.setText(data.getFans() + "");

                TextView   view = holder.getView(R.id.tv_synopsis);




                //关注按钮
                FollowButton fb_user = holder.getView(R.id.fb_user);
                // Hides the follow button on the current user's own result.
                if (LocalUserModel.getUser_Id().equals(data.getId())) {
                    fb_user.setVisibility(View.GONE);
                } else {
                    fb_user.setVisibility(View.VISIBLE);
                    boolean isFollowed;
                    // A mutual value of "1" counts as followed; any other value, null included,
                    // counts as not followed.
                    if ("1".equals(data.getMutual())) {
                        isFollowed = true;
                    } else {
                        isFollowed = false;
                    }
                    fb_user.setDatas("" + data.getId(), isFollowed);
                    fb_user.addFollowStateChangeListener(new FollowButton.FollowSuccessListener() {
                        @Override
                        public void followSuccess(boolean followed) {
                            // Writes "1" or "2" back into the result, so a recycled row shows the
                            // new state.
                            data.setMutual(followed ? "1" : "2");
                        }
                    });
                }
                break;
            case DYNAMIC:
                ShareCardView scv = holder.getView(R.id.scv);
                scv.setModel(data);
                scv.setShareId(data.getId());
                scv.setUserId(data.getUser_id() + "");
                scv.setAvatar(data.getImg());
                scv.setUserName(data.getUser_name());
                // A publish_time without a space is read as epoch milliseconds and formatted; text
                // with a space is shown as it is. A value with no space that is not a number makes
                // Long.parseLong throw NumberFormatException.
                if (!TextUtils.isEmpty(data.getPublish_time()) && !data.getPublish_time().contains(" ")) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(data.getPublish_time()));
                    // Calendar.MONTH counts from 0, hence the +1.
                    int m = calendar.get(Calendar.MONTH) + 1;
                    int d = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int min = calendar.get(Calendar.MINUTE);
                    String month;
                    String minutes;
                    String day;
                    if (m < 10) {
                        month = "0" + m;
                    } else {
                        month = m + "";
                    }
                    if (min < 10) {
                        minutes = "0" + min;
                    } else {
                        minutes = min + "";
                    }
                    if (d < 10) {
                        day = "0" + d;
                    } else {
                        day = d + "";
                    }
                    // Month, day and minute are zero-padded but the hour is not; example: 5 March,
                    // 9:07 gives "03-05 9:07".
                    scv.setTime(month + "-" + day + " " + hour + ":" + minutes);
                } else {
                    scv.setTime(data.getPublish_time());
                }
                scv.setContent(data.getContent());
                if ("1".equals(data.getIs_heart())) {
                    scv.setIsHeart(true, "" + data.getHeart());
                } else {
                    scv.setIsHeart(false, "" + data.getHeart());
                }

                // A video URL wins over images. Images is a ";"-separated list, so "a.jpg;b.jpg"
                // gives two pictures; with neither present, setImages is not called.
                if (!TextUtils.isEmpty(data.getVideo_url())) {
                    scv.setVideo(data.getVideo_url(), data.getProportion(), data.getThumbnail());
                } else {
                    String images = data.getImages();
                    if (!TextUtils.isEmpty(images)) {
                        String[] imgs = images.split(";");
                        scv.setImages(Arrays.asList(imgs), holder.getAdapterPosition(),listener);
                    }
                }
                scv.setDistance("");
                scv.setIsFollowed("1".equals(data.getMutual()), new FollowButton.FollowSuccessListener() {
                    @Override
                    public void followSuccess(boolean followed) {
                        data.setMutual(followed ? "1" : "2");
                    }
                });
                scv.setFragment(fragment);
                scv.setCommentNum(data.getComment() + "");
                break;
            case TOPIC:

                // The topic title is shown wrapped in '#', the same form passed to the publish
                // screen below.
                holder.setText(R.id.tv_topic, "#" + data.getTitle() + "#")
                        .setText(R.id.tv_content, data.getContent());

                holder.getView(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //发布
                        TopicActModel.TopicData.TopicModel topicModel = new TopicActModel.TopicData.TopicModel();
                        topicModel.setId(data.getId());
                        topicModel.setTitle("#" + data.getTitle() + "#");
                        Intent intent = new Intent(mContext, PublishDetailActivity.class);
                        intent.putExtra("topic", topicModel);
                        mContext.startActivity(intent);
                    }
                });

                break;
            case SERVICE:
                ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
                holder.setText(R.id.tv_text, data.getName());

                // Only the three known service types get an icon here; other types set none.
                switch (data.getType()){
                    case "supermarket":
                        imageView.setImageResource(R.drawable.ic_found_supermarket);
                        break;
                    case "parking":
                        imageView.setImageResource(R.drawable.ic_found_park);
                        break;
                    case "sight":
                        imageView.setImageResource(R.drawable.ic_found_scene);
                        break;
                }

                holder.getView(R.id.ll_menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (data.getType()){
                            case "supermarket":
                                mContext.startActivity(new Intent(mContext, NobodyMarketActivity.class));
                                break;
                            case "parking":
                                mContext.startActivity(new Intent(mContext, ParkingActivity.class));
                                break;
                            case "sight":
                                // The sight id is parsed as an int, so a non-numeric id throws
                                // NumberFormatException.
                                TicketDetailActivity.start(mContext,Integer.parseInt(data.getId()));
                                break;
                        }
                    }
                });
                break;
        }

    }

    @Override
    protected int getItemLayoutId() {
        // Layouts are chosen per view type in onCreateViewHolder instead.
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The order matters: with no data, a caller-supplied empty view wins. After that a footer
        // position is checked, then the blank placeholder, and only real results return their
        // flag.
        if (mDatas.isEmpty() && mEmptyView != null) {
            // empty view supplied by the caller
            return TYPE_EMPTY_VIEW;
        } else if (isFooterView(position)) {
            // footer view
            return TYPE_FOOTER_VIEW;
        } else if (mDatas.isEmpty()) {
            // placeholder when no empty view is set
            return TYPE_BLANK_VIEW;
        } else {
            SearchActModel.SModel.SResultModel model = getAllDatas().get(position);
            return model.getFlag();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Footer, empty and blank holders fall through with no binding.
        switch (holder.getItemViewType()){
            case USER:
            case DYNAMIC:
            case TOPIC:
            case SERVICE:
                bind(holder, position);
                break;
        }
    }


    private void bind(final RecyclerView.ViewHolder holder, final int position){
        // mItemClickListener is called with no null check, so it must be set before any row is
        // clicked.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final SearchActModel.SModel.SResultModel model = getAllDatas().get(position);
        convert((ViewHolder) holder,model);
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, not a position looked up at click time.
                mItemClickListener.onItemClick(viewHolder,mDatas.get(position),position);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        switch (viewType) {
            case USER:
                holder = ViewHolder.create(mContext, R.layout.item_search_user, parent);
                break;
            case DYNAMIC:
                holder = ViewHolder.create(mContext, R.layout.item_search_dynamic, parent);
                break;
            case TOPIC:
                holder = ViewHolder.create(mContext, R.layout.item_seach_topic, parent);
                break;
            case SERVICE:
                holder = ViewHolder.create(mContext, R.layout.item_seach_service, parent);
                break;
            case TYPE_FOOTER_VIEW:
                // The footer container is made once and reused on later footer binds.
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = ViewHolder.create(mFooterLayout);
                break;
            case TYPE_EMPTY_VIEW:
                holder = ViewHolder.create(mEmptyView);
                break;
            case TYPE_BLANK_VIEW:
                holder = ViewHolder.create(new View(mContext));
                break;
        }
        return holder;
    }

    /**
     * Returns the index of the first result whose flag equals s, or -1 if none; example: flags [3,
     * 0, 0] with s = 0 return 1.
     */
    public int getPositionForSection(int s){
        for(int i = 0; i < getAllDatas().size(); i++){
            SearchActModel.SModel.SResultModel model = getAllDatas().get(i);
            if(model.getFlag() == s){
                return i;
            }
        }
        return -1;
    }

}
