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
         * Updates a car ad identified by adId. deletedImages holds the ids of the removed images,
         * joined by commas.
         */
        void updateAd(String regionId
                ,String titleAr, String titleEn, String parentCatId, String price, String driveWay, String paymentWay,
                 String caseType, String color, String carId, String capacityId, String year, String kiloFrom,
                String kiloTo, String descAr, String descEn, String clientPhone, String clientId, String agencyId, String imageCount,String adId
                ,String deletedImages,List<String> images,String brandId);
    }
}
