/*
 * Carries five long values giving the start position and size of a photo part and a video part,
 * plus the photo's presentation timestamp, and serializes them through Android parcels. The
 * constructor stores the values as given, with no range checks. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order: photo start, photo size, photo timestamp,
 * video start, video size. equals compares all five fields. hashCode folds each long into a
 * running hash with Guava's Longs.hashCode.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.primitives.Longs;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Metadata for motion photos: start positions and sizes of the photo and video parts, and the
 * presentation timestamp of the photo.
 */
@Deprecated
public final class MotionPhotoMetadata implements Metadata.Entry {

  public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR =
      new Parcelable.Creator<MotionPhotoMetadata>() {
        @Override
        public MotionPhotoMetadata createFromParcel(Parcel in) {
          return new MotionPhotoMetadata(in);
        }

        @Override
        public MotionPhotoMetadata[] newArray(int size) {
          return new MotionPhotoMetadata[size];
        }
      };

  public final long photoStartPosition;
  public final long photoSize;
  public final long photoPresentationTimestampUs;
  public final long videoStartPosition;
  public final long videoSize;

  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  /**
   * The read order must match writeToParcel exactly. Because every field is a long, a swapped pair
   * would still read without error but land in the wrong fields.
   */
  public MotionPhotoMetadata(Parcel in) {
    photoStartPosition = in.readLong();
    photoSize = in.readLong();
    photoPresentationTimestampUs = in.readLong();
    videoStartPosition = in.readLong();
    videoSize = in.readLong();
  }

  @Override
  public String toString() {
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
      return false;
    }
    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
    return photoStartPosition == other.photoStartPosition
        && photoSize == other.photoSize
        && photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && videoStartPosition == other.videoStartPosition
        && videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // Starting at 17 and multiplying by 31 before each field makes the hash depend on field order,
    // so swapping the photo and video values usually changes it.
    int hashCode = 17;
    // Longs.hashCode XORs the high and low 32 bits, so 1L << 32 hashes to 1, the same as 1L;
    // equals tells such colliding entries apart.
    hashCode = 31 * hashCode + Longs.hashCode(photoStartPosition);
    hashCode = 31 * hashCode + Longs.hashCode(photoSize);
    hashCode = 31 * hashCode + Longs.hashCode(photoPresentationTimestampUs);
    hashCode = 31 * hashCode + Longs.hashCode(videoStartPosition);
    hashCode = 31 * hashCode + Longs.hashCode(videoSize);
    return hashCode;
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(photoStartPosition);
    dest.writeLong(photoSize);
    dest.writeLong(photoPresentationTimestampUs);
    dest.writeLong(videoStartPosition);
    dest.writeLong(videoSize);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
