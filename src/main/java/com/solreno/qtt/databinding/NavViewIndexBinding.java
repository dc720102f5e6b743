/*
 * Binds the index drawer panel: a TabLayout and a ViewPager under a LinearLayout root.
 * ActivityPagerBinding reaches it by calling bind on its included view, and inflate creates the
 * tree from nav_view_index and binds it the same way. The binding only holds references and does
 * not connect the tabs to the pager.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solreno.qtt.R;

/**
 * Typed references to the views of nav_view_index, whose root must be a LinearLayout.
 */
public final class NavViewIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutIndex;

  @NonNull
  public final ViewPager viewPagerIndex;

  private NavViewIndexBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayoutIndex,
      @NonNull ViewPager viewPagerIndex) {
    this.rootView = rootView;
    this.tabLayoutIndex = tabLayoutIndex;
    this.viewPagerIndex = viewPagerIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params for that parent without being
    // attached. Attaching happens below only when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.nav_view_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewIndexBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is checked first, so if both views are missing, the error names
    // tab_layout_index.
    missingId: {
      id = R.id.tab_layout_index;
      TabLayout tabLayoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIndex == null) {
        break missingId;
      }

      id = R.id.view_pager_index;
      ViewPager viewPagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndex == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws a ClassCastException.
      return new NavViewIndexBinding((LinearLayout) rootView, tabLayoutIndex, viewPagerIndex);
    }
    // Reached only through a break, with id holding the id of the missing view, whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
