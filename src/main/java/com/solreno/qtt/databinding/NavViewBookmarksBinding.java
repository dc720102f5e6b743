/*
 * Binds the bookmarks drawer panel: a LinearLayout root holding one RecyclerView.
 * ActivityPagerBinding builds this from its included nav view by calling bind. inflate instead
 * makes a standalone tree and binds it the same way.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solreno.qtt.R;

/**
 * Typed reference to the list of nav_view_bookmarks, whose root must be a LinearLayout.
 */
public final class NavViewBookmarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBookmarks;

  private NavViewBookmarksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewBookmarks) {
    this.rootView = rootView;
    this.recyclerViewBookmarks = recyclerViewBookmarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.nav_view_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewBookmarksBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing view is always reported as recycler_view_bookmarks.
    missingId: {
      id = R.id.recycler_view_bookmarks;
      RecyclerView recyclerViewBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookmarks == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new NavViewBookmarksBinding((LinearLayout) rootView, recyclerViewBookmarks);
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
