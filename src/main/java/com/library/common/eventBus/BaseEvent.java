package com.library.common.eventBus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event posted on the EventBus: a code (see EventCode) and optional data. It is Parcelable so it
 * can be put in a Bundle; when parcelled, data must be a value a Parcel can hold.
 */
public class BaseEvent<T> implements Parcelable {

    private int code;
    private T data;
    /**
     * Free text a receiver can match on, e.g. where the event came from.
     */
    public String codeString;

    public BaseEvent() {
    }

    public BaseEvent(int code) {
        this.code = code;
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    protected BaseEvent(Parcel in) {
        code = in.readInt();
        codeString = in.readString();
        data = (T) in.readValue(BaseEvent.class.getClassLoader());
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(codeString);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseEvent> CREATOR = new Creator<BaseEvent>() {
        @Override
        public BaseEvent createFromParcel(Parcel in) {
            return new BaseEvent(in);
        }

        @Override
        public BaseEvent[] newArray(int size) {
            return new BaseEvent[size];
        }
    };
}
