// Stand-in for the PictureSelector library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures and videos through the system picker and turns its answer into LocalMedia with a
 * readable file path. Items the provider doesn't expose as a file are copied into the cache.
 */
public final class PictureSelector {
    private static final String TAG = "PictureSelector";

    // obtainMultipleResult only gets the result Intent, so what it needs from the request that
    // produced it (a context, the earlier selection, the limit) is kept from forResult.
    private static Context appContext;
    private static List<LocalMedia> earlierSelection = new ArrayList<>();
    private static int maxSelectNum = Integer.MAX_VALUE;

    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /** mimeType is a PictureMimeType kind: ofAll(), ofImage() or 2 for videos. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(fragment, mimeType);
    }

    /** Plays a local video in whatever player the system offers. */
    public void externalPictureVideo(String path) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*");
        try {
            fragment.startActivity(intent);
        } catch (RuntimeException e) {
            // No player installed, or (from Android 7) a file Uri refused outside the app.
            Log.w(TAG, "cannot play " + path, e);
        }
    }

    static void rememberPick(Context context, List<LocalMedia> selection, int max) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        earlierSelection = new ArrayList<>(selection);
        maxSelectNum = max;
    }

    /** The earlier selection, then the new picks not already in it, up to the maximum. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, which reads the picked list from the result Intent's extras, this
        // stub rebuilds it from the earlier selection and limit stored by the most recent
        // forResult plus the Uris the system picker returned, so the static state of the last
        // request applies to whatever Intent is passed in.
        List<LocalMedia> result = new ArrayList<>(earlierSelection);
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (uri == null || result.size() >= maxSelectNum) {
                continue;
            }
            LocalMedia media = read(uri);
            boolean known = false;
            for (LocalMedia item : result) {
                known |= media.getPath().equals(item.getPath());
            }
            if (!known) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia read(Uri uri) {
        ContentResolver resolver = appContext == null ? null : appContext.getContentResolver();
        String path = pathOf(resolver, uri);
        String type = resolver == null ? null : resolver.getType(uri);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase());
        }
        if (type == null) {
            type = "image/jpeg";
        }
        int width = 0;
        int height = 0;
        long duration = 0;
        if (PictureMimeType.isVideo(type)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot read video " + path, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Only frees native resources.
                }
            }
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = Math.max(0, options.outWidth);
            height = Math.max(0, options.outHeight);
        }
        return new LocalMedia(path, type, width, height, duration);
    }

    private static int parse(String number) {
        try {
            return number == null ? 0 : (int) Long.parseLong(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A file path for the uri: its own, the media store's, or a copy in the cache. */
    private static String pathOf(ContentResolver resolver, Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (resolver == null) {
            return uri.toString();
        }
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String file = data < 0 ? null : cursor.getString(data);
                if (file != null && new File(file).canRead()) {
                    return file;
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                name = display < 0 ? null : cursor.getString(display);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot query " + uri, e);
        }
        if (name == null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = uri.getLastPathSegment() + (extension == null ? "" : "." + extension);
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        File copy = new File(dir, name.replace('/', '_'));
        dir.mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[64 * 1024];
            int count;
            while (in != null && (count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot copy " + uri, e);
            return uri.toString();
        }
    }
}
