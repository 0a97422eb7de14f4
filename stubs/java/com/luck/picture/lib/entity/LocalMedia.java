// Stand-in for the PictureSelector library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked picture or video: its file path, MIME type (pictureType), size and length, plus what
 * the upload adds later (a compressed copy, the storage key and token, whether it went up).
 */
public class LocalMedia implements Parcelable {
    /**
     * Holds one picked item's fixed facts and the upload progress set on it later, and crosses
     * between components as a Parcel. The Parcel constructor reads fields in exactly the order
     * writeToParcel writes them, so adding, removing or reordering a field must change both;
     * booleans travel as one byte each, 1 for true.
     */
    private final String path;
    private final String pictureType;
    private final int width;
    private final int height;
    /** Milliseconds; 0 for a picture. */
    private final long duration;
    private String compressPath;
    private boolean compressed;
    private String uploadKey;
    private String uploadToken;
    private boolean uploadSuccess;

    public LocalMedia(String path, String pictureType, int width, int height, long duration) {
        this.path = path;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        pictureType = in.readString();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
        uploadKey = in.readString();
        uploadToken = in.readString();
        uploadSuccess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(pictureType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeString(uploadKey);
        dest.writeString(uploadToken);
        dest.writeByte((byte) (uploadSuccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
