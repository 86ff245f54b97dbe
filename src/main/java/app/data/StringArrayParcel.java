/*
 * Parcelable pairing an int version with a string array, written as field 1 and field 2 inside an
 * i4_2 header.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.measurement.i4_2;
import parcel.ParcelableBase;

public final class StringArrayParcel extends ParcelableBase {

    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new StringArrayParcelCreator();

    public final int version;

    public final String[] values;

    public StringArrayParcel(String[] strings, int i) {
        this.version = i;
        // Keeps the caller's array reference without copying, so later changes to that array show
        // up here.
        this.values = strings;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int i = i4_2.U(dest, 20293);
        i4_2.H(dest, 1, this.version);
        i4_2.N(dest, 2, this.values);
        i4_2.Z(dest, i);
    }
}
