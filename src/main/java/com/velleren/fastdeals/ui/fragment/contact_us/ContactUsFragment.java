/*
 * Shows the app's contact details and opens its social links. initUI builds a ContactUsPresenter
 * and starts the request. The presenter answers with onAppInfoReturned, which fills the four text
 * views and stores three social URLs, or with onAppInfoFailed, which shows a toast. The three
 * click handlers read only those stored URLs, so a tap before a successful load ends in an error
 * toast rather than navigation.
 */
package com.velleren.fastdeals.ui.fragment.contact_us;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.ContactUsResponse;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

public class ContactUsFragment extends BaseFragment implements ContactUsContract.ContactUsView {

    private ContactUsContract.ContactUsPresenter presenter;

    @BindView(R.id.txtview_phone)
    TextView phoneTxtView;
    @BindView(R.id.txtview_location)
    TextView locationTxtView;
    @BindView(R.id.txtview_email)
    TextView emailTxtView;
    @BindView(R.id.txtview_web_site)
    TextView websiteTxtView;

    /**
     * Set only in onAppInfoReturned; each stays null until a successful load, and the click
     * handlers use that null to detect "not loaded".
     */
    private String facebookUrl , twitterUrl , instagramUrl;

    public static ContactUsFragment newInstance(){
        return new ContactUsFragment();
    }
    @Override
    public String getFragmentTitle() {
        return getString(R.string.contact_us);
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initUI() {
        // getContext() is non-null only once the fragment is attached, so the presenter is built
        // here; the request starts right away and replies arrive on the main thread.
        this.presenter = new ContactUsPresenter(getContext() , this);
        this.presenter.getContactUs();
    }

    @Override
    public void onAppInfoReturned(ContactUsResponse contactUsResponse) {
        // The presenter forwards only replies with success exactly 1, so this repeats its check;
        // any other value leaves the screen untouched.
        if (contactUsResponse != null && contactUsResponse.getSuccess() == 1) {

            // A late reply that arrives while the activity is gone or finishing is dropped, and
            // the three URLs keep their previous values.
            if (contactUsResponse.getInfo() != null && getActivity() != null && !getActivity().isFinishing()) {

                phoneTxtView.setText(contactUsResponse.getInfo().getPhone());
                locationTxtView.setText(contactUsResponse.getInfo().getAddress());
                emailTxtView.setText(contactUsResponse.getInfo().getEmail());
                websiteTxtView.setText(contactUsResponse.getInfo().getWebsite());

                facebookUrl = contactUsResponse.getInfo().getFacebook();
                twitterUrl = contactUsResponse.getInfo().getTwitter();
                instagramUrl = contactUsResponse.getInfo().getInstagram();
            }
        }
    }

    @OnClick(R.id.imgview_facebook)
    public void onFaceBookClicked(View view) {
        // No link before the contact info has loaded
        if (facebookUrl == null) {
            Toasty.error(getContext(), "couldn't be opened", Toast.LENGTH_SHORT).show();
            return;
        }
        // Starts from the plain link, which is opened as is unless the Facebook app is found
        // installed and enabled.
        String facebookUrlStr = facebookUrl;
        Uri facebookUri = Uri.parse(facebookUrlStr);
        try {
            ApplicationInfo applicationInfo = getContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                facebookUrlStr = "fb://facewebmodal/f?href=" + facebookUrl;
                facebookUri = Uri.parse(facebookUrlStr);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // When the package is not installed, facebookUri still holds the plain link, so the
            // activity below still starts with it.
            Toasty.error(getContext(), "couldn't be opened", Toast.LENGTH_SHORT).show();
        }

        startActivity(new Intent(Intent.ACTION_VIEW, facebookUri));
    }

    @OnClick(R.id.imgview_twitter)
    public void onTwitterClicked(View view) {
        // Any exception ends in the error toast. This covers the one Uri.parse throws for a null
        // link before loading, and ActivityNotFoundException when nothing can view the URI.
        try {
            Uri uri = Uri.parse(twitterUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Toasty.error(getContext(), "couldn't be opened", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.imgview_instagram)
    public void onInstagramClicked(View view) {
        try {
            Uri uri = Uri.parse(instagramUrl);
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            // Only the Instagram app may handle this intent. Without that app, startActivity
            // throws ActivityNotFoundException, which is caught below, as is a link not loaded yet.
            likeIng.setPackage("com.instagram.android");

            startActivity(likeIng);
        } catch (ActivityNotFoundException | NullPointerException e) {
            Log.e("", e.getMessage());
            Toasty.error(getContext(), "couldn't be opened", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAppInfoFailed(String message) {
        // The message comes from the server reply or from the thrown error, and is shown only
        // while the activity is alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext() , message, Toast.LENGTH_SHORT).show();
        }
    }
}
