package extendable.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state holding a collection of smaller bundles (class {@link Bundle}), each keyed by a
 * string.
 */
public class ExtendableSavedState extends AbsSavedState {
  /**
   * Keys are unique, and each key owns one Bundle, which may be null.
   */
  public final SimpleArrayMap<String, Bundle> states;

  /**
   * Creates the state with the collection of bundles initially empty.
   */
  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>();
  }

  /**
   * Constructor called from {@link #CREATOR} to create the object from a Parcel.
   */
  public ExtendableSavedState(Parcel in, ClassLoader loader, ExtendableSavedStateCreator creator) {
    // The read order must match writeToParcel: super state, count, keys, then bundles. Any
    // mismatch misreads every later field.
    super(in, loader);
    final int size = in.readInt();
    // The arrays are sized from the count read first, so readStringArray and readTypedArray fill
    // parallel slots. Slot i of keys pairs with slot i of bundles.
    final String[] keys = new String[size];
    in.readStringArray(keys);
    final Bundle[] bundles = new Bundle[size];
    in.readTypedArray(bundles, Bundle.CREATOR);
    states = new SimpleArrayMap<>(size);
    // With a count of 0 the map stays empty. A repeated key would keep only the last bundle.
    for (int i = 0; i < size; i++) {
      states.put(keys[i], bundles[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Keys and bundles are written as two parallel arrays in map index order, so the reader can
    // pair them by index.
    final int size = states.size();
    dest.writeInt(size);
    final String[] keys = new String[size];
    final Bundle[] bundles = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = states.keyAt(i);
      bundles[i] = states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(bundles, 0);
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new ExtendableSavedStateCreator();

  @Override
  public String toString() {
    // The identity hash in hex tells instances apart even when their contents are equal.
    return new StringBuilder("ExtendableSavedState{")
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append(" states=")
        .append(states)
        .append("}")
        .toString();
  }
}
