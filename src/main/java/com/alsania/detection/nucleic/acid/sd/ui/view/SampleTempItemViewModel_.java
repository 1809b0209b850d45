/*
 * Holds one SampleInfoTemp and two string callbacks and pushes them onto a SampleTempItemView when
 * Epoxy binds the model to a row. Each setter calls onMutation first, so every property must be
 * set before the model is added to a controller; debug checks before and after binding fail if it
 * changes later. Equality and hashing compare the sample data by value but the callbacks only by
 * whether they are null. Epoxy's diffing therefore rebinds a row when its data changes, and a
 * partial bind against the previous model re-sets only what differs. After all properties are set,
 * handlePostBind runs the bound listener and then setDataUI, and unbind clears both callbacks from
 * the view.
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
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Serves as its own builder: every setter returns this, so calls can be chained before addTo.
 */
public class SampleTempItemViewModel_ extends EpoxyModel<SampleTempItemView> implements GeneratedModel<SampleTempItemView>, SampleTempItemViewModelBuilder {
  private OnModelBoundListener<SampleTempItemViewModel_, SampleTempItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SampleTempItemViewModel_, SampleTempItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SampleTempItemViewModel_, SampleTempItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SampleTempItemViewModel_, SampleTempItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Compared with its own equals in equals, hashCode and the partial bind, so that method decides
   * whether a row counts as changed.
   */
  private SampleInfoTemp sampleInfoTemp_SampleInfoTemp = null;

  /**
   * Like clickListener_Function1, only its null or non-null state counts in equals, hashCode and
   * the partial bind.
   */
  private Function1<? super String, Unit> deleteClickListener_Function1 = null;

  private Function1<? super String, Unit> clickListener_Function1 = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the later validateStateHasNotChangedSinceAdded checks compare the model against its
    // state at the moment it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SampleTempItemView object, final int position) {
    // Fails the bind if a setter ran after addTo, before any property reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SampleTempItemView object) {
    super.bind(object);
    // setDataUI is not called here but in handlePostBind, once all three properties are on the
    // view.
    object.setClickListener(clickListener_Function1);
    object.setSampleInfoTemp(sampleInfoTemp_SampleInfoTemp);
    object.setDeleteClickListener(deleteClickListener_Function1);
  }

  @Override
  public void bind(SampleTempItemView object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so the first bind of a row always sets every
    // property.
    if (!(previousModel instanceof SampleTempItemViewModel_)) {
      bind(object);
      return;
    }
    SampleTempItemViewModel_ that = (SampleTempItemViewModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null re-sets the listener: if both models hold a
    // listener, the view keeps the one it already has.
    if ((this.clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    // Null-safe comparison: the data is set when exactly one side is null or equals returns false,
    // and skipped when both are null.
    if (this.sampleInfoTemp_SampleInfoTemp != null ? !this.sampleInfoTemp_SampleInfoTemp.equals(that.sampleInfoTemp_SampleInfoTemp) : that.sampleInfoTemp_SampleInfoTemp != null) {
      object.setSampleInfoTemp(sampleInfoTemp_SampleInfoTemp);
    }
    if ((this.deleteClickListener_Function1 == null) != (that.deleteClickListener_Function1 == null)) {
      object.setDeleteClickListener(deleteClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(SampleTempItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last so the view builds its UI from the data and listeners set during bind.
    object.setDataUI();
  }

  @Override
  public SampleTempItemViewModel_ onBind(
      OnModelBoundListener<SampleTempItemViewModel_, SampleTempItemView> listener) {
    // Setting a listener also changes equals and hashCode, because they count whether each
    // listener is null.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SampleTempItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the callbacks are cleared on unbind; the sample data stays on the view until the next
    // bind replaces it.
    object.setDeleteClickListener(null);
    object.setClickListener(null);
  }

  @Override
  public SampleTempItemViewModel_ onUnbind(
      OnModelUnboundListener<SampleTempItemViewModel_, SampleTempItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SampleTempItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The custom listener runs before the base handling of the same event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SampleTempItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SampleTempItemViewModel_, SampleTempItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SampleTempItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SampleTempItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SampleTempItemViewModel_, SampleTempItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SampleTempItemViewModel_ sampleInfoTemp(SampleInfoTemp sampleInfoTemp) {
    // Changing the data changes equals and hashCode, which is what makes the diff rebind this row.
    onMutation();
    this.sampleInfoTemp_SampleInfoTemp = sampleInfoTemp;
    return this;
  }

  public SampleInfoTemp sampleInfoTemp() {
    return sampleInfoTemp_SampleInfoTemp;
  }

  @Override
  public SampleTempItemViewModel_ deleteClickListener(
      Function1<? super String, Unit> deleteClickListener) {
    onMutation();
    this.deleteClickListener_Function1 = deleteClickListener;
    return this;
  }

  public Function1<? super String, Unit> deleteClickListener() {
    return deleteClickListener_Function1;
  }

  @Override
  public SampleTempItemViewModel_ clickListener(Function1<? super String, Unit> clickListener) {
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super String, Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public SampleTempItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SampleTempItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SampleTempItemViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Nulls every property, then lets the base class reset its own state, so the instance can be
   * filled again from scratch.
   */
  @Override
  public SampleTempItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.sampleInfoTemp_SampleInfoTemp = null;
    this.deleteClickListener_Function1 = null;
    this.clickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SampleTempItemViewModel_)) return false;
    // The base comparison covers Epoxy's own state, such as id, layout and shown flag, before any
    // field here.
    if (!super.equals(o)) return false;
    SampleTempItemViewModel_ that = (SampleTempItemViewModel_) o;
    // Listeners count only by presence, so two different non-null lambdas still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (this.sampleInfoTemp_SampleInfoTemp != null ? !this.sampleInfoTemp_SampleInfoTemp.equals(that.sampleInfoTemp_SampleInfoTemp) : that.sampleInfoTemp_SampleInfoTemp != null) {
      return false;
    }
    if ((this.deleteClickListener_Function1 == null) != (that.deleteClickListener_Function1 == null)) {
      return false;
    }
    if ((this.clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals: identical models where only one has a click
    // listener differ only in the last term.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (sampleInfoTemp_SampleInfoTemp != null ? sampleInfoTemp_SampleInfoTemp.hashCode() : 0);
    result = 31 * result + (deleteClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the sample data is printed; the callbacks are omitted.
    return "SampleTempItemViewModel_{" +
        "sampleInfoTemp_SampleInfoTemp=" + sampleInfoTemp_SampleInfoTemp +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_sample_temp_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row: with totalSpanCount 3 the item takes all 3 spans whatever its
    // position.
    return totalSpanCount;
  }
}
