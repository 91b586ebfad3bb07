/*
 * Stores a capture frame rate and a temporal layer count and passes them through Android parcels.
 * writeToParcel writes the float first and the int second, and the Parcel constructor reads them
 * in that same order. equals compares both fields directly. hashCode combines Floats.hashCode of
 * the rate with the layer count using the 17 and 31 pattern.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.primitives.Floats;

import com.google.android.exoplayer2.metadata.Metadata;

/** Slow motion (smta) metadata. */
@Deprecated
public final class SmtaMetadata implements Metadata.Entry {

  public static final Parcelable.Creator<SmtaMetadata> CREATOR =
      new Parcelable.Creator<SmtaMetadata>() {
        @Override
        public SmtaMetadata createFromParcel(Parcel in) {
          return new SmtaMetadata(in);
        }

        @Override
        public SmtaMetadata[] newArray(int size) {
          return new SmtaMetadata[size];
        }
      };

  public final float captureFrameRate;
  public final int svcTemporalLayerCount;

  public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  /**
   * The float must be read before the int to mirror writeToParcel; reversing the reads would
   * reinterpret the bits of one field as the other.
   */
  public SmtaMetadata(Parcel in) {
    captureFrameRate = in.readFloat();
    svcTemporalLayerCount = in.readInt();
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate="
        + captureFrameRate
        + ", svcTemporalLayerCount="
        + svcTemporalLayerCount;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || SmtaMetadata.class != obj.getClass()) {
      return false;
    }
    SmtaMetadata other = (SmtaMetadata) obj;
    return captureFrameRate == other.captureFrameRate
        && svcTemporalLayerCount == other.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    // Floats.hashCode works from the float's bit pattern, so a rate of 30.0f contributes its IEEE
    // 754 bits rather than the number 30.
    hashCode = 31 * hashCode + Floats.hashCode(captureFrameRate);
    hashCode = 31 * hashCode + svcTemporalLayerCount;
    return hashCode;
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(captureFrameRate);
    dest.writeInt(svcTemporalLayerCount);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
