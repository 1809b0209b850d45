/*
 * Holds the display values for one sample-info row (text, ratio, people count, uploaded flag,
 * click listener) and pushes them onto a SampleInfoItemView. Each chained setter calls onMutation
 * before storing its value, and addTo registers the model with an EpoxyController. A full bind
 * copies every value to the view, while a bind given a previous model of this type copies only the
 * values that differ. handlePreBind and handlePostBind check that the model's state did not change
 * after it was added or during binding. equals and hashCode compare the values but only whether
 * each listener is set, and the row always spans the full grid width.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.alsania.detection.nucleic.acid.sd.R;

public class SampleInfoItemViewModel_ extends EpoxyModel<SampleInfoItemView> implements GeneratedModel<SampleInfoItemView>, SampleInfoItemViewModelBuilder {
  /**
   * The four lifecycle listeners start as null and are called only when non-null; setting any of
   * them also changes equals and hashCode.
   */
  private OnModelBoundListener<SampleInfoItemViewModel_, SampleInfoItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SampleInfoItemViewModel_, SampleInfoItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SampleInfoItemViewModel_, SampleInfoItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SampleInfoItemViewModel_, SampleInfoItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The defaults below (null, 0, 0, null, null) are the same values reset restores.
   */
  private String sampleInfo_String = null;

  private int sampleInfoRatio_Int = 0;

  private int sampleInfoPeopleCount_Int = 0;

  private Boolean sampleInfoUploaded_Boolean = null;

  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Both the superclass registration and the debug validation run on every add, so a model
    // should be configured before this call.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SampleInfoItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SampleInfoItemView object) {
    super.bind(object);
    // A full bind pushes all five values, including nulls, so the view never keeps a value left
    // over from an earlier row.
    object.setSampleInfo(sampleInfo_String);
    object.setSampleInfoPeopleCount(sampleInfoPeopleCount_Int);
    object.setSampleInfoUploaded(sampleInfoUploaded_Boolean);
    object.setClickListener(clickListener_OnClickListener);
    object.setSampleInfoRatio(sampleInfoRatio_Int);
  }

  @Override
  public void bind(SampleInfoItemView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so the full bind is
    // used instead.
    if (!(previousModel instanceof SampleInfoItemViewModel_)) {
      bind(object);
      return;
    }
    SampleInfoItemViewModel_ that = (SampleInfoItemViewModel_) previousModel;
    super.bind(object);
    // A null-safe comparison: two nulls count as equal, and equals is called only when this
    // model's value is non-null.
    if (sampleInfo_String != null ? !sampleInfo_String.equals(that.sampleInfo_String) : that.sampleInfo_String != null) {
      object.setSampleInfo(sampleInfo_String);
    }
    if (sampleInfoPeopleCount_Int != that.sampleInfoPeopleCount_Int) {
      object.setSampleInfoPeopleCount(sampleInfoPeopleCount_Int);
    }
    if (sampleInfoUploaded_Boolean != null ? !sampleInfoUploaded_Boolean.equals(that.sampleInfoUploaded_Boolean) : that.sampleInfoUploaded_Boolean != null) {
      object.setSampleInfoUploaded(sampleInfoUploaded_Boolean);
    }
    // Only null versus non-null is compared, so replacing one non-null listener with another does
    // not call setClickListener in this path.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (sampleInfoRatio_Int != that.sampleInfoRatio_Int) {
      object.setSampleInfoRatio(sampleInfoRatio_Int);
    }
  }

  @Override
  public void handlePostBind(final SampleInfoItemView object, int position) {
    // The bound listener runs before the validation check, so that check also covers any change
    // the listener makes to this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SampleInfoItemViewModel_ onBind(
      OnModelBoundListener<SampleInfoItemViewModel_, SampleInfoItemView> listener) {
    // onMutation is called before the field is written, in the same way as every other setter
    // here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SampleInfoItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The click listener is cleared after the unbound listener has run, so the view does not keep
    // this row's listener once it is unbound.
    object.setClickListener(null);
  }

  @Override
  public SampleInfoItemViewModel_ onUnbind(
      OnModelUnboundListener<SampleInfoItemViewModel_, SampleInfoItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SampleInfoItemView object) {
    // The user's listener is called first, then the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SampleInfoItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SampleInfoItemViewModel_, SampleInfoItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SampleInfoItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SampleInfoItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SampleInfoItemViewModel_, SampleInfoItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The value may be null; bind passes it to setSampleInfo unchanged.
   */
  @Override
  public SampleInfoItemViewModel_ sampleInfo(String sampleInfo) {
    onMutation();
    this.sampleInfo_String = sampleInfo;
    return this;
  }

  public String sampleInfo() {
    return sampleInfo_String;
  }

  @Override
  public SampleInfoItemViewModel_ sampleInfoRatio(int sampleInfoRatio) {
    onMutation();
    this.sampleInfoRatio_Int = sampleInfoRatio;
    return this;
  }

  public int sampleInfoRatio() {
    return sampleInfoRatio_Int;
  }

  @Override
  public SampleInfoItemViewModel_ sampleInfoPeopleCount(int sampleInfoPeopleCount) {
    onMutation();
    this.sampleInfoPeopleCount_Int = sampleInfoPeopleCount;
    return this;
  }

  public int sampleInfoPeopleCount() {
    return sampleInfoPeopleCount_Int;
  }

  /**
   * A boxed Boolean, so the value has three states: true, false, or null when unset.
   */
  @Override
  public SampleInfoItemViewModel_ sampleInfoUploaded(Boolean sampleInfoUploaded) {
    onMutation();
    this.sampleInfoUploaded_Boolean = sampleInfoUploaded;
    return this;
  }

  public Boolean sampleInfoUploaded() {
    return sampleInfoUploaded_Boolean;
  }

  @Override
  public SampleInfoItemViewModel_ clickListener(OnModelClickListener<SampleInfoItemViewModel_, SampleInfoItemView> clickListener) {
    onMutation();
    // A null listener clears the field; otherwise the model listener is wrapped into a
    // View.OnClickListener so that bind can hand it to the view.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * These id, layout, span and visibility overrides only delegate to the superclass and return
   * this for chaining; they do not call onMutation themselves.
   */
  @Override
  public SampleInfoItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SampleInfoItemViewModel_ reset() {
    // Every listener and value goes back to its field default before super.reset clears the base
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    sampleInfo_String = null;
    sampleInfoRatio_Int = 0;
    sampleInfoPeopleCount_Int = 0;
    sampleInfoUploaded_Boolean = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SampleInfoItemViewModel_)) {
      return false;
    }
    // The superclass comparison runs first, and its fields must match before any field of this
    // class is compared.
    if (!super.equals(o)) {
      return false;
    }
    SampleInfoItemViewModel_ that = (SampleInfoItemViewModel_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // listeners can still be equal.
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
    if (sampleInfo_String != null ? !sampleInfo_String.equals(that.sampleInfo_String) : that.sampleInfo_String != null) {
      return false;
    }
    if (sampleInfoRatio_Int != that.sampleInfoRatio_Int) {
      return false;
    }
    if (sampleInfoPeopleCount_Int != that.sampleInfoPeopleCount_Int) {
      return false;
    }
    if (sampleInfoUploaded_Boolean != null ? !sampleInfoUploaded_Boolean.equals(that.sampleInfoUploaded_Boolean) : that.sampleInfoUploaded_Boolean != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which matches equals; for example, with a
    // superclass hash h and only the bound listener set, the value after this line is 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (sampleInfo_String != null ? sampleInfo_String.hashCode() : 0);
    // The int fields are added directly, so ratio 5 adds 5 at this step before the later
    // multiplications.
    result = 31 * result + sampleInfoRatio_Int;
    result = 31 * result + sampleInfoPeopleCount_Int;
    result = 31 * result + (sampleInfoUploaded_Boolean != null ? sampleInfoUploaded_Boolean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SampleInfoItemViewModel_{"
        + "sampleInfo_String=" + sampleInfo_String
        + ", sampleInfoRatio_Int=" + sampleInfoRatio_Int
        + ", sampleInfoPeopleCount_Int=" + sampleInfoPeopleCount_Int
        + ", sampleInfoUploaded_Boolean=" + sampleInfoUploaded_Boolean
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout whenever layout(int) was not called with another resource.
    return R.layout.view_sample_info_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count is returned whatever the position, so in a 3-span grid this row takes
    // all 3 spans.
    return totalSpanCount;
  }
}
