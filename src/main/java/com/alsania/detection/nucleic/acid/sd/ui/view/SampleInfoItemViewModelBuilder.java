/*
 * Declares the chained builder calls for SampleInfoItemViewModel_. There are overloads for ids,
 * layout, span size, click listeners, four sample attributes and the lifecycle listeners, and each
 * returns the builder so calls can continue. The @EpoxyBuildScope annotation marks it for use
 * inside Epoxy's model-building scope.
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
public interface SampleInfoItemViewModelBuilder {

  /**
   * These id overloads build the model's stable id from numbers, keys or a mix of both.
   */
  SampleInfoItemViewModelBuilder id(@androidx.annotation.IdRes long id);

  SampleInfoItemViewModelBuilder id(@androidx.annotation.IdRes long id1, long id2);

  SampleInfoItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  SampleInfoItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long id);

  SampleInfoItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  SampleInfoItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  SampleInfoItemViewModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  SampleInfoItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The model-aware overload takes a listener that receives the model and view. The overload below
   * takes a plain View listener. Both accept null.
   */
  SampleInfoItemViewModelBuilder clickListener(
      @androidx.annotation.Nullable OnModelClickListener<SampleInfoItemViewModel_, SampleInfoItemView> clickListener);

  SampleInfoItemViewModelBuilder clickListener(
      @androidx.annotation.Nullable View.OnClickListener clickListener);

  SampleInfoItemViewModelBuilder sampleInfo(String sampleInfo);

  SampleInfoItemViewModelBuilder sampleInfoPeopleCount(int sampleInfoPeopleCount);

  SampleInfoItemViewModelBuilder sampleInfoRatio(int sampleInfoRatio);

  /**
   * Takes a boxed Boolean, so the signature allows null.
   */
  SampleInfoItemViewModelBuilder sampleInfoUploaded(Boolean sampleInfoUploaded);

  SampleInfoItemViewModelBuilder onBind(
      OnModelBoundListener<SampleInfoItemViewModel_, SampleInfoItemView> onModelBoundListener);

  SampleInfoItemViewModelBuilder onUnbind(
      OnModelUnboundListener<SampleInfoItemViewModel_, SampleInfoItemView> onModelUnboundListener);

  SampleInfoItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SampleInfoItemViewModel_, SampleInfoItemView> onModelVisibilityStateChangedListener);

  SampleInfoItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SampleInfoItemViewModel_, SampleInfoItemView> onModelVisibilityChangedListener);
}
