/*
 * Gives typed access to the views of the fragment_page_translation layout: a ConstraintLayout root
 * holding two guidelines, three text views, a frame and a RecyclerView. Each inflate overload
 * inflates the layout and hands the root to bind. bind checks the seven required children in a
 * fixed order and throws on the first one missing. If all are present, it builds the binding
 * through the private constructor. The binding only holds references and keeps no other state, so
 * calling bind twice on one root gives two bindings over the same views.
 */
package com.solreno.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solreno.qtt.R;

public final class FragmentPageTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView juzName;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final FrameLayout pageShadow;

  /**
   * Bound like the other children; setting an adapter or layout manager is up to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView surahName;

  /**
   * Private, so instances come only from bind, after each view has been found and is non-null.
   */
  private FragmentPageTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView juzName, @NonNull TextView pageNumber, @NonNull FrameLayout pageShadow,
      @NonNull RecyclerView recyclerView, @NonNull TextView surahName) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.juzName = juzName;
    this.pageNumber = pageNumber;
    this.pageShadow = pageShadow;
    this.recyclerView = recyclerView;
    this.surahName = surahName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is not attached here. With
    // attachToParent true and a null parent, the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_page_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageTranslationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // Lookups run in the order listed, so when several children are missing, only the first is
    // reported. For example, if both page_number and recycler_view are absent, the message names
    // page_number.
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.juz_name;
      TextView juzName = ViewBindings.findChildViewById(rootView, id);
      if (juzName == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.page_shadow;
      FrameLayout pageShadow = ViewBindings.findChildViewById(rootView, id);
      if (pageShadow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.surah_name;
      TextView surahName = ViewBindings.findChildViewById(rootView, id);
      if (surahName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPageTranslationBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, juzName, pageNumber, pageShadow, recyclerView, surahName);
    }
    // Reached only through a break, with id naming the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
