/*
 * Presents the ad create and edit screen: it loads lookup data, checks the form fields, turns
 * local image paths into compressed multipart parts and sends add or update requests through the
 * ApiHelper singleton. Each request runs on an RxJava I/O thread and reports back on the main
 * thread to the view passed to the constructor. A response counts as success only when
 * getSuccess() returns 1; otherwise its message goes to the matching failure callback. Car ads
 * send the full set of car fields, while the non-car methods fill those slots with empty strings.
 * The lookup and add requests also carry the country id read from SharedPrefsHelper at call time.
 */
package com.velleren.fastdeals.ui.fragment.addAd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.AddAdRequest;
import com.velleren.fastdeals.network.models.AddAdResponse;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddAdPresenter extends BasePresenter implements AddAdContract.AddAdPresenter {
    private AddAdContract.AddAdView view;
    private ApiHelper apiHelper;
    /**
     * Used for string resources, for each Compressor instance and for reading the country id from
     * SharedPrefsHelper.
     */
    private Context context;
    /**
     * Read once in the constructor, so every lookup made by this presenter uses the locale that
     * was active when it was created.
     */
    private String language;

    public AddAdPresenter(Context context, AddAdContract.AddAdView view) {
        super(context);
        this.context = context;
        this.view = view;
        this.apiHelper = AppApiHelper.getInstance();
        this.language = Util.getLocale(context);
    }

    @Override
    public void loadLookup() {
        // subscribeOn applies to the whole chain wherever it sits, so the network call runs on the
        // I/O scheduler, and observeOn moves the callbacks to the main thread where the view can
        // be touched.
        apiHelper.lookup(this.language, SharedPrefsHelper.getInstance().getCountryId(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LookupResponse>() {
                    // The Disposable is not stored, so once subscribed the request runs to its
                    // end.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LookupResponse lookupResponse) {
                        // Only a success code of exactly 1 is a success; 0 or any other value goes
                        // to onLookupFailed with the server message.
                        if(lookupResponse != null && lookupResponse.getSuccess() == 1) {
                            view.onLookupLoadedSuccessfully(lookupResponse);
                        }
                        else {
                            view.onLookupFailed(lookupResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors arrive here; Throwable.getMessage() may be
                        // null, and the view receives that value unchanged.
                        view.onLookupFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addAd(AddAdRequest addAdRequest, List<String> images) {
        // Rejects the form before any image is compressed. Title, descriptions and brand id are
        // tested after trimming, but price is only tested for emptiness, so a price of "  " gets
        // through this check. The fields called without a null test must be non-null or this line
        // throws.
        if(addAdRequest.getTitleAr() == null || addAdRequest.getTitleAr().trim().isEmpty()
                || addAdRequest.getTitleEn() == null || addAdRequest.getTitleEn().trim().isEmpty()
                || addAdRequest.getDescription() == null || addAdRequest.getDescription().trim().isEmpty()
                || addAdRequest.getDescriptionEn() == null || addAdRequest.getDescriptionEn().trim().isEmpty()
                || addAdRequest.getParentCategoryId().isEmpty() ||
                addAdRequest.getPrice() == null || addAdRequest.getPrice().isEmpty() || addAdRequest.getDrivingWay().isEmpty() ||
                addAdRequest.getPaymentMethod().isEmpty() ||
                addAdRequest.getCaseType().isEmpty() || addAdRequest.getColor().isEmpty()
                || addAdRequest.getYear().isEmpty()
                || addAdRequest.getKilometersFrom().isEmpty()
                || addAdRequest.getKilometersTo().isEmpty()
                || addAdRequest.getPhoneNum().isEmpty()
                || addAdRequest.getBrandId() == null
                || addAdRequest.getBrandId().trim().isEmpty()) {
            // Returning here means no request is sent and no view callback other than displayError
            // runs.
            view.displayError(context.getString(R.string.fill_fields_first));
            return;
        }


        // Repeats the test on trimmed values, which catches a whitespace-only price or payment
        // method that the first check let through.
        if(addAdRequest.getTitleAr().trim().isEmpty() || addAdRequest.getPrice().trim().isEmpty()
                || addAdRequest.getDescription().trim().isEmpty() || addAdRequest.getPaymentMethod().trim().isEmpty()) {
            view.displayError(context.getString(R.string.fill_fields_first));
            return;
        }

        // One multipart part is built per non-empty entry in images. The number of parts is sent
        // as the image count, so the two stay equal.
        List<MultipartBody.Part> requestPart = new ArrayList<>();
        Uri imageUri;
        File image;
        File compressedFile;
        // Counts only the images that are added, so the field names stay consecutive. For example,
        // ["a.jpg", "", "b.jpg"] yields image_1 and image_2 and an image count of "2".
        int i = 1;
        for(String imageToUpload : images) {
            // Empty strings mark unused image slots and are skipped without touching i.
            if (imageToUpload.equals("")) {
                continue;
            } else {
                // The path is wrapped in a file Uri and read back with getPath(), which gives a
                // File for the same local path.
                imageUri = Uri.fromFile(new File(imageToUpload));
            }
            image = new File(imageUri.getPath());
            try {
                // Compressor writes a smaller copy of the picture and returns that new file; the
                // original stays in place.
                compressedFile = new Compressor(context).compressToFile(image);
            } catch (IOException e) {
                e.printStackTrace();
                // If compression fails, the original, uncompressed file is uploaded instead, so
                // one bad image does not stop the request.
                compressedFile = image;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            // The form field is image_N, and the filename sent is the original file's name even
            // when the body comes from the compressed copy.
            requestPart.add(MultipartBody.Part.createFormData("image_" + i, image.getName(), requestBody));
            i++;
        }


        // Arguments are positional and must follow the order of ApiHelper.addAd exactly, since
        // most of them are Strings and a swap would still compile.
        apiHelper.addAd(
                addAdRequest.getRegionId(),
                addAdRequest.getTitleAr(),
                addAdRequest.getTitleEn(),
                addAdRequest.getParentCategoryId(),
                addAdRequest.getPrice(),
                addAdRequest.getDrivingWay(),
                addAdRequest.getPaymentMethod(),
                addAdRequest.getCaseType(),
                addAdRequest.getColor(),
                addAdRequest.getCarId(),
                addAdRequest.getCapacityId(),
                addAdRequest.getYear(),
                addAdRequest.getKilometersFrom(),
                addAdRequest.getKilometersTo(),
                addAdRequest.getDescription(),
                addAdRequest.getDescriptionEn(),
                addAdRequest.getPhoneNum(),
                addAdRequest.getClientId(),
                addAdRequest.getAgencyId(),
                String.valueOf(requestPart.size()),
                addAdRequest.getBrandId(),
                requestPart,
                SharedPrefsHelper.getInstance().getCountryId(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AddAdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddAdResponse addAdResponse) {
                        // The same success rule as the lookup: only getSuccess() == 1 reaches
                        // onAddAdSuccess.
                        if(addAdResponse != null && addAdResponse.getSuccess() == 1) {
                            view.onAddAdSuccess(addAdResponse);
                        }
                        else {
                            view.onAddAdFailed(addAdResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures share the onAddAdFailed callback with
                        // server-side rejections.
                        view.onAddAdFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateAd(String regionId, String titleAr, String titleEn, String parentCatId, String price, String driveWay, String paymentWay,
                         String caseType, String color, String carId, String capacityId, String year, String kiloFrom,
                         String kiloTo, String descAr, String descEn, String clientPhone, String clientId, String agencyId, String imageCount,
                         String adId, String deletedImages, List<String> images, String brandId) {

        // Unlike addAd, images are compressed here before the fields are checked, so a rejected
        // form still pays for compression.
        List<MultipartBody.Part> requestPart = new ArrayList<>();
        Uri imageUri;
        File image;
        File compressedFile;
        int i = 1;
        for(String imageToUpload : images) {
            if (imageToUpload.equals("")) {
                continue;
            } else {
                imageUri = Uri.fromFile(new File(imageToUpload));
            }
            image = new File(imageUri.getPath());
            try {
                compressedFile = new Compressor(context).compressToFile(image);
            } catch (IOException e) {
                e.printStackTrace();
                compressedFile = image;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            requestPart.add(MultipartBody.Part.createFormData("image_" + i, image.getName(), requestBody));
            i++;
        }

        // parentCatId, driveWay, paymentWay, caseType, color, year, kiloFrom, kiloTo and
        // clientPhone are read without a null test, so callers must pass non-null strings. carId,
        // capacityId, descEn, clientId, adId and deletedImages are not checked.
        if(titleAr == null || titleAr.trim().isEmpty()
                || descAr == null || descAr.trim().isEmpty()
                || parentCatId.isEmpty() ||
                price == null || price.isEmpty() || driveWay.isEmpty() || paymentWay.isEmpty() ||
                caseType.isEmpty() ||
                color.isEmpty() || year.isEmpty()
                || kiloFrom.isEmpty()
                || kiloTo.isEmpty()
                || clientPhone.isEmpty()) {

            // Nothing is sent when any required field is missing; the view only shows the generic
            // fill-fields message.
            view.displayError(context.getString(R.string.fill_fields_first));
            return;
        }

        // The image count sent is the number of parts built above, not the imageCount argument.
        // This call carries the ad id and the list of deleted images but no country id.
        apiHelper.updateAd(regionId, titleAr, titleEn, parentCatId, price, driveWay, paymentWay, caseType,
                color, carId, capacityId, year, kiloFrom, kiloTo,
                descAr, descEn, clientPhone, clientId, agencyId,
                String.valueOf(requestPart.size()), adId, deletedImages, brandId, requestPart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AddAdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddAdResponse addAdResponse) {
                        if(addAdResponse != null && addAdResponse.getSuccess() == 1) {
                            // Edits of car ads report through the update callbacks, not the add
                            // ones.
                            view.onUpdateAdSuccess(addAdResponse);
                        }
                        else {
                            view.onUpdateAdFailed(addAdResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onUpdateAdFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateNotCarAd(String regionId, String titleAr, String titleEn, String catId,
                               String price, String descAr, String descEn,
                               List<String> images, String paymentMethod,
                               String adId, String deletedImages) {
        // All five text fields are trimmed before testing, so callers must pass non-null strings.
        // The payment method and category id are not checked.
        if(titleAr.trim().isEmpty() || titleEn.trim().isEmpty()
                || price.trim().isEmpty() || descAr.trim().isEmpty()
                || descEn.trim().isEmpty()) {
            view.displayError(context.getString(R.string.fill_fields_first));
            return;
        }

        // The same image handling as addAd: empty paths are skipped, each file is compressed, with
        // a fallback to the original, and the parts are numbered from image_1.
        List<MultipartBody.Part> requestPart = new ArrayList<>();
        Uri imageUri;
        File image;
        File compressedFile;
        int i = 1;
        for(String imageToUpload : images) {
            if (imageToUpload.equals("")) {
                continue;
            } else {
                imageUri = Uri.fromFile(new File(imageToUpload));
            }
            image = new File(imageUri.getPath());
            try {
                compressedFile = new Compressor(context).compressToFile(image);
            } catch (IOException e) {
                e.printStackTrace();
                compressedFile = image;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            requestPart.add(MultipartBody.Part.createFormData("image_" + i, image.getName(), requestBody));
            i++;
        }


        // Empty strings fill the car-specific slots, and the brand id is also sent empty.
        apiHelper.updateAd(regionId,
                titleAr,
                titleEn,
                catId,
                price,
                "",
                paymentMethod,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                descAr,
                descEn,
                getClientPhone(),
                getClientId(),
                "",
                String.valueOf(requestPart.size()),
                adId,
                deletedImages,
                "",
                requestPart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AddAdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddAdResponse addAdResponse) {
                        if(addAdResponse != null && addAdResponse.getSuccess() == 1) {
                            // Results of this update go to onAddAdSuccess and onAddAdFailed, the
                            // same view callbacks used when adding an ad.
                            view.onAddAdSuccess(addAdResponse);
                        }
                        else {
                            view.onAddAdFailed(addAdResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onAddAdFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Creates an ad outside the car category. As in updateNotCarAd, the category id is not
     * validated, but the price is.
     */
    @Override
    public void addNotCarAd(String regionId, String titleAr, String titleEn,
                            String catId, String price, String descAr,
                            String descEn, List<String> images, String paymentMethod) {
        // Uses the same checks as updateNotCarAd. Each argument tested here is trimmed, so null
        // values throw instead of showing the error.
        if(titleAr.trim().isEmpty() || titleEn.trim().isEmpty()
                || price.trim().isEmpty() || descAr.trim().isEmpty()
                || descEn.trim().isEmpty()) {
            view.displayError(context.getString(R.string.fill_fields_first));
            return;
        }

        // Each non-empty path becomes one compressed part named image_1, image_2 and so on, and
        // the part count is sent as the image count.
        List<MultipartBody.Part> requestPart = new ArrayList<>();
        Uri imageUri;
        File image;
        File compressedFile;
        int i = 1;
        for(String imageToUpload : images) {
            if (imageToUpload.equals("")) {
                continue;
            } else {
                imageUri = Uri.fromFile(new File(imageToUpload));
            }
            image = new File(imageUri.getPath());
            try {
                compressedFile = new Compressor(context).compressToFile(image);
            } catch (IOException e) {
                e.printStackTrace();
                compressedFile = image;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            requestPart.add(MultipartBody.Part.createFormData("image_" + i, image.getName(), requestBody));
            i ++;
        }

        // The positions line up with addAd's call. Car fields, agency id and brand id are all
        // empty strings, while the phone and client id come from the inherited getters and the
        // country id from SharedPrefsHelper.
        apiHelper.addAd(
                regionId,
                titleAr,
                titleEn,
                catId,
                price,
                "",
                paymentMethod,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                descAr,
                descEn,
                getClientPhone(),
                getClientId(),
                "",
                String.valueOf(requestPart.size()),
                "",
                requestPart,
                SharedPrefsHelper.getInstance().getCountryId(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AddAdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddAdResponse addAdResponse) {
                        if(addAdResponse != null && addAdResponse.getSuccess() == 1) {
                            // The success rule and callbacks are the same as for car ads:
                            // getSuccess() == 1 calls onAddAdSuccess, and anything else calls
                            // onAddAdFailed.
                            view.onAddAdSuccess(addAdResponse);
                        }
                        else {
                            view.onAddAdFailed(addAdResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onAddAdFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Re-encodes a bitmap as JPEG at falling quality until it is at most about 400 KB, then
     * decodes those bytes into a new Bitmap and returns it. The returned object is not the bitmap
     * passed in.
     */
    private Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int compressQuality = 90;
        // The first try uses quality 100, so an image that is already small passes through with a
        // single encode.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // Lower the JPEG quality until the encoded image fits in 400 KB
        while (outputStream.toByteArray().length / 1024 > 400) {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
            // The quality is lowered after each encode. For example, if quality 100 gives 900 KB,
            // the loop encodes at 90; if that gives 500 KB, it encodes at 80; if that gives 350
            // KB, the loop stops with compressQuality at 70.
            compressQuality -= 10;
        }

        // The last encoded bytes are decoded again, so the returned Bitmap shows the JPEG
        // artifacts of the final quality used.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        bitmap = BitmapFactory.decodeStream(inputStream, null, null);
        return bitmap;
    }
}
