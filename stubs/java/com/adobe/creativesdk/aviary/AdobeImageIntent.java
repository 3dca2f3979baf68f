// Stand-in for the image-editor SDK's intent constants: only the force-crop option the app's
// intent builder stores in its extras.
package com.adobe.creativesdk.aviary;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdobeImageIntent {

    private AdobeImageIntent() {
    }

    /** Carries no settings of its own: its presence asks the editor for the crop tool. */
    public static final class ForceCrop implements Parcelable {

        public static final Creator<ForceCrop> CREATOR = new Creator<ForceCrop>() {
            @Override
            public ForceCrop createFromParcel(Parcel in) {
                return new ForceCrop();
            }

            @Override
            public ForceCrop[] newArray(int size) {
                return new ForceCrop[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
