/*
 * Describes one theme as a name, a colour int, a background int and a selection flag, and is
 * Parcelable. writeToParcel sends the flag as one byte, 1 for true and 0 for false, and the Parcel
 * constructor reads the fields back in the same order, treating any non-zero byte as true. CREATOR
 * builds instances through that constructor.
 */
package download.player.mp3.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeInfo implements Parcelable {
    private String name;
    private int color;
    private int background;
    private boolean isSelect;

    public ThemeInfo() {
    }

    /**
     * Creating the mapping
     * between the Java object
     * and the serialized object
     */
    public static final Creator<ThemeInfo> CREATOR = new Creator<ThemeInfo>() {
        public ThemeInfo createFromParcel(Parcel in) {
            return new ThemeInfo(in);
        }

        public ThemeInfo[] newArray(int size) {
            return new ThemeInfo[size];
        }
    };

    public int getBackground() {
        return background;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(color);
        dest.writeInt(background);
        dest.writeByte(isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads name, colour, background and flag in writeToParcel's order; changing one side without
     * the other corrupts every field that follows.
     */
    public ThemeInfo(Parcel in) {
        name = in.readString();
        color = in.readInt();
        background = in.readInt();
        isSelect = in.readByte() != 0;
    }
}
