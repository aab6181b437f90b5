package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind Height.CREATOR; builds each instance with the Parcel constructor.
 */
final class Height$1
  implements Parcelable.Creator
{
  public final Height createFromParcel(Parcel parcel)
  {
    return new Height(parcel);
  }

  public final Height[] newArray(int size)
  {
    return new Height[size];
  }
}
