/*
 * Holds the data for one full-width list row shown by SampleRecordPeopleItemView (search key, user
 * name, card number, a cloud flag and a card-number click listener) and copies it onto that view
 * inside an Epoxy list. Every setter calls onMutation before changing state, and the validation
 * calls around binding check that nothing changed after the model was added. bind copies every
 * value, the two-argument bind copies only what differs from the previous model, and
 * handlePostBind then runs the bound listener and calls setUserInfo on the view. equals and
 * hashCode compare strings and the flag by value but listeners only by presence, and Epoxy's
 * diffing depends on that.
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

public class SampleRecordPeopleItemViewModel_ extends EpoxyModel<SampleRecordPeopleItemView> implements GeneratedModel<SampleRecordPeopleItemView>, SampleRecordPeopleItemViewModelBuilder {
  private OnModelBoundListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> onModelBoundListener;
  private OnModelUnboundListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> onModelVisibilityChangedListener;

  /**
   * Only bit 3 is used in this class: onCloud(boolean) sets it to record that the flag was given
   * explicitly, and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(5);
  private String searchKey_String = null;
  private String userName_String = null;
  private String userCardNum_String = null;
  private boolean onCloud_Boolean = false;
  private View.OnClickListener cardNumClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the later validateStateHasNotChangedSinceAdded calls in handlePreBind and
    // handlePostBind detect a model that was changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SampleRecordPeopleItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SampleRecordPeopleItemView object) {
    super.bind(object);
    object.setUserName(userName_String);
    object.setCardNumClickListener(cardNumClickListener_OnClickListener);
    object.setUserCardNum(userCardNum_String);
    object.setSearchKey(searchKey_String);
    // When onCloud(boolean) was never called, the view's no-argument setOnCloud applies its own
    // default instead of pushing the field's false.
    if (assignedAttributes.get(3)) {
      object.setOnCloud(onCloud_Boolean);
    } else {
      object.setOnCloud();
    }
  }

  @Override
  public void bind(SampleRecordPeopleItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so this falls back to a full
    // bind.
    if (!(previousModel instanceof SampleRecordPeopleItemViewModel_)) {
      bind(object);
      return;
    }
    SampleRecordPeopleItemViewModel_ that = (SampleRecordPeopleItemViewModel_) previousModel;
    super.bind(object);
    if ((userName_String != null ? !userName_String.equals(that.userName_String) : that.userName_String != null)) {
      object.setUserName(userName_String);
    }
    // Listeners are compared only by whether they are null, the same rule equals uses.
    if ((cardNumClickListener_OnClickListener == null) != (that.cardNumClickListener_OnClickListener == null)) {
      object.setCardNumClickListener(cardNumClickListener_OnClickListener);
    }
    if ((userCardNum_String != null ? !userCardNum_String.equals(that.userCardNum_String) : that.userCardNum_String != null)) {
      object.setUserCardNum(userCardNum_String);
    }
    if ((searchKey_String != null ? !searchKey_String.equals(that.searchKey_String) : that.searchKey_String != null)) {
      object.setSearchKey(searchKey_String);
    }
    // Example: the previous model had onCloud(true) and this one never set it, so the else branch
    // calls setOnCloud() and the view goes back to its default. If neither model set it, nothing
    // is called. If both set it, the view is updated only when the values differ.
    if (assignedAttributes.get(3)) {
      if (onCloud_Boolean != that.onCloud_Boolean) {
        object.setOnCloud(onCloud_Boolean);
      }
    } else if (that.assignedAttributes.get(3)) {
      object.setOnCloud();
    }
  }

  @Override
  public void handlePostBind(SampleRecordPeopleItemView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after every property setter and the bound listener have been applied to the view.
    object.setUserInfo();
  }

  @Override
  public SampleRecordPeopleItemViewModel_ onBind(
      OnModelBoundListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SampleRecordPeopleItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the view's click listener so a recycled view does not keep calling this model's
    // listener.
    object.setCardNumClickListener(null);
  }

  @Override
  public SampleRecordPeopleItemViewModel_ onUnbind(
      OnModelUnboundListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SampleRecordPeopleItemView view) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SampleRecordPeopleItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SampleRecordPeopleItemView view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SampleRecordPeopleItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ searchKey(String searchKey) {
    onMutation();
    this.searchKey_String = searchKey;
    return this;
  }

  public String searchKey() {
    return searchKey_String;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ userName(String userName) {
    onMutation();
    this.userName_String = userName;
    return this;
  }

  public String userName() {
    return userName_String;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ userCardNum(String userCardNum) {
    onMutation();
    this.userCardNum_String = userCardNum;
    return this;
  }

  public String userCardNum() {
    return userCardNum_String;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ onCloud(boolean onCloud) {
    // Marking the bit is what makes bind push this value rather than the view's default, even when
    // the value is false.
    assignedAttributes.set(3);
    onMutation();
    this.onCloud_Boolean = onCloud;
    return this;
  }

  public boolean onCloud() {
    return onCloud_Boolean;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ cardNumClickListener(
      OnModelClickListener<SampleRecordPeopleItemViewModel_, SampleRecordPeopleItemView> cardNumClickListener) {
    onMutation();
    // A null callback clears the listener, so the view receives null on the next bind.
    if (cardNumClickListener == null) {
      this.cardNumClickListener_OnClickListener = null;
    } else {
      // Wraps the model-level callback in a View.OnClickListener so the callback receives this
      // model and the bound view, not just the clicked View.
      this.cardNumClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(cardNumClickListener);
    }
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ cardNumClickListener(View.OnClickListener cardNumClickListener) {
    onMutation();
    this.cardNumClickListener_OnClickListener = cardNumClickListener;
    return this;
  }

  public View.OnClickListener cardNumClickListener() {
    return cardNumClickListener_OnClickListener;
  }

  /**
   * The id, layout, span and visibility overrides delegate to EpoxyModel and only narrow the
   * return type so calls can be chained.
   */
  @Override
  public SampleRecordPeopleItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SampleRecordPeopleItemViewModel_ reset() {
    // Clears every listener, value and the assignment bit so a reused model behaves like a freshly
    // built one.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    searchKey_String = null;
    userName_String = null;
    userCardNum_String = null;
    onCloud_Boolean = false;
    cardNumClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SampleRecordPeopleItemViewModel_)) return false;
    // Compares the base state kept by EpoxyModel before the fields declared here.
    if (!super.equals(o)) return false;
    SampleRecordPeopleItemViewModel_ that = (SampleRecordPeopleItemViewModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((searchKey_String != null ? !searchKey_String.equals(that.searchKey_String) : that.searchKey_String != null)) {
      return false;
    }
    if ((userName_String != null ? !userName_String.equals(that.userName_String) : that.userName_String != null)) {
      return false;
    }
    if ((userCardNum_String != null ? !userCardNum_String.equals(that.userCardNum_String) : that.userCardNum_String != null)) {
      return false;
    }
    // Compares the raw value without the assignment bit, so an unset flag and onCloud(false) count
    // as equal here even though bind treats them differently.
    if (onCloud_Boolean != that.onCloud_Boolean) {
      return false;
    }
    if ((cardNumClickListener_OnClickListener == null) != (that.cardNumClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 for presence only, and the strings add their own
    // hash, or 0 when null.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (searchKey_String != null ? searchKey_String.hashCode() : 0);
    result = 31 * result + (userName_String != null ? userName_String.hashCode() : 0);
    result = 31 * result + (userCardNum_String != null ? userCardNum_String.hashCode() : 0);
    result = 31 * result + (onCloud_Boolean ? 1 : 0);
    result = 31 * result + (cardNumClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the four lifecycle listeners and appends the base model's own string.
    return "SampleRecordPeopleItemViewModel_{"
        + "searchKey_String=" + searchKey_String
        + ", userName_String=" + userName_String
        + ", userCardNum_String=" + userCardNum_String
        + ", onCloud_Boolean=" + onCloud_Boolean
        + ", cardNumClickListener_OnClickListener=" + cardNumClickListener_OnClickListener
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) has been called with another resource.
    return R.layout.view_sample_record_people_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with a grid of 3 spans this returns 3, so each item fills its
    // own line.
    return totalSpanCount;
  }
}
