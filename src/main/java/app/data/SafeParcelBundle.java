/*
 * Parcelable with final fields holding six ints, a boolean and a string, written to a Parcel as
 * numbered fields 1 to 8 between a header opened by i4_2.U and closed by i4_2.Z.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.measurement.i4_2;
import parcel.ParcelableBase;

public final class SafeParcelBundle extends ParcelableBase {

    public static final Parcelable.Creator<SafeParcelBundle> CREATOR = new SafeParcelBundleCreator();

    public final int id;

    public final int code;

    public final int width;

    public final int height;

    public final int depth;

    public final int flags;

    public final boolean enabled;

    public final String label;

    public SafeParcelBundle(int id, int code, int width, int height, int depth, int flags, boolean enabled, String label) {
        this.id = id;
        this.code = code;

        this.width  = width;
        this.height = height;
        this.depth  = depth;

        this.flags = flags;

        this.enabled = enabled;

        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position U returns must reach Z after the last field, so any new field write belongs
        // between these two calls.
        final int startHeader = i4_2.U(dest, 20293);

        i4_2.H(dest, 1, this.id);
        i4_2.H(dest, 2, this.code);
        i4_2.H(dest, 3, this.width);
        i4_2.H(dest, 4, this.height);
        i4_2.H(dest, 5, this.depth);
        // The flags parameter shadows the field; this.flags writes the stored value, not the flags
        // passed to writeToParcel.
        i4_2.H(dest, 6, this.flags);
        i4_2.x(dest, 7, this.enabled);
        i4_2.M(dest, 8, this.label);

        i4_2.Z(dest, startHeader);
    }
}
