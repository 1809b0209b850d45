/*
 * Declares the chainable setters that configure a SampleRecordPeopleItemViewModel_: an id, a
 * layout, lifecycle and visibility listeners, a search key, a user name, a card number, an
 * on-cloud flag, a card number click listener and a span size override. Every method returns the
 * builder, so several settings can be chained in one expression.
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
 * A Builder interface to generate {@link SampleRecordPeopleItemViewModel_} object.
 */
@EpoxyBuildScope
public interface SampleRecordPeopleItemViewModelBuilder {

  /**
   * The six id overloads accept a single number, a string key, or several keys or numbers in
   * different mixes.
   */
  SampleRecordPeopleItemViewModelBuilder id(long id);

  SampleRecordPeopleItemViewModelBuilder id(CharSequence key);

  SampleRecordPeopleItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SampleRecordPeopleItemViewModelBuilder id(CharSequence key, long id);

  SampleRecordPeopleItemViewModelBuilder id(long idHash1, long idHash2);

  SampleRecordPeopleItemViewModelBuilder id(Number... keys);

  SampleRecordPeopleItemViewModelBuilder layout(int layoutRes);

  SampleRecordPeopleItemViewModelBuilder onBind(OnModelBoundListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> listener);

  SampleRecordPeopleItemViewModelBuilder onUnbind(OnModelUnboundListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> listener);

  SampleRecordPeopleItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> listener);

  SampleRecordPeopleItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> listener);

  SampleRecordPeopleItemViewModelBuilder searchKey(String searchKey);

  SampleRecordPeopleItemViewModelBuilder userName(String userName);

  SampleRecordPeopleItemViewModelBuilder userCardNum(String userCardNum);

  /**
   * A primitive flag, so the builder offers no way to pass "unset" through this method.
   */
  SampleRecordPeopleItemViewModelBuilder onCloud(boolean onCloud);

  /**
   * One overload takes a listener that receives the model and view, the other a plain
   * View.OnClickListener.
   */
  SampleRecordPeopleItemViewModelBuilder cardNumClickListener(OnModelClickListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> listener);

  SampleRecordPeopleItemViewModelBuilder cardNumClickListener(View.OnClickListener listener);

  SampleRecordPeopleItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
