/*
 * Gives typed access to the list_item_index layout, a LinearLayout root holding one required text
 * view. inflate builds the view tree and passes it to bind. bind looks up the text child, throws
 * if it is absent, and otherwise wraps the root and child in a new binding.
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

public final class ListItemIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Private, so only bind creates instances, after the child has been found.
   */
  private ListItemIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout parameters; the view is added only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIndexBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // With one check, any break here means the text id is missing.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ListItemIndexBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
