/*
 * Binds a translation list row: three text views and the ConstraintLayout root, which is also
 * exposed as listItem. inflate builds the row from list_item_translation and calls bind. bind
 * resolves the text views by id and stops at the first missing one, then passes the views and the
 * root to the private constructor.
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

/**
 * Typed references to the views of list_item_translation, whose root must be a ConstraintLayout.
 */
public final class ListItemTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ayahNumber;

  @NonNull
  public final TextView ayahText;

  @NonNull
  public final TextView ayahTranslation;

  /**
   * Same object as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout listItem;

  private ListItemTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ayahNumber, @NonNull TextView ayahText, @NonNull TextView ayahTranslation,
      @NonNull ConstraintLayout listItem) {
    this.rootView = rootView;
    this.ayahNumber = ayahNumber;
    this.ayahText = ayahText;
    this.ayahTranslation = ayahTranslation;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that parent without
    // attaching it. Attaching happens below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id on the first
    // view that was not found.
    missingId: {
      id = R.id.ayah_number;
      TextView ayahNumber = ViewBindings.findChildViewById(rootView, id);
      if (ayahNumber == null) {
        break missingId;
      }

      id = R.id.ayah_text;
      TextView ayahText = ViewBindings.findChildViewById(rootView, id);
      if (ayahText == null) {
        break missingId;
      }

      id = R.id.ayah_translation;
      TextView ayahTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ayahTranslation == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root cannot be found by id. It is
      // cast directly instead, which throws a ClassCastException unless the root is a
      // ConstraintLayout.
      ConstraintLayout listItem = (ConstraintLayout) rootView;

      return new ListItemTranslationBinding((ConstraintLayout) rootView, ayahNumber, ayahText,
          ayahTranslation, listItem);
    }
    // The missing id is turned into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
