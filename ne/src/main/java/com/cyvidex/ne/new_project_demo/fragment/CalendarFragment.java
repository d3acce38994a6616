/*
 * Shows a dialog's date list as a seven-column grid. Tapping a date with a positive price passes
 * it to the owning DateDialog, dismisses that dialog and marks the cell as selected. The dialog is
 * found through the field set in newInstance or, failing that, through the parent fragment.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.cyvidex.ne.new_project_demo.adapter.TicketDateAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.RecyclerViewFragment;
import com.cyvidex.ne.new_project_demo.dialog.DateDialog;
import com.cyvidex.ne.new_project_demo.model.DatePrice;

import java.io.Serializable;
import java.util.List;

public class CalendarFragment extends RecyclerViewFragment {
    List<DatePrice> list;
    TicketDateAdapter ticketDateAdapter;
    DateDialog dialog;

    /**
     * The list must be Serializable for the cast; the dialog is held only in a field, so a
     * fragment re-created by the system takes its parent, the dialog whose pages it is.
     */
    public static CalendarFragment newInstance(List<DatePrice> list, DateDialog baseNiceDialog) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        fragment.setDialog(baseNiceDialog);
        return fragment;
    }

    public void setDialog(DateDialog baseNiceDialog) {
        this.dialog = baseNiceDialog;
    }

    @Override
    public void initViews() {
        // Pull-to-refresh is turned off because the list comes entirely from the arguments.
        srl.setEnabled(false);
        list = (List<DatePrice>) getArguments().getSerializable("list");
        // After the system recreates the fragment the field is null, so the parent fragment is
        // used if it is a DateDialog.
        if (dialog == null && getParentFragment() instanceof DateDialog) {
            dialog = (DateDialog) getParentFragment();
        }
        ticketDateAdapter = new TicketDateAdapter(getActivity(), list, dialog);
        // Seven columns, so each grid row holds seven dates.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7);
        rv.setLayoutManager(layoutManager);
        ticketDateAdapter.setOnItemClickListener(new OnItemClickListeners<DatePrice>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, DatePrice data, int position) {
                // Dates with a price of zero or less do nothing, and so does any tap while no
                // dialog is known.
                if (data.getPrice() > 0 && dialog != null) {
                    dialog.setDate(data);
                    dialog.dismiss();
                    ticketDateAdapter.setSelect(position);
                }
            }
        });

        rv.setAdapter(ticketDateAdapter);

    }

    /**
     * Nothing is loaded here because initViews already has the full list from the arguments.
     */
    @Override
    protected void initData() {

    }
}
