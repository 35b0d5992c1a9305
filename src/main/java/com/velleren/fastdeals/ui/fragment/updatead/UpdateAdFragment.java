/*
 * Reuses the add-ad form to edit an existing ad. initUI lets the parent build the form, then reads
 * the ad to edit from the arguments. lookupLoaded prefills the form: for each lookup it builds an
 * object holding only the ad's id, matches it against the adapter lists via equals to set the
 * selected position, and shows a label. It also loads the existing images with their server ids.
 * Removing an image that has a server id records that id. On publish, the recorded ids are joined
 * with commas, only images without a server id are sent as new, and either the car or the non-car
 * update call is made depending on the category type.
 */
package com.velleren.fastdeals.ui.fragment.updatead;

import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdItemImage;
import com.velleren.fastdeals.network.models.AddAdResponse;
import com.velleren.fastdeals.network.models.Brand;
import com.velleren.fastdeals.network.models.CarModel;
import com.velleren.fastdeals.network.models.CaseType;
import com.velleren.fastdeals.network.models.DrivingWay;
import com.velleren.fastdeals.network.models.EngineCapacity;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.LookupColor;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.network.models.PaymentMethod;
import com.velleren.fastdeals.network.models.Region;
import com.velleren.fastdeals.network.models.UploadImg;
import com.velleren.fastdeals.ui.fragment.addAd.AddAdFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class UpdateAdFragment extends AddAdFragment {


    /**
     * Set from the arguments in initUI. When it is null, lookupLoaded leaves the form untouched,
     * though it still relabels the button.
     */
    private Item updateItem;

    private String itemId;

    /**
     * Server ids of existing images the user removed. Reset to empty on every initUI and sent as
     * one comma-separated string on publish.
     */
    private List<String> deletedImgList;

    public static final String EXTRA_ITEM_TO_UPDATE = "EXTRA_ITEM_TO_UPDATE";

    /**
     * Bound here as well so the inherited publish button can be relabelled as an update button in
     * lookupLoaded.
     */
    @BindView(R.id.btn_publish)
    Button publishBtn;


    /**
     * Method to return instance of UpdateAdFragment
     *
     * @return UpdateAdFragment instance
     */
    public static UpdateAdFragment newInstance() {
        return new UpdateAdFragment();
    }

    @Override
    protected void initUI() {
        // The parent sets up the form, adapters and presenter before this screen adds its own
        // state.
        super.initUI();

        deletedImgList = new ArrayList<>();

        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_ITEM_TO_UPDATE)) {
                updateItem = getArguments().getParcelable(EXTRA_ITEM_TO_UPDATE);

                itemId = updateItem.getId();
            }
        }
    }

    @Override
    public void lookupLoaded() {
        // Prefill relies on the adapters' lists already holding the lookup entries. Without a
        // match, contains fails, so no position is selected and only labels taken from the ad's
        // own values appear.
        if (updateItem != null) {

            // Only the id, and the type when present, are set. Matching below depends on
            // MainCategory.equals treating this partial object as equal to the loaded entry.
            MainCategory mainCategory = new MainCategory();
            mainCategory.setId(updateItem.getParentCategoryId());

            if (updateItem.getParentCategoryType() != null && !updateItem.getParentCategoryType().trim().isEmpty())
                mainCategory.setType(updateItem.getParentCategoryType());

            arabicTitleEditText.setText(updateItem.getTitle());
            englishTitleEditText.setText(updateItem.getTitle());

            // This partial object stays as the parent's selectedCategory, which onPublishClicked
            // reads for its id and type.
            selectedCategory = mainCategory;

            if (sectionAdapter.getItemList().contains(selectedCategory)) {
                int index = sectionAdapter.getItemList().indexOf(selectedCategory);

                if (index >= 0) {
                    MainCategory itemCategory = (MainCategory) sectionAdapter.getItemList().get(index);

                    // The label comes from the loaded entry, because the partial object has no
                    // name.
                    sectionTxtView.setText(itemCategory.getName());

                    sectionAdapter.setSelectedPosition(index);
                }
            }

            priceEditText.setText(updateItem.getPrice());

            // Car fields are prefilled for types "1" and "2". Publishing, however, sends only type
            // "1" as a car ad, so a type "2" ad goes through the non-car update.
            if (selectedCategory != null && selectedCategory.getType() != null && !selectedCategory.getType().trim().isEmpty() && (selectedCategory.getType().equals("1") || selectedCategory.getType().equals("2"))) {


                // Every lookup below follows the same pattern. An id-only object becomes the
                // selection even when no adapter entry matches, its name and label come from the
                // ad's value field when present, and the list position is selected only on a
                // match.
                if (updateItem.getDrivingWay() != null && !updateItem.getDrivingWay().trim().isEmpty()) {
                    DrivingWay drivingWay = new DrivingWay();
                    drivingWay.setId(updateItem.getDrivingWay());

                    if (updateItem.getDrivingWayVal() != null) {
                        drivingWay.setName(updateItem.getDrivingWayVal());
                        drivingWaySelectionTxtView.setText(updateItem.getDrivingWayVal());
                    }

                    selectedDrivingWay = drivingWay;

                    if (drivingWayAdapter.getItemList().contains(selectedDrivingWay))
                        drivingWayAdapter.setSelectedPosition(drivingWayAdapter.getItemList().indexOf(selectedDrivingWay));
                }

                if (updateItem.getCarId() != null && !updateItem.getCarId().trim().isEmpty()) {
                    CarModel carModel = new CarModel();
                    carModel.setId(updateItem.getCarId());

                    if (updateItem.getCarIdVal() != null && !updateItem.getCarIdVal().trim().isEmpty()) {
                        carModel.setName(updateItem.getCarIdVal());

                        carTypeTxtView.setText(updateItem.getCarIdVal());

                    }

                    selectedCarModel = carModel;

                    if (carTypeAdapter.getItemList().contains(selectedCarModel))
                        carTypeAdapter.setSelectedPosition(carTypeAdapter.getItemList().indexOf(selectedCarModel));
                }

                if (updateItem.getCapacityId() != null && !updateItem.getCapacityId().trim().isEmpty()) {


                    EngineCapacity engineCapacity = new EngineCapacity();
                    engineCapacity.setId(updateItem.getCapacityId());
                    // Unlike the other lookups, the label here is taken from the matched adapter
                    // entry, so nothing is shown when there is no match.
                    engineCapacity.setCapacity(String.valueOf(updateItem.getCapacityIdVal()));

                    selectedEngineCapacity = engineCapacity;

                    if (engineCapacityRecyclerAdapter.getItemList().contains(selectedEngineCapacity)) {
                        int index = engineCapacityRecyclerAdapter.getItemList().indexOf(selectedEngineCapacity);

                        if (index >= 0) {
                            EngineCapacity adapterCapacity = (EngineCapacity) engineCapacityRecyclerAdapter.getItemList().get(index);

                            engineCapacitySelectionTxtView.setText(adapterCapacity.getCapacity());

                            engineCapacityRecyclerAdapter.setSelectedPosition(engineCapacityRecyclerAdapter.getItemList().indexOf(selectedEngineCapacity));
                        }
                    }


                }

                if (updateItem.getBrandId() != null && !updateItem.getBrandId().trim().isEmpty()) {
                    Brand brand = new Brand();
                    brand.setId(updateItem.getBrandId());

                    if (updateItem.getBrandName() != null && !updateItem.getBrandName().trim().isEmpty()) {
                        brand.setName(updateItem.getBrandName());

                        brandSelectionTxtView.setText(brand.getName());
                    }

                    selectedBrand = brand;

                    // This is the only lookup adapter that is null-checked before use.
                    if (brandAdapter != null) {
                        if (brandAdapter.getItemList().contains(selectedBrand)) {
                            brandAdapter.setSelectedPosition(brandAdapter.getItemList().indexOf(selectedBrand));
                        }
                    }
                }

                if (updateItem.getCaseType() != null && !updateItem.getCaseType().trim().isEmpty()) {

                    CaseType caseType = new CaseType();
                    caseType.setId(updateItem.getCaseType());

                    if (updateItem.getCaseTypeVal() != null && !updateItem.getCaseTypeVal().trim().isEmpty()) {
                        caseType.setName(updateItem.getCaseTypeVal());

                        caseTypeSelection.setText(updateItem.getCaseTypeVal());
                    }

                    selectedCaseType = caseType;

                    if (caseTypeAdapter.getItemList().contains(selectedCaseType)) {
                        caseTypeAdapter.setSelectedPosition(caseTypeAdapter.getItemList().indexOf(selectedCaseType));
                    }
                }

                if (updateItem.getColor() != null && !updateItem.getColor().trim().isEmpty()) {
                    LookupColor color = new LookupColor();

                    color.setId(updateItem.getColor());

                    if (updateItem.getColorVal() != null && !updateItem.getColorVal().trim().isEmpty()) {
                        color.setName(updateItem.getColorVal());

                        colorSelectionTxtView.setText(updateItem.getColorVal());
                    }

                    selectedColor = color;

                    if (colorAdapter.getItemList().contains(selectedColor)) {
                        colorAdapter.setSelectedPosition(colorAdapter.getItemList().indexOf(selectedColor));
                    }
                }

                if (updateItem.getYear() != null) {
                    yearEditText.setText(updateItem.getYear());
                }

                if(updateItem.getKilometersFrom() != null){
                    fromKilometersEditText.setText(updateItem.getKilometersFrom());
                }

                if(updateItem.getKilometersTo() != null){
                    toKilometersEditText.setText(updateItem.getKilometersTo());
                }
            }

            // Region sits outside the car block, so it is prefilled for every category. Its label
            // too appears only when the adapter has a matching region.
            if (updateItem.getRegionId() != null && !updateItem.getRegionId().trim().isEmpty()) {
                Region region = new Region();
                region.setRegionId(updateItem.getRegionId());

                selectedRegion = region;

                List regionList = regionAdapter.getItemList();
                if (regionList.contains(selectedRegion)) {
                    int itemIndex = regionList.indexOf(selectedRegion);

                    if (itemIndex >= 0) {
                        regionAdapter.setSelectedPosition(itemIndex);

                        Region regionItem = (Region) regionAdapter.getItemList().get(itemIndex);

                        selectedRegionTxtView.setText(regionItem.getRegionName());
                    }
                }
            }

            englishDetailsEditText.setText(updateItem.getDescription());
            arabicDetailsEditText.setText(updateItem.getDescription());

            // Built from the ad's id even when that id is null. selectedPaymentMethod is replaced
            // with the adapter's own entry only on a match; otherwise it keeps its earlier value.
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.setId(updateItem.getPaymentMethod());

            if (updateItem.getPaymentMethodVal() != null && !updateItem.getPaymentMethodVal().trim().isEmpty()) {
                paymentMethod.setName(updateItem.getPaymentMethodVal());

                paymentMethodSelection.setText(updateItem.getPaymentMethodVal());
            }

            if (paymentMethodAdapter != null && paymentMethodAdapter.getItemList() != null && paymentMethodAdapter.getItemList().contains(paymentMethod)) {
                selectedPaymentMethod = (PaymentMethod) paymentMethodAdapter.getItemList()
                        .get(paymentMethodAdapter.getItemList().indexOf(paymentMethod));
                paymentMethodAdapter.setSelectedPosition(paymentMethodAdapter.getItemList().indexOf(paymentMethod));
            }

            // Called after selectedCategory is set, so the visible fields follow the prefilled
            // category.
            setViewsVisibility();

        }

        // Runs even when there is no ad to edit.
        publishBtn.setText(getString(R.string.update));


        // Existing images are wrapped as UploadImg carrying their server id. That id later marks
        // them as already uploaded and lets removing them be recorded as a deletion.
        if (updateItem != null && updateItem.getImages() != null && updateItem.getImages().size() > 0) {
            List uploadImgList = new ArrayList<>();
            for (AdItemImage adImage : updateItem.getImages()) {
                uploadImgList.add(new UploadImg(adImage.getImage(), adImage.getId(), false, null));
            }

            // Added to the parent's filePaths as well as shown in the images adapter.
            filePaths.addAll(uploadImgList);

            imagesRecyclerAdapter.setItemList(uploadImgList);
        }
    }

    @Override
    protected void onPublishClicked() {

        // Only type "1" takes the car path, which requires all seven car selections. A missing
        // category shows an error, and every other type takes the non-car path with no selection
        // checks here.
        if (selectedCategory != null && selectedCategory.getType() != null && selectedCategory.getType().equals("1")) {
            // Brand is not required; when missing it is sent as an empty string.
            if (selectedCategory != null && selectedDrivingWay != null && selectedColor != null && selectedPaymentMethod != null && selectedCarModel != null && selectedCaseType != null && selectedEngineCapacity != null) {

                if (progressDialog != null) {
                    progressDialog.show();
                }

                // For example, deleted ids ["a1","b2"] become "a1,b2", and no deletions give "".
                String fileNamesString = "";
                if (deletedImgList != null && deletedImgList.size() > 0) {

                    int counter = 0;
                    for (String fileName : deletedImgList) {
                        if (counter > 0) {
                            fileNamesString += ",";
                        }
                        counter++;
                        fileNamesString += fileName;
                    }
                }

                // The adapter's list holds both kept server images and newly picked local ones.
                List uploadedImgList = imagesRecyclerAdapter.getItemList();

                List<String> adImageList = new ArrayList<>();

                // only images without a server id are new and need uploading
                for (UploadImg img : (List<UploadImg>) uploadedImgList) {
                    if (img != null && (img.getId() == null || img.getId().trim().isEmpty())) {
                        adImageList.add(img.getImagePath());
                    }
                }

                // The count sent is for new images only. For example, three shown images of which
                // two have server ids gives "1".
                presenter.updateAd(selectedRegion.getRegionId(),
                        arabicTitleEditText.getText().toString(),
                        englishTitleEditText.getText().toString(),
                        selectedCategory.getId(),
                        priceEditText.getText().toString(),
                        selectedDrivingWay.getId(),
                        selectedPaymentMethod.getId(),
                        selectedCaseType.getId(),
                        selectedColor.getId(),
                        selectedCarModel.getId(),
                        selectedEngineCapacity.getId(),
                        yearEditText.getText().toString(),
                        fromKilometersEditText.getText().toString(),
                        toKilometersEditText.getText().toString(),
                        arabicDetailsEditText.getText().toString(),
                        englishDetailsEditText.getText().toString(),
                        phoneTxtView.getText().toString(),
                        presenter.getClientId(),
                        "",
                        String.valueOf(adImageList.size()),
                        updateItem.getId(),
                        fileNamesString,
                        adImageList,
                        selectedBrand != null && selectedBrand.getId() != null ? selectedBrand.getId() : "");


            } else {
                displayError(getString(R.string.fill_fields_first));
            }
        } else if (selectedCategory == null) {
            displayError(getString(R.string.fill_fields_first));
        } else {
            if (progressDialog != null) {
                progressDialog.show();
            }

            if (progressDialog != null) {
                progressDialog.show();
            }

            String fileNamesString = "";
            if (deletedImgList != null && deletedImgList.size() > 0) {

                int counter = 0;
                for (String fileName : deletedImgList) {
                    if (counter > 0) {
                        fileNamesString += ",";
                    }
                    counter++;
                    fileNamesString += fileName;
                }
            }

            List uploadedImgList = imagesRecyclerAdapter.getItemList();

            List<String> adImageList = new ArrayList<>();

            for (UploadImg img : (List<UploadImg>) uploadedImgList) {
                if (img != null && (img.getId() == null || img.getId().trim().isEmpty())) {
                    adImageList.add(img.getImagePath());
                }
            }

            // Sends only the common fields, plus the same deleted-id string and new image paths as
            // the car path.
            presenter.updateNotCarAd(selectedRegion.getRegionId(),
                    arabicTitleEditText.getText().toString(),
                    englishTitleEditText.getText().toString(),
                    selectedCategory.getId(),
                    priceEditText.getText().toString(),
                    arabicDetailsEditText.getText().toString(),
                    englishDetailsEditText.getText().toString(),
                    adImageList,
                    "",
                    updateItem.getId(),
                    fileNamesString);
        }
    }

    /**
     * Method to be called when an Ad item is added successfully
     *
     * @param addAdResponse AddAdResponse model
     */
    @Override
    public void onAddAdSuccess(AddAdResponse addAdResponse) {

        // Does the same as onUpdateAdSuccess: closes the dialog, shows the update message and
        // removes this screen, but only while the activity is alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            Toasty.success(getContext(), getString(R.string.ad_updated_successfully), Toast.LENGTH_SHORT).show();

            if (mListener != null) {
                mListener.removeFragment(this);
            }
        }
    }

    @Override
    public void onImageSelected(UploadImg uploadImg) {
        // Only images that already have a server id are recorded, since local picks need no server
        // deletion. The id is recorded before the parent handles the selection.
        if (uploadImg.getId() != null && !uploadImg.getId().trim().isEmpty()) {
            deletedImgList.add(uploadImg.getId());
        }
        super.onImageSelected(uploadImg);
    }

    @Override
    public void onUpdateAdSuccess(AddAdResponse addAdResponse) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            Toasty.success(getContext(), getString(R.string.ad_updated_successfully), Toast.LENGTH_SHORT).show();

            if (mListener != null) {
                mListener.removeFragment(this);
            }
        }
    }

    @Override
    public void onUpdateAdFailed(String message) {
        // The error is shown and the dialog closed only while the activity is alive; otherwise
        // both are skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected int getResourceId() {
        // Uses the same layout as the add screen, so every inherited binding finds its view.
        return R.layout.fragment_add_ad;
    }
}
