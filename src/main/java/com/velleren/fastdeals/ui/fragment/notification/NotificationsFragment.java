/*
 * Shows the notification list. initUI creates a NotificationsPresenter, sets up the swipe-refresh
 * layout and an empty adapter, and starts the first fetch. The presenter reports back either a
 * list, which goes to the adapter and toggles the empty-state text, or a message shown as an error
 * toast. Both outcomes stop the refresh spinner, and pulling down repeats the fetch.
 */
package com.velleren.fastdeals.ui.fragment.notification;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.NotificationItem;
import com.velleren.fastdeals.ui.adapter.recycler.NotificationsAdapter;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseFragment implements NotificationsContract.NotificationsView, SwipeRefreshLayout.OnRefreshListener{


    public static NotificationsFragment newInstance()
    {

        return new NotificationsFragment() ;
    }

    @BindView(R.id.txtview_empty_notification)
    TextView emptyNotificationsTxtView;

    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.recycler_notifications)
    RecyclerView notificationsRecycler;

    private NotificationsAdapter notificationsAdapter;
    private NotificationsContract.NotificationsPresenter presenter;

    @Override
    protected void initUI() {
        presenter = new NotificationsPresenter(getContext(),this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Turns the spinner on by hand for the first fetch; later fetches start from the swipe
        // gesture, which shows it on its own.
        swipeRefreshLayout.setRefreshing(true);

        notificationsAdapter = new NotificationsAdapter(getContext(),new ArrayList<>());
        notificationsRecycler.setAdapter(notificationsAdapter);
        notificationsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        presenter.getNotifications();

    }

    @Override
    public void onRefresh() {
        presenter.getNotifications();
    }

    @Override
    public void onNotificationsReturnedSuccessfully(List<NotificationItem> notificationItemList) {
        // Results arrive after the request finishes, so they are ignored once the activity is gone
        // or finishing, keeping views of a closed screen untouched.
        if (getActivity() != null && !getActivity().isFinishing()) {
            swipeRefreshLayout.setRefreshing(false);
            notificationsAdapter.setItemList(notificationItemList);
            // The list is handed to the adapter first, and then a null or empty list shows the
            // empty-state text while any items hide it.
            if (notificationItemList == null || notificationItemList.size() == 0)
                emptyNotificationsTxtView.setVisibility(View.VISIBLE);
            else
                emptyNotificationsTxtView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotificationsFailed(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            swipeRefreshLayout.setRefreshing(false);
            Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_notifications;
    }

}
