/*
 * Declares the chainable setters used to configure the empty-state list model, and each one
 * returns the builder so that calls can be strung together. It covers the model id, the layout
 * resource, bind and unbind callbacks, visibility callbacks and span size, and it has no setters
 * for content of its own.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link CommonEmptyViewModel_}.
 */
@EpoxyBuildScope
public interface CommonEmptyViewModelBuilder {

  CommonEmptyViewModelBuilder id(long id);

  CommonEmptyViewModelBuilder id(long id1, long id2);

  CommonEmptyViewModelBuilder id(CharSequence id);

  CommonEmptyViewModelBuilder id(CharSequence id1, long id2);

  /**
   * The varargs forms fold several parts into one model id, so rows keyed by more than one value
   * can still get distinct ids.
   */
  CommonEmptyViewModelBuilder id(CharSequence id1, CharSequence... idN);

  CommonEmptyViewModelBuilder id(Number... ids);

  /**
   * Replaces the model's default layout resource for this instance.
   */
  CommonEmptyViewModelBuilder layout(int layoutRes);

  CommonEmptyViewModelBuilder onBind(OnModelBoundListener<CommonEmptyViewModel_, CommonEmptyView> listener);

  CommonEmptyViewModelBuilder onUnbind(OnModelUnboundListener<CommonEmptyViewModel_, CommonEmptyView> listener);

  CommonEmptyViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CommonEmptyViewModel_, CommonEmptyView> listener);

  CommonEmptyViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommonEmptyViewModel_, CommonEmptyView> listener);

  CommonEmptyViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
