/*
 * Parcelable pair of an int and a boolean compared by value. equals and hashCode use exactly these
 * two fields. writeToParcel writes them under field ids 2 and 3, between an opening call and a
 * closing call.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.i4_2;

import java.util.Arrays;

import parcel.ParcelableBase;

/** Parcelable pair of an int value and a flag. */
public final class FlaggedValue extends ParcelableBase {
  /**
   * Android reads this static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<FlaggedValue> CREATOR = new NoDataDialogListener();
  public int intValue;
  public boolean flag;

  public FlaggedValue() {}

  public FlaggedValue(int intValue, boolean flag) {
    this.intValue = intValue;
    this.flag = flag;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FlaggedValue)) {
      return false;
    }
    FlaggedValue other = (FlaggedValue) obj;
    return intValue == other.intValue
        && source.Equality.equal(flag, other.flag);
  }

  @Override
  public final int hashCode() {
    Object[] object = new Object[2];
    object[0] = Integer.valueOf(intValue);
    object[1] = Boolean.valueOf(flag);
    // Hashes the same two fields that equals compares, so equal pairs give equal hashes.
    return Arrays.hashCode(object);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The position returned here is passed to the closing call at the end of the method.
    int headerPosition = i4_2.U(parcel, 20293);
    i4_2.H(parcel, 2, intValue);
    i4_2.x(parcel, 3, flag);
    i4_2.Z(parcel, headerPosition);
  }
}
