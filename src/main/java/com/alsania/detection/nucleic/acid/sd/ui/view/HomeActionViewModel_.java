/*
 * Holds the attributes of one home action list item and applies them to a HomeActionView when
 * Epoxy binds it. Callers set values through chained builder methods. Each setter reports the
 * change through onMutation, and the add and bind hooks validate that nothing changed after the
 * model was added. A bitset records which optional attributes were set explicitly, so bind can
 * call the view's no-argument setter for the rest. equals and hashCode cover values and listener
 * presence, and the two-argument bind pushes only the attributes that differ from the previous
 * model.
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

/**
 * Generated file. Do not modify! 
 */
public class HomeActionViewModel_ extends EpoxyModel<HomeActionView>
    implements GeneratedModel<HomeActionView>, HomeActionViewModelBuilder {
  private OnModelBoundListener<HomeActionViewModel_, HomeActionView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeActionViewModel_, HomeActionView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeActionViewModel_, HomeActionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeActionViewModel_, HomeActionView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks colorRes, 1 actionLogo, 2 actionDescColor, 3 notificationCount, 4 position and 6
   * actionDesc. actionName and the click listener have no bit because bind always pushes them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  private int colorRes_Int;
  private int actionLogo_Int;
  private int actionDescColor_Int;
  private int notificationCount_Int;
  private int position_Int;
  /**
   * Starts as data wrapping null. It is rebuilt in reset rather than cleared, so a reset model
   * never shares this instance with an earlier state.
   */
  private StringAttributeData actionName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData actionDesc_StringAttributeData = new StringAttributeData(null);
  /**
   * Null until a setter assigns it. unbind also clears it on the view, so a recycled view never
   * keeps the previous item's listener.
   */
  private View.OnClickListener actionClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with the controller so the later validateStateHasNotChangedSinceAdded calls can
    // detect changes made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyModelHolder_epoxyGeneratedModel,
      HomeActionView object, int position) {
    // Runs before either bind overload, so a model altered after addTo fails here before it
    // reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeActionView object) {
    super.bind(object);
    // Always pushed, even when no actionName setter was called. In that case the view gets
    // whatever the empty StringAttributeData resolves to.
    object.setActionName(actionName_StringAttributeData.toString(object.getContext()));
    // Example: if actionLogo(...) was never called, bit 1 is clear, actionLogo_Int is 0, and the
    // view's no-argument setter applies its own default instead of receiving 0.
    if(assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setActionLogo(actionLogo_Int);
    } else {
      object.setActionLogo();
    }
    if(assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setActionDescColor(actionDescColor_Int);
    } else {
      object.setActionDescColor();
    }
    if(assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setActionDesc(actionDesc_StringAttributeData.toString(object.getContext()));
    } else {
      object.setActionDesc();
    }
    // Passed even when null, which removes any listener already on the view.
    object.setActionClickListener(actionClickListener_OnClickListener);
    if(assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.colorRes(colorRes_Int);
    } else {
      object.colorRes();
    }
    if(assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setNotificationCount(notificationCount_Int);
    } else {
      object.setNotificationCount();
    }
    if(assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPosition(position_Int);
    } else {
      object.setPosition();
    }
  }

  @Override
  public void bind(HomeActionView object, EpoxyModel previousModel) {
    // When the previous model is another type, nothing can be compared, so the full bind runs.
    if (!(previousModel instanceof HomeActionViewModel_)) {
      bind(object);
      return;
    }
    HomeActionViewModel_ that = (HomeActionViewModel_) previousModel;
    super.bind(object);
    if ((actionName_StringAttributeData != null ? !actionName_StringAttributeData.equals(that.actionName_StringAttributeData) : that.actionName_StringAttributeData != null)) {
      object.setActionName(actionName_StringAttributeData.toString(object.getContext()));
    }
    // There are four cases. If the attribute is set now and differs from before, it is pushed. If
    // it is set now and unchanged, it is skipped. If it is unset now but was set before, the view
    // is reset to its default. If it is unset both times, nothing is called because the view
    // already holds its default.
    if(assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (actionLogo_Int != that.actionLogo_Int) {
        object.setActionLogo(actionLogo_Int);
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setActionLogo();
    }
    if(assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (actionDescColor_Int != that.actionDescColor_Int) {
        object.setActionDescColor(actionDescColor_Int);
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setActionDescColor();
    }
    // If the previous model never set actionDesc, the view shows its default, so the new text is
    // pushed even when the two StringAttributeData values compare equal.
    if(assignedAttributes_epoxyGeneratedModel.get(6)) {
      if(that.assignedAttributes_epoxyGeneratedModel.get(6)) {
        if ((actionDesc_StringAttributeData != null ? !actionDesc_StringAttributeData.equals(that.actionDesc_StringAttributeData) : that.actionDesc_StringAttributeData != null)) {
          object.setActionDesc(actionDesc_StringAttributeData.toString(object.getContext()));
        }
      } else {
          object.setActionDesc(actionDesc_StringAttributeData.toString(object.getContext()));
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setActionDesc();
    }
    // Listeners are compared only by whether they are null, matching how equals and hashCode treat
    // them.
    if (((actionClickListener_OnClickListener == null) != (that.actionClickListener_OnClickListener == null))) {
      object.setActionClickListener(actionClickListener_OnClickListener);
    }
    if(assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (colorRes_Int != that.colorRes_Int) {
        object.colorRes(colorRes_Int);
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.colorRes();
    }
    if(assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (notificationCount_Int != that.notificationCount_Int) {
        object.setNotificationCount(notificationCount_Int);
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setNotificationCount();
    }
    if(assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (position_Int != that.position_Int) {
        object.setPosition(position_Int);
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPosition();
    }
  }

  @Override
  public void handlePostBind(HomeActionView object, int position) {
    // The user's bound listener runs after bind has applied every attribute, and before the
    // post-bind state check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches changes made inside bind or inside the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public HomeActionViewModel_ onBind(
      OnModelBoundListener<HomeActionViewModel_, HomeActionView> listener) {
    // onMutation runs before the field changes, so a model that is no longer allowed to change is
    // reported before its state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeActionView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The listener is cleared after the unbound callback has run.
    object.setActionClickListener((View.OnClickListener) null);
  }

  public HomeActionViewModel_ onUnbind(
      OnModelUnboundListener<HomeActionViewModel_, HomeActionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeActionView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user's listener is told first, then the superclass handling runs.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public HomeActionViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeActionViewModel_, HomeActionView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeActionView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public HomeActionViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeActionViewModel_, HomeActionView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public HomeActionViewModel_ colorRes(int colorRes) {
    // The bit is set even for 0. colorRes(0) therefore makes bind pass 0 to the view rather than
    // calling its no-argument default.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.colorRes_Int = colorRes;
    return this;
  }

  /**
   * Returns 0 both when never set and when set to 0. Only the bitset tells these cases apart.
   */
  public int colorRes() {
    return colorRes_Int;
  }

  public HomeActionViewModel_ actionLogo(int actionLogo) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.actionLogo_Int = actionLogo;
    return this;
  }

  public int actionLogo() {
    return actionLogo_Int;
  }

  public HomeActionViewModel_ actionDescColor(int actionDescColor) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.actionDescColor_Int = actionDescColor;
    return this;
  }

  public int actionDescColor() {
    return actionDescColor_Int;
  }

  public HomeActionViewModel_ notificationCount(int notificationCount) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.notificationCount_Int = notificationCount;
    return this;
  }

  public int notificationCount() {
    return notificationCount_Int;
  }

  public HomeActionViewModel_ position(int position) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.position_Int = position;
    return this;
  }

  public int position() {
    return position_Int;
  }

  /**
   * Resolves a resource-backed value against the given context, so the result depends on that
   * context's resources.
   */
  public CharSequence getActionName(Context context) {
    return actionName_StringAttributeData.toString(context);
  }

  /**
   * The actionName setters never touch the bitset, because bind pushes actionName unconditionally.
   */
  public HomeActionViewModel_ actionName(CharSequence actionName) {
    onMutation();
    this.actionName_StringAttributeData.setValue(actionName);
    return this;
  }

  public HomeActionViewModel_ actionName(int stringRes) {
    onMutation();
    this.actionName_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Stores the resource id and its format arguments. Formatting happens only when the text is
   * resolved with a Context.
   */
  public HomeActionViewModel_ actionName(int stringRes, Object... formatArgs) {
    onMutation();
    this.actionName_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Stores a plural resource and quantity. The plural form is chosen only when the text is
   * resolved with a Context.
   */
  public HomeActionViewModel_ actionNameQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.actionName_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getActionDesc(Context context) {
    return actionDesc_StringAttributeData.toString(context);
  }

  public HomeActionViewModel_ actionDesc(CharSequence actionDesc) {
    onMutation();
    // Every actionDesc overload sets bit 6 after onMutation and before storing the value. This is
    // what tells bind to push the text rather than call the view's default.
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.actionDesc_StringAttributeData.setValue(actionDesc);
    return this;
  }

  public HomeActionViewModel_ actionDesc(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.actionDesc_StringAttributeData.setValue(stringRes);
    return this;
  }

  public HomeActionViewModel_ actionDesc(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.actionDesc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public HomeActionViewModel_ actionDescQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.actionDesc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public HomeActionViewModel_ actionClickListener(
      OnModelClickListener<HomeActionViewModel_, HomeActionView> actionClickListener) {
    onMutation();
    // Passing null clears the listener. Otherwise the model listener is wrapped into a plain
    // View.OnClickListener, the type the view accepts.
    if (actionClickListener == null) {
      this.actionClickListener_OnClickListener = null;
    } else {
      this.actionClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(actionClickListener);
    }
    return this;
  }

  /**
   * A plain View.OnClickListener is stored directly, with no wrapping.
   */
  public HomeActionViewModel_ actionClickListener(View.OnClickListener actionClickListener) {
    onMutation();
    this.actionClickListener_OnClickListener = actionClickListener;
    return this;
  }

  public View.OnClickListener actionClickListener() {
    return actionClickListener_OnClickListener;
  }

  /**
   * This override and the ones below delegate to EpoxyModel and return this as
   * HomeActionViewModel_, so chained calls keep the concrete type.
   */
  @Override
  public HomeActionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeActionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeActionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeActionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeActionViewModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public HomeActionViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Replaces the layout returned by getDefaultLayout for this instance.
   */
  @Override
  public HomeActionViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeActionViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeActionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeActionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeActionViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeActionViewModel_ reset() {
    // Puts every field back to its initial value before the superclass resets its own state. This
    // includes the bitset, so bind falls back to the view defaults again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    colorRes_Int = 0;
    actionLogo_Int = 0;
    actionDescColor_Int = 0;
    notificationCount_Int = 0;
    position_Int = 0;
    actionName_StringAttributeData = new StringAttributeData(null);
    actionDesc_StringAttributeData = new StringAttributeData(null);
    actionClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeActionViewModel_)) return false;
    if (!super.equals(o)) return false;
    HomeActionViewModel_ that = (HomeActionViewModel_) o;
    // The four lifecycle listeners count only by presence. Two models with different non-null
    // listeners still compare equal.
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
    // Raw int fields are compared even when their bit is clear. An unset field is 0, so an unset
    // attribute equals one explicitly set to 0.
    if (colorRes_Int != that.colorRes_Int) {
      return false;
    }
    if (actionLogo_Int != that.actionLogo_Int) {
      return false;
    }
    if (actionDescColor_Int != that.actionDescColor_Int) {
      return false;
    }
    if (notificationCount_Int != that.notificationCount_Int) {
      return false;
    }
    if (position_Int != that.position_Int) {
      return false;
    }
    if ((actionName_StringAttributeData != null ? !actionName_StringAttributeData.equals(that.actionName_StringAttributeData) : that.actionName_StringAttributeData != null)) {
      return false;
    }
    if ((actionDesc_StringAttributeData != null ? !actionDesc_StringAttributeData.equals(that.actionDesc_StringAttributeData) : that.actionDesc_StringAttributeData != null)) {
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
    // Follows the same rules as equals. Listeners add 1 or 0 and ints add their value. Example:
    // with only colorRes set to 5, that step adds 5 and the later steps multiply it by 31 again.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + colorRes_Int;
    result = 31 * result + actionLogo_Int;
    result = 31 * result + actionDescColor_Int;
    result = 31 * result + notificationCount_Int;
    result = 31 * result + position_Int;
    result = 31 * result + (actionName_StringAttributeData != null ? actionName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (actionDesc_StringAttributeData != null ? actionDesc_StringAttributeData.hashCode() : 0);
    result = 31 * result + (actionClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bitset and the four lifecycle listeners are left out of this text.
    return "HomeActionViewModel_{"
        + "colorRes_Int=" + colorRes_Int
        + ", actionLogo_Int=" + actionLogo_Int
        + ", actionDescColor_Int=" + actionDescColor_Int
        + ", notificationCount_Int=" + notificationCount_Int
        + ", position_Int=" + position_Int
        + ", actionName_StringAttributeData=" + actionName_StringAttributeData
        + ", actionDesc_StringAttributeData=" + actionDesc_StringAttributeData
        + ", actionClickListener_OnClickListener=" + actionClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) sets another resource.
    return R.layout.view_home_action;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row. With a total span count of 3, this returns 3, so the item covers
    // every column.
    return totalSpanCount;
  }
}
