/*
 * Carries a status bar color and a black-text flag through an Android Parcel. The Parcel
 * constructor reads the fields in the order writeToParcel writes them, an int then a byte, so
 * CREATOR can rebuild an equal object; changing one side alone would misread the data.
 */
package com.evsazo.game.tools.statusbar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 状态栏样式
 */
public class StatusBarStyle implements Parcelable {

    public int color;
    public boolean blackText;

    public StatusBarStyle(Parcel in) {
        color = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        blackText = in.readByte() != 0;
    }

    public int getColor() {
        return color;
    }

    public boolean isBlackText() {
        return blackText;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeByte((byte) (blackText ? 1 : 0));
    }

    public static final Creator<StatusBarStyle> CREATOR = new Creator<StatusBarStyle>() {
        @Override
        public StatusBarStyle createFromParcel(Parcel in) {
            return new StatusBarStyle(in);
        }

        @Override
        public StatusBarStyle[] newArray(int size) {
            return new StatusBarStyle[size];
        }
    };
}
