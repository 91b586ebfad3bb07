/*
 * Holds one keyed metadata entry made of a key, raw value bytes, flags and a type number, and
 * moves it across Android parcels. writeToParcel writes the fields in the order key, value, flags,
 * type, and the Parcel constructor reads them back in that same order, so the two must change
 * together. equals and hashCode cover all four fields and compare the byte array by contents.
 * toString chooses how to print the value from type.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;

/**
 * MDTA metadata entry.
 */
@Deprecated
public final class MdtaMetadata implements Metadata.Entry {

  public static final Parcelable.Creator<MdtaMetadata> CREATOR =
      new Parcelable.Creator<MdtaMetadata>() {
        @Override
        public MdtaMetadata createFromParcel(Parcel in) {
          return new MdtaMetadata(in);
        }

        @Override
        public MdtaMetadata[] newArray(int size) {
          return new MdtaMetadata[size];
        }
      };

  public final String key;
  public final byte[] value;
  public final int flags;
  public final int type;

  public MdtaMetadata(String key, byte[] value, int flags, int type) {
    this.key = key;
    this.value = value;
    this.flags = flags;
    this.type = type;
  }

  /**
   * Reads in exactly the order writeToParcel writes; reordering either side would shift every
   * later field.
   */
  public MdtaMetadata(Parcel in) {
    this.key = Util.castNonNull(in.readString());
    this.value = Util.castNonNull(in.createByteArray());
    this.flags = in.readInt();
    this.type = in.readInt();
  }

  @Override
  public String toString() {
    // The value is formatted according to its type indicator.
    String valueString;
    // Type 1 decodes the bytes as UTF-8 text, 23 reads them as a float, 67 as an integer, and any
    // other type prints them as hex.
    switch (type) {
      case 1:
        valueString = Util.fromUtf8Bytes(value);
        break;
      case 23:
        valueString = String.valueOf(Util.toFloat(value));
        break;
      case 67:
        valueString = String.valueOf(Util.toInteger(value));
        break;
      default:
        valueString = Util.toHexString(value);
    }
    return "mdta: key=" + key + ", value=" + valueString;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || MdtaMetadata.class != obj.getClass()) {
      return false;
    }
    MdtaMetadata other = (MdtaMetadata) obj;
    return key.equals(other.key) && Arrays.equals(value, other.value) && flags == other.flags
        && type == other.type;
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    hashCode = 31 * hashCode + key.hashCode();
    // Arrays.hashCode hashes the array contents, matching the Arrays.equals check, so equal
    // entries backed by distinct arrays share a hash.
    hashCode = 31 * hashCode + Arrays.hashCode(value);
    hashCode = 31 * hashCode + flags;
    hashCode = 31 * hashCode + type;
    return hashCode;
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeByteArray(value);
    // The parameter flags shadows the field, so this.flags is needed to write the stored value
    // instead of the parcel flags argument.
    dest.writeInt(this.flags);
    dest.writeInt(type);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
