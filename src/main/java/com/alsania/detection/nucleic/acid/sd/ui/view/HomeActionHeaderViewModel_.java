/*
 * Describes one full-width header row in an Epoxy-driven list. Callers chain setters to record a
 * logo resource, a header name and optional lifecycle listeners, then add the model to an
 * EpoxyController. When the list binds a HomeActionHeaderView, the model pushes those values onto
 * the view: all at once, or only the ones that differ when a previous model of the same type is
 * given. A BitSet records whether the logo was set explicitly, so an unset logo falls back to the
 * view's no-argument default. equals and hashCode feed Epoxy's diffing, and the validation hooks
 * around add and bind detect changes made after the model was added.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.alsania.detection.nucleic.acid.sd.R;

import java.util.BitSet;

public class HomeActionHeaderViewModel_ extends EpoxyModel<HomeActionHeaderView> implements GeneratedModel<HomeActionHeaderView>, HomeActionHeaderViewModelBuilder {
  /**
   * Held listeners are compared only for presence in equals and hashCode, never for identity.
   */
  private OnModelBoundListener<HomeActionHeaderViewModel_, HomeActionHeaderView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HomeActionHeaderViewModel_, HomeActionHeaderView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HomeActionHeaderViewModel_, HomeActionHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HomeActionHeaderViewModel_, HomeActionHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by headerLogo(int) and cleared by reset; bind reads it to choose between the
   * stored logo and the view's default.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Zero is a legal stored value, but it is applied only when bit 0 is set, so an unset logo and a
   * logo of 0 bind differently.
   */
  private int headerLogo_Int;

  /**
   * Starts with a null text and holds either a plain CharSequence or a string, format or plural
   * resource, resolved only when a Context is supplied.
   */
  private StringAttributeData headerName_StringAttributeData = new StringAttributeData((CharSequence) null);

  @Override
  public void addTo(EpoxyController controller) {
    // Base registration runs first so the debug validation records the model's state as it was
    // when added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeActionHeaderView object,
      final int position) {
    // Compares against the state recorded at add time, so any setter called between adding and
    // binding is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeActionHeaderView object) {
    super.bind(object);
    // Example: headerLogo(0) sets bit 0 and leads to setHeaderLogo(0), while never calling
    // headerLogo leads to setHeaderLogo() instead.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setHeaderLogo(headerLogo_Int);
    } else  {
      object.setHeaderLogo();
    }
    // The name has no assigned bit, so it is set on every full bind, and it is resolved with the
    // view's own context.
    object.setHeaderName(headerName_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(HomeActionHeaderView object, EpoxyModel previousModel) {
    // A previous model of any other type can't be compared field by field, so it gets a full bind.
    if (!(previousModel instanceof HomeActionHeaderViewModel_)) {
      bind(object);
      return;
    }
    HomeActionHeaderViewModel_ that = (HomeActionHeaderViewModel_) previousModel;
    super.bind(object);
    // Example: a previous logo of 5 and a current logo of 5 make no call, while a current logo of
    // 7 calls setHeaderLogo(7).
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (headerLogo_Int != that.headerLogo_Int) {
        object.setHeaderLogo(headerLogo_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setHeaderLogo();
    }
    // Names are compared as StringAttributeData, so a matching held value leaves the view
    // untouched.
    if ((headerName_StringAttributeData != null ? !headerName_StringAttributeData.equals(that.headerName_StringAttributeData) : that.headerName_StringAttributeData != null)) {
      object.setHeaderName(headerName_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final HomeActionHeaderView object, int position) {
    // The listener runs after the view has its values, and the following check then catches
    // changes made during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeActionHeaderViewModel_ onBind(
      OnModelBoundListener<HomeActionHeaderViewModel_, HomeActionHeaderView> listener) {
    // Notifies the base class before the field changes, which lets Epoxy reject edits to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeActionHeaderView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HomeActionHeaderViewModel_ onUnbind(
      OnModelUnboundListener<HomeActionHeaderViewModel_, HomeActionHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeActionHeaderView object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeActionHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeActionHeaderViewModel_, HomeActionHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeActionHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeActionHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeActionHeaderViewModel_, HomeActionHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public int headerLogo() {
    // Returns the stored value even when no logo was set, in which case it is 0.
    return headerLogo_Int;
  }

  public CharSequence getHeaderName(Context context) {
    // Resource-based names need the given context to be turned into text.
    return headerName_StringAttributeData.toString(context);
  }

  @Override
  public HomeActionHeaderViewModel_ headerLogo(int headerLogo) {
    // Setting the bit makes bind pass this value rather than the default, even when it is 0.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.headerLogo_Int = headerLogo;
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ headerName(CharSequence headerName) {
    onMutation();
    // All three headerName overloads and headerNameQuantityRes write into the same holder, so the
    // last call wins.
    this.headerName_StringAttributeData.setValue(headerName);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ headerName(int stringRes) {
    onMutation();
    this.headerName_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ headerName(int stringRes, Object... formatArgs) {
    onMutation();
    this.headerName_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ headerNameQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.headerName_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ id(long id) {
    // The id, layout, show, hide and spanSizeOverride overrides only narrow the return type, so
    // chained calls keep this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeActionHeaderViewModel_ reset() {
    // Returns every field to its starting value, including the logo bit, so a reused model binds
    // the default logo again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    headerLogo_Int = 0;
    // A new holder is created rather than cleared, which drops any resource id or format arguments
    // set earlier.
    this.headerName_StringAttributeData = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeActionHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    HomeActionHeaderViewModel_ that = (HomeActionHeaderViewModel_) o;
    // Listeners count only by whether they are set, so swapping one listener for another does not
    // make two models unequal.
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
    if (headerLogo_Int != that.headerLogo_Int) {
      return false;
    }
    if ((headerName_StringAttributeData != null ? !headerName_StringAttributeData.equals(that.headerName_StringAttributeData) : that.headerName_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 0 or 1, matching equals, so equal models always produce equal
    // hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + headerLogo_Int;
    result = 31 * result + (headerName_StringAttributeData != null ? headerName_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeActionHeaderViewModel_{"
        + "headerLogo_Int=" + headerLogo_Int
        + ", headerName_StringAttributeData=" + headerName_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is given through layout(int).
    return R.layout.view_home_action_header;
  }

  // The header always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Example: in a grid with totalSpanCount 3, the header takes all 3 spans at every position.
    return totalSpanCount;
  }
}
