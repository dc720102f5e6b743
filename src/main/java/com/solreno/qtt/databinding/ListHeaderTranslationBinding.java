/*
 * Gives typed access to the list_header_translation layout: a LinearLayout root with a basmalah
 * text view and two included sub-layouts. Each sub-layout is wrapped in its own binding. bind
 * finds the basmalah view, then each include by id, and passes the found view to that layout's own
 * bind. A failure at any level stops construction, so a built binding always holds both nested
 * bindings as well as the text view.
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

public final class ListHeaderTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basmalah;

  /**
   * A nested binding, not a raw view; its root is the view found under the header_surah id.
   */
  @NonNull
  public final HeaderSurahBinding headerSurah;

  /**
   * A nested binding built from the view found under the item id.
   */
  @NonNull
  public final ListItemTranslationBinding item;

  /**
   * Private; reached only from bind once all three parts exist.
   */
  private ListHeaderTranslationBinding(@NonNull LinearLayout rootView, @NonNull TextView basmalah,
      @NonNull HeaderSurahBinding headerSurah, @NonNull ListItemTranslationBinding item) {
    this.rootView = rootView;
    this.basmalah = basmalah;
    this.headerSurah = headerSurah;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout parameters; attaching is done below. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.list_header_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderTranslationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.basmalah;
      TextView basmalah = ViewBindings.findChildViewById(rootView, id);
      if (basmalah == null) {
        break missingId;
      }

      id = R.id.header_surah;
      // Held as a plain View because only its id is checked here; its type is checked by the
      // nested bind.
      View headerSurah = ViewBindings.findChildViewById(rootView, id);
      if (headerSurah == null) {
        break missingId;
      }
      // A missing child inside the header makes HeaderSurahBinding.bind throw its own exception
      // naming that inner id, so the message below never sees it.
      HeaderSurahBinding binding_headerSurah = HeaderSurahBinding.bind(headerSurah);

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // Bound only after the header succeeded, so a broken header is reported before a missing
      // item.
      ListItemTranslationBinding binding_item = ListItemTranslationBinding.bind(item);

      return new ListHeaderTranslationBinding((LinearLayout) rootView, basmalah,
          binding_headerSurah, binding_item);
    }
    // Covers only the three ids looked up directly in this block, each checked in turn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
