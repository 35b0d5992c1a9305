/*
 * Drives the side menu by reading the stored login user id to decide whether the user counts as
 * logged in. That flag goes to NavigationAdapter and picks the header state: a sign-out button
 * with the stored phone number, or login and register buttons. Item taps come back through
 * onNavigationItemSelected, which closes the menu and maps the position through mListener to a tab
 * switch, a fragment replacement or the language dialog. Logged-in and logged-out users get
 * different position tables. Login state is read again in onResume, so a login finished in
 * LoginActivity shows once this fragment returns.
 */
package com.velleren.fastdeals.ui.fragment.navigation;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.ui.activity.login.LoginActivity;
import com.velleren.fastdeals.ui.activity.signup.SignupActivity;
import com.velleren.fastdeals.ui.adapter.recycler.NavigationAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.NavigationListener;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.about.AboutFragment;
import com.velleren.fastdeals.ui.fragment.addAd.AddAdFragment;
import com.velleren.fastdeals.ui.fragment.addrent_request.RentRequestFragment;
import com.velleren.fastdeals.ui.fragment.admymessages.MyMessagesAdsFragment;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.complaints.ComplaintsFragment;
import com.velleren.fastdeals.ui.fragment.contact_us.ContactUsFragment;
import com.velleren.fastdeals.ui.fragment.notification.NotificationsFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class NavigationFragment extends BaseFragment implements NavigationListener {

    private NavigationAdapter navigationAdapter;
    /**
     * Cached login flag. It is set from the stored user id in initUI and onResume and cleared on
     * sign-out, and both the header buttons and the adapter are driven from it.
     */
    private boolean isLogin;

    @BindView(R.id.recycler_sidemenu)
    RecyclerView sidemenuRecycler;

    @BindView(R.id.btn_login)
    TextView loginTxtView;

    @BindView(R.id.btn_register)
    TextView registerTxtView;

    @BindView(R.id.txtview_phone)
    TextView phoneTxtView;


    public static NavigationFragment newInstance(){
        return new NavigationFragment();
    }

    @Override
    protected void initUI() {
        sidemenuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        String user_id = SharedPrefsHelper.getInstance().getLoginUserId(getContext());
        // A user id that is null, empty or only whitespace counts as logged out; for example "  "
        // trims to "" and gives false.
        isLogin =  user_id != null && !user_id.trim().isEmpty();
        // The adapter starts with an empty list plus the login flag, and this fragment as the
        // listener that receives item taps.
        navigationAdapter = new NavigationAdapter(getContext(),new ArrayList<>(),isLogin,this);
        sidemenuRecycler.setAdapter(navigationAdapter);
        // Must run after isLogin is assigned, because the button label, register visibility and
        // phone text are all chosen from it.
        setLoginBtnStatus();
    }


    @Override
    public void onResume() {
        super.onResume();
        String user_id = SharedPrefsHelper.getInstance().getLoginUserId(getContext());
        isLogin =  user_id != null && !user_id.trim().isEmpty();
        setLoginBtnStatus();
        navigationAdapter.changeLoginStatus(isLogin);
    }

    /**
     * Signed in shows the sign-out label, hides register and shows the stored phone; signed out
     * shows the login label, shows register and clears the phone text.
     */
    private void setLoginBtnStatus() {
        if (isLogin){
            loginTxtView.setText(getString(R.string.signout));
            registerTxtView.setVisibility(View.GONE);
            phoneTxtView.setText(SharedPrefsHelper.getInstance().getLoginUserPhone(getContext()));
        } else {
            loginTxtView.setText(getString(R.string.login));
            registerTxtView.setVisibility(View.VISIBLE);
            phoneTxtView.setText("");
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_navigation;
    }


    /**
     * Maps a tapped position to a destination, reading the user id fresh instead of using isLogin.
     * Position 0 always goes to the home tab. Logged out: 1 contact us, 2 about, 3 language
     * dialog. Logged in: 1 camera tab, 2 messages, 3 favourites tab, 4 add ad, 5 contact us, 6
     * about, 7 complaints, 8 rent request, 9 notifications, 10 language dialog. Any other position
     * only closes the menu.
     */
    @Override
    public void onNavigationItemSelected(int position) {
        // The menu is closed first, whatever position was tapped.
        if (mListener != null)
            mListener.closeSideMenu();
        String user_id = SharedPrefsHelper.getInstance().getLoginUserId(getContext());

        if(position==0)
            mListener.onTabSelected(R.id.navigation_home);

        else
        if (user_id == null || user_id.trim().isEmpty()) {
            if (mListener != null)
            {
               if(position==1)
               {
                   ContactUsFragment contactUsFragment = ContactUsFragment.newInstance();
                   mListener.replaceFragment(contactUsFragment,getString(R.string.contact_us));
               }
               else if(position==2)
               {
                   AboutFragment aboutFragment = AboutFragment.newInstance();
                   mListener.replaceFragment(aboutFragment,getString(R.string.about_fastdeals));
               }
               else if(position==3){

                   changeAppLanguage();

               }

            }
        }
        else {
            if (mListener != null)
            {
                if(position==1)
                    mListener.onTabSelected(R.id.navigation_camera);

                else if(position==2)
                {
                    MyMessagesAdsFragment myMessagesAdsFragment = MyMessagesAdsFragment.newInstance();
                    mListener.replaceFragment(myMessagesAdsFragment,getString(R.string.prev_messages));
                }



                else if(position==3)

                    mListener.onTabSelected(R.id.navigation_fav);

                else if(position==4 )
                {
                    AddAdFragment addAdFragment = AddAdFragment.newInstance();
                    mListener.replaceFragment(addAdFragment,getString(R.string.advertisement));
                }
                else if(position==5)
                {
                    ContactUsFragment contactUsFragment = ContactUsFragment.newInstance();
                    mListener.replaceFragment(contactUsFragment,getString(R.string.contact_us));
                }
                else if(position==6)
                {
                    AboutFragment aboutFragment = AboutFragment.newInstance();
                    mListener.replaceFragment(aboutFragment,getString(R.string.about_fastdeals));
                }
                else if(position==9)
                {
                    NotificationsFragment notificationsFragment = NotificationsFragment.newInstance();
                    mListener.replaceFragment(notificationsFragment,getString(R.string.notifications));
                }


                else if(position==8)
                {
                    RentRequestFragment rentRequestFragment = RentRequestFragment.newInstance();
                    mListener.replaceFragment(rentRequestFragment,getString(R.string.rentcarsrequest));
                }
                else if(position==7)
                {
                    ComplaintsFragment complaintsFragment = ComplaintsFragment.newInstance();
                    mListener.replaceFragment(complaintsFragment,getString(R.string.complaints_suggestions));
                }

                else if(position==10)
                    changeAppLanguage();

            }
        }
    }

    /**
     * Offers two choices: the positive button applies English ("en") and the negative button
     * Arabic ("ar"). Dismissing the dialog changes nothing.
     */
    private void changeAppLanguage() {
        new AlertDialog.Builder(getContext())
        .setTitle(getString(R.string.change_language))
                .setPositiveButton(getString(R.string.english), (dialog, which) -> changeLanguage("en"))
                .setNegativeButton(getString(R.string.arabic), (dialog, which) -> changeLanguage("ar"))
                .setIcon(R.drawable.languageicon)
                .show();
    }

    /**
     * Applies the locale through Util and stores the choice in SharedPrefsHelper. It then finishes
     * the host activity and starts it again, so its screens are inflated again under the chosen
     * language.
     */
    private void changeLanguage(String lang) {
        Util.setLocale(getContext(),lang);
        SharedPrefsHelper.getInstance().putLanguage(getContext(),lang);

        Toasty.success(getContext(),getString(R.string.lang_changed_successfully), Toast.LENGTH_SHORT).show();

        // The intent is taken before finish() so the activity is relaunched with the same intent
        // it was started with.
        Intent refresh = getActivity().getIntent();
        getActivity().finish();

        startActivity(refresh);

    }

    /**
     * When logged in, this button signs out. It clears preferences, updates the flag, adapter and
     * header on the spot, shows a toast and tells mListener. When logged out it opens
     * LoginActivity instead, and the new state is picked up later in onResume.
     */
    @OnClick(R.id.btn_login)
    public void onLoginClicked(View view) {
        if (mListener != null)
            mListener.closeSideMenu();
        if (isLogin) {
            // Sign-out works by clearing shared preferences through SharedPrefsHelper, the same
            // helper that supplies the user id read in initUI, onResume and
            // onNavigationItemSelected.
            SharedPrefsHelper.getInstance().clearSharedPreferences(getContext());
            isLogin = false;
            navigationAdapter.changeLoginStatus(isLogin);
            setLoginBtnStatus();
            Toasty.success(getContext(),getString(R.string.signout_completed), Toast.LENGTH_SHORT).show();
            if (mListener!= null)
                mListener.onUserLogout();
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens SignupActivity. The register button is visible only while logged out, as set by
     * setLoginBtnStatus.
     */
    @OnClick(R.id.btn_register)
    public void onRegisterClicked(View view) {
        if (mListener != null)
            mListener.closeSideMenu();
        Intent intent = new Intent(getContext(), SignupActivity.class);
        startActivity(intent);
    }


}
