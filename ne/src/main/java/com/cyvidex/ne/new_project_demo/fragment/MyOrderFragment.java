/*
 * Shows a paged list of the user's orders for one pay status, passed in as the "type" argument,
 * and handles the per-order actions. initViews reads the status, wraps orderDetailList in
 * MyOrderAdapter and wires load-more, button clicks and row clicks. initData asks
 * CommonInterface.getOrderList for one page; the inherited isLoadMore flag decides whether the
 * page counter resets and the list is replaced, or the counter advances and results are appended.
 * Cancel, delete and payment end by calling the inherited onRefresh, and onResume does the same,
 * so the list is reloaded each time the fragment comes back to the foreground.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.RefundActivity;
import com.cyvidex.ne.new_project_demo.activity.TicketOrderDetailActivity;
import com.cyvidex.ne.new_project_demo.adapter.MyOrderAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.base.RecyclerViewFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.dialog.PayDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.OrderDetailActModel;
import com.cyvidex.ne.new_project_demo.model.OrderListActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends RecyclerViewFragment {
    /**
     * Status filter sent with every getOrderList call; it is only set in initViews from the "type"
     * argument.
     */
    private int payStatus;
    MyOrderAdapter myOrderAdapter;
    /**
     * The adapter holds this same list, so the callbacks change its contents in place and then
     * notify the adapter; reassigning the field would leave the adapter showing the old list.
     */
    List<OrderDetailActModel.OrderData.OrderDetail> orderDetailList = new ArrayList<>();

    /**
     * Stores the status under the "type" key, the key initViews reads back into payStatus.
     */
    public static MyOrderFragment newInstance(int type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // A load-more advances the page counter, while a refresh resets it and hides both
        // placeholder views so an earlier empty or no-network state is not left on screen. If a
        // load-more fails, onError subtracts one, so the next attempt asks for the same page
        // again.
        if (isLoadMore) {
            page.sumPage();
        } else {
            page.resetPage();
            llNoRecord.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        CommonInterface.getOrderList(payStatus, page.getPage(), new AppRequestCallback<OrderListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                srl.setRefreshing(false);
                // A refresh replaces the list and a load-more appends to it.
                if (!isLoadMore) {
                    orderDetailList.clear();
                }
                // A null or empty page on a refresh shows the no-record view. On a load-more it
                // switches the adapter to the end-of-list footer instead.
                if (null != actModel.getData().getList() && (actModel.getData().getList().size() > 0)) {
                    orderDetailList.addAll(actModel.getData().getList());
                } else {
                    if (isLoadMore == false) {
                        llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        myOrderAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                // Runs on every success, including the empty case, so a list cleared on refresh is
                // redrawn.
                myOrderAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // A failed load-more keeps the loaded pages and steps the page counter back.
                if (isLoadMore) {
                    page.setPage(page.getPage() - 1);
                    srl.setRefreshing(false);
                    return;
                }
                // A failed first-page load empties the list and shows the no-network view.
                orderDetailList.clear();
                myOrderAdapter.notifyDataSetChanged();
                srl.setRefreshing(false);
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // Assumes arguments were set, as newInstance does; a fragment created any other way fails
        // here.
        payStatus = getArguments().getInt("type");

        myOrderAdapter = new MyOrderAdapter(getActivity(), orderDetailList);
        // Marks the request as a load-more before calling initData, which reads the flag to choose
        // the next page and append mode.
        myOrderAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                isLoadMore = true;
                initData();
            }
        });

        // Dispatches on the id of the tapped child view; data is the OrderDetail bound to that
        // row.
        myOrderAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View covertView, int position, Object data) {
                final OrderDetailActModel.OrderData.OrderDetail orderDetail = (OrderDetailActModel.OrderData.OrderDetail) data;
                switch (covertView.getId()) {
                    case R.id.tv_apply:
                        RefundActivity.start(getActivity(), orderDetail);
                        break;
                    // The cancel request is sent only from the confirm button, keyed by order
                    // number. A success that is ok reloads the list, and any other answer shows
                    // the server's message as a toast.
                    case R.id.tv_cancel:
                        DialogUtil.showMentionDialog(getActivity(), null, "确定取消订单？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                CommonInterface.cancelOrder(orderDetail.getOrder_no(), new AppRequestCallback<BaseActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse sdResponse) {
                                        if (actModel.isOk()){
                                            onRefresh();
                                        } else {
                                            SDToast.showToast(actModel.getMsg());
                                        }
                                    }
                                });
                            }
                        }, "返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, null);
                        break;
                    // Delete follows the same confirm, reload or toast flow as cancel, but
                    // identifies the order by getId rather than the order number.
                    case R.id.tv_delete:
                        DialogUtil.showMentionDialog(getActivity(), null, "确定删除订单？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                CommonInterface.deletOrder(orderDetail.getId(), new AppRequestCallback<BaseActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse sdResponse) {
                                        if (actModel.isOk()){
                                            onRefresh();
                                        } else {
                                            SDToast.showToast(actModel.getMsg());
                                        }
                                    }
                                });
                            }
                        }, "返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, null);
                        break;
                    // Opens a TICKET-type pay dialog with the order number and menu price. The
                    // list is reloaded whenever the dialog is dismissed, whatever the payment
                    // result, so the row's new status appears.
                    case R.id.tv_pay:
                        PayDialog payDialog = PayDialog.getInstance(PayDialog.TICKET, orderDetail.getOrder_no(), orderDetail.getMenu_price());
                        payDialog.setOnDismissListener(new PayDialog.OnPayDialogDismissListener() {
                            @Override
                            public void onDismiss() {
                                onRefresh();
                            }
                        });
                        payDialog.show(getActivity().getSupportFragmentManager());
                        break;
                }
            }
        });

        // Separate listener for taps on the row itself, which open the order detail by id.
        myOrderAdapter.setOnItemClickListener(new OnItemClickListeners<OrderDetailActModel.OrderData.OrderDetail>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, OrderDetailActModel.OrderData.OrderDetail data, int position) {
                TicketOrderDetailActivity.start(getActivity(), data.getId());
            }
        });
        rv.setAdapter(myOrderAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so statuses changed in the refund, detail or pay screens show
        // on return.
        onRefresh();
    }

}
