/*
 * Gives typed access to the views of the fragment_page_quran layout, so callers need no id lookups
 * of their own. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each of the seven required children by id and stops with an exception at the first one that is
 * absent. Only when all seven are found does it call the private constructor. Every field is final
 * and set once, so a built binding always holds a full set of non-null views under its
 * ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solreno.qtt.R;
import com.solreno.qtt.ui.widget.QuranImageView;

public final class FragmentPageQuranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two guidelines are bound like any other child, so taking either out of the layout makes
   * bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView juzName;

  @NonNull
  public final QuranImageView pageImage;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final FrameLayout pageShadow;

  @NonNull
  public final TextView surahName;

  /**
   * Private, so bind is the only way in; by the time it calls this, every argument has been
   * checked for null.
   */
  private FragmentPageQuranBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView juzName, @NonNull QuranImageView pageImage, @NonNull TextView pageNumber,
      @NonNull FrameLayout pageShadow, @NonNull TextView surahName) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.juzName = juzName;
    this.pageImage = pageImage;
    this.pageNumber = pageNumber;
    this.pageShadow = pageShadow;
    this.surahName = surahName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageQuranBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes set on the root in XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build layout parameters that
    // fit parent; attaching is then done by hand. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_page_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageQuranBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // A null lookup breaks out of this block with id still holding that child's id. For example, a
    // layout with no page_image passes the first three checks, stops at the fourth, and the
    // message names page_image.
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

      id = R.id.page_image;
      QuranImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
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

      id = R.id.surah_name;
      TextView surahName = ViewBindings.findChildViewById(rootView, id);
      if (surahName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new FragmentPageQuranBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, juzName, pageImage, pageNumber, pageShadow, surahName);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
