/*
 * Gives typed access to the list_item_surah layout, a LinearLayout root with four required text
 * views. Both inflate forms inflate the layout and hand the root to bind. bind checks
 * surah_details, surah_name, surah_name_icon and surah_number in that order and throws naming the
 * first one absent. The private constructor runs only after all four are found, so a built binding
 * always has every field set and never changes them.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solreno.qtt.R;

public final class ListItemSurahBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView surahDetails;

  @NonNull
  public final TextView surahName;

  /**
   * Shares its id name with the single child of the header_surah layout, but here it is looked up
   * as a direct part of this row.
   */
  @NonNull
  public final TextView surahNameIcon;

  @NonNull
  public final TextView surahNumber;

  /**
   * Private, so instances come only from bind with four non-null children.
   */
  private ListItemSurahBinding(@NonNull LinearLayout rootView, @NonNull TextView surahDetails,
      @NonNull TextView surahName, @NonNull TextView surahNameIcon,
      @NonNull TextView surahNumber) {
    this.rootView = rootView;
    this.surahDetails = surahDetails;
    this.surahName = surahName;
    this.surahNameIcon = surahNameIcon;
    this.surahNumber = surahNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSurahBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the layout parameters; the view is attached below only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_surah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSurahBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // When several children are missing, only the earliest in this order is reported. For example,
    // with surah_name and surah_number both absent, the second check breaks and the message names
    // surah_name.
    missingId: {
      id = R.id.surah_details;
      TextView surahDetails = ViewBindings.findChildViewById(rootView, id);
      if (surahDetails == null) {
        break missingId;
      }

      id = R.id.surah_name;
      TextView surahName = ViewBindings.findChildViewById(rootView, id);
      if (surahName == null) {
        break missingId;
      }

      id = R.id.surah_name_icon;
      TextView surahNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (surahNameIcon == null) {
        break missingId;
      }

      id = R.id.surah_number;
      TextView surahNumber = ViewBindings.findChildViewById(rootView, id);
      if (surahNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all four lookups
      // succeed.
      return new ListItemSurahBinding((LinearLayout) rootView, surahDetails, surahName,
          surahNameIcon, surahNumber);
    }
    // Reached only by a break. id still holds the failed child's id, and getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
