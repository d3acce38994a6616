/*
 * Shows a feed of posts and replaces the base adapter's view-type, creation and binding logic.
 * getItemViewType picks empty, footer, blank, ATTENTION or NEAR_BY. onCreateViewHolder inflates a
 * layout per type, and onBindViewHolder sends both post types through bindNearbyItem to convert,
 * which fills a ShareCardView. For the ATTENTION row of a logged-in user, convert also requests
 * recommended follows and installs a MayInterestedAdapter in a horizontal list, which the refresh
 * button later refills. The constructor used decides whether cards get the TopicDetailActivity or
 * the Fragment.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MineActivity;
import com.cyvidex.ne.new_project_demo.activity.TopicDetailActivity;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.interfaces.OnItemPictureClickListener;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.RfActModel;
import com.cyvidex.ne.new_project_demo.view.ShareCardView;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import java.util.Arrays;
import java.util.List;

/**
 * Feed of shared posts. When built for the attention list, position 3 draws a horizontal strip of
 * recommended users above its post.
 */
public class NearbyAdapter extends BaseAdapter<HomeListActModel.HomeListModel.HomeModel> {
    /**
     * One shared strip adapter. It is replaced each time a bind's first request succeeds, and the
     * refresh button only works once it exists.
     */
    private MayInterestedAdapter adapter;
    /**
     * View-type ids for the two post layouts. They must not clash with the base TYPE_ constants
     * that getItemViewType also returns.
     */
    private final int ATTENTION = 0;
    private final int NEAR_BY= 1;
    /**
     * When true, position 3 uses the ATTENTION layout with the recommendation strip.
     */
    private boolean is_in_attention;
    /**
     * Only one of activity and fragment is set, depending on the constructor used. convert checks
     * activity first.
     */
    private TopicDetailActivity activity;
    private Fragment fragment;
    /**
     * Handed to every card's image grid in convert.
     */
    private OnItemPictureClickListener listener;

    /**
     * Fragment variant: activity stays null, so cards receive the fragment.
     */
    public NearbyAdapter(Fragment fragment, Context context, List<HomeListActModel.HomeListModel.HomeModel> datas, boolean isOpenLoadMore, boolean is_in_attention) {
        super(context, datas, isOpenLoadMore);
        this.is_in_attention = is_in_attention;
        this.fragment = fragment;
    }
    /**
     * Activity variant: cards receive the topic detail activity.
     */
    public NearbyAdapter(TopicDetailActivity activity, Context context, List<HomeListActModel.HomeListModel.HomeModel> datas, boolean isOpenLoadMore, boolean is_in_attention) {
        super(context, datas, isOpenLoadMore);
        this.is_in_attention = is_in_attention;
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        // Returns no single layout id, because onCreateViewHolder here inflates a layout chosen by
        // view type.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters. An empty list with an empty view yields TYPE_EMPTY_VIEW even at position 0. The
        // footer is checked before the blank placeholder, so an empty list with no empty view
        // still shows a footer at its position.
        if (mDatas.isEmpty() && mEmptyView != null) {
            return TYPE_EMPTY_VIEW;
        }

        if (isFooterView(position)) {
            return TYPE_FOOTER_VIEW;
        }

        if (mDatas.isEmpty()) {
            return TYPE_BLANK_VIEW;
        }

        // in the attention list the recommended-follows row sits at position 3
        if (is_in_attention && 3 == position) {
            // Position 3 still maps to mDatas.get(3). convert draws that item's post below the
            // recommendation strip for this type.
            return ATTENTION;
        }
        return NEAR_BY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer, empty and blank holders carry no item, so they get no binding.
        switch (holder.getItemViewType()) {
            case ATTENTION:
            case NEAR_BY:
                bindNearbyItem(holder, position);
                break;
        }
    }

