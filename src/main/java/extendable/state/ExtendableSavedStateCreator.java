/*
 * Rebuilds ExtendableSavedState objects from a Parcel. The two createFromParcel forms differ only
 * in the class loader handed to the state's constructor, and newArray returns an array of the
 * requested size whose elements are all null.
 */
package extendable.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that builds {@link ExtendableSavedState} instances from a {@link Parcel}.
 */
public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator {
  @Override
  public Object createFromParcel(Parcel in) {
    return new ExtendableSavedState(in, null, null);
  }

  @Override
  public Object createFromParcel(Parcel in, ClassLoader loader) {
    // This form is used when a loader is supplied, which lets the parent state be read with that
    // loader.
    return new ExtendableSavedState(in, loader, null);
  }

  @Override
  public Object[] newArray(int size) {
    return new ExtendableSavedState[size];
  }
}
