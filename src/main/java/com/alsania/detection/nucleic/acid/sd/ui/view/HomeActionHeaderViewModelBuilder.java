/*
 * Declares the chainable setters that configure a home action header model: its identity, layout
 * and span, a logo drawable, a header name given as text or as a resource, and listeners for bind,
 * unbind and visibility events. Every method returns the builder, so the calls can be chained in
 * any order.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface HomeActionHeaderViewModelBuilder {
  HomeActionHeaderViewModelBuilder id(long id);

  HomeActionHeaderViewModelBuilder id(long id1, long id2);

  HomeActionHeaderViewModelBuilder id(CharSequence id);

  HomeActionHeaderViewModelBuilder id(CharSequence id1, long id2);

  /**
   * Takes one or more text keys as a single identity.
   */
  HomeActionHeaderViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Takes any number of numbers as one identity.
   */
  HomeActionHeaderViewModelBuilder id(Number... ids);

  HomeActionHeaderViewModelBuilder layout(@LayoutRes int layoutRes);

  HomeActionHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  HomeActionHeaderViewModelBuilder headerLogo(@DrawableRes int headerLogoRes);

  /**
   * The four headerName forms offer different sources for the name: literal text, a string
   * resource, a resource formatted with arguments, or a plural resource chosen by quantity, such
   * as 3.
   */
  HomeActionHeaderViewModelBuilder headerName(@Nullable CharSequence headerName);

  HomeActionHeaderViewModelBuilder headerName(@StringRes int headerNameRes);

  HomeActionHeaderViewModelBuilder headerName(@StringRes int headerNameRes, Object... formatArgs);

  HomeActionHeaderViewModelBuilder headerNameQuantityRes(@PluralsRes int headerNameRes,
      int quantity, Object... formatArgs);

  /**
   * These listeners are typed to the concrete model and view classes, not to this builder.
   */
  HomeActionHeaderViewModelBuilder onBind(
      OnModelBoundListener<HomeActionHeaderViewModel_, HomeActionHeaderView> onModelBoundListener);

  HomeActionHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeActionHeaderViewModel_, HomeActionHeaderView> onModelUnboundListener);

  HomeActionHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeActionHeaderViewModel_, HomeActionHeaderView> onModelVisibilityStateChangedListener);

  HomeActionHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeActionHeaderViewModel_, HomeActionHeaderView> onModelVisibilityChangedListener);
}
