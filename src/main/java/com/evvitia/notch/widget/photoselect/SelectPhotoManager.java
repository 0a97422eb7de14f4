package com.evvitia.notch.widget.photoselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.evvitia.notch.ui.imagecrop.ImageCropActivity;
import com.evvitia.notch.ui.imagecrop.ImageCropFragment;
import com.evvitia.notch.utilities.DirectoryUtils;
import com.evvitia.notch.utilities.Log;

import java.io.File;

/**
 * Picks a photo from the album or the camera for a fragment, crops it in ImageCropActivity unless
 * the crop style is CropStyleNone, and hands the file path to the PhotoReadyHandler with
 * REQUEST_PHOTO_READY. The results arrive at the fragment, which must forward its onActivityResult
 * here. Kept by view models, so a pick in progress survives while the fragment's view is rebuilt.
 */
public class SelectPhotoManager {

    private static final String TAG = "SelectPhotoManager";
    public static final int REQUEST_ALBUM = 1;
    public static final int REQUEST_CAMERA = 2;
    /**
     * The crop screen's request code, which is also what handlers receive with a finished photo.
     */
    public static final int REQUEST_PHOTO_READY = 3;

    private CropOption cropOption = new CropOption();
    private PhotoReadyHandler photoReadyHandler;
    // The fragment that started the pick or forwarded the last result; it starts the crop screen
    // too, so the result comes back to it.
    private Fragment fragment;

    public CropOption getCropOption() {
        return cropOption;
    }

    public void setCropOption(CropOption cropOption) {
        this.cropOption = cropOption;
    }

    public PhotoReadyHandler getPhotoReadyHandler() {
        return photoReadyHandler;
    }

    public void setPhotoReadyHandler(PhotoReadyHandler photoReadyHandler) {
        this.photoReadyHandler = photoReadyHandler;
    }

    /**
     * Lets the user choose between the camera and the album.
     */
    public void start(Fragment fragment) {
        new AlertDialog.Builder(fragment.requireContext())
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        startCamera(fragment);
                    } else {
                        startAlbum(fragment);
                    }
                })
                .show();
    }

    public void startAlbum(Fragment fragment) {
        this.fragment = fragment;
        Intent intent = new Intent(Intent.ACTION_PICK);
        // setType alone would clear the data, so both are set together.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Without EXTRA_OUTPUT the camera returns its picture as the "data" bitmap: handing it a file
     * Uri is refused from API 24 on, and the app declares no FileProvider.
     */
    public void startCamera(Fragment fragment) {
        this.fragment = fragment;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * Takes the fragment that forwards the result, which after a recreation is not the one that
     * started the pick.
     */
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        this.fragment = fragment;
        if (resultCode != Activity.RESULT_OK || data == null || fragment == null || fragment.getContext() == null) {
            return;
        }
        Context context = fragment.getContext();
        if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            onPicked(context, data.getData());
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(context.getCacheDir(), "photo_camera.jpg");
            CropUtil.saveBmp((Bitmap) data.getExtras().get("data"), file);
            onPicked(context, Uri.fromFile(file));
        } else if (requestCode == REQUEST_PHOTO_READY) {
            // ImageCropFragment returns the file it wrote the crop into.
            File file = (File) data.getSerializableExtra(ImageCropFragment.KEY_FILE);
            if (file != null) {
                ready(file.getPath());
            }
        }
    }

    private void onPicked(Context context, Uri uri) {
        if (cropOption.getStyle() == CropOption.CropStyle.CropStyleNone) {
            ready(DirectoryUtils.INSTANCE.getPathFromUri(context, uri));
            return;
        }
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra(ImageCropFragment.KEY_STYLE, cropOption.getStyle());
        intent.putExtra(ImageCropFragment.KEY_FILE, new File(context.getCacheDir(), "photo_crop.jpg"));
        intent.putExtra(ImageCropFragment.KEY_URI, uri);
        fragment.startActivityForResult(intent, REQUEST_PHOTO_READY);
    }

    private void ready(String path) {
        Log.INSTANCE.d(TAG, "photo ready: " + path);
        if (photoReadyHandler != null) {
            photoReadyHandler.onPhotoReady(REQUEST_PHOTO_READY, path);
        }
    }
}
