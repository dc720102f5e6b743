/*
 * Gives typed access to the list_item_search layout, a ConstraintLayout root with three required
 * text views. bind finds ayah_number, ayah_text and ayah_translation in that order and throws
 * naming the first one missing. It then exposes the root a second time as listItem, so two fields
 * point to one object. Each inflate overload builds the tree and ends in bind.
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

public final class ListItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ayahNumber;

  @NonNull
  public final TextView ayahText;

  @NonNull
  public final TextView ayahTranslation;

  /**
   * The root itself, not a child, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout listItem;

  /**
   * Private; bind passes the root twice, once as rootView and once as listItem.
   */
  private ListItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ayahNumber,
      @NonNull TextView ayahText, @NonNull TextView ayahTranslation,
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
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back so parent only shapes the layout parameters; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // The three lookups run in order; for example, a missing ayah_text breaks at the second check,
    // and ayah_translation is not looked up.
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

      // No lookup and no null check for this field: it reuses the root, so it cannot be missing. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout listItem = (ConstraintLayout) rootView;

      return new ListItemSearchBinding((ConstraintLayout) rootView, ayahNumber, ayahText,
          ayahTranslation, listItem);
    }
    // Only the three child ids can reach this point; listItem never triggers it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
