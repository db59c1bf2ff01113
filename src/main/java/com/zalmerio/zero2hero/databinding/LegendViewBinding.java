/*
 * Wraps the legend_view layout. Its FrameLayout root holds five label text views, plus two groups
 * that each have a line, a mark image, a mark FrameLayout and a mark text. One group uses plain
 * names and the other a transaction prefix. The inflate overloads create the tree from the layout
 * resource and pass it to bind. bind resolves all thirteen children by ID in a fixed order before
 * calling the private constructor. Because every field is final and required, any code holding a
 * LegendViewBinding can use each reference without null checks.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class LegendViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  /**
   * Declared as plain View, so any widget type carrying the line ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final FrameLayout markLayout;

  @NonNull
  public final AppCompatTextView markText;

  /**
   * Like line, typed as plain View, so its ID may belong to any view class.
   */
  @NonNull
  public final View transactionLine;

  @NonNull
  public final ImageView transactionMark;

  @NonNull
  public final FrameLayout transactionMarkLayout;

  @NonNull
  public final AppCompatTextView transactionMarkText;

  private LegendViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView label4, @NonNull AppCompatTextView label5, @NonNull View line,
      @NonNull ImageView mark, @NonNull FrameLayout markLayout,
      @NonNull AppCompatTextView markText, @NonNull View transactionLine,
      @NonNull ImageView transactionMark, @NonNull FrameLayout transactionMarkLayout,
      @NonNull AppCompatTextView transactionMarkText) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.line = line;
    this.mark = mark;
    this.markLayout = markLayout;
    this.markText = markText;
    this.transactionLine = transactionLine;
    this.transactionMark = transactionMark;
    this.transactionMarkLayout = transactionMarkLayout;
    this.transactionMarkText = transactionMarkText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating the legend with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params to the FrameLayout root.
    // Attaching is handled separately so that bind always receives the same freshly inflated root.
    // Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.legend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendViewBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress. After a break it identifies the first missing child
    // among the thirteen, checked from label_1 down to transaction_mark_text.
    int id;
    missingId: {
      id = R.id.label_1;
      // The generic lookup casts on assignment, so a label_1 view of a class that is not
      // AppCompatTextView throws ClassCastException instead of counting as missing.
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.line;
      // With the target type View, this lookup can only fail by absence, never by a class
      // mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.mark_layout;
      // markLayout and mark are fetched independently by their own IDs. bind does not check
      // whether one sits inside the other, only that both exist somewhere beneath the root.
      FrameLayout markLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }

      id = R.id.mark_text;
      AppCompatTextView markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      // The transaction group is checked only after all five labels and the plain mark group are
      // found, so with several views missing the error names the earliest one in this order.
      id = R.id.transaction_line;
      View transactionLine = ViewBindings.findChildViewById(rootView, id);
      if (transactionLine == null) {
        break missingId;
      }

      id = R.id.transaction_mark;
      ImageView transactionMark = ViewBindings.findChildViewById(rootView, id);
      if (transactionMark == null) {
        break missingId;
      }

      id = R.id.transaction_mark_layout;
      FrameLayout transactionMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionMarkLayout == null) {
        break missingId;
      }

      id = R.id.transaction_mark_text;
      AppCompatTextView transactionMarkText = ViewBindings.findChildViewById(rootView, id);
      if (transactionMarkText == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The root must be a FrameLayout, otherwise this
      // cast throws.
      return new LegendViewBinding((FrameLayout) rootView, label1, label2, label3, label4, label5,
          line, mark, markLayout, markText, transactionLine, transactionMark,
          transactionMarkLayout, transactionMarkText);
    }
    // The numeric ID is mapped to its resource name so the exception message names the missing
    // legend view, for example its transaction_mark entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
