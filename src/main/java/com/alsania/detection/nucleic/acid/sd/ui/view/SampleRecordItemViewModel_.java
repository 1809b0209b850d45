/*
 * Describes one full-width list row whose content is a search key, sample text, selected and edit
 * flags, and a select click listener. Setters store values in fields, and each setter first calls
 * onMutation. Once the model is added to a controller, bind pushes every value into a
 * SampleRecordItemView; the diffing bind overload pushes only the values that differ from the
 * previous model. The pre- and post-bind hooks check that nothing changed after adding. equals and
 * hashCode over the same fields let Epoxy tell whether a row changed.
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

import java.util.BitSet;

/**
 * Generated file. Do not modify!
 */
public class SampleRecordItemViewModel_ extends EpoxyModel<SampleRecordItemView> implements GeneratedModel<SampleRecordItemView>, SampleRecordItemViewModelBuilder {
  /**
   * The four lifecycle listeners are optional. Each is invoked only when non-null, and each counts
   * in equals and hashCode by its presence alone.
   */
  private OnModelBoundListener<SampleRecordItemViewModel_, SampleRecordItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SampleRecordItemViewModel_, SampleRecordItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SampleRecordItemViewModel_, SampleRecordItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SampleRecordItemViewModel_, SampleRecordItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 2 and 3 mark whether itemSelected and itemEdit were set explicitly, because a primitive
   * false cannot tell "unset" from "set to false". bind uses these bits to choose between the
   * one-argument setter and the no-argument overload.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * Both strings may be null; bind passes null on to the view, and the diff and equals checks
   * treat two nulls as equal.
   */
  private String searchKey_String = null;
  private String sampleInfo_String = null;
  private boolean itemSelected_Boolean = false;
  private boolean itemEdit_Boolean = false;
  /**
   * Held as a plain View.OnClickListener whichever selectClickListener overload set it.
   */
  private View.OnClickListener selectClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with debug validation, so the checks in handlePreBind and handlePostBind
    // can compare the model against its state at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SampleRecordItemView object, final int position) {
    // Fails with this message and the position if a setter changed the model after it was added,
    // before any view state is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SampleRecordItemView object) {
    super.bind(object);
    object.setSelectClickListener(selectClickListener_OnClickListener);
    object.setSampleInfo(sampleInfo_String);
    // An unset flag goes to the no-argument overload instead of passing the default false.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setItemEdit(itemEdit_Boolean);
    } else {
      object.setItemEdit();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setItemSelected(itemSelected_Boolean);
    } else {
      object.setItemSelected();
    }
    object.setSearchKey(searchKey_String);
  }

  @Override
  public void bind(SampleRecordItemView object, EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so everything is bound from
    // scratch.
    if (!(previousModel instanceof SampleRecordItemViewModel_)) {
      bind(object);
      return;
    }
    SampleRecordItemViewModel_ that = (SampleRecordItemViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, so swapping one non-null listener for
    // another does not call setSelectClickListener here.
    if ((selectClickListener_OnClickListener == null) != (that.selectClickListener_OnClickListener == null)) {
      object.setSelectClickListener(selectClickListener_OnClickListener);
    }
    if (sampleInfo_String != null ? !sampleInfo_String.equals(that.sampleInfo_String) : that.sampleInfo_String != null) {
      object.setSampleInfo(sampleInfo_String);
    }
    // If neither model set itemEdit, nothing is called. If this model left it unset but the
    // previous one set it, the view still holds the old explicit value, so the no-argument
    // overload replaces it. Example: previous itemEdit(true) and current unset gives a call to
    // setItemEdit().
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (itemEdit_Boolean != that.itemEdit_Boolean) {
        object.setItemEdit(itemEdit_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setItemEdit();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (itemSelected_Boolean != that.itemSelected_Boolean) {
        object.setItemSelected(itemSelected_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setItemSelected();
    }
    if (searchKey_String != null ? !searchKey_String.equals(that.searchKey_String) : that.searchKey_String != null) {
      object.setSearchKey(searchKey_String);
    }
  }

  @Override
  public void handlePostBind(final SampleRecordItemView object, final int position) {
    // The bound listener runs before validation, so a change it makes to the model is reported as
    // a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The no-argument setSampleInfo runs after every bind, full or diffing, once the listener and
    // validation are done.
    object.setSampleInfo();
  }

  @Override
  public SampleRecordItemViewModel_ onBind(
      OnModelBoundListener<SampleRecordItemViewModel_, SampleRecordItemView> listener) {
    // Every setter calls onMutation before storing its value, which lets Epoxy's validation catch
    // edits to a model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SampleRecordItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's click listener so a recycled view does not keep this model's listener.
    object.setSelectClickListener(null);
  }

  @Override
  public SampleRecordItemViewModel_ onUnbind(
      OnModelUnboundListener<SampleRecordItemViewModel_, SampleRecordItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SampleRecordItemView object) {
    // The model's own listener runs before the superclass handling; onVisibilityChanged keeps the
    // same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SampleRecordItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SampleRecordItemViewModel_, SampleRecordItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SampleRecordItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SampleRecordItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SampleRecordItemViewModel_, SampleRecordItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ searchKey(String searchKey) {
    onMutation();
    this.searchKey_String = searchKey;
    return this;
  }

  public String searchKey() {
    return searchKey_String;
  }

  @Override
  public SampleRecordItemViewModel_ sampleInfo(String sampleInfo) {
    onMutation();
    this.sampleInfo_String = sampleInfo;
    return this;
  }

  public String sampleInfo() {
    return sampleInfo_String;
  }

  @Override
  public SampleRecordItemViewModel_ itemSelected(boolean itemSelected) {
    // The bit is set before the value is stored and stays set until reset, even if the value is
    // later set back to false.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.itemSelected_Boolean = itemSelected;
    return this;
  }

  public boolean itemSelected() {
    return itemSelected_Boolean;
  }

  @Override
  public SampleRecordItemViewModel_ itemEdit(boolean itemEdit) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.itemEdit_Boolean = itemEdit;
    return this;
  }

  public boolean itemEdit() {
    return itemEdit_Boolean;
  }

  @Override
  public SampleRecordItemViewModel_ selectClickListener(
      OnModelClickListener<SampleRecordItemViewModel_, SampleRecordItemView> selectClickListener) {
    onMutation();
    if (selectClickListener == null) {
      this.selectClickListener_OnClickListener = null;
    } else {
      // The model-aware listener is wrapped into a View.OnClickListener. Null stays null, so
      // equals and hashCode see the listener as absent.
      this.selectClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(selectClickListener);
    }
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ selectClickListener(
      View.OnClickListener selectClickListener) {
    onMutation();
    this.selectClickListener_OnClickListener = selectClickListener;
    return this;
  }

  public View.OnClickListener selectClickListener() {
    return selectClickListener_OnClickListener;
  }

  @Override
  public SampleRecordItemViewModel_ id(long id) {
    // This and the other id, layout, span and show/hide overloads delegate to EpoxyModel and only
    // narrow the return type, so chained calls keep this class.
    super.id(id);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ id(Number... _epoxyIds) {
    super.id(_epoxyIds);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SampleRecordItemViewModel_ reset() {
    // Returns the four hooks, the assigned bits and every field to their defaults before the
    // superclass resets its own state. A following bind then uses the no-argument setters for
    // itemSelected and itemEdit.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    searchKey_String = null;
    sampleInfo_String = null;
    itemSelected_Boolean = false;
    itemEdit_Boolean = false;
    selectClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SampleRecordItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SampleRecordItemViewModel_ that = (SampleRecordItemViewModel_) o;
    // Listeners are compared by presence only, matching hashCode. Two models that differ only in
    // which non-null listener they hold are therefore equal, and Epoxy will not rebind them.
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
    if (searchKey_String != null ? !searchKey_String.equals(that.searchKey_String) : that.searchKey_String != null) {
      return false;
    }
    if (sampleInfo_String != null ? !sampleInfo_String.equals(that.sampleInfo_String) : that.sampleInfo_String != null) {
      return false;
    }
    if (itemSelected_Boolean != that.itemSelected_Boolean) {
      return false;
    }
    if (itemEdit_Boolean != that.itemEdit_Boolean) {
      return false;
    }
    if ((selectClickListener_OnClickListener == null) != (that.selectClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence check adds 0 or 1 to the running 31-based hash. Example: with super.hashCode()
    // of 0 and only the bound listener set, the first step gives 31*0+1 = 1 and the next gives
    // 31*1+0 = 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (searchKey_String != null ? searchKey_String.hashCode() : 0);
    result = 31 * result + (sampleInfo_String != null ? sampleInfo_String.hashCode() : 0);
    result = 31 * result + (itemSelected_Boolean ? 1 : 0);
    result = 31 * result + (itemEdit_Boolean ? 1 : 0);
    result = 31 * result + (selectClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners appear through their own toString, and the superclass string is appended after the
    // closing brace.
    return "SampleRecordItemViewModel_{" +
        "searchKey_String=" + searchKey_String +
        ", sampleInfo_String=" + sampleInfo_String +
        ", itemSelected_Boolean=" + itemSelected_Boolean +
        ", itemEdit_Boolean=" + itemEdit_Boolean +
        ", selectClickListener_OnClickListener=" + selectClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) has been given.
    return R.layout.view_sample_record_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid with 3 spans this row takes all 3 and fills its
    // line.
    return totalSpanCount;
  }
}