    private void bindNearbyItem(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Positions index mDatas directly, with no header offset. In the attention list, position
        // 3 binds mDatas.get(3) into the strip layout.
        convert(viewHolder, mDatas.get(position));
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, not the holder's current adapter
                // position.
                mItemClickListener.onItemClick(viewHolder, mDatas.get(position), position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unrecognised view type falls through to the default case and returns null.
        ViewHolder viewHolder = null;
        switch (viewType) {
            case ATTENTION:
                viewHolder = ViewHolder.create(mContext, R.layout.item_recommend_attention, parent);
                break;
            case NEAR_BY:
                viewHolder = ViewHolder.create(mContext, R.layout.item_nearby, parent);
                break;
            case TYPE_FOOTER_VIEW:
                // The footer container is created once, on first need, and reused for later footer
                // holders.
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                viewHolder = ViewHolder.create(mFooterLayout);
                break;
            case TYPE_EMPTY_VIEW:
                viewHolder = ViewHolder.create(mEmptyView);
                break;
            case TYPE_BLANK_VIEW:
                // The blank type is an empty View with no content.
                viewHolder = ViewHolder.create(new View(mContext));
                break;
            default:
                break;
        }
        return viewHolder;
    }

    public void setItemPickureClickListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final HomeListActModel.HomeListModel.HomeModel data) {
        // Both post types share this card code, so the ATTENTION layout must also contain the scv
        // card.
        if(holder.getItemViewType() == NEAR_BY || holder.getItemViewType() == ATTENTION){
            ShareCardView scv = holder.getView(R.id.scv);
            scv.setModel(data);
            scv.setShareId(data.getId());
            scv.setUserId(data.getUid());
            scv.setAvatar(data.getImg());
            scv.setUserName(data.getUser_name());
            scv.setTime(data.getPublish_time());
            // The post text is set by RecommendAdapter's static helper rather than through the
            // card.
            RecommendAdapter.setTextView(scv.tv_content, data);
            // An is_heart value of "1" means liked, and the heart count goes in as a string.
            if("1".equals(data.getIs_heart())){
                scv.setIsHeart(true, ""+data.getHeart());
            }else{
                scv.setIsHeart(false, ""+data.getHeart());
            }
            // A video takes priority. Images are used only when there is no video URL and are
            // split on ';', so "a.jpg;b.jpg" gives two images.
            if (!TextUtils.isEmpty(data.getVideo_url())) {
                scv.setVideo(data.getVideo_url(), data.getProportion(), data.getThumbnail());
            } else {
                String images = data.getImages();
                if(!TextUtils.isEmpty(images)){
                    String[] imgs = images.split(";");
                    scv.setImages(Arrays.asList(imgs), holder.getAdapterPosition(), listener);
                }
            }
            scv.setDistance(data.getDistance());
            // A mutual value of "1" shows the user as followed. After a follow or unfollow, the
            // model is set to "1" or "2" so a later rebind shows the new state.
            scv.setIsFollowed("1".equals(data.getMutual()) ? true : false, new FollowButton.FollowSuccessListener() {
                @Override
                public void followSuccess(boolean isFollow) {
                    data.setMutual(isFollow ? "1" : "2");
                }
            });
            // The card gets the activity when there is one, and otherwise the fragment if set.
            if (activity != null) {
                scv.setActivity(activity);
            } else {
                if (fragment != null) {
                    scv.setFragment(fragment);
                }
            }
            scv.setCommentNum("" + data.getComment());
        }
        // The recommendation strip is loaded only for the ATTENTION row and only when a user is
        // logged in, because the request needs the user id.
        if(holder.getItemViewType() == ATTENTION && LocalUserModel.isLogin()){
            final RecyclerView rv_recommends = holder.getView(R.id.rv_recommends);
            TextView tv_refresh = holder.getView(R.id.tv_refresh);
            // Each bind gives the strip a new horizontal layout manager.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_recommends.setLayoutManager(linearLayoutManager);
            tv_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A refresh tap before the first request has built the adapter does nothing.
                    if (adapter != null) {
                        CommonInterface.getRecommendFollows(LocalUserModel.getUser_Id(), new AppRequestCallback<RfActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                // actModel is the parsed response the callback exposes. A null
                                // model or an empty list leaves the strip unchanged.
                                RfActModel.RfModel model = actModel.getData();
                                if (model != null) {
                                    List<RfActModel.RfModel.RecommendFollow> list = model.getList();
                                    if (list != null && list.size() > 0) {
                                        // Swaps in the new list and scrolls back to the first
                                        // entry.
                                        adapter.setNewData(list);
                                        rv_recommends.scrollToPosition(0);
                                    }
                                }
                            }
                        });
                    }
                }
            });
            // Every bind of this row sends a new request. On success it builds a new strip adapter
            // and replaces the field.
            CommonInterface.getRecommendFollows(LocalUserModel.getUser_Id(), new AppRequestCallback<RfActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    RfActModel.RfModel model = actModel.getData();
                    if (model != null) {
                        List<RfActModel.RfModel.RecommendFollow> list = model.getList();
                        if (list != null && list.size() > 0) {
                            // The strip adapter is created with false for its third constructor
                            // argument.
                            adapter = new MayInterestedAdapter(mContext, list, false);
                            adapter.setOnItemClickListener(new OnItemClickListeners<RfActModel.RfModel.RecommendFollow>() {
                                @Override
                                public void onItemClick(ViewHolder holder, RfActModel.RfModel.RecommendFollow data, int position) {
                                    // Tapping a recommended user opens that user's page by id.
                                    MineActivity.start(mContext, data.getId());
                                }
                            });
                            rv_recommends.setAdapter(adapter);
                        }
                    }
                }
            });
        }
    }
}
