/*
 * Binds the views of activity_tashih: a PDFView from the barteksc pdfviewer library and the
 * included toolbar, under a LinearLayout root. inflate passes a freshly built tree to bind, which
 * looks up both views by id before creating the binding.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.solreno.qtt.R;

/**
 * Typed references to the views of activity_tashih, whose root must be a LinearLayout.
 */
public final class ActivityTashihBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityTashihBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTashihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTashihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. When attachToParent is true, the root
    // is added to parent below, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_tashih, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTashihBinding bind(@NonNull View rootView) {
    int id;
    // pdf_view is checked first, so if both views are missing, the error names pdf_view.
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws a ClassCastException unless the layout root is a LinearLayout.
      return new ActivityTashihBinding((LinearLayout) rootView, pdfView, binding_toolbar);
    }
    // id still holds the id whose lookup returned null. Its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
