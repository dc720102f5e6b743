/*
 * Gives typed access to the list_item_bookmark layout: a ConstraintLayout root with three required
 * text views. inflate builds the tree and passes the root to bind. bind checks ayah_number,
 * ayah_text and page_number in that order and throws naming the first one missing. The private
 * constructor runs only once all three are found, so a built binding never holds a null view.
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

public final class ListItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ayahNumber;

  @NonNull
  public final TextView ayahText;

  @NonNull
  public final TextView pageNumber;

  /**
   * Private, so bind is the only caller and has already checked each argument.
   */
  private ListItemBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ayahNumber, @NonNull TextView ayahText, @NonNull TextView pageNumber) {
    this.rootView = rootView;
    this.ayahNumber = ayahNumber;
    this.ayahText = ayahText;
    this.pageNumber = pageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout attributes on the root in XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back so the inflater builds parameters for parent without adding the
    // view. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookmarkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // When ayah_text is missing, the second check breaks with id set to ayah_text, and page_number
    // is never looked up.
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

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemBookmarkBinding((ConstraintLayout) rootView, ayahNumber, ayahText,
          pageNumber);
    }
    // Reached only via a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
