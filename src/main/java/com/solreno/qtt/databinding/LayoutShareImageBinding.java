/*
 * Binds three text views of layout_share_image under its LinearLayout root. The binding can be
 * used on its own through inflate, or, as DialogShareImageBinding does, through bind on an
 * included view. bind looks up the views in order and throws at the first one missing.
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

/**
 * Typed references to the views of layout_share_image, whose root must be a LinearLayout.
 */
public final class LayoutShareImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ayahInfo;

  @NonNull
  public final TextView ayahText;

  @NonNull
  public final TextView ayahTranslation;

  private LayoutShareImageBinding(@NonNull LinearLayout rootView, @NonNull TextView ayahInfo,
      @NonNull TextView ayahText, @NonNull TextView ayahTranslation) {
    this.rootView = rootView;
    this.ayahInfo = ayahInfo;
    this.ayahText = ayahText;
    this.ayahTranslation = ayahTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching
    // happens below on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, ayah_info, then ayah_text, then ayah_translation, decides which id is
    // reported when several are missing: always the first one in that order.
    missingId: {
      id = R.id.ayah_info;
      TextView ayahInfo = ViewBindings.findChildViewById(rootView, id);
      if (ayahInfo == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root throws a
      // ClassCastException here.
      return new LayoutShareImageBinding((LinearLayout) rootView, ayahInfo, ayahText,
          ayahTranslation);
    }
    // getResourceName turns the stored id into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
