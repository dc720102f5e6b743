/*
 * Gives typed access to the views of the about screen. inflate builds the view tree from
 * activity_about and passes it to bind, or a caller can pass bind a tree that was inflated
 * elsewhere. bind finds the text view, the button and the included toolbar by id, then hands them
 * with the root to the private constructor, so every field is set once and is never null.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solreno.qtt.R;

/**
 * Typed references to the views of activity_about, whose root must be a LinearLayout.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final Button buttonTashih;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutText,
      @NonNull Button buttonTashih, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.buttonTashih = buttonTashih;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the new root, and false stops the inflater from
    // attaching it. Attaching happens just below, and only when asked, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.about_text;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.button_tashih;
      Button buttonTashih = ViewBindings.findChildViewById(rootView, id);
      if (buttonTashih == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutText, buttonTashih,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
