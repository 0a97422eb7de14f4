/*
 * Shows a picked image in a zoomable view under a dimmed mask with a clear hole (circle, square or
 * wide band), then saves the region under that hole to a file. newInstance packs the style, target
 * file and image URI into arguments. onCreateView turns them into an activity-scoped view model,
 * loads the bitmap and waits for layout. Each layout pass up to the fifth sizes the image view and
 * redraws the mask from the screen width and container height. Tapping the right app-bar action
 * snapshots the container on the UI thread, crops it in the background and hands the file back to
 * the calling activity.
 */
package com.evvitia.notch.ui.imagecrop;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvitia.notch.R;
import com.evvitia.notch.controllers.DeviceInfoManager;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.photoselect.CropOption;
import com.evvitia.notch.widget.photoselect.CropUtil;

import java.io.File;
import java.util.Objects;

public class ImageCropFragment extends Fragment implements ViewTreeObserver.OnGlobalLayoutListener{

    private ImageCropViewModel viewModel;
    /**
     * Written by calRadius for the default style and read by both the mask and the crop task;
     * because it is static, every instance shares it.
     */
    public static int CircleRadius;
    /**
     * Width over height of the cover band; the same ratio sizes both the mask hole and the image
     * view.
     */
    public static final float COVER_WIDTH_HEIGHT_RATIO = 2.840909f;
    public static final String KEY_STYLE = "STYLE";
    public static final String KEY_FILE = "FILE";
    public static final String KEY_URI = "URI";

