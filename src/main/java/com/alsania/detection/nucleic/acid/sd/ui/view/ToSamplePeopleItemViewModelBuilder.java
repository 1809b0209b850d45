/*
 * Lists the chainable setters used to build a ToSamplePeopleItemViewModel_ for a
 * ToSamplePeopleItemView. Every method returns the builder itself, so calls can be chained in one
 * expression. The @EpoxyBuildScope annotation marks this type as a build scope for Epoxy's Kotlin
 * builder functions.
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

@EpoxyBuildScope
public interface ToSamplePeopleItemViewModelBuilder {
  /**
   * Each of these listener setters is handed the model, its view and, for bind and visibility
   * state, a position or state value.
   */
  ToSamplePeopleItemViewModelBuilder onBind(
      OnModelBoundListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener);

  ToSamplePeopleItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener);

  ToSamplePeopleItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener);

  ToSamplePeopleItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener);

  /**
   * The id overloads accept a long, numbers, string keys or mixed forms.
   */
  ToSamplePeopleItemViewModelBuilder id(long id);

  ToSamplePeopleItemViewModelBuilder id(Number... ids);

  ToSamplePeopleItemViewModelBuilder id(long id1, long id2);

  ToSamplePeopleItemViewModelBuilder id(CharSequence key);

  ToSamplePeopleItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

  ToSamplePeopleItemViewModelBuilder id(CharSequence key, long id);

  ToSamplePeopleItemViewModelBuilder layout(int layoutRes);

  ToSamplePeopleItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Name text can come as a CharSequence, a string resource with format arguments, a plural
   * resource chosen by quantity, or a bare string resource.
   */
  ToSamplePeopleItemViewModelBuilder userName(CharSequence userName);

  ToSamplePeopleItemViewModelBuilder userName(int userNameStringRes, Object... userNameFormatArgs);

  ToSamplePeopleItemViewModelBuilder userNameQuantityRes(int userNameRes, int quantity,
      Object... userNameFormatArgs);

  ToSamplePeopleItemViewModelBuilder userName(int userNameStringRes);

  /**
   * Card number text offers the same four forms as the name.
   */
  ToSamplePeopleItemViewModelBuilder userCardNum(CharSequence userCardNum);

  ToSamplePeopleItemViewModelBuilder userCardNum(int userCardNumStringRes,
      Object... userCardNumFormatArgs);

  ToSamplePeopleItemViewModelBuilder userCardNumQuantityRes(int userCardNumRes, int quantity,
      Object... userCardNumFormatArgs);

  ToSamplePeopleItemViewModelBuilder userCardNum(int userCardNumStringRes);

  /**
   * This form receives the model and its view; the next overload takes a plain
   * View.OnClickListener.
   */
  ToSamplePeopleItemViewModelBuilder actionClickListener(
      OnModelClickListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> actionClickListener);

  ToSamplePeopleItemViewModelBuilder actionClickListener(
      View.OnClickListener actionClickListener);

  /**
   * Takes a single int with no resource or format overloads.
   */
  ToSamplePeopleItemViewModelBuilder userLogo(int userLogo);
}
