/*
 * Pairs a package name with a class name and makes the pair Parcelable so it can cross process
 * boundaries.
 */
package qualerix.pm;

import android.os.Parcel;
import android.os.Parcelable;

/** The top activity of the stack: its package name and class name. */
public class RKComponent implements Parcelable {
    private final String mPackageName;
    private final String mClassName;

    public RKComponent(String packageName, String className) {
        mPackageName = packageName;
        mClassName = className;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getClassName() {
        return mClassName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPackageName);
        dest.writeString(mClassName);
    }

    public static final Parcelable.Creator<RKComponent> CREATOR = new Parcelable.Creator<RKComponent>() {
        @Override
        public RKComponent createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first read becomes the package name,
            // matching the order in writeToParcel; changing one order without the other swaps the
            // two names.
            return new RKComponent(source.readString(), source.readString());
        }

        @Override
        public RKComponent[] newArray(int size) {
            return new RKComponent[size];
        }
    };
}
