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
 * A Builder interface for a {@link com.airbnb.epoxy.EpoxyModel} of type {@link HomeActionViewModel_}.
 */
@EpoxyBuildScope
public interface HomeActionViewModelBuilder {

  /**
   * Set a
   * {@link com.airbnb.epoxy.OnModelBoundListener}
   * to listen for when this model is bound to a view.
   */
  HomeActionViewModelBuilder onBind(OnModelBoundListener<HomeActionViewModel_, HomeActionView> listener);

  /**
   * Set a
   * {@link com.airbnb.epoxy.OnModelUnboundListener}
   * to listen for when this model is unbound from a view.
   */
  HomeActionViewModelBuilder onUnbind(OnModelUnboundListener<HomeActionViewModel_, HomeActionView> listener);

  /**
   * Set a
   * {@link com.airbnb.epoxy.OnModelVisibilityStateChangedListener}
   * to listen for when the visibility state of this model changes.
   */
  HomeActionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeActionViewModel_, HomeActionView> listener);

  /**
   * Set a
   * {@link com.airbnb.epoxy.OnModelVisibilityChangedListener}
   * to listen for when the visibility of this model changes.
   */
  HomeActionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeActionViewModel_, HomeActionView> listener);

  /**
   * Sets the action name from a string resource, which is resolved against the view's Context at
   * bind time.
   */
  HomeActionViewModelBuilder actionName(int stringRes);

  HomeActionViewModelBuilder actionName(int stringRes, Object... formatArgs);

  HomeActionViewModelBuilder actionName(CharSequence actionName);

  /**
   * Sets the action name from a plurals resource. The quantity chooses the plural form, and
   * formatArgs fills the placeholders.
   */
  HomeActionViewModelBuilder actionNameQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Takes a drawable resource id, not a bitmap or a drawable.
   */
  HomeActionViewModelBuilder actionLogo(int iconRes);

  HomeActionViewModelBuilder actionDesc(int stringRes);

  HomeActionViewModelBuilder actionDesc(int stringRes, Object... formatArgs);

  HomeActionViewModelBuilder actionDesc(CharSequence actionDesc);

  HomeActionViewModelBuilder actionDescQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Takes a color resource id, not an ARGB color value.
   */
  HomeActionViewModelBuilder actionDescColor(int actionDescColorRes);

  /**
   * This overload also receives the model and the position, so the handler can tell which action
   * was clicked. Use the View.OnClickListener form when only the view is needed.
   */
  HomeActionViewModelBuilder actionClickListener(OnModelClickListener<HomeActionViewModel_, HomeActionView> listener);

  HomeActionViewModelBuilder actionClickListener(View.OnClickListener listener);

  HomeActionViewModelBuilder notificationCount(int notificationCount);

  /**
   * Stored as model data. It is separate from the adapter position that the bind callbacks report.
   */
  HomeActionViewModelBuilder position(int position);

  HomeActionViewModelBuilder colorRes(int colorRes);

  /**
   * Ids must be stable and unique within a controller so that diffing can match models across
   * builds.
   */
  HomeActionViewModelBuilder id(long id);

  HomeActionViewModelBuilder id(long id1, long id2);

  HomeActionViewModelBuilder id(CharSequence key);

  HomeActionViewModelBuilder id(CharSequence key1, long id1);

  HomeActionViewModelBuilder id(CharSequence key1, CharSequence... keys);

  HomeActionViewModelBuilder id(Number... id);

  HomeActionViewModelBuilder layout(int layoutRes);

  /**
   * The callback decides how many grid spans this action takes.
   */
  HomeActionViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
