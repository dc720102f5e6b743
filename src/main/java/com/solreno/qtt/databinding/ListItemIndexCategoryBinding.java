/*
 * Gives typed access to the list_item_index_category layout: a LinearLayout root with a count
 * text, an arrow image and a label text. Both inflate forms inflate the layout and pass the root
 * to bind. bind checks count, icon_arrow and text in that order and throws on the first one
 * absent. Only then does the private constructor run, so every field of a built binding is set.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solreno.qtt.R;

public final class ListItemIndexCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * An ImageView, unlike the two text fields; a layout that puts another view type under this id
   * fails when the lookup result is assigned.
   */
  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView text;

  /**
   * Private; bind is the only caller and passes only found views.
   */
  private ListItemIndexCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView iconArrow, @NonNull TextView text) {
    this.rootView = rootView;
    this.count = count;
    this.iconArrow = iconArrow;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIndexCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIndexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters only; the view is attached below if asked. A
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.list_item_index_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIndexCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // Order sets which id is reported. For example, if icon_arrow and text are both missing, the
    // second check breaks first, so the message names icon_arrow.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemIndexCategoryBinding((LinearLayout) rootView, count, iconArrow, text);
    }
    // Only reached by a break, with id left on the failing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
