/*
 * Binds the property layout, a ConstraintLayout whose children are fourteen ImageViews and
 * nineteen Guidelines, to typed final fields. Both inflate overloads go through bind, which looks
 * up the thirty-three children one at a time in a fixed order, then casts the root and hands
 * everything to the private constructor. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource, so a partly bound instance is never returned.
 * Instances only hold references into the view tree they were built from and carry no other state.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class PropertyBinding implements ViewBinding {
  /**
   * The root is not looked up by ID. bind casts the view it is given, so this field is whatever
   * view the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView fields fall into accomodation, marital, transport and plane groups by name. Each
   * one is a required child, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView accomodationBunkerImage;

  @NonNull
  public final ImageView accomodationImage;

  @NonNull
  public final ImageView accomodationShortImage;

  @NonNull
  public final ImageView accomodationTallImage;

  /**
   * Guidelines are bound the same way as the images and are just as required. A layout edit that
   * renames or drops one breaks bind even though no image moves.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline44;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline51;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final Guideline guideline666;

  @NonNull
  public final Guideline guideline667;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guidelineAccomodationShort;

  @NonNull
  public final Guideline guidelineMS;

  @NonNull
  public final Guideline guidelineMaritalNarrowRight;

  @NonNull
  public final Guideline guidelineMaritalNarrowTop;

  @NonNull
  public final Guideline guidelineMaritalSmallTop;

  @NonNull
  public final Guideline guidelineMaritalSmallTop2;

  @NonNull
  public final Guideline guidelineMaritalTop;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTransport;

  @NonNull
  public final Guideline guidelineTransportTall;

  @NonNull
  public final ImageView maritalImage;

  @NonNull
  public final ImageView maritalNarrowImage;

  @NonNull
  public final ImageView maritalSmallImage;

  @NonNull
  public final ImageView maritalSpecialImage;

  @NonNull
  public final ImageView planeImage;

  @NonNull
  public final ImageView transportImage;

  @NonNull
  public final ImageView transportShortImage;

  @NonNull
  public final ImageView transportTallImage;

  @NonNull
  public final ImageView transportTrainImage;

  @NonNull
  public final ImageView transportWaterImage;

  /**
   * Arguments are positional and many share a type. Swapping two ImageView or two Guideline
   * arguments here, or in the call at the end of bind, still compiles but binds views to the wrong
   * fields. The parameter order must match the assignments below and that call.
   */
  private PropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accomodationBunkerImage, @NonNull ImageView accomodationImage,
      @NonNull ImageView accomodationShortImage, @NonNull ImageView accomodationTallImage,
      @NonNull Guideline guideline4, @NonNull Guideline guideline44, @NonNull Guideline guideline5,
      @NonNull Guideline guideline51, @NonNull Guideline guideline6, @NonNull Guideline guideline66,
      @NonNull Guideline guideline666, @NonNull Guideline guideline667,
      @NonNull Guideline guideline7, @NonNull Guideline guidelineAccomodationShort,
      @NonNull Guideline guidelineMS, @NonNull Guideline guidelineMaritalNarrowRight,
      @NonNull Guideline guidelineMaritalNarrowTop, @NonNull Guideline guidelineMaritalSmallTop,
      @NonNull Guideline guidelineMaritalSmallTop2, @NonNull Guideline guidelineMaritalTop,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTransport,
      @NonNull Guideline guidelineTransportTall, @NonNull ImageView maritalImage,
      @NonNull ImageView maritalNarrowImage, @NonNull ImageView maritalSmallImage,
      @NonNull ImageView maritalSpecialImage, @NonNull ImageView planeImage,
      @NonNull ImageView transportImage, @NonNull ImageView transportShortImage,
      @NonNull ImageView transportTallImage, @NonNull ImageView transportTrainImage,
      @NonNull ImageView transportWaterImage) {
    this.rootView = rootView;
    this.accomodationBunkerImage = accomodationBunkerImage;
    this.accomodationImage = accomodationImage;
    this.accomodationShortImage = accomodationShortImage;
    this.accomodationTallImage = accomodationTallImage;
    this.guideline4 = guideline4;
    this.guideline44 = guideline44;
    this.guideline5 = guideline5;
    this.guideline51 = guideline51;
    this.guideline6 = guideline6;
    this.guideline66 = guideline66;
    this.guideline666 = guideline666;
    this.guideline667 = guideline667;
    this.guideline7 = guideline7;
    this.guidelineAccomodationShort = guidelineAccomodationShort;
    this.guidelineMS = guidelineMS;
    this.guidelineMaritalNarrowRight = guidelineMaritalNarrowRight;
    this.guidelineMaritalNarrowTop = guidelineMaritalNarrowTop;
    this.guidelineMaritalSmallTop = guidelineMaritalSmallTop;
    this.guidelineMaritalSmallTop2 = guidelineMaritalSmallTop2;
    this.guidelineMaritalTop = guidelineMaritalTop;
    this.guidelineRight = guidelineRight;
    this.guidelineTransport = guidelineTransport;
    this.guidelineTransportTall = guidelineTransportTall;
    this.maritalImage = maritalImage;
    this.maritalNarrowImage = maritalNarrowImage;
    this.maritalSmallImage = maritalSmallImage;
    this.maritalSpecialImage = maritalSpecialImage;
    this.planeImage = planeImage;
    this.transportImage = transportImage;
    this.transportShortImage = transportShortImage;
    this.transportTallImage = transportTallImage;
    this.transportTrainImage = transportTrainImage;
    this.transportWaterImage = transportWaterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width and height attributes are not turned into
    // LayoutParams, so the caller supplies params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only shapes the root's LayoutParams. The manual
    // addView below performs the attach, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that has these children, including one inflated elsewhere. findChildViewById
   * returns null when rootView is not a ViewGroup, so a plain View fails at the first lookup and
   * the message names accomodationBunkerImage.
   */
  @NonNull
  public static PropertyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Lookups run in the same order the fields are declared. When several views are missing, the
    // exception names the one declared first.
    missingId: {
      id = R.id.accomodationBunkerImage;
      ImageView accomodationBunkerImage = ViewBindings.findChildViewById(rootView, id);
      if (accomodationBunkerImage == null) {
        break missingId;
      }

      id = R.id.accomodationImage;
      ImageView accomodationImage = ViewBindings.findChildViewById(rootView, id);
      if (accomodationImage == null) {
        break missingId;
      }

      id = R.id.accomodationShortImage;
      ImageView accomodationShortImage = ViewBindings.findChildViewById(rootView, id);
      if (accomodationShortImage == null) {
        break missingId;
      }

      id = R.id.accomodationTallImage;
      ImageView accomodationTallImage = ViewBindings.findChildViewById(rootView, id);
      if (accomodationTallImage == null) {
        break missingId;
      }

      // Example: if all four accomodation images exist but guideline4 is absent, the break fires
      // with id equal to R.id.guideline4, and none of the remaining twenty-eight lookups run.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline44;
      Guideline guideline44 = ViewBindings.findChildViewById(rootView, id);
      if (guideline44 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline51;
      Guideline guideline51 = ViewBindings.findChildViewById(rootView, id);
      if (guideline51 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.guideline666;
      Guideline guideline666 = ViewBindings.findChildViewById(rootView, id);
      if (guideline666 == null) {
        break missingId;
      }

      id = R.id.guideline667;
      Guideline guideline667 = ViewBindings.findChildViewById(rootView, id);
      if (guideline667 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // R.id.guidelineAccomodationShort exists only while the layout declares that ID, so renaming
      // it in the layout means changing this line as well.
      id = R.id.guidelineAccomodationShort;
      Guideline guidelineAccomodationShort = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAccomodationShort == null) {
        break missingId;
      }

      id = R.id.guidelineMS;
      Guideline guidelineMS = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMS == null) {
        break missingId;
      }

      id = R.id.guidelineMaritalNarrowRight;
      Guideline guidelineMaritalNarrowRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaritalNarrowRight == null) {
        break missingId;
      }

      id = R.id.guidelineMaritalNarrowTop;
      Guideline guidelineMaritalNarrowTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaritalNarrowTop == null) {
        break missingId;
      }

      id = R.id.guidelineMaritalSmallTop;
      Guideline guidelineMaritalSmallTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaritalSmallTop == null) {
        break missingId;
      }

      id = R.id.guidelineMaritalSmallTop2;
      Guideline guidelineMaritalSmallTop2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaritalSmallTop2 == null) {
        break missingId;
      }

      id = R.id.guidelineMaritalTop;
      Guideline guidelineMaritalTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaritalTop == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTransport;
      Guideline guidelineTransport = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTransport == null) {
        break missingId;
      }

      id = R.id.guidelineTransportTall;
      Guideline guidelineTransportTall = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTransportTall == null) {
        break missingId;
      }

      // From here the lookups are ImageViews again. The result of findChildViewById is cast to the
      // declared local type, so a child whose ID matches but which is not an ImageView fails with
      // ClassCastException rather than the missing-view exception.
      id = R.id.maritalImage;
      ImageView maritalImage = ViewBindings.findChildViewById(rootView, id);
      if (maritalImage == null) {
        break missingId;
      }

      id = R.id.maritalNarrowImage;
      ImageView maritalNarrowImage = ViewBindings.findChildViewById(rootView, id);
      if (maritalNarrowImage == null) {
        break missingId;
      }

      id = R.id.maritalSmallImage;
      ImageView maritalSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (maritalSmallImage == null) {
        break missingId;
      }

      id = R.id.maritalSpecialImage;
      ImageView maritalSpecialImage = ViewBindings.findChildViewById(rootView, id);
      if (maritalSpecialImage == null) {
        break missingId;
      }

      id = R.id.planeImage;
      ImageView planeImage = ViewBindings.findChildViewById(rootView, id);
      if (planeImage == null) {
        break missingId;
      }

      // Example: if only transportImage is missing, every view through planeImage is found, id
      // becomes R.id.transportImage, and the four later transport lookups are skipped.
      id = R.id.transportImage;
      ImageView transportImage = ViewBindings.findChildViewById(rootView, id);
      if (transportImage == null) {
        break missingId;
      }

      id = R.id.transportShortImage;
      ImageView transportShortImage = ViewBindings.findChildViewById(rootView, id);
      if (transportShortImage == null) {
        break missingId;
      }

      id = R.id.transportTallImage;
      ImageView transportTallImage = ViewBindings.findChildViewById(rootView, id);
      if (transportTallImage == null) {
        break missingId;
      }

      id = R.id.transportTrainImage;
      ImageView transportTrainImage = ViewBindings.findChildViewById(rootView, id);
      if (transportTrainImage == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds every local is non-null, which is what lets the
      // private constructor's NonNull parameters hold.
      id = R.id.transportWaterImage;
      ImageView transportWaterImage = ViewBindings.findChildViewById(rootView, id);
      if (transportWaterImage == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException, and only once the layout's children are complete.
      return new PropertyBinding((ConstraintLayout) rootView, accomodationBunkerImage,
          accomodationImage, accomodationShortImage, accomodationTallImage, guideline4, guideline44,
          guideline5, guideline51, guideline6, guideline66, guideline666, guideline667, guideline7,
          guidelineAccomodationShort, guidelineMS, guidelineMaritalNarrowRight,
          guidelineMaritalNarrowTop, guidelineMaritalSmallTop, guidelineMaritalSmallTop2,
          guidelineMaritalTop, guidelineRight, guidelineTransport, guidelineTransportTall,
          maritalImage, maritalNarrowImage, maritalSmallImage, maritalSpecialImage, planeImage,
          transportImage, transportShortImage, transportTallImage, transportTrainImage,
          transportWaterImage);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed. getResourceName
    // turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
