/*
 * Holds typed references to the views of the paging screen, including three included layouts that
 * are each wrapped in their own binding. inflate creates the tree from activity_pager and calls
 * bind. bind looks up each view by id in a fixed order and stops at the first one missing. Only
 * when every lookup succeeds does it call the private constructor. The drawer field is not looked
 * up: it is the root view itself, so rootView and drawerLayout always refer to the same object.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solreno.qtt.R;
import com.solreno.qtt.ui.widget.QuranViewPager;

/**
 * Typed references to the views of activity_pager, whose root must be a DrawerLayout.
 */
public final class ActivityPagerBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Filled by bind from the root view itself, not from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabGoBack;

  @NonNull
  public final FloatingActionButton fabToggleMode;

  /**
   * For each included layout, bind finds the include's root as a plain View and builds the nested
   * binding from it.
   */
  @NonNull
  public final NavViewBookmarksBinding navViewBookmarks;

  @NonNull
  public final NavViewIndexBinding navViewIndex;

  @NonNull
  public final QuranViewPager quranPager;

  @NonNull
  public final SeekBar seekBarPage;

  @NonNull
  public final TextView seekbarTooltip;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityPagerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bottomBar, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fabGoBack, @NonNull FloatingActionButton fabToggleMode,
      @NonNull NavViewBookmarksBinding navViewBookmarks, @NonNull NavViewIndexBinding navViewIndex,
      @NonNull QuranViewPager quranPager, @NonNull SeekBar seekBarPage,
      @NonNull TextView seekbarTooltip, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.drawerLayout = drawerLayout;
    this.fabGoBack = fabGoBack;
    this.fabToggleMode = fabToggleMode;
    this.navViewBookmarks = navViewBookmarks;
    this.navViewIndex = navViewIndex;
    this.quranPager = quranPager;
    this.seekBarPage = seekBarPage;
    this.seekbarTooltip = seekbarTooltip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to that
    // parent without attaching it. addView below does the attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that came back null.
    // Later checks are skipped.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // No lookup here. findChildViewById searches only below rootView and never matches rootView
      // itself, so the root is cast directly. A root of any other type throws a ClassCastException
      // at this point, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab_go_back;
      FloatingActionButton fabGoBack = ViewBindings.findChildViewById(rootView, id);
      if (fabGoBack == null) {
        break missingId;
      }

      id = R.id.fab_toggle_mode;
      FloatingActionButton fabToggleMode = ViewBindings.findChildViewById(rootView, id);
      if (fabToggleMode == null) {
        break missingId;
      }

      id = R.id.nav_view_bookmarks;
      View navViewBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (navViewBookmarks == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include is found, so anything it throws propagates
      // before the later ids are checked.
      NavViewBookmarksBinding binding_navViewBookmarks =
          NavViewBookmarksBinding.bind(navViewBookmarks);

      id = R.id.nav_view_index;
      View navViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (navViewIndex == null) {
        break missingId;
      }
      NavViewIndexBinding binding_navViewIndex = NavViewIndexBinding.bind(navViewIndex);

      id = R.id.quran_pager;
      QuranViewPager quranPager = ViewBindings.findChildViewById(rootView, id);
      if (quranPager == null) {
        break missingId;
      }

      id = R.id.seek_bar_page;
      SeekBar seekBarPage = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPage == null) {
        break missingId;
      }

      id = R.id.seekbar_tooltip;
      TextView seekbarTooltip = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTooltip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The first argument and drawerLayout are the same object, so both fields point at the root.
      return new ActivityPagerBinding((DrawerLayout) rootView, appBar, bottomBar, drawerLayout,
          fabGoBack, fabToggleMode, binding_navViewBookmarks, binding_navViewIndex, quranPager,
          seekBarPage, seekbarTooltip, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:id/name
    // string, which the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
