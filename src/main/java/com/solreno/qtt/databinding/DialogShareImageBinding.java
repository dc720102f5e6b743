/*
 * Binds the share-image dialog: a seek bar plus a nested LayoutShareImageBinding for the included
 * share view. Through that nested binding, callers reach the included layout's three text views
 * via shareView. bind finds both children by id and builds the nested binding, then the private
 * constructor stores them with the root.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solreno.qtt.R;

/**
 * Typed references to the views of dialog_share_image, whose root must be a LinearLayout.
 */
public final class DialogShareImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarTextscale;

  @NonNull
  public final LayoutShareImageBinding shareView;

  private DialogShareImageBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarTextscale,
      @NonNull LayoutShareImageBinding shareView) {
    this.rootView = rootView;
    this.seekBarTextscale = seekBarTextscale;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it.
    // The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.seek_bar_textscale;
      SeekBar seekBarTextscale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTextscale == null) {
        break missingId;
      }

      id = R.id.share_view;
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }
      // LayoutShareImageBinding.bind checks the include's own three text views and throws for any
      // that is missing. A missing-view error can therefore come from this call rather than from
      // this method's own lookups.
      LayoutShareImageBinding binding_shareView = LayoutShareImageBinding.bind(shareView);

      return new DialogShareImageBinding((LinearLayout) rootView, seekBarTextscale,
          binding_shareView);
    }
    // Reports the missing view by its full resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
