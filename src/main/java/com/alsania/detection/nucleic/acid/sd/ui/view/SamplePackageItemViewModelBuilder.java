/*
 * Declares the chained setters for a package-row model, typed against SamplePackageItemViewModel_
 * and SamplePackageItemView. Each method returns the builder so that the calls can be chained, and
 * @EpoxyBuildScope marks it as a scope for that builder style. The setters cover ids, layout, span
 * size, lifecycle and visibility listeners, two click listeners and two display values.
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
public interface SamplePackageItemViewModelBuilder {
  /**
   * The six id overloads give the row's identity from numbers, strings or a mix of both.
   */
  SamplePackageItemViewModelBuilder id(long id);

  SamplePackageItemViewModelBuilder id(Number... ids);

  SamplePackageItemViewModelBuilder id(long id1, long id2);

  SamplePackageItemViewModelBuilder id(CharSequence key);

  SamplePackageItemViewModelBuilder id(CharSequence key1, CharSequence... key2);

  SamplePackageItemViewModelBuilder id(CharSequence key1, long id2);

  SamplePackageItemViewModelBuilder layout(int layoutRes);

  SamplePackageItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SamplePackageItemViewModelBuilder onBind(OnModelBoundListener<SamplePackageItemViewModel_, SamplePackageItemView> onModelBoundListener);

  SamplePackageItemViewModelBuilder onUnbind(OnModelUnboundListener<SamplePackageItemViewModel_, SamplePackageItemView> onModelUnboundListener);

  SamplePackageItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SamplePackageItemViewModel_, SamplePackageItemView> onModelVisibilityStateChangedListener);

  SamplePackageItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SamplePackageItemViewModel_, SamplePackageItemView> onModelVisibilityChangedListener);

  /**
   * Each click listener comes in two forms: one typed with the model and view, and one that is a
   * plain View.OnClickListener.
   */
  SamplePackageItemViewModelBuilder clickListener(OnModelClickListener<SamplePackageItemViewModel_, SamplePackageItemView> clickListener);

  SamplePackageItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * A separate listener from clickListener, with the same two forms.
   */
  SamplePackageItemViewModelBuilder actionClickListener(OnModelClickListener<SamplePackageItemViewModel_, SamplePackageItemView> actionClickListener);

  SamplePackageItemViewModelBuilder actionClickListener(View.OnClickListener actionClickListener);

  /**
   * Display values taken by the model; showAction is a primitive boolean and so cannot be null.
   */
  SamplePackageItemViewModelBuilder packageNo(String packageNo);

  SamplePackageItemViewModelBuilder showAction(boolean showAction);
}
