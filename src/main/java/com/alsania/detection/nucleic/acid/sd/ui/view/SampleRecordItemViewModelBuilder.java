/*
 * Declares the chainable setters that build a SampleRecordItemViewModel_, covering its text and
 * flag attributes, a select click listener, stable ids, layout, span size and lifecycle callbacks.
 * Every method returns the builder, so calls can be chained before the model is added to a
 * controller.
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
 * In Kotlin model-building code, this annotation keeps a nested builder block from calling the
 * setters of an enclosing builder.
 */
@EpoxyBuildScope
public interface SampleRecordItemViewModelBuilder {
  SampleRecordItemViewModelBuilder sampleInfo(String sampleInfo);

  SampleRecordItemViewModelBuilder itemSelected(boolean itemSelected);

  SampleRecordItemViewModelBuilder itemEdit(boolean itemEdit);

  SampleRecordItemViewModelBuilder searchKey(String searchKey);

  /**
   * The first overload takes a listener that is called with the model and its view, the second a
   * plain Android listener.
   */
  SampleRecordItemViewModelBuilder selectClickListener(
      OnModelClickListener<SampleRecordItemViewModel_, SampleRecordItemView> selectClickListener);

  SampleRecordItemViewModelBuilder selectClickListener(
      View.OnClickListener selectClickListener);

  /**
   * The id overloads build the model's stable id from numbers, strings or a mix of both.
   */
  SampleRecordItemViewModelBuilder id(long id);

  SampleRecordItemViewModelBuilder id(long id1, long id2);

  SampleRecordItemViewModelBuilder id(CharSequence key);

  SampleRecordItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

  SampleRecordItemViewModelBuilder id(CharSequence key, long id);

  SampleRecordItemViewModelBuilder id(Number... ids);

  SampleRecordItemViewModelBuilder layout(int layoutRes);

  SampleRecordItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SampleRecordItemViewModelBuilder onBind(
      OnModelBoundListener<SampleRecordItemViewModel_, SampleRecordItemView> onModelBoundListener);

  SampleRecordItemViewModelBuilder onUnbind(
      OnModelUnboundListener<SampleRecordItemViewModel_, SampleRecordItemView> onModelUnboundListener);

  SampleRecordItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SampleRecordItemViewModel_, SampleRecordItemView> onModelVisibilityStateChangedListener);

  SampleRecordItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SampleRecordItemViewModel_, SampleRecordItemView> onModelVisibilityChangedListener);
}
