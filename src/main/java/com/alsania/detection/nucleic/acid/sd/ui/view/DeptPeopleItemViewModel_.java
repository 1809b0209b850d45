/*
 * Describes one full-width row of a department-people list for an Epoxy RecyclerView. It holds a
 * logo int, a name, a card number, an action click listener and four lifecycle listeners, and
 * pushes them onto a DeptPeopleItemView on bind. Callers set values through chained setters. The
 * attribute and listener setters call onMutation, and addTo together with the pre- and post-bind
 * hooks report any change made after the model was added. The diffing bind only calls view setters
 * whose values differ. equals and hashCode compare listeners only by whether they are set.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import android.content.Context;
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
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.alsania.detection.nucleic.acid.sd.R;

import java.util.BitSet;

public class DeptPeopleItemViewModel_ extends EpoxyModel<DeptPeopleItemView> implements GeneratedModel<DeptPeopleItemView>, DeptPeopleItemViewModelBuilder {
  private OnModelBoundListener<DeptPeopleItemViewModel_, DeptPeopleItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeptPeopleItemViewModel_, DeptPeopleItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeptPeopleItemViewModel_, DeptPeopleItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeptPeopleItemViewModel_, DeptPeopleItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Passed to setUserLogo(int) only when bit 0 is set; otherwise the view's no-argument
   * setUserLogo() default applies, so 0 here alone does not mean a logo of 0.
   */
  private int userLogo_Int;

  // Bit 0 marks that userLogo was set explicitly
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Holds literal text or a string or plural resource with its format args, turned into text only
   * at bind time against the view's Context.
   */
  private StringAttributeData userName_StringAttributeData = new StringAttributeData(null);

  private StringAttributeData userCardNum_StringAttributeData = new StringAttributeData(null);

  /**
   * Null means no listener; equals, hashCode and the diffing bind look only at whether this is
   * null.
   */
  private View.OnClickListener actionClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller first, then registers debug validation so later mutations
    // of the added model can be reported.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeptPeopleItemView object,
      final int position) {
    // Fails if a setter ran between addTo and this bind, passing the position for the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void bind(DeptPeopleItemView object) {
    super.bind(object);
    // The explicit-set bit picks the caller's value or the view default; a reset model has the bit
    // clear, so it gets setUserLogo() even though userLogo_Int is 0.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setUserLogo(userLogo_Int);
    } else {
      object.setUserLogo();
    }
    // Resource ids and format args are resolved with the view's own Context on every full bind.
    object.setUserName(userName_StringAttributeData.toString(object.getContext()));
    object.setUserCardNum(userCardNum_StringAttributeData.toString(object.getContext()));
    object.setActionClickListener(actionClickListener_OnClickListener);
  }

  @Override
  public void bind(DeptPeopleItemView object, EpoxyModel previousModel) {
    // A previous model of another type has no comparable fields, so every attribute is applied.
    if (!(previousModel instanceof DeptPeopleItemViewModel_)) {
      bind(object);
      return;
    }
    DeptPeopleItemViewModel_ that = (DeptPeopleItemViewModel_) previousModel;
    super.bind(object);
    // Four cases: both set and different re-sets the int; both set and equal does nothing; only
    // the previous one set restores the view default; neither set does nothing.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (userLogo_Int != that.userLogo_Int) {
        object.setUserLogo(userLogo_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setUserLogo();
    }
    // Text is pushed only when the StringAttributeData values differ, comparing the stored value
    // rather than resolved text.
    if ((userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null)) {
      object.setUserName(userName_StringAttributeData.toString(object.getContext()));
    }
    if ((userCardNum_StringAttributeData != null ? !userCardNum_StringAttributeData.equals(that.userCardNum_StringAttributeData) : that.userCardNum_StringAttributeData != null)) {
      object.setUserCardNum(userCardNum_StringAttributeData.toString(object.getContext()));
    }
    // Only a change in listener presence re-sets it, the same rule equals uses.
    if ((actionClickListener_OnClickListener == null) != (that.actionClickListener_OnClickListener == null)) {
      object.setActionClickListener(actionClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final DeptPeopleItemView object, int position) {
    // The bound listener runs after bind, and the check that follows reports mutations made during
    // bind or inside that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeptPeopleItemViewModel_ onBind(
      OnModelBoundListener<DeptPeopleItemViewModel_, DeptPeopleItemView> listener) {
    // onMutation runs before the field changes, so a model already added to a controller is
    // reported rather than silently altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeptPeopleItemView object) {
    // The base unbind runs, then the unbound listener, then the view's click listener is cleared
    // so a recycled view stops calling this model's handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setActionClickListener(null);
  }

  @Override
  public DeptPeopleItemViewModel_ onUnbind(
      OnModelUnboundListener<DeptPeopleItemViewModel_, DeptPeopleItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeptPeopleItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener is notified before the base class handles the new state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeptPeopleItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeptPeopleItemViewModel_, DeptPeopleItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeptPeopleItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Same order as the state callback: caller's listener first, then the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeptPeopleItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeptPeopleItemViewModel_, DeptPeopleItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ userLogo(int userLogo) {
    // Records explicit assignment, so bind uses this value even when it is 0.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.userLogo_Int = userLogo;
    return this;
  }

  public int userLogo() {
    return userLogo_Int;
  }

  /**
   * Resolves the stored text or resource with the supplied Context, outside any bind.
   */
  public CharSequence getUserName(Context context) {
    return userName_StringAttributeData.toString(context);
  }

  @Override
  public DeptPeopleItemViewModel_ userName(CharSequence userName) {
    // Each userName overload writes into the same holder, so the value from the most recent call
    // is what bind shows.
    onMutation();
    this.userName_StringAttributeData.setValue(userName);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ userName(int stringRes) {
    onMutation();
    this.userName_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ userName(int stringRes, Object... formatArgs) {
    onMutation();
    this.userName_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ userNameQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.userName_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the card number with the supplied Context, as getUserName does for the name.
   */
  public CharSequence getUserCardNum(Context context) {
    return userCardNum_StringAttributeData.toString(context);
  }

  @Override
  public DeptPeopleItemViewModel_ userCardNum(CharSequence userCardNum) {
    onMutation();
    this.userCardNum_StringAttributeData.setValue(userCardNum);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ userCardNum(int stringRes) {
    onMutation();
    this.userCardNum_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ userCardNum(int stringRes, Object... formatArgs) {
    onMutation();
    this.userCardNum_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ userCardNumQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.userCardNum_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ actionClickListener(
      OnModelClickListener<DeptPeopleItemViewModel_, DeptPeopleItemView> actionClickListener) {
    onMutation();
    // Null stays null instead of being wrapped, so presence checks in equals and bind still see no
    // listener.
    if (actionClickListener == null) {
      this.actionClickListener_OnClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener to View.OnClickListener so it can be set on
      // the view.
      this.actionClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(actionClickListener);
    }
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ actionClickListener(View.OnClickListener actionClickListener) {
    // A plain View listener is stored as given, with no wrapping.
    onMutation();
    this.actionClickListener_OnClickListener = actionClickListener;
    return this;
  }

  public View.OnClickListener actionClickListener() {
    return actionClickListener_OnClickListener;
  }

  /**
   * The id overloads delegate to the base class and return this type so chained calls keep access
   * to this model's setters.
   */
  @Override
  public DeptPeopleItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeptPeopleItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_dept_people_item;
  }

  @Override
  public DeptPeopleItemViewModel_ reset() {
    // Clears all listeners and the explicit-set bit, zeroes the logo and replaces both text
    // holders with fresh empty ones before the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    userLogo_Int = 0;
    userName_StringAttributeData = new StringAttributeData(null);
    userCardNum_StringAttributeData = new StringAttributeData(null);
    actionClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners are compared by presence only. userLogo_Int is compared even when its bit is
    // clear, so two models with no explicit logo still match at 0.
    if (this == o) return true;
    if (!(o instanceof DeptPeopleItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    DeptPeopleItemViewModel_ that = (DeptPeopleItemViewModel_) o;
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
    if (userLogo_Int != that.userLogo_Int) {
      return false;
    }
    if (userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null) {
      return false;
    }
    if (userCardNum_StringAttributeData != null ? !userCardNum_StringAttributeData.equals(that.userCardNum_StringAttributeData) : that.userCardNum_StringAttributeData != null) {
      return false;
    }
    if ((actionClickListener_OnClickListener == null) != (that.actionClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, with all four listeners null and a
    // base hash of h, result is h*31^4 before the logo is mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + userLogo_Int;
    result = 31 * result + (userName_StringAttributeData != null ? userName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (userCardNum_StringAttributeData != null ? userCardNum_StringAttributeData.hashCode() : 0);
    result = 31 * result + (actionClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attribute values and the action listener, but not the four lifecycle listeners,
    // then appends the base description.
    return "DeptPeopleItemViewModel_{"
        + "userLogo_Int=" + userLogo_Int
        + ", userName_StringAttributeData=" + userName_StringAttributeData
        + ", userCardNum_StringAttributeData=" + userCardNum_StringAttributeData
        + ", actionClickListener_OnClickListener=" + actionClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  // Always spans the full row
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
