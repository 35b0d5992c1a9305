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
         * Non-car ads pass each field as a separate string, with the payment method last.
         */
        void addNotCarAd(String regionId,String titleAr,String titleEn,String catId,String price,String descAr,String descEn,List<String> images,String paymentMethod);
        /**
         * Takes the arguments of addNotCarAd, followed by the ad id and the ids of the deleted
         * images.
         */
        void updateNotCarAd(String regionId,String titleAr,String titleEn,String catId,String price,String descAr,String descEn ,List<String> images,String paymentMethod,String adId,String deletedImages);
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
