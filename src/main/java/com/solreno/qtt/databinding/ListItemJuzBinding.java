/*
 * Wraps the list_item_juz layout, whose root is itself a TextView. The binding has no child
 * fields, and bind only checks the root for null and casts it.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solreno.qtt.R;

public final class ListItemJuzBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds only the root, since the layout has no children to bind.
   */
  private ListItemJuzBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJuzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJuzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters; with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_juz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJuzBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail on a null root. Without this check, casting null would
    // succeed and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ListItemJuzBinding((TextView) rootView);
  }
}
