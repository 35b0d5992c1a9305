/*
 * Hosts the ad messages screen. It reads the ad, ad owner and user ids from the launching intent
 * and passes them on, unchanged, as arguments to an AdMessagesFragment placed in the frame
 * container. It also sets up the toolbar with a localized title and an up arrow that acts as back.
 * BaseActivity calls initUI after inflating the layout and binding views, so the toolbar field is
 * already filled when initUI runs.
 */
package com.velleren.fastdeals.ui.activity.admessages;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.velleren.fastdeals.ui.fragment.admessages.AdMessagesFragment;

public class AdMessagesActivity extends BaseActivity {

    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;

    private String adId;
    private String adOwnerId;
    private String userId;

    @Override
    protected void initUI() {

        // The fragment is created only when the ad id extra is present; without it the container
        // stays empty. The owner and user ids are read without a check, so they are null when
        // absent and go to the fragment as null arguments.
        if(getIntent() != null && getIntent().hasExtra("EXTRA_AD_ID")) {
            adId = getIntent().getStringExtra("EXTRA_AD_ID");
            adOwnerId = getIntent().getStringExtra("EXTRA_AD_OWNER_ID");
            userId = getIntent().getStringExtra("EXTRA_USER_ID");


            AdMessagesFragment fragment = AdMessagesFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_AD_ID", adId);
            bundle.putString("EXTRA_AD_OWNER_ID", adOwnerId);
            bundle.putString("EXTRA_USER_ID", userId);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace rather than add, so the container holds this one messages fragment in place
            // of whatever it held.
            fragmentTransaction.replace(R.id.frame_container, fragment );
            fragmentTransaction.commit();
        }


        // The title lives in a custom TextView inside the toolbar, so the built-in action bar
        // title is blanked to keep it from showing twice.
        if(toolbar != null && toolbar.findViewById(R.id.txtview_title_toolbar_title) != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtview_title_toolbar_title)).setText(getString(R.string.messages));
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initUI arrives as android.R.id.home and is handled like the
            // back button; any other item falls through to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ad_messages;
    }
}