    /**
     * setupData reads all three keys back, so they must be set together.
     */
    public static ImageCropFragment newInstance
            (CropOption.CropStyle style, File file, Uri imageUri) {
        ImageCropFragment imageCropFragment = new ImageCropFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STYLE, style);
        bundle.putSerializable(KEY_FILE, file);
        bundle.putParcelable(KEY_URI, imageUri);
        imageCropFragment.setArguments(bundle);
        return imageCropFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_crop, container, false);
        // setupData must run first, because setupViews reads the image URI from the view model it
        // creates.
        setupData();
        setupViews(view);
        return view;
    }

    protected void setupViews(View view) {
        CommonAppBar appBar = view.findViewById(R.id.appBar);
        cover = view.findViewById(R.id.ivCover);
        image = view.findViewById(R.id.pvImage);
        loadingView = view.findViewById(R.id.loadingView);
        container = view.findViewById(R.id.cropContainer);

        appBar.setTitle("图片");
        appBar.setLeftClickListener(view1 -> {
            if (getActivity() != null) getActivity().finish();
        });
        appBar.setRightText("使用");
        appBar.setRightClickListener(view1 -> crop());
        // Throws if the view model holds no URI.
        sourceBmp = CropUtil.getBitmap(requireActivity(), Objects.requireNonNull(viewModel.getImageUri().getValue()));
        image.setImageBitmap(sourceBmp);

        // Sizes are only known after layout, so mask and image sizing wait for onGlobalLayout.
        cover.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    protected void setupData() {
        // The casts assume newInstance built the arguments; a fragment created any other way has
        // null arguments and fails here.
        CropOption.CropStyle cropStyle = (CropOption.CropStyle) getArguments().getSerializable(KEY_STYLE);
        File tempFile = (File) getArguments().getSerializable(KEY_FILE);
        Uri imageUri = getArguments().getParcelable(KEY_URI);

        // 注意这里使用 requireActivity
        viewModel = ViewModelProviders.of(requireActivity(), new ImageCropViewModelFactory(cropStyle
                , tempFile, imageUri)).get(ImageCropViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the spinner that crop shows, in case the fragment is left mid-crop.
        dismissLoadingView();
    }

    private void dismissLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sourceBmp != null) {
            sourceBmp.recycle();
        }
    }

    private PhotoView image;
    private ImageView cover;
    private View container;
    private LoadingIndicatorView loadingView;
    private Bitmap sourceBmp;

    public void crop() {
        showLoadingView();
        new CropTask().execute();
    }

    /**
     * Draws the mask at half the view size: dimmed black with a hole cut by CLEAR mode, so every
     * coordinate below is halved to match. Returns null for the no-crop style, which leaves the
     * cover empty.
     */
    public Bitmap getCoverBmp() {
        if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleNone){
            return null;
        }

        Bitmap bmp = Bitmap.createBitmap(width / 2, height / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawARGB(127, 0, 0, 0);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleDefault) {
            // With CircleRadius 539, the hole radius is (539 + 1) / 2 = 270 in integer math.
            canvas.drawCircle(width / 4, height / 4, (CircleRadius + 1) / 2, paint);
        } else if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleSquare) {
            // Square of side width/2, centred vertically: width 1080 and height 1600 give top 130
            // and bottom 670, leaving 130 below it in the 800-high bitmap.
            canvas.drawRect(0, (height - width) / 4, width / 2, (height - width) / 4 + width / 2, paint);
        } else if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleCover) {
            // width/2 is an integer division done before the float divide: width 1080 gives 540 /
            // 2.840909 = 190.08, truncated to 190.
            int capHeight = (int) (width / 2 / COVER_WIDTH_HEIGHT_RATIO);
            // Centres the band vertically: with height 1600 it spans 305 to 495.
            canvas.drawRect(0, (height / 4 - capHeight / 2), width / 2, (height / 4 - capHeight / 2) + capHeight, paint);
        }
        return bmp;
    }

    int width, height;
    int repeatTimes = 0;
    @Override
    public void onGlobalLayout() {

        // Width comes from the device's available screen width rather than the container, while
        // height is the container's measured height.
        width = DeviceInfoManager.Companion.getInstance().getSCREEN_WIDTH_AVAILABLE();
        height = container.getHeight();

        calRadius();
        repeatTimes++;     //重绘4次后移除监听
        // Fires on the fifth pass, since the counter is incremented before the check.
        if (repeatTimes > 4) {
            cover.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        cover.setImageBitmap(getCoverBmp());

        // The image view is as wide as the screen and square, or for the cover style 1080 /
        // 2.840909 = 380 high, with a top margin of (1600 - 380) / 2 = 610 that centres it.
        int coverWidth = width;
        int coverHeight;
        if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleCover) {
            coverHeight = (int) (coverWidth / COVER_WIDTH_HEIGHT_RATIO);
        } else {
            coverHeight = width;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(coverWidth, coverHeight);
        layoutParams.setMargins(0, (height - coverHeight) / 2, 0, 0);
        image.setLayoutParams(layoutParams);
    }

    private void calRadius() {
        if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleDefault) {
            // Sets the radius to half the width minus the scaled dimension, leaving a small inset.
            CircleRadius = width/2 - getResources().getDimensionPixelSize(R.dimen.scaled_px_1);
        }
    }

    /**
     * Created once per tap; the snapshot passes from onPreExecute to doInBackground through the
     * bmp field.
     */
    class CropTask extends AsyncTask<Void, Void, Object[]> {
        Bitmap bmp;

        @Override
        protected void onPostExecute(Object[] result) {
            // If the fragment has detached in the meantime, this is skipped and no result is set.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The file goes back on the activity's own launching intent, under the same FILE
                // key used for the arguments.
                Intent intent = activity.getIntent();
                intent.putExtra(KEY_FILE, (File) result[0]);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }

        @Override
        protected Object[] doInBackground(Void... params) {
            // The circle crop uses a radius one less than CircleRadius; the other styles crop with
            // their own helpers.
            if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleDefault) {
                bmp = CropUtil.getRoundIcon(bmp, CircleRadius - 1);
            } else if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleSquare) {
                bmp = CropUtil.getSquareIcon(bmp);
            } else if (viewModel.getCropStyle().getValue() == CropOption.CropStyle.CropStyleCover) {
                bmp = CropUtil.getCoverIcon(bmp);
            }

            // The file is written before the bitmap is recycled; recycling earlier would leave
            // nothing to save.
            CropUtil.saveBmp(bmp, viewModel.getTempFile().getValue());
            Object[] result = new Object[1];
            result[0] = viewModel.getTempFile().getValue();
            bmp.recycle();
            return result;
        }

        @Override
        protected void onPreExecute() {
            // Destroying the old cache forces a fresh snapshot of what the user sees after panning
            // or zooming; this runs in onPreExecute so it happens on the UI thread.
            container.destroyDrawingCache();
            container.setDrawingCacheEnabled(true);
            bmp = container.getDrawingCache();
            super.onPreExecute();
        }
    }
}
