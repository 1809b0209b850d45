/*
 * Describes one full-width row of a people list for Epoxy, holding a name, a card number and two
 * click listeners, and pushes them into a SamplePeopleItemView when RecyclerView binds the row.
 * The builder-style setters store values and call onMutation first, so Epoxy can catch changes
 * made after the model was added to a controller. bind copies every value into the view, the
 * two-argument bind updates only what differs from the previous model, and unbind clears the
 * view's click listeners. equals and hashCode compare text by value but listeners only by whether
 * they are set, and Epoxy's diffing uses them to decide whether a row needs rebinding.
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

/**
 * Generated file. Do not modify! 
 */
public class SamplePeopleItemViewModel_ extends EpoxyModel<SamplePeopleItemView>
    implements GeneratedModel<SamplePeopleItemView>, SamplePeopleItemViewModelBuilder {
  /**
   * Lifecycle callbacks set through onBind, onUnbind and the two visibility setters; each is null
   * until set and is called only when non-null.
   */
  private OnModelBoundListener<SamplePeopleItemViewModel_, SamplePeopleItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SamplePeopleItemViewModel_, SamplePeopleItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SamplePeopleItemViewModel_, SamplePeopleItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SamplePeopleItemViewModel_, SamplePeopleItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Keeps the text unresolved, as a literal, a string resource or a plural resource with format
   * args, and turns it into text against a Context only at bind time or in the getter.
   */
  private StringAttributeData userName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData userCardNum_StringAttributeData = new StringAttributeData(null);
  /**
   * Null means the view gets no listener; model-aware listeners are stored here already wrapped as
   * plain View listeners.
   */
  private View.OnClickListener deleteClickListener_OnClickListener = null;
  private View.OnClickListener cardNumClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base registration, debug validation records the model's state so the later
    // validateStateHasNotChangedSinceAdded checks have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SamplePeopleItemView view, final int position) {
    // Runs before binding and fails if any setter changed the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SamplePeopleItemView view) {
    super.bind(view);
    // Every attribute is pushed on a full bind, text resolved with the view's own Context.
    view.setUserName(userName_StringAttributeData.toString(view.getContext()));
    view.setCardNumClickListener(cardNumClickListener_OnClickListener);
    view.setUserCardNum(userCardNum_StringAttributeData.toString(view.getContext()));
    view.setDeleteClickListener(deleteClickListener_OnClickListener);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(SamplePeopleItemView view, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare, so everything is bound as on a
    // first bind.
    if (!(previousModel instanceof SamplePeopleItemViewModel_)) {
      bind(view);
      return;
    }
    SamplePeopleItemViewModel_ that = (SamplePeopleItemViewModel_) previousModel;
    super.bind(view);
    // Text is reset only when its attribute data differs, so rebinding "Ann" over "Ann" skips the
    // setter, while "Bob" over "Ann" calls it.
    if ((userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null)) {
      view.setUserName(userName_StringAttributeData.toString(view.getContext()));
    }
    // Listeners are compared only by presence, so going from one non-null listener to another does
    // not call the setter; only null to non-null or the reverse does.
    if ((cardNumClickListener_OnClickListener == null) != (that.cardNumClickListener_OnClickListener == null)) {
      view.setCardNumClickListener(cardNumClickListener_OnClickListener);
    }
    if ((userCardNum_StringAttributeData != null ? !userCardNum_StringAttributeData.equals(that.userCardNum_StringAttributeData) : that.userCardNum_StringAttributeData != null)) {
      view.setUserCardNum(userCardNum_StringAttributeData.toString(view.getContext()));
    }
    if ((deleteClickListener_OnClickListener == null) != (that.deleteClickListener_OnClickListener == null)) {
      view.setDeleteClickListener(deleteClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final SamplePeopleItemView view, final int position) {
    // The bound callback runs after the view is filled, and the check that follows catches
    // mutation done inside bind or that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SamplePeopleItemViewModel_ onBind(
      OnModelBoundListener<SamplePeopleItemViewModel_, SamplePeopleItemView> listener) {
    // onMutation runs before the assignment so a change after the model was added is reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SamplePeopleItemView view) {
    // Only the click listeners are cleared on the view; the text stays until the next bind
    // overwrites it.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setDeleteClickListener(null);
    view.setCardNumClickListener(null);
  }

  @Override
  public SamplePeopleItemViewModel_ onUnbind(
      OnModelUnboundListener<SamplePeopleItemViewModel_, SamplePeopleItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SamplePeopleItemView view) {
    // The user callback sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SamplePeopleItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SamplePeopleItemViewModel_, SamplePeopleItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SamplePeopleItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SamplePeopleItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SamplePeopleItemViewModel_, SamplePeopleItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the stored name against the given Context, the same way bind does.
   */
  public CharSequence getUserName(Context context) {
    return userName_StringAttributeData.toString(context);
  }

  @Override
  public SamplePeopleItemViewModel_ userName(CharSequence userName) {
    onMutation();
    this.userName_StringAttributeData.setValue(userName);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ userName(int stringRes) {
    onMutation();
    this.userName_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ userName(int stringRes, Object... formatArgs) {
    onMutation();
    this.userName_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * quantity selects the plural form of pluralRes, and formatArgs are then applied to that form.
   */
  @Override
  public SamplePeopleItemViewModel_ userNameQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.userName_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getUserCardNum(Context context) {
    return userCardNum_StringAttributeData.toString(context);
  }

  @Override
  public SamplePeopleItemViewModel_ userCardNum(CharSequence userCardNum) {
    onMutation();
    this.userCardNum_StringAttributeData.setValue(userCardNum);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ userCardNum(int stringRes) {
    onMutation();
    this.userCardNum_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ userCardNum(int stringRes, Object... formatArgs) {
    onMutation();
    this.userCardNum_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ userCardNumQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.userCardNum_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * A model-aware listener is wrapped so it is called with this model and its view; null clears
   * any listener.
   */
  @Override
  public SamplePeopleItemViewModel_ deleteClickListener(
      OnModelClickListener<SamplePeopleItemViewModel_, SamplePeopleItemView> deleteClickListener) {
    onMutation();
    if (deleteClickListener == null) {
      this.deleteClickListener_OnClickListener = null;
    } else {
      this.deleteClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(deleteClickListener);
    }
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ deleteClickListener(View.OnClickListener deleteClickListener) {
    onMutation();
    this.deleteClickListener_OnClickListener = deleteClickListener;
    return this;
  }

  public View.OnClickListener deleteClickListener() {
    return deleteClickListener_OnClickListener;
  }

  @Override
  public SamplePeopleItemViewModel_ cardNumClickListener(
      OnModelClickListener<SamplePeopleItemViewModel_, SamplePeopleItemView> cardNumClickListener) {
    onMutation();
    if (cardNumClickListener == null) {
      this.cardNumClickListener_OnClickListener = null;
    } else {
      this.cardNumClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(cardNumClickListener);
    }
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ cardNumClickListener(
      View.OnClickListener cardNumClickListener) {
    onMutation();
    this.cardNumClickListener_OnClickListener = cardNumClickListener;
    return this;
  }

  public View.OnClickListener cardNumClickListener() {
    return cardNumClickListener_OnClickListener;
  }

  /**
   * The id overloads only forward to the base class and return this for chaining.
   */
  @Override
  public SamplePeopleItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SamplePeopleItemViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears every generated field back to its initial value, with fresh attribute holders instead
   * of emptying the old ones, before the base class resets its own state.
   */
  @Override
  public SamplePeopleItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.userName_StringAttributeData = new StringAttributeData(null);
    this.userCardNum_StringAttributeData = new StringAttributeData(null);
    this.deleteClickListener_OnClickListener = null;
    this.cardNumClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run from cheapest to costliest, so a type mismatch or differing base state returns
    // before any field is looked at.
    if (this == o) return true;
    if (!(o instanceof SamplePeopleItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    SamplePeopleItemViewModel_ that = (SamplePeopleItemViewModel_) o;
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
    if (userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null) {
      return false;
    }
    if (userCardNum_StringAttributeData != null ? !userCardNum_StringAttributeData.equals(that.userCardNum_StringAttributeData) : that.userCardNum_StringAttributeData != null) {
      return false;
    }
    if ((deleteClickListener_OnClickListener == null) != (that.deleteClickListener_OnClickListener == null)) {
      return false;
    }
    if ((cardNumClickListener_OnClickListener == null) != (that.cardNumClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with each listener adding 1 or 0 for presence, so models equal under equals
    // always hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (userName_StringAttributeData != null ? userName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (userCardNum_StringAttributeData != null ? userCardNum_StringAttributeData.hashCode() : 0);
    result = 31 * result + (deleteClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (cardNumClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle callbacks are left out; only the row's content and click listeners are
    // printed, followed by the base description.
    return "SamplePeopleItemViewModel_{"
        + "userName_StringAttributeData=" + userName_StringAttributeData
        + ", userCardNum_StringAttributeData=" + userCardNum_StringAttributeData
        + ", deleteClickListener_OnClickListener=" + deleteClickListener_OnClickListener
        + ", cardNumClickListener_OnClickListener=" + cardNumClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() has not been called on the model.
    return R.layout.view_sample_people_item;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the row fill a whole grid line, so in a 3-column grid it
    // takes all 3 spans.
    return totalSpanCount;
  }
}
