/*
 * Gives typed access to the header_surah layout, whose ConstraintLayout root holds one required
 * text view. The layout is either inflated here or bound from an existing view, such as an
 * included header found by a parent binding. bind looks up that child and throws if it is absent;
 * the cast to ConstraintLayout happens only after the lookup succeeds.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solreno.qtt.R;

public final class HeaderSurahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView surahNameIcon;

  /**
   * Private, so every instance comes from bind with a found, non-null child.
   */
  private HeaderSurahBinding(@NonNull ConstraintLayout rootView, @NonNull TextView surahNameIcon) {
    this.rootView = rootView;
    this.surahNameIcon = surahNameIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSurahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so layout parameters are built from parent without adding
    // the view twice; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_surah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSurahBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // The block holds a single check, so a break here always means surah_name_icon is absent.
    missingId: {
      id = R.id.surah_name_icon;
      TextView surahNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (surahNameIcon == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new HeaderSurahBinding((ConstraintLayout) rootView, surahNameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
