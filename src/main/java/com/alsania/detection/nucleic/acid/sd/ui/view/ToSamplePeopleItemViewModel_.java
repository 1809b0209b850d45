/*
 * Holds the data for one person row in an Epoxy list (a logo resource, a name, a card number and a
 * click action) and pushes it onto a ToSamplePeopleItemView. Callers chain the setters, then add
 * the model to an EpoxyController. The full bind writes every field, while the diffing bind
 * compares against the model previously bound to the same view and writes only what changed. A bit
 * set records whether the logo was given explicitly. The nullness of the listener fields feeds
 * into equals and hashCode, so it affects which rows the controller sees as changed.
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

public class ToSamplePeopleItemViewModel_ extends EpoxyModel<ToSamplePeopleItemView>
    implements GeneratedModel<ToSamplePeopleItemView>, ToSamplePeopleItemViewModelBuilder {
  private OnModelBoundListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bit 0 is used; it is set by userLogo(int) so binding can tell an explicit logo from no
   * logo at all, since 0 is both the field default and a valid int argument.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private int userLogo_Int;
  /**
   * Each text field can hold a plain CharSequence, a string resource, or a plural resource with a
   * quantity. The text is resolved against the view's Context only at bind time.
   */
  private StringAttributeData userName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData userCardNum_StringAttributeData = new StringAttributeData(null);
  private View.OnClickListener actionClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ToSamplePeopleItemView object,
      final int position) {
    // Runs before binding so that edits made between adding the model and binding it are caught.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ToSamplePeopleItemView object) {
    super.bind(object);
    // With no explicit logo, the view's no-argument setter applies whatever default the view
    // defines, instead of passing the unset value 0.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setUserLogo(userLogo_Int);
    } else {
      object.setUserLogo();
    }

    object.setUserName(userName_StringAttributeData.toString(object.getContext()));

    object.setUserCardNum(userCardNum_StringAttributeData.toString(object.getContext()));

    object.setActionClickListener(actionClickListener_OnClickListener);
  }

  @Override
  public void bind(ToSamplePeopleItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ToSamplePeopleItemViewModel_)) {
      bind(object);
      return;
    }
    ToSamplePeopleItemViewModel_ that = (ToSamplePeopleItemViewModel_) previousModel;
    super.bind(object);
    // Logo cases: this model set 5 and the previous one set 5, so nothing is written; this model
    // set 5 and the previous one set 3, so 5 is written; this model set none and the previous one
    // set 5, so the default setter restores the view; neither set one, so the view is left alone.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (userLogo_Int != that.userLogo_Int) {
        object.setUserLogo(userLogo_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setUserLogo();
    }

    if ((userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null)) {
      object.setUserName(userName_StringAttributeData.toString(object.getContext()));
    }

    if ((userCardNum_StringAttributeData != null ? !userCardNum_StringAttributeData.equals(that.userCardNum_StringAttributeData) : that.userCardNum_StringAttributeData != null)) {
      object.setUserCardNum(userCardNum_StringAttributeData.toString(object.getContext()));
    }

    // The listener is written only when it goes from absent to present or back. A non-null
    // listener replaced by another non-null one does not pass this test.
    if ((actionClickListener_OnClickListener == null) != (that.actionClickListener_OnClickListener == null)) {
      object.setActionClickListener(actionClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(ToSamplePeopleItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so a listener that changes the model during the
    // bind is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ToSamplePeopleItemViewModel_ onBind(
      OnModelBoundListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener) {
    // onMutation comes before each assignment so the base model can check for edits made after the
    // model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ToSamplePeopleItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the listener from the view so that a view reused by another row does not keep this
    // row's click action.
    object.setActionClickListener(null);
  }

  @Override
  public ToSamplePeopleItemViewModel_ onUnbind(
      OnModelUnboundListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ToSamplePeopleItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The user's listener is notified before the base class handles the state change. The same
    // order is used for onVisibilityChanged below.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ToSamplePeopleItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ToSamplePeopleItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ToSamplePeopleItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ userLogo(int userLogo) {
    // The bit is set even when the value passed equals the current one, so a later bind always
    // writes it.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.userLogo_Int = userLogo;
    return this;
  }

  public int userLogo() {
    return userLogo_Int;
  }

  public CharSequence getUserName(Context context) {
    // Needs a Context because a resource-backed name can only be turned into text at call time.
    return userName_StringAttributeData.toString(context);
  }

  @Override
  public ToSamplePeopleItemViewModel_ userName(CharSequence userName) {
    onMutation();
    userName_StringAttributeData.setValue(userName);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ userName(int stringRes) {
    onMutation();
    userName_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ userName(int stringRes, Object... formatArgs) {
    onMutation();
    userName_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ userNameQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    userName_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getUserCardNum(Context context) {
    return userCardNum_StringAttributeData.toString(context);
  }

  @Override
  public ToSamplePeopleItemViewModel_ userCardNum(CharSequence userCardNum) {
    onMutation();
    userCardNum_StringAttributeData.setValue(userCardNum);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ userCardNum(int stringRes) {
    onMutation();
    userCardNum_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ userCardNum(int stringRes, Object... formatArgs) {
    onMutation();
    userCardNum_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ userCardNumQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    userCardNum_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ actionClickListener(
      OnModelClickListener<ToSamplePeopleItemViewModel_, ToSamplePeopleItemView> listener) {
    // A null listener clears the click action. Otherwise the model-aware listener is wrapped into
    // a plain View.OnClickListener that the view can accept.
    onMutation();
    if (listener == null) {
      this.actionClickListener_OnClickListener = null;
    } else {
      this.actionClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);;
    }
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ actionClickListener(View.OnClickListener actionClickListener) {
    onMutation();
    // Replaces any listener set through the other overload, since both write the same field.
    this.actionClickListener_OnClickListener = actionClickListener;
    return this;
  }

  public View.OnClickListener actionClickListener() {
    return actionClickListener_OnClickListener;
  }

  @Override
  public ToSamplePeopleItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ToSamplePeopleItemViewModel_ reset() {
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
    if (o == this) {
      return true;
    }
    if (!(o instanceof ToSamplePeopleItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ToSamplePeopleItemViewModel_ that = (ToSamplePeopleItemViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (userLogo_Int != that.userLogo_Int) {
      return false;
    }
    // StringAttributeData equality compares the stored value or resource and its arguments, not
    // the resolved text.
    if ((userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null)) {
      return false;
    }
    if ((userCardNum_StringAttributeData != null ? !userCardNum_StringAttributeData.equals(that.userCardNum_StringAttributeData) : that.userCardNum_StringAttributeData != null)) {
      return false;
    }
    if ((actionClickListener_OnClickListener == null) != (that.actionClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next term, with int overflow wrapping. If the base
    // hash is h and only the bound listener is set, the four listener terms give 31h+1, then
    // 961h+31, then 29791h+961, then 923521h+29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + userLogo_Int;
    result = 31 * result + (userName_StringAttributeData != null ? userName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (userCardNum_StringAttributeData != null ? userCardNum_StringAttributeData.hashCode() : 0);
    // Like equals, this counts the click listener only by its presence, so the two methods stay
    // consistent.
    result = 31 * result + (actionClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ToSamplePeopleItemViewModel_{"
        + "userLogo_Int=" + userLogo_Int
        + ", userName_StringAttributeData=" + userName_StringAttributeData
        + ", userCardNum_StringAttributeData=" + userCardNum_StringAttributeData
        + ", actionClickListener_OnClickListener=" + actionClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) was called on the model.
    return R.layout.view_to_sample_people_item;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning the full span count makes the row fill a whole line in a grid layout, whatever the
    // position.
    return spanCount;
  }
}
