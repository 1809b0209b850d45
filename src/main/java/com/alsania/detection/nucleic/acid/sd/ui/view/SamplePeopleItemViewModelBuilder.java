/*
 * Declares the chainable setters for an Epoxy list-item model that shows a person's name and card
 * number, with click handlers for the card number and for delete, plus bind, unbind, visibility
 * and span-size hooks. Every method returns the builder type, so calls can be chained inside
 * Epoxy's build scope.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder methods to help with easier initialization of generated models.
 */
@EpoxyBuildScope
public interface SamplePeopleItemViewModelBuilder {
  /**
   * All id overloads set the model's identity, which Epoxy uses to match models between builds;
   * several keys or numbers are hashed into one id.
   */
  SamplePeopleItemViewModelBuilder id(CharSequence key);

  SamplePeopleItemViewModelBuilder id(CharSequence key, long identifier);

  SamplePeopleItemViewModelBuilder id(long id);

  SamplePeopleItemViewModelBuilder id(long id1, long id2);

  SamplePeopleItemViewModelBuilder id(CharSequence key, CharSequence... otherKeyValues);

  SamplePeopleItemViewModelBuilder id(Number... ids);

  SamplePeopleItemViewModelBuilder layout(int layoutRes);

  /**
   * Name text can come from a string resource, a formatted resource or a literal CharSequence, all
   * setting the same field.
   */
  SamplePeopleItemViewModelBuilder userName(int userNameRes);

  SamplePeopleItemViewModelBuilder userName(int userNameRes, Object... formatArgs);

  SamplePeopleItemViewModelBuilder userName(CharSequence userName);

  /**
   * The quantity form picks the plural string from the resource for the given quantity, then
   * formats it with formatArgs.
   */
  SamplePeopleItemViewModelBuilder userNameQuantityRes(int userNameRes, int quantity,
      Object... formatArgs);

  SamplePeopleItemViewModelBuilder userCardNum(int userCardNumRes);

  SamplePeopleItemViewModelBuilder userCardNum(int userCardNumRes, Object... formatArgs);

  SamplePeopleItemViewModelBuilder userCardNum(CharSequence userCardNum);

  SamplePeopleItemViewModelBuilder userCardNumQuantityRes(int userCardNumRes,
      int quantity, Object... formatArgs);

  /**
   * The OnModelClickListener form also receives the clicked model and view; the
   * View.OnClickListener form receives only the view.
   */
  SamplePeopleItemViewModelBuilder cardNumClickListener(
      OnModelClickListener<SamplePeopleItemViewModel_, SamplePeopleItemView> cardNumClickListener);

  SamplePeopleItemViewModelBuilder cardNumClickListener(
      View.OnClickListener cardNumClickListener);

  SamplePeopleItemViewModelBuilder deleteClickListener(
      OnModelClickListener<SamplePeopleItemViewModel_, SamplePeopleItemView> deleteClickListener);

  SamplePeopleItemViewModelBuilder deleteClickListener(
      View.OnClickListener deleteClickListener);

  SamplePeopleItemViewModelBuilder onBind(
      OnModelBoundListener<SamplePeopleItemViewModel_, SamplePeopleItemView> listener);

  SamplePeopleItemViewModelBuilder onUnbind(
      OnModelUnboundListener<SamplePeopleItemViewModel_, SamplePeopleItemView> listener);

  SamplePeopleItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SamplePeopleItemViewModel_, SamplePeopleItemView> listener);

  SamplePeopleItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SamplePeopleItemViewModel_, SamplePeopleItemView> listener);

  /**
   * The callback supplies how many grid columns this item spans.
   */
  SamplePeopleItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
