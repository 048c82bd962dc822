/*
 * Holds one row of the recorded-file list. A row is either a file row (type 0) with path, name,
 * extension, size and modified time, or a day header (type 1) that carries only the day text.
 * getItemType gives the adapter the type it uses to pick the row layout. The Parcelable members
 * carry a row to the detail screen inside a Bundle.
 */
package com.obdato.tape.ui.activity.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AlbumBean implements MultiItemEntity, Parcelable {
    //类型 0正文 1标题
    private int type;
    //路径
    private String filePath;
    /**
     * Day text. Rows are grouped under headers by this value, and it is the label a header shows.
     * The list screen fills it as yyyy-MM-dd.
     */
    private String fileTime;
    /**
     * Exact modified time in milliseconds. The list sorts on it, newest first, and both screens
     * format it for display.
     */
    private long fileTimeLong;
    private boolean isSelect;
    //名称
    private String fileName;
    /**
     * Extension without the dot: callers rebuild the file name as fileName + "." + extension.
     */
    private String extension;
    /**
     * Size as ready-made display text, not a byte count.
     */
    private String fileSize;

    public String getExtension() {
        return extension;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public AlbumBean(int type, String filePath, String fileTime, long fileTimeLong, String fileName, String extension, String fileSize) {
        this.type = type;
        this.filePath = filePath;
        this.fileTime = fileTime;
        this.fileTimeLong = fileTimeLong;
        this.fileName = fileName;
        this.extension = extension;
        this.fileSize = fileSize;
        isSelect = false;
    }

    /**
     * Header row: path, name, extension and size stay null, and fileTimeLong stays 0.
     */
    public AlbumBean(int type, String fileTime) {
        this.type = type;
        this.fileTime = fileTime;
        isSelect = false;
    }

    public AlbumBean() {

    }

    public long getFileTimeLong() {
        return fileTimeLong;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor field for field; isSelect travels
        // as one byte, 1 for true.
        dest.writeInt(this.type);
        dest.writeString(this.filePath);
        dest.writeString(this.fileTime);
        dest.writeLong(this.fileTimeLong);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.extension);
        dest.writeString(this.fileSize);
    }

    protected AlbumBean(Parcel in) {
        this.type = in.readInt();
        this.filePath = in.readString();
        this.fileTime = in.readString();
        this.fileTimeLong = in.readLong();
        this.isSelect = in.readByte() != 0;
        this.fileName = in.readString();
        this.extension = in.readString();
        this.fileSize = in.readString();
    }

    /**
     * Bundle.getParcelable rebuilds the bean through this CREATOR and the Parcel constructor.
     */
    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel source) {
            return new AlbumBean(source);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
