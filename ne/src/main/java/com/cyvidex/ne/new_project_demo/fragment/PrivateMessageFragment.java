/*
 * Shows the signed-in user's private-message conversations in a paged list, with pull-to-refresh,
 * load-more, tap to open a chat and long-press to delete a conversation. initViews wires the
 * adapter and its listeners. initData fetches one page through CommonInterface.getPrivateMessage
 * into messageList, the list the adapter also holds. The isLoadMore flag decides whether the page
 * moves on and rows are appended, or the page resets and rows are replaced. Callers must set the
 * flag before each initData call: the load-more listener sets it to true, and onResume, onRefresh
 * and the retry button set it to false.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MessageChatActivity;
import com.cyvidex.ne.new_project_demo.adapter.PrivateMessageAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemLongClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseLazyFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.PrivateMessageActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PrivateMessageFragment
 * @Description: 私信
 */
public class PrivateMessageFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page cursor for getPrivateMessage: reset for a fresh load, advanced for load-more, and
     * stepped back by one in onError when a load-more fails.
     */
    PageModel pageModel = new PageModel();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;

    private static PrivateMessageFragment fragment;

    @BindView(R.id.ll_no_msg)
    LinearLayout llNoMsg;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    Unbinder unbinder;
    /**
     * This same list object is passed to the adapter in initViews, so clearing or filling it and
     * then calling notifyDataSetChanged is how rows change on screen; replacing the field with a
     * new list would leave the adapter showing the old one.
     */
    List<PrivateMessageActModel.MessageData.PrivateMessage> messageList = new ArrayList<>();
    /**
     * Read by initData to choose between paging on and starting over.
     */
    private boolean isLoadMore = false;

    /**
     * One shared instance is created on the first call and returned on every later call until it
     * is destroyed, so its message list, page position and load-more flag carry over between uses.
     */
    public static PrivateMessageFragment getInstance() {
        if (fragment == null) {
            fragment = new PrivateMessageFragment();
        }
        return fragment;
    }

    PrivateMessageAdapter privateMessageAdapter;


    @Override
    public void initViews() {
        privateMessageAdapter = new PrivateMessageAdapter(getActivity(), messageList);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        privateMessageAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Set before initData so the request fetches the next page and appends to the rows
                // already shown.
                isLoadMore = true;
                initData();
            }
        });

        rv.setAdapter(privateMessageAdapter);
        srl.setOnRefreshListener(this);
        // Posted to the layout's message queue so the spinner is set after the view is laid out;
        // the load itself comes from onResume and onRefresh.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });


        privateMessageAdapter.setOnItemClickListener(new OnItemClickListeners<PrivateMessageActModel.MessageData.PrivateMessage>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, PrivateMessageActModel.MessageData.PrivateMessage data, int position) {
                Intent intent = new Intent(getActivity(), MessageChatActivity.class);
                intent.putExtra("name", data.getUser_name());
                // Concatenating with an empty string turns the sender into a String extra,
                // whatever type getSender returns.
                intent.putExtra("sender", data.getSender() + "");
                startActivity(intent);
            }
        });

        privateMessageAdapter.setOnItemLongClickListener(new OnItemLongClickListeners<PrivateMessageActModel.MessageData.PrivateMessage>() {
            @Override
            public void onItemLongClick(ViewHolder viewHolder, PrivateMessageActModel.MessageData.PrivateMessage data, int position) {
                // Reuses the dialog_recommend layout: the first option is hidden and the second
                // becomes the delete action for the long-pressed conversation.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_recommend)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(com.othershe.nicedialog.ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
                                TextView tv_option1 = (TextView) viewHolder.getView(R.id.tv_option1);
                                TextView tv_option2 = (TextView) viewHolder.getView(R.id.tv_option2);
                                tv_option1.setVisibility(View.GONE);
                                tv_option2.setText("删除此对话");
                                tv_option2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseNiceDialog.dismiss();
                                        // Deletes the conversation identified by the row's sender
                                        // and receiver. On success the server's message is toasted
                                        // and the list reloads from the first page, so the removed
                                        // row disappears.
                                        CommonInterface.deletePrivateMsgList(data.getSender(), data.getReceiver(), new AppRequestCallback<BaseActModel>() {
                                            @Override
                                            protected void onSuccess(SDResponse sdResponse) {
                                                SDToast.showToast(actModel.getMsg());
                                                onRefresh();
                                            }
                                        });
                                    }
                                });
                            }
                        })
                        .setMargin(30)
                        .setHeight(50)
                        .setDimAmount(0.6f)
                        .show(getChildFragmentManager());
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }


    @Override
    protected void initData() {
        // The value at request time is copied into a local, because a later refresh can change the
        // field before this response comes back.
        final boolean loadMore = isLoadMore;
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            // A fresh load hides both empty-state panels before fetching, so a panel left over
            // from an earlier result does not stay on screen over the new rows.
            pageModel.resetPage();
            llNoMsg.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }

        // The user id comes from the locally stored user model, and the page number from pageModel
        // as set above.
        CommonInterface.getPrivateMessage(LocalUserModelDao.queryModel().getUser_id(), pageModel.getPage(), new AppRequestCallback<PrivateMessageActModel>() {

            @Override
            protected void onSuccess(SDResponse sdResponse) {
                srl.setRefreshing(false);
                // Only a fresh load clears the list; a load-more response is appended to what is
                // already shown.
                if (!loadMore) {
                    messageList.clear();
                }
                if (actModel.getData().getList() != null && actModel.getData().getList().size() > 0) {
                    messageList.addAll(actModel.getData().getList());

                } else {
                    // An empty first page shows the no-message panel. An empty later page only
                    // swaps the adapter's footer for the end-of-list view.
                    if (!loadMore) {
                        llNoMsg.setVisibility(View.VISIBLE);
                    } else {
                        privateMessageAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }

                // Runs on every success, so a cleared list is redrawn even when nothing was added.
                privateMessageAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // A failed load-more keeps the rows loaded earlier and steps the page back. Any
                // other error clears the whole list and shows the no-network panel with its retry
                // button.
                srl.setRefreshing(false);
                if (loadMore) {
                    pageModel.setPage(pageModel.getPage() - 1);
                    return;
                }
                messageList.clear();
                privateMessageAdapter.notifyDataSetChanged();
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance is cleared only when it is this one, so destroying an older fragment
        // does not drop a newer shared instance.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, for example when coming back from
        // MessageChatActivity.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        initData();
    }


    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        // Bound to the retry button in the no-network panel, and does the same fresh load as
        // pull-to-refresh.
        isLoadMore = false;
        initData();
    }
}
