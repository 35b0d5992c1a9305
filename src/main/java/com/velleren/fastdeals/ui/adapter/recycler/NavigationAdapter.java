/*
 * Drives the side navigation menu: a list of localized titles chosen by login state, each with an
 * icon keyed by position and a highlight on the selected row. The constructor builds both title
 * lists from string resources. setMenuList then copies one of them into menuList and passes it to
 * setItemList, and binding reads the rows back through itemList; changeLoginStatus repeats that
 * swap. A tap stores the position, rebinds every row to move the highlight, and reports the index
 * to NavigationListener, so the listener maps indices to screens itself.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.NavigationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationAdapter extends BaseRecyclerAdapter {

    private Context context;
    private NavigationListener navigationListener;
    /**
     * Index of the highlighted row. It starts at 0, the first entry, and changeLoginStatus does
     * not reset it.
     */
    private int selectedPosition;
    private List<String> menuList;
    private boolean isLogin;
    private List<String> loginMenuList;
    private List<String> logoutMenuList;

    /**
     * The itemList argument goes to the base constructor, and setMenuList then calls setItemList
     * with menuList.
     */
    public NavigationAdapter(Context context, List<String> itemList, boolean isLogin, NavigationListener navigationListener) {
        super(context, itemList);
        // The logged-in list has eleven entries, from 0 (main) to 10 (select language). Its order
        // defines the positions that the icon switch and NavigationListener rely on, so adding or
        // reordering an entry needs matching changes in both.
        loginMenuList = Arrays.asList(context.getString(R.string.main), context.getString(R.string.my_ads), context.getString(R.string.messages), context.getString(R.string.favorites),
               context.getString(R.string.add_ad), context.getString(R.string.contact_us), context.getString(R.string.about_fast_deals), context.getString(R.string.complaints_suggestions),context.getString(R.string.rentcarsrequest)
                ,context.getString(R.string.notifications) , context.getString(R.string.select_language));
        // The logged-out list has four entries: main, contact us, about and select language, at
        // indices 0 to 3.
        logoutMenuList = Arrays.asList(context.getString(R.string.main), context.getString(R.string.contact_us), context.getString(R.string.about_fast_deals), context.getString(R.string.select_language));
        this.context = context;
        this.navigationListener = navigationListener;
        this.selectedPosition = 0;
        this.isLogin = isLogin;
        // menuList must exist before setMenuList runs, because setMenuList clears and refills it.
        menuList = new ArrayList<>();
        setMenuList();
    }

    private void setMenuList() {

        // Clearing first makes a state change replace the previous entries instead of appending to
        // them.
        menuList.clear();
        // list items
        if (isLogin) {
            menuList.addAll(loginMenuList);
        } else {
            menuList.addAll(logoutMenuList);
        }


        setItemList(menuList);
    }

    /**
     * Call this when the user logs in or out so the visible entries switch to the matching list.
     */
    public void changeLoginStatus(boolean isLogin) {
        this.isLogin = isLogin;
        setMenuList();
    }

    /**
     * Inflates from the context stored here, with attachToRoot false so that RecyclerView attaches
     * the cell itself.
     */
    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View cell = LayoutInflater
                .from(context)
                .inflate(getCellId(), parent, false);

        return new NavigationViewHolder(cell);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NavigationViewHolder navigationViewHolder = (NavigationViewHolder) holder;

        // set text
        String item = (String) itemList.get(position);
        navigationViewHolder.titleTxtView.setText(item);

        // set icon
       int iconId;
        // Icons follow position, not title. In the logged-in list, position 8 (rent cars request)
        // uses the same add icon as position 4, and position 10 is the language entry, even though
        // its case is written before 7.
        if (isLogin) {
            switch (position) {
                case 0:
                    iconId = R.drawable.icons8home501;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 1:
                    iconId = R.drawable.ad;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 2:
                    iconId = R.drawable.addcommentbutton;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 3:
                    iconId = R.drawable.addstar;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 4:
                    iconId = R.drawable.add;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 5:
                    iconId = R.drawable.onlinehelp;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 6:
                    iconId = R.drawable.aboutusicon;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 10:
                    iconId = R.drawable.languageicon;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 7:
                    iconId = R.drawable.complainicon;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 8:
                    iconId = R.drawable.add;
                    navigationViewHolder.imgview.setColorFilter(0);
                    break;
                case 9:
                    iconId = R.drawable.notification;
                    break;
                default:
                    iconId = R.drawable.icons8home501;
                    break;
            }
        } else {
            // Logged-out positions 0 to 3 map to home, contact (online help icon), about and
            // language, matching logoutMenuList.
            switch (position) {
                case 0:
                    iconId = R.drawable.icons8home501;
                    break;
                case 1:
                    iconId = R.drawable.onlinehelp;
                    break;
                case 2:
                    iconId = R.drawable.aboutusicon;
                    break;
                case 3:
                    iconId = R.drawable.languageicon;
                    break;
                case 4:
                    iconId = R.drawable.complainicon;
                    break;

                default:
                    iconId = R.drawable.icons8home501;
                    break;
            }
        }

        navigationViewHolder.imgview.setImageDrawable(context.getResources().getDrawable(iconId));

        // set listener
        navigationViewHolder.rootView.setOnClickListener(v -> {
            // position is the value captured at bind time. notifyDataSetChanged rebinds all rows
            // so the old highlight is cleared and the new one is drawn.
            selectedPosition = position;
            notifyDataSetChanged();
            // The listener is called after the highlight is updated; with a null listener only the
            // highlight changes.
            if (navigationListener != null) {
                navigationListener.onNavigationItemSelected(position);
            }
        });

        // set highlighted if selected
        if (selectedPosition == position) {
            // The background is set in both branches so a recycled row never keeps a stale
            // highlight.
            navigationViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_selected_menu_item));
        } else {
            navigationViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        }
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_nav_item;
    }

    /**
     * Holds the title, icon and tap target of one menu row, looked up once per inflated cell.
     */
    public class NavigationViewHolder extends BaseViewHolder {
        TextView titleTxtView;
        ImageView imgview;
        View rootView;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            titleTxtView = itemView.findViewById(R.id.txtview_item_title);
            imgview = itemView.findViewById(R.id.imgview_item);
            rootView = itemView.findViewById(R.id.layout_root);
        }
    }
}
