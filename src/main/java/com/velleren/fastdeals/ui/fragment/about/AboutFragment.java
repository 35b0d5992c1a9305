/*
 * Shows the About text. On setup it builds an AboutPresenter, requests content for the device
 * locale and shows a progress dialog. The presenter calls back through onGetAboutSuccess or
 * onGetAboutFailed. Each callback puts text or an error toast on screen and dismisses the dialog,
 * unless the host activity is already gone.
 */
package com.velleren.fastdeals.ui.fragment.about;

import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AboutItem;
import com.velleren.fastdeals.network.models.AboutResponse;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

public class AboutFragment extends BaseFragment implements AboutContract.AboutView
{
    private AboutContract.AboutPresenter presenter;
    private ProgressDialog progressDialog;
    @BindView(R.id.txtview_about_content)
    TextView aboutContentTxtView;
    public static AboutFragment newInstance()
    {
        return new AboutFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initUI()
    {
        presenter = new AboutPresenter(getContext(),this);
        String locale = Util.getLocale(getContext());

        // The dialog is created after this request. That works because results arrive through the
        // main-thread scheduler, so they are handled only after initUI returns and progressDialog
        // is already set.
        presenter.loadAbout(locale);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
    }

    @Override
    public String getFragmentTitle()
    {
        return getString(R.string.about_fastdeals);
    }


    @Override
    public void onGetAboutSuccess(AboutResponse aboutResponse) {
        // Returning here leaves the dialog undismissed; that only happens once the activity is
        // null or finishing.
        if(getActivity() == null || getActivity().isFinishing())
            return;

        if(aboutResponse!=null && aboutResponse.getSuccess()==1)
        {
            // Only the first AboutItem is shown. Null, empty or blank content leaves the
            // TextView's existing text as it was, but the dialog is still dismissed below.
            if(aboutResponse.getAbout() !=null && aboutResponse.getAbout().size()>0){
                AboutItem aboutItem = aboutResponse.getAbout().get(0);
                if (aboutItem.getContent() != null && !aboutItem.getContent().trim().isEmpty())
                {
                    aboutContentTxtView.setText(aboutItem.getContent());
                }
            }
        }
        progressDialog.dismiss();
    }

    @Override
    public void onGetAboutFailed(String errorMessage) {
        if(getActivity() == null || getActivity().isFinishing())
            return;
        Toasty.error(getContext(),errorMessage, Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
