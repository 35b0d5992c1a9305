package com.velleren.fastdeals.ui.fragment.addAd;

import com.velleren.fastdeals.network.models.AddAdRequest;
import com.velleren.fastdeals.network.models.AddAdResponse;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.ui.fragment.base.BaseContract;

import java.util.List;

/**
 * Contract between the add/edit ad screen and its presenter.
 */
public interface AddAdContract {

    interface AddAdView {
        void onLookupLoadedSuccessfully(LookupResponse response);
        void onLookupFailed(String errorMessage);
        void onAddAdSuccess(AddAdResponse response);
        void onAddAdFailed(String errorMessage);
        void onUpdateAdSuccess(AddAdResponse response);
        void onUpdateAdFailed(String errorMessage);
        void displayError(String errorMessage);
        /**
         * Exposes the screen width to the presenter.
         */
        int getScreenWidth();
    }

    interface AddAdPresenter extends BaseContract.BasePresenter{

        void loadLookup();
        /**
         * Car ads travel as one request object. Images are passed as URI strings.
         */
        void addAd(AddAdRequest request,List<String> imagesUri);
        /**
         * Non-car ads pass each field as a separate string, with ownerID last.
         */
        void addNotCarAd(String categoryId,String adTitleAr,String adTitleEn,String price,String details_ar,String details_en,String regionID,List<String> imageUrisList,String ownerID);
        /**
         * Argument order differs from addNotCarAd: the image list comes before regionID, followed
         * by mobile and year.
         */
        void updateNotCarAd(String adId,String categoryId,String adTitleAr,String adTitleEn,String price,String details_ar,String details_en ,List<String> imageUrisList,String regionID,String mobile,String year);
        /**
         * Updates a car ad identified by mAdId. isUpdate is passed as a string.
         */
        void updateAd(String mAdId
                ,String categoryId, String brandId, String transmissionId, String driveTypeId, String modelId, String manufacturingYear,
                 String kilometersFrom, String kilometersTo, String colorId, String vinNumber, String paymentMethodId, String regionId,
                String price, String titleAr, String titleEn, String arTitle, String adDetailsAr, String adDetailsEn, String phoneNumber,String section
                ,String transmissionAr,List<String> imageList,String isUpdate);
    }
}
