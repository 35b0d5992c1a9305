/*
 * Shows one ad passed in the fragment arguments and wires the owner and visitor actions for it.
 * initUI creates an ItemDetailsPresenter, reads the item and an optional category, records a view,
 * and then sets each section's visibility from the category type and from whether the logged-in
 * client owns the ad. Contact taps start dial, SMS or package-bound SENDTO intents and then ask
 * the presenter to record the contact. Offer, delete and favourite taps go to the presenter, whose
 * callbacks show a toast, swap the favourite icon, post a FavChangedEvent or move to the home
 * screen. Each callback that shows something first checks that the activity exists and is not
 * finishing.
 */
package com.velleren.fastdeals.ui.fragment.itemdetails;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.adapter.slider.ItemsSliderAdapter;
import com.velleren.fastdeals.ui.eventbus.FavChangedEvent;
import com.velleren.fastdeals.ui.fragment.admessages.AdMessagesFragment;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.chatusers.ChatUsersFragment;
import com.velleren.fastdeals.ui.fragment.home.HomeFragment;
import com.velleren.fastdeals.ui.fragment.updatead.UpdateAdFragment;
import com.smarteist.autoimageslider.SliderView;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class ItemDetailsFragment extends BaseFragment implements ItemDetailsContract.ItemDetailsView {
    /**
     * Argument key under which callers put the Parcelable Item; initUI reads the ad from this key.
     */
    public static final String EXTRA_SELECTED_ITEM = "EXTRA_SELECTED_ITEM";
    @BindView(R.id.items_slider)
    SliderView itemsSlider;
    @BindView(R.id.txtview_model)
    TextView modelTxtView;
    @BindView(R.id.txtview_title)
    TextView titleTxtView;
    @BindView(R.id.txtview_description)
    TextView descriptionTxtView;
    @BindView(R.id.txtview_price)
    TextView priceTxtView;
    @BindView(R.id.txtview_views_num)
    TextView viewsNumTxtView;
    @BindView(R.id.txtview_ago)
    TextView agoTxtView;
    @BindView(R.id.layout_request_proposal)
    RelativeLayout requestProposalLayout;
    @BindView(R.id.imgview_favorite)
    ImageView favoriteImgView;
    @BindView(R.id.layout_driving_method)
    LinearLayout drivingMethodLayout;
    @BindView(R.id.txtview_driving_method)
    TextView drivingMethodTxtView;
    @BindView(R.id.layout_year)
    LinearLayout yearLayout;
    @BindView(R.id.txtview_year)
    TextView yearTxtView;
    @BindView(R.id.layout_payment_method)
    LinearLayout paymentMethodLayout;
    @BindView(R.id.txtview_payment_method)
    TextView paymentMethodTxtView;
    @BindView(R.id.layout_status)
    LinearLayout statusLayout;
    @BindView(R.id.txtview_status)
    TextView statusTxtView;
    @BindView(R.id.layout_color)
    LinearLayout colorLayout;
    @BindView(R.id.txtview_color)
    TextView colorTxtView;
    @BindView(R.id.layout_brand)
    LinearLayout brandLayout;
    @BindView(R.id.txtview_brand)
    TextView brandTxtView;
    @BindView(R.id.layout_kilometers)
    LinearLayout kilometersLayout;
    @BindView(R.id.txtview_kilometers)
    TextView kilometersTxtView;
    @BindView(R.id.layout_engine_capacity)
    LinearLayout engineCapacityLayout;
    @BindView(R.id.txtview_engine_capacity)
    TextView engineCapacityTxtView;
    @BindView(R.id.layout_update_delete)
    RelativeLayout updateDeleteLayout;
    @BindView(R.id.layout_title)
    LinearLayout titleLayout;
    @BindView(R.id.txtview_update)
    TextView updateTxtView;
    @BindView(R.id.layout_conversation)
    LinearLayout conversationLayout;
    @BindView(R.id.txtview_ad_owner)
    TextView adOwnerTxtView;
    /**
     * The ad on screen. It stays null until initUI finds EXTRA_SELECTED_ITEM in the arguments, and
     * the click handlers read its id, phone number and owner id.
     */
    private Item selectedItem;
    /**
     * Created at the start of initUI, so the handlers and later steps that call it rely on initUI
     * having run first.
     */
    private ItemDetailsContract.ItemDetailsPresenter presenter;
    /**
     * Matched against requestCode in onRequestPermissionsResult; the two codes must differ so the
     * call and SMS branches stay apart.
     */
    public static final int PERMISSION_REQUEST_CALL = 123;
    public static final int PERMISSION_REQUEST_SMS = 234;
    /**
     * Comes from the "category" argument, or stays null. When it is null, the item's own parent
     * category type decides the offer button and the auto details.
     */
    private MainCategory selectedCategory;
    @BindView(R.id.layout_actions)
    LinearLayout actionsLayout;
    public static final SimpleDateFormat inputFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public ItemDetailsFragment() {
        // Required empty public constructor
    }


    /**
     * Returns a fragment with no arguments; initUI skips every item-specific block until arguments
     * with EXTRA_SELECTED_ITEM are set.
     */
    public static ItemDetailsFragment newInstance() {
        return new ItemDetailsFragment();
    }


    @OnClick(R.id.txtview_call)
    public void onCallClicked(View view) {
        // A null or blank number, such as "  " after trim, stops the tap with an error toast
        // before any intent is built.
        if (selectedItem == null ||
                selectedItem.getPhoneNum() == null ||
                selectedItem.getPhoneNum().trim().isEmpty()) {

            Toasty.error(getContext(),
                    getString(R.string.cannot_perform_action),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no CALL_PHONE
        // permission.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + selectedItem.getPhoneNum()));
        startActivity(intent);
        // The call is recorded as soon as the dialer is started, whether or not the user goes on
        // to dial.
        presenter.addAdvertiseCall(selectedItem.getId());
    }

    @OnClick(R.id.request_proposal)
    public void onRequestProposalClicked(View view) {
        // Does nothing when the id is missing or blank. The result arrives later in
        // onRequestOfferSuccess or onRequestOfferFailed.
        if (selectedItem != null && selectedItem.getId() != null
                && !selectedItem.getId().trim().isEmpty()) {
            presenter.requestOffer(selectedItem.getId());
        }
    }


    @OnClick(R.id.txtview_sendmessage)
    public void onSendSMSClicked(View view) {
        if (selectedItem == null ||
                selectedItem.getPhoneNum() == null ||
                selectedItem.getPhoneNum().trim().isEmpty()) {

            Toasty.error(getContext(), getString(R.string.cannot_perform_action), Toast.LENGTH_SHORT).show();
            return;
        }

        // sendSMS is also reached from onRequestPermissionsResult once SEND_SMS is granted.
        sendSMS();

    }

    private void sendSMS() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + selectedItem.getPhoneNum()));
        // resolveActivity returns null when no app handles smsto:, and startActivity would then
        // throw ActivityNotFoundException. In that case the tap does nothing and no message
        // contact is recorded.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
            presenter.addAdvertiseMessage(selectedItem.getId());
        }
    }

    @OnClick(R.id.txtview_whatsapp)
    public void onWhatsAppClicked(View view) {
        if (selectedItem == null ||
                selectedItem.getPhoneNum() == null ||
                selectedItem.getPhoneNum().trim().isEmpty()) {
            Toasty.error(getContext(), getString(R.string.cannot_perform_action), Toast.LENGTH_SHORT).show();
            return;
        }


        Uri uri = Uri.parse("smsto:" + selectedItem.getPhoneNum());
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // This uses the same smsto: URI as sendSMS, but setPackage limits resolution to that one
        // package, and the chooser wraps it with an empty title.
        intent.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(intent, ""));
        // The contact is recorded as soon as the chooser is started.
        presenter.addAdvertiseWhatsapp(selectedItem.getId());
    }

    /**
     * Only the first entry of each array is read. ACTION_CALL dials straight away, unlike
     * ACTION_DIAL.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CALL) {
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + selectedItem.getPhoneNum())));
            }
        } else if (requestCode == PERMISSION_REQUEST_SMS) {
            // A granted SEND_SMS goes through sendSMS, which opens a composer for the user rather
            // than sending a message itself.
            if (permissions[0].equals(Manifest.permission.SEND_SMS)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendSMS();
            }
        }
    }


    @Override
    protected void initUI() {
        // Built before any argument is read, so that addView and getClientId further down have a
        // presenter.
        presenter = new ItemDetailsPresenter(getContext(), this);
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_SELECTED_ITEM)) {
                selectedItem = getArguments().getParcelable(EXTRA_SELECTED_ITEM);
                Log.d("itemdtailssss", "itemdetailsss" + selectedItem.getClientId() + "  " +
                        selectedItem.getClientId() + "  " +
                        selectedItem.getClientInfo());
                // Hides update/delete when the ad has no owner id or the owner is not the stored
                // login id. The ownership block further down can show it again when
                // presenter.getClientId matches.
                if (selectedItem.getClientId() == null ||
                        !selectedItem.getClientId().equals(SharedPrefsHelper.getInstance().getLoginUserId(getContext()))) {
                    updateDeleteLayout.setVisibility(View.GONE);

                }
                // The owner name is read only from the first ClientInfo entry. With no entries or
                // a null name, the text view keeps the text from the layout.
                if (selectedItem.getClientInfo() != null && selectedItem.getClientInfo().size() > 0)
                    if (selectedItem.getClientInfo().get(0).getClientName() != null) {
                        adOwnerTxtView.setText(selectedItem.getClientInfo().get(0).getClientName());
                    }
                // Each opening of the screen reports one view for this ad id; neither result
                // callback changes the screen.
                presenter.addView(selectedItem.getId());
                // Favourite state is an exact id match in the stored favourites list. layer3
                // marks a favourite and layer2 a non-favourite, the same as in the fav callbacks.
                if (SharedPrefsHelper.getInstance().getFavListString(getContext()).contains(selectedItem.getId())) {
                    favoriteImgView.setImageDrawable(getResources().getDrawable(R.drawable.layer3));

                } else {
                    favoriteImgView.setImageDrawable(getResources().getDrawable(R.drawable.layer2));
                }
            }
            if (getArguments().containsKey("category")) {

                selectedCategory = getArguments().getParcelable("category");

                // With a category argument, the offer button shows only for type exactly "2". For
                // example, type "1" or a null category hides it.
                if (selectedCategory == null || selectedCategory.getType() == null || !selectedCategory.getType().equals("2")) {
                    requestProposalLayout.setVisibility(View.GONE);
                } else {
                    requestProposalLayout.setVisibility(View.VISIBLE);

                }
            } else {
                // Without a category argument, the item's parent category type follows the same
                // "2" rule, and a blank type counts as not "2".
                String mainType = selectedItem.getParentCategoryType();
                if (mainType == null || mainType.trim().isEmpty()) {
                    requestProposalLayout.setVisibility(View.GONE);
                } else if (mainType.equals("2")) {
                    requestProposalLayout.setVisibility(View.VISIBLE);
                } else {
                    requestProposalLayout.setVisibility(View.GONE);
                }
            }

        }

        if (selectedItem != null) {
            // The slider is shown only when there is at least one image, and its adapter is built
            // over the item's image list.
            if (selectedItem.getImages() != null && selectedItem.getImages().size() > 0) {
                itemsSlider.setVisibility(View.VISIBLE);
                ItemsSliderAdapter adapter = new ItemsSliderAdapter(getContext(), selectedItem.getImages());
                itemsSlider.setSliderAdapter(adapter);
                itemsSlider.setVisibility(View.VISIBLE);
            } else {
                itemsSlider.setVisibility(View.GONE);

            }

            // Each field here is set only when its value is non-null, so a missing value leaves
            // the layout's default text.
            if (selectedItem.getCarIdVal() != null) {
                modelTxtView.setText(selectedItem.getCarIdVal());
            }
            if (selectedItem.getTitle() != null) {
                titleTxtView.setText(selectedItem.getTitle());
            }
            if (selectedItem.getDescription() != null) {
                descriptionTxtView.setText(selectedItem.getDescription());
            }
            if (selectedItem.getViews() != null) {
                // For example, 15 views gives "15" followed by a space and the localized view
                // string.
                viewsNumTxtView.setText(selectedItem.getViews() + " " + getString(R.string.view));
            }

            // The added date is parsed as Cairo time, as Util reads it, in the English locale, so the digits parse on any
            // device locale. It is shown relative to now at minute resolution. On a parse failure
            // the trace is printed and the text stays unchanged.
            if (selectedItem.getDateAdded() != null && !selectedItem.getDateAdded().trim().isEmpty()) {

                try {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    sdf.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));
                    Date date = sdf.parse(selectedItem.getDateAdded());
                    sdf.setTimeZone(TimeZone.getDefault());
                    // For example, a date five minutes before now gives "5 minutes ago" on an
                    // English device.
                    String refinedDate = DateUtils.getRelativeTimeSpanString(date.getTime(), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
                    agoTxtView.setText(refinedDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Auto details show when either the category or the item's parent category is of type 1 or 2
            boolean isAuto = true;
            // The category check runs first, and the item check is only a fallback. For example, a
            // category of type "3" with an item parent type "1" still counts as auto; isAuto is
            // false only when both checks fail.
            if (selectedCategory == null || selectedCategory.getType() == null
                    || (!selectedCategory.getType().equals("2") && !selectedCategory.getType().equals("1"))) {
                if (selectedItem == null || selectedItem.getParentCategoryType() == null
                        || (!selectedItem.getParentCategoryType().equals("1") && !selectedItem.getParentCategoryType().equals("2"))) {
                    isAuto = false;
                }
            }
            if (isAuto) {

                // Every auto section and the model text change visibility together, in this branch
                // and in the hiding branch below.
                drivingMethodLayout.setVisibility(View.VISIBLE);
                yearLayout.setVisibility(View.VISIBLE);
                paymentMethodLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
                colorLayout.setVisibility(View.VISIBLE);
                kilometersLayout.setVisibility(View.VISIBLE);
                modelTxtView.setVisibility(View.VISIBLE);
                engineCapacityLayout.setVisibility(View.VISIBLE);
                brandLayout.setVisibility(View.VISIBLE);

                drivingMethodTxtView.setText(selectedItem.getDrivingWayVal());
                yearTxtView.setText(selectedItem.getYear());
                paymentMethodTxtView.setText(selectedItem.getPaymentMethodVal());
                statusTxtView.setText(selectedItem.getCaseTypeVal());
                colorTxtView.setText(selectedItem.getColorVal());
                // For example, bounds 1000 and 5000 give "1000", the localized "to" string, then
                // "5000".
                kilometersTxtView.setText(selectedItem.getKilometersFrom() + " " + getString(R.string.to) + " " + selectedItem.getKilometersTo());
                engineCapacityTxtView.setText(String.valueOf(selectedItem.getCapacityIdVal()));
                // Unlike the other auto fields, the brand is set only when it is non-null and
                // non-empty.
                if (selectedItem.getBrandName() != null && !selectedItem.getBrandName().isEmpty()) {
                    brandTxtView.setText(selectedItem.getBrandName());
                }
            } else {
                drivingMethodLayout.setVisibility(View.GONE);
                yearLayout.setVisibility(View.GONE);
                paymentMethodLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                kilometersLayout.setVisibility(View.GONE);
                modelTxtView.setVisibility(View.GONE);
                engineCapacityLayout.setVisibility(View.GONE);
                brandLayout.setVisibility(View.GONE);

            }

            // Both labels are localized. For example, a price of 250 gives the price label, "250",
            // then the currency label.
            String price = getString(R.string.price) + " " + selectedItem.getPrice() + " " + getString(R.string.bhd);
            priceTxtView.setText(price);

        }

        // The owner sees update/delete and the conversation but no contact actions, while a
        // visitor sees the actions and the conversation. This block runs only when the ad has
        // ClientInfo and a non-empty owner id; otherwise the earlier visibility stands.
        if (selectedItem != null &&
                selectedItem.getClientInfo() != null &&
                selectedItem.getClientId() != null &&
                !selectedItem.getClientId().isEmpty()) {
            // The login id comes from the presenter here, while the first ownership check read
            // SharedPrefsHelper directly.
            String userID = presenter.getClientId();

            if (userID != null && !userID.trim().isEmpty() && userID.equals(selectedItem.getClientId())) {
                updateDeleteLayout.setVisibility(View.VISIBLE);
                actionsLayout.setVisibility(View.GONE);
                conversationLayout.setVisibility(View.VISIBLE);

            } else {
                updateDeleteLayout.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                conversationLayout.setVisibility(View.VISIBLE);

            }
        }


        // Runs last so that with no login id, the actions, update/delete and conversation are all
        // hidden, whatever the ownership checks above decided.
        if (presenter.getClientId() == null || presenter.getClientId().trim().isEmpty()) {
            actionsLayout.setVisibility(View.GONE);
            updateDeleteLayout.setVisibility(View.GONE);
            conversationLayout.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.txtview_delete)
    public void onDeleteClicked(View view) {
        // The ad is deleted only after the user confirms, and the negative button just closes the
        // dialog. The result arrives in onDeleteSuccess or onDeleteFailed.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.want_delete_ad))
                .setPositiveButton(getString(R.string.yes),
                        (dialog, which) -> {
                            presenter.deleteAd(selectedItem.getId());
                        })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> {

                })
                .show();
    }

    @OnClick(R.id.txtview_update)
    public void onUpdateClicked(View view) {
        UpdateAdFragment fragment = UpdateAdFragment.newInstance();
        // Without a listener nothing happens. Otherwise the whole item goes to UpdateAdFragment
        // under EXTRA_ITEM_TO_UPDATE, and this fragment is removed before the replace.
        if (mListener != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_ITEM_TO_UPDATE", selectedItem);
            fragment.setArguments(bundle);
            mListener.removeFragment(this);
            mListener.replaceFragment(fragment, getString(R.string.update));
        }
    }

    @OnClick(R.id.btn_live_conversation)
    public void onLiveConversationClicked(View view) {
        // The owner is a user whose non-blank login id equals the ad's owner id, and the owner
        // gets ChatUsersFragment for this ad. Anyone else goes to AdMessagesFragment.
        if (selectedItem != null &&
                presenter.getClientId() != null &&
                !presenter.getClientId().trim().isEmpty() &&
                selectedItem.getClientInfo() != null &&
                selectedItem.getClientId() != null &&
                !selectedItem.getClientId().trim().isEmpty() &&
                selectedItem.getClientId().equals(presenter.getClientId())) {
            ChatUsersFragment fragment = ChatUsersFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_AD_ID", selectedItem.getId());
            bundle.putString("EXTRA_AD_OWNER_ID", selectedItem.getClientId());
            fragment.setArguments(bundle);
            if (mListener != null) {

                mListener.replaceFragment(fragment, getString(R.string.chats));
            }
        } else {
            AdMessagesFragment fragment = AdMessagesFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_AD_ID", selectedItem.getId());
            // The owner id and the user id are added only when the ad's owner id is known; the ad
            // id is always put.
            if (selectedItem != null) {
                if (selectedItem.getClientId() != null) {
                    bundle.putString("EXTRA_AD_OWNER_ID", selectedItem.getClientId());
                    bundle.putString("EXTRA_USER_ID", presenter.getClientId());
                }
            }
            Log.d("mmmmmm", "hlllll  " + selectedItem.getClientId() + "  " + presenter.getClientId() + "   mmmmm");
            fragment.setArguments(bundle);
            if (mListener != null) {
                mListener.replaceFragment(fragment, getString(R.string.messages));
            }
        }
    }

    @Override
    public void onRequestOfferSuccess(String message) {
        // The toast is skipped when there is no activity or it is finishing, since getContext can
        // be null once the fragment is detached.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.success(getContext(), message, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onRequestOfferFailed(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * View counting gives no feedback on screen, whether it succeeds or fails.
     */
    @Override
    public void onAddViewSuccess() {

    }

    @Override
    public void onAddViewFailed(String message) {

    }

    /**
     * Both list callbacks come from the items contract and leave this screen unchanged.
     */
    @Override
    public void onGetItemListFailed(String s) {

    }

    @Override
    public void onItemListReturned(List<Item> item) {

    }

    @Override
    public void onDeleteSuccess(String message) {
        // After a successful delete, this screen is replaced by a new HomeFragment, because the ad
        // it showed is gone.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.success(getContext(), message, Toast.LENGTH_SHORT).show();
            if (mListener != null) {
                mListener.replaceFragment(new HomeFragment(), getString(R.string.main));
            }
        }
    }

    @Override
    public void onDeleteFailed(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Toggles the favourite using the same id test on the stored list as initUI.
     */
    @OnClick(R.id.imgview_favorite)
    public void onFavoriteClicked(View view) {
        if (SharedPrefsHelper.getInstance().getFavListString(getContext()).contains(selectedItem.getId())) {
            // The icon does not change on tap; only the add and remove success callbacks swap it.
            presenter.removeFromFav(selectedItem);
        } else {
            presenter.addItemToFav(selectedItem);
        }
    }

    @Override
    public void onAddToFavSuccess(Item item) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            favoriteImgView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.layer3));
            // FavChangedEvent(true) is posted on both add and remove, so subscribers learn only
            // that the favourites changed.
            EventBus.getDefault().post(new FavChangedEvent(true));
        }
    }

    @Override
    public void onRemoveFromFavSuccess(Item item) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            favoriteImgView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.layer2));
            EventBus.getDefault().post(new FavChangedEvent(true));

        }
    }

    /**
     * Generic request failures are not shown on this screen.
     */
    @Override
    public void onRequestFailed(String s) {

    }

    @Override
    public String getFragmentTitle() {
        // The title bar shows the ad title, or an empty string when there is no item or the title
        // is null or blank.
        if (selectedItem != null && selectedItem.getTitle() != null && !selectedItem.getTitle().trim().isEmpty()) {
            return selectedItem.getTitle();
        }
        return "";
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_item_details;
    }

}
