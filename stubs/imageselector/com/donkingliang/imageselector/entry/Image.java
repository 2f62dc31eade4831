// Stand-in for ImageSelector (com.donkingliang.imageselector, not served): one picture or video of
// the device's media, with the selection state the pickers keep on it.
package com.donkingliang.imageselector.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one media item's path, content Uri, size and duration along with the picker's selection
 * flags; the shorter constructors fill the missing values with 0 or null, and createFromParcel
 * reads the fields back in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
public class Image implements Parcelable {
    private String path;
    private long time;
    private String name;
    private String mimeType;
    private Uri uri;
    private int width;
    private int height;
    private long duration;
    private boolean selected;
    private int position;
    private boolean cover;
    private boolean origin;

    public Image(String path, long time, String name, String mimeType, Uri uri, int width, int height, long duration) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.mimeType = mimeType;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public Image(String path, long time, String name, String mimeType, Uri uri, int width, int height) {
        this(path, time, name, mimeType, uri, width, height, 0);
    }

    public Image(String path, int width, int height, Long duration) {
        this(path, 0, null, null, null, width, height, duration == null ? 0 : duration);
    }

    public Image(Uri uri, int width, int height) {
        this(null, 0, null, null, uri, width, height, 0);
    }

    public Image(Uri uri) {
        this(uri, 0, 0);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Whether the picture is sent at its original quality. */
    public boolean getOrigin() {
        return origin;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }

    public boolean isCover() {
        return cover;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(name);
        dest.writeString(mimeType);
        Uri.writeToParcel(dest, uri);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(position);
        dest.writeInt(cover ? 1 : 0);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            Image image = new Image(in.readString(), in.readLong(), in.readString(), in.readString(),
                    Uri.CREATOR.createFromParcel(in), in.readInt(), in.readInt(), in.readLong());
            image.selected = in.readInt() == 1;
            image.position = in.readInt();
            image.cover = in.readInt() == 1;
            return image;
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
