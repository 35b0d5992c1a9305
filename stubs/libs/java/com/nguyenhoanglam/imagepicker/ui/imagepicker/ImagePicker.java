// Stand-in for ImagePicker (com.nguyenhoanglam, served by no registry here): the builder that
// AddAdFragment calls. start() opens ImagePickerActivity, which lists the image files in the
// device's pictures folder and returns the ticked ones to the fragment's onActivityResult.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public class ImagePicker {

    private final Fragment fragment;
    private final Intent intent;
    private int requestCode;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
        this.intent = new Intent(fragment.getContext(), ImagePickerActivity.class);
    }

    public static ImagePicker with(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    // The picker keeps the plain look of a list: the colours and keep-screen-on change nothing.
    public ImagePicker setToolbarColor(String color) {
        return this;
    }

    public ImagePicker setStatusBarColor(String color) {
        return this;
    }

    public ImagePicker setToolbarTextColor(String color) {
        return this;
    }

    public ImagePicker setToolbarIconColor(String color) {
        return this;
    }

    public ImagePicker setBackgroundColor(String color) {
        return this;
    }

    public ImagePicker setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }

    // The picker lists the folder at once and shows no progress bar.
    public ImagePicker setProgressBarColor(String color) {
        return this;
    }

    // This picker has no camera: setCameraOnly, setShowCamera and setSavePath change nothing.
    public ImagePicker setCameraOnly(boolean cameraOnly) {
        return this;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker setSavePath(String savePath) {
        return this;
    }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        intent.putExtra(ImagePickerActivity.EXTRA_MULTIPLE_MODE, multipleMode);
        return this;
    }

    // The picker shows every image in one list, with its folder in the name, and no folder view.
    public ImagePicker setFolderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker setFolderTitle(String folderTitle) {
        return this;
    }

    public ImagePicker setImageTitle(String imageTitle) {
        intent.putExtra(ImagePickerActivity.EXTRA_IMAGE_TITLE, imageTitle);
        return this;
    }

    public ImagePicker setDoneTitle(String doneTitle) {
        intent.putExtra(ImagePickerActivity.EXTRA_DONE_TITLE, doneTitle);
        return this;
    }

    public ImagePicker setLimitMessage(String limitMessage) {
        intent.putExtra(ImagePickerActivity.EXTRA_LIMIT_MESSAGE, limitMessage);
        return this;
    }

    public ImagePicker setMaxSize(int maxSize) {
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, maxSize);
        return this;
    }

    public ImagePicker setSelectedImages(ArrayList<Image> selectedImages) {
        intent.putParcelableArrayListExtra(ImagePickerActivity.EXTRA_SELECTED_IMAGES, selectedImages);
        return this;
    }

    public ImagePicker setAlwaysShowDoneButton(boolean alwaysShowDoneButton) {
        intent.putExtra(ImagePickerActivity.EXTRA_ALWAYS_SHOW_DONE, alwaysShowDoneButton);
        return this;
    }

    public ImagePicker setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        fragment.startActivityForResult(intent, requestCode);
    }
}
