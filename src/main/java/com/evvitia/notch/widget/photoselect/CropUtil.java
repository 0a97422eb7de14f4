package com.evvitia.notch.widget.photoselect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import com.evvitia.notch.ui.imagecrop.ImageCropFragment;
import com.evvitia.notch.utilities.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap work of ImageCropFragment. The crop methods take a capture of the whole crop container,
 * in which the crop window (circle, square or cover strip) is centred and as wide as the container.
 */
public class CropUtil {

    private static final String TAG = "CropUtil";

    /**
     * Decodes the picked image, scaled down by powers of two to about the screen width, since a
     * camera photo can be far larger than the screen it is cropped on. Null if it cannot be read.
     */
    public static Bitmap getBitmap(Activity activity, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(activity, uri, options);
        int maxWidth = activity.getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(activity, uri, options);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            Log.INSTANCE.w(TAG, "cannot read " + uri + ": " + e);
            return null;
        }
    }

    /**
     * The centred circle of the given radius on white: saved as JPEG (the uploads say image/jpeg),
     * transparent corners would turn black.
     */
    public static Bitmap getRoundIcon(Bitmap bmp, int radius) {
        int size = Math.min(2 * radius, Math.min(bmp.getWidth(), bmp.getHeight()));
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the capture only where the circle was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, (size - bmp.getWidth()) / 2f, (size - bmp.getHeight()) / 2f, paint);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER);
        return result;
    }

    /**
     * The centred square as wide as the capture.
     */
    public static Bitmap getSquareIcon(Bitmap bmp) {
        int side = Math.min(bmp.getWidth(), bmp.getHeight());
        return centred(bmp, side, side);
    }

    /**
     * The centred strip as wide as the capture, in the cover's width to height ratio.
     */
    public static Bitmap getCoverIcon(Bitmap bmp) {
        int height = (int) (bmp.getWidth() / ImageCropFragment.COVER_WIDTH_HEIGHT_RATIO);
        return centred(bmp, bmp.getWidth(), Math.min(height, bmp.getHeight()));
    }

    private static Bitmap centred(Bitmap bmp, int width, int height) {
        return Bitmap.createBitmap(bmp, (bmp.getWidth() - width) / 2, (bmp.getHeight() - height) / 2, width, height);
    }

    /**
     * JPEG, the type the uploads declare.
     */
    public static void saveBmp(Bitmap bmp, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.INSTANCE.w(TAG, "cannot save " + file + ": " + e);
        }
    }
}
