/*
 * Shows a paged private conversation between the logged-in user and the user named in the "sender"
 * extra, and lets the user send messages and delete them one at a time or in a multi-select mode.
 * Every fetch goes through requestData, and its isLoadMore flag decides between rebuilding the
 * list from the first page and putting the next page above the rows already shown, so each caller
 * sets that flag first. The chatMessages list is the adapter's own data, so each change to it is
 * followed by notifyDataSetChanged. Delete mode lives in the adapter's delete flag and selected-id
 * list, and entering or leaving it also swaps the send bar for the delete bar.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ChatAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemLongClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.ChatActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私聊
 */
public class MessageChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    /**
     * Own user id, filled in initView and passed as the owner of every delete request.
     */
    private int userid;
    /**
     * The other party's id, parsed from the "sender" extra and passed after the own id to both the
     * fetch and the send call.
     */
    private int sender;
    /**
     * True only after a pull-down, so the next fetch keeps the list and adds a page on top; false
     * (the start value, and the value set after deletions) makes the next fetch clear the list and
     * restart at the first page.
     */
    private boolean isLoadMore = false;
    private PageModel pageModel = new PageModel();
    /**
     * The same list instance is handed to the adapter, so rows change only through this list.
     */
    List<ChatActModel.ChatData.ChatMessage> chatMessages = new ArrayList<>();
    ChatAdapter chatAdapter;
    /**
     * Read once when the activity object is built; its id is the own side of fetches and the
     * sender of outgoing messages.
     */
    LocalUserModel localUserModel = LocalUserModelDao.queryModel();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("name"));

        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);
        // Posted so it runs once the view is attached and laid out; the spinner stays on until a
        // fetch answers.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });

        userid = LocalUserModelDao.queryModel().getUser_id(); // 自己的UserId

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets chatMessages itself, so later addAll, add and clear calls are seen
        // after a notify.
        chatAdapter = new ChatAdapter(this, chatMessages, true);
        /**
         * 单击头像(跳到个人信息界面)
         */
        chatAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View covertView, int position, Object data) {
                ChatActModel.ChatData.ChatMessage chatMessage = (ChatActModel.ChatData.ChatMessage) data;
                // MineActivity.start opens nothing when the user is not logged in or the id string
                // is empty.
                MineActivity.start(MessageChatActivity.this, chatMessage.getSender() + "");
            }
        });
        /**
         * item单击事件
         */
        chatAdapter.setOnItemClickListener(new OnItemClickListeners<ChatActModel.ChatData.ChatMessage>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ChatActModel.ChatData.ChatMessage data, int position) {
                // Outside delete mode a tap does nothing; inside it, the tap toggles this
                // message's id in the selection and redraws the list so the marks update.
                if (chatAdapter.isDelete()) {
                    if (chatAdapter.getSelectedIds().contains(data.getId())) {
                        chatAdapter.getSelectedIds().remove(data.getId());
                    } else {
                        chatAdapter.getSelectedIds().add(data.getId());
                    }
                    chatAdapter.notifyDataSetChanged();
                }
            }
        });

        chatAdapter.setOnItemLongClickListener(new OnItemLongClickListeners<ChatActModel.ChatData.ChatMessage>() {
            @Override
            public void onItemLongClick(ViewHolder viewHolder, final ChatActModel.ChatData.ChatMessage data, int position) {
                // A long press offers two choices in a dialog: delete this message, or enter
                // multi-select.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_recommend)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(com.othershe.nicedialog.ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
                                final TextView tv_option1 = viewHolder.getView(R.id.tv_option1);
                                View view_line = viewHolder.getView(R.id.view_line);
                                view_line.setVisibility(View.VISIBLE);
                                TextView tv_option2 = viewHolder.getView(R.id.tv_option2);
                                tv_option1.setText("删除");
                                tv_option2.setText("多选");

                                tv_option1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseNiceDialog.dismiss();
                                        // Deletes just this message, then clears isLoadMore so
                                        // requestData rebuilds the list from the first page.
                                        CommonInterface.deletePrivateMsg(data.getId(), userid, new AppRequestCallback<BaseActModel>() {
                                            @Override
                                            protected void onSuccess(SDResponse sdResponse) {
                                                SDToast.showToast(actModel.getMsg());
                                                isLoadMore = false;
                                                requestData();
                                            }
                                        });
                                    }
                                });
                                tv_option2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseNiceDialog.dismiss();
                                        // Enters multi-select with the pressed message already
                                        // selected and replaces the send bar with the delete bar.
                                        chatAdapter.getSelectedIds().add(data.getId());
                                        chatAdapter.setDelete(true);
                                        llDelete.setVisibility(View.VISIBLE);
                                        llSend.setVisibility(View.GONE);
                                    }
                                });
                            }
                        })
                        .setMargin(30)
                        .setDimAmount(0.6f)
                        .show(getSupportFragmentManager());
            }
        });

        rvRecord.setAdapter(chatAdapter);
        // The "sender" extra must be a decimal integer string, or parseInt throws; the first fetch
        // comes after the adapter exists because requestData notifies it.
        sender = Integer.parseInt(getIntent().getStringExtra("sender"));
        requestData();
    }

    //获取私信内容
    private void requestData() {
        // With isLoadMore set, the page model is stepped with sumPage and the shown rows are kept;
        // otherwise the rows are emptied and redrawn at once and the page is reset, so a reload
        // never mixes old rows with new ones.
        if (isLoadMore)
            pageModel.sumPage();
        else {
            chatMessages.clear();
            chatAdapter.notifyDataSetChanged();
            pageModel.resetPage();
        }

        CommonInterface.getPrivateMessageDetail(localUserModel.getUser_id(), sender, pageModel.getPage(), new AppRequestCallback<ChatActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // The spinner stops on every successful answer, whether or not it carries rows.
                srl.setRefreshing(false);
                if (actModel.getData().getList() != null && actModel.getData().getList().size() > 0) {
                    // New rows go on top: with 20 rows shown and 20 more returned, the new ones
                    // take indexes 0 to 19, and the scroll goes to 19, the last of the new batch;
                    // on a first load that is the bottom of the page.
                    chatMessages.addAll(0, actModel.getData().getList());
                    rvRecord.smoothScrollToPosition(actModel.getData().getList().size() - 1);
                } else {
                    // An empty answer only shows a toast, which tells a first load with no
                    // messages apart from a pull-down past the last page.
                    if (!isLoadMore)
                        SDToast.showToast("暂无私信");
                    else
                        SDToast.showToast("没有更多数据了");
                }
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // The page that failed steps back, so the next pull asks for it again (after a
                // failed first load, the first page).
                srl.setRefreshing(false);
                pageModel.setPage(pageModel.getPage() - 1);
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_send, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (chatAdapter.isDelete()) {
                    chatAdapter.getSelectedIds().clear();
                    chatAdapter.setDelete(false);
                    llSend.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.GONE);
                } else
                    finish();
                break;
            case R.id.ll_delete:

                String ids = "";
                if (chatAdapter.getSelectedIds().size() == 0) {
                    SDToast.showToast("请选择要删除的数据");
                    return;
                }

                // Joins the selected ids with a comma after each, e.g. ids 5 and 9 give "5,9,".
                for (int i = 0; i < chatAdapter.getSelectedIds().size(); i++) {
                    ids += chatAdapter.getSelectedIds().get(i) + ",";
                }

                // The size check above keeps ids non-empty, so cutting the last character is safe
                // for "5,9," and leaves "5,9".
                CommonInterface.deletePrivateMsg(ids.substring(0, ids.length() - 1), userid, new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        // Only after the server accepts the deletion does the screen leave delete
                        // mode and reload from the first page.
                        chatAdapter.getSelectedIds().clear();
                        chatAdapter.setDelete(false);
                        llSend.setVisibility(View.VISIBLE);
                        llDelete.setVisibility(View.GONE);
                        isLoadMore = false;
                        requestData();
                    }
                });
                break;
            case R.id.tv_send:
                final String content = etMsg.getText().toString();
                // Only the exact empty string is refused; whitespace-only text is sent.
                if (content.equals("")) {
                    SDToast.showToast("不能发送空消息");
                    return;
                }
                CommonInterface.sendMsg(localUserModel.getUser_id(), sender, content, new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        try {
                            // The image comes from data.img in the raw result; if that path is
                            // missing the JSONException is caught, the message is not shown and
                            // the input keeps its text.
                            String imgUrl = new JSONObject(sdResponse.getResult()).getJSONObject("data").getString("img");
                            ChatActModel.ChatData.ChatMessage message = new ChatActModel.ChatData.ChatMessage();
                            message.setSender(localUserModel.getUser_id());
                            message.setContent(content);
                            message.setImg(imgUrl);
                            // The displayed time is the device clock, formatted as year-month-day
                            // hour:minute:second.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            message.setCreate_date(dateFormat.format(new Date()));
                            // Sent messages go at the end, below fetched pages, and the list
                            // scrolls to the new last row.
                            chatMessages.add(message);
                            chatAdapter.notifyDataSetChanged();
                            rvRecord.smoothScrollToPosition(chatMessages.size() - 1);
                            etMsg.setText("");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down does not reload; it fetches the next page and places it above the current
        // rows.
        isLoadMore = true;
        requestData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while in delete mode only leaves that mode and consumes the key by returning
            // true; outside delete mode it is passed to the default handling.
            if (chatAdapter.isDelete()) {
                chatAdapter.getSelectedIds().clear();
                chatAdapter.setDelete(false);
                llSend.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
            } else
                return super.onKeyDown(keyCode, event);
            return true;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
