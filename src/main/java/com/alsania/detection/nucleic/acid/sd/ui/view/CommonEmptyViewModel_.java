/*
 * Epoxy list model that shows CommonEmptyView from the view_common_empty layout and, unless a span
 * override is set, takes the whole row of a grid. It holds no data of its own; its only state is
 * four optional callbacks, and each setter calls onMutation before storing one. While binding, the
 * controller runs handlePreBind, then bind, then handlePostBind, and both the pre and post steps
 * check that the model has not changed since addTo. equals and hashCode look only at whether each
 * callback is present, not at which callback it is.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.alsania.detection.nucleic.acid.sd.R;

/**
 * Also implements its builder interface, so the setters return this concrete type and can be
 * chained.
 */
public class CommonEmptyViewModel_ extends EpoxyModel<CommonEmptyView> implements GeneratedModel<CommonEmptyView>, CommonEmptyViewModelBuilder {
  /**
   * Each of these four callbacks may be null, and every call site checks for null before calling
   * it.
   */
  private OnModelBoundListener<CommonEmptyViewModel_, CommonEmptyView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CommonEmptyViewModel_, CommonEmptyView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CommonEmptyViewModel_, CommonEmptyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CommonEmptyViewModel_, CommonEmptyView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo has registered the model, so the debug check sees the model as it was
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CommonEmptyView object,
      final int position) {
    // Runs before any view work, so a change made after addTo is reported against this position
    // before the view shows stale content.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CommonEmptyView holder) {
    super.bind(holder);
  }

  /**
   * There are no attributes to compare with previousModel, so binding against a previous model of
   * this type does the same as a full bind.
   */
  @Override
  public void bind(final CommonEmptyView holder, EpoxyModel previousModel) {
    if (!(previousModel instanceof CommonEmptyViewModel_)) {
      bind(holder);
      return;
    }
    CommonEmptyViewModel_ that = (CommonEmptyViewModel_) previousModel;
    super.bind(holder);
  }

  @Override
  public void handlePostBind(final CommonEmptyView object, int position) {
    // The bound callback fires after the view is bound, and the check that follows also catches a
    // callback that changes this model while the bind is running.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommonEmptyViewModel_ onBind(
      OnModelBoundListener<CommonEmptyViewModel_, CommonEmptyView> listener) {
    // onMutation comes first so the base model can refuse the change before the field is
    // overwritten.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommonEmptyView object) {
    // The base unbind runs before the unbound callback, so the callback sees the view already
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommonEmptyViewModel_ onUnbind(
      OnModelUnboundListener<CommonEmptyViewModel_, CommonEmptyView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CommonEmptyView object) {
    // The user callback runs before the base handling of the same visibility event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CommonEmptyViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommonEmptyViewModel_, CommonEmptyView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CommonEmptyView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CommonEmptyViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CommonEmptyViewModel_, CommonEmptyView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CommonEmptyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommonEmptyViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommonEmptyViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CommonEmptyViewModel_ reset() {
    // All callbacks are cleared before super.reset, so a reset model compares equal to a fresh one
    // with the same base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommonEmptyViewModel_)) return false;
    if (!super.equals(o)) return false;
    CommonEmptyViewModel_ that = (CommonEmptyViewModel_) o;
    // Only null against non-null is compared, so swapping one listener instance for another does
    // not make the model count as changed in a diff.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0 before the next multiply by 31. With base hash h and only the
    // bound callback set, the result is 923521*h + 29791, since the 1 is multiplied by 31 three
    // more times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the model has no attributes of its own to print.
    return "CommonEmptyViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_common_empty;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Asks for every column, so in a 3-column grid this returns 3 whatever the position or item
    // count.
    return totalSpanCount;
  }
}
