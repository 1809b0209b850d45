package com.alsania.detection.nucleic.acid.sd.ui.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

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
 * Generated file. Do not edit directly.
 */
public class ExportRecordItemViewModel_ extends EpoxyModel<ExportRecordItemView>
    implements GeneratedModel<ExportRecordItemView>, ExportRecordItemViewModelBuilder {
  private OnModelBoundListener<ExportRecordItemViewModel_, ExportRecordItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ExportRecordItemViewModel_, ExportRecordItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ExportRecordItemViewModel_, ExportRecordItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ExportRecordItemViewModel_, ExportRecordItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private StringAttributeData fileName_StringAttributeData = new StringAttributeData(null);

  @Nullable
  private View.OnClickListener deleteClickListener_OnClickListener = null;

  @Nullable
  private View.OnClickListener shareClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controllerToAddTo) {
    super.addTo(controllerToAddTo);
    addWithDebugValidation(controllerToAddTo);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_export_record_item;
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void handlePreBind(EpoxyViewHolder holder, ExportRecordItemView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ExportRecordItemView view) {
    super.bind(view);
    view.setShareClickListener(shareClickListener_OnClickListener);
    view.setFileName(fileName_StringAttributeData.toString(view.getContext()));
    view.setDeleteClickListener(deleteClickListener_OnClickListener);
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void bind(ExportRecordItemView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof ExportRecordItemViewModel_)) {
      bind(view);
      return;
    }
    ExportRecordItemViewModel_ that = (ExportRecordItemViewModel_) previousModel;
    super.bind(view);
    if ((this.shareClickListener_OnClickListener == null) != (that.shareClickListener_OnClickListener == null)) {
      view.setShareClickListener(shareClickListener_OnClickListener);
    }
    if (fileName_StringAttributeData != null ? !fileName_StringAttributeData.equals(that.fileName_StringAttributeData) : that.fileName_StringAttributeData != null) {
      view.setFileName(fileName_StringAttributeData.toString(view.getContext()));
    }
    if ((this.deleteClickListener_OnClickListener == null) != (that.deleteClickListener_OnClickListener == null)) {
      view.setDeleteClickListener(deleteClickListener_OnClickListener);
    }
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void handlePostBind(ExportRecordItemView view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ExportRecordItemViewModel_ onBind(
      OnModelBoundListener<ExportRecordItemViewModel_, ExportRecordItemView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public void unbind(ExportRecordItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setDeleteClickListener(null);
    view.setShareClickListener(null);
  }

  @Override
  public ExportRecordItemViewModel_ onUnbind(
      OnModelUnboundListener<ExportRecordItemViewModel_, ExportRecordItemView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ExportRecordItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ExportRecordItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExportRecordItemViewModel_, ExportRecordItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, ExportRecordItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, view);
  }

  @Override
  public ExportRecordItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExportRecordItemViewModel_, ExportRecordItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ fileName(@Nullable CharSequence value) {
    onMutation();
    fileName_StringAttributeData.setValue(value);
    return this;
  }

  public CharSequence getFileName(Context context) {
    return fileName_StringAttributeData.toString(context);
  }

  @Override
  public ExportRecordItemViewModel_ fileName(@StringRes int stringRes) {
    onMutation();
    fileName_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ fileName(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    fileName_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ fileNameQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    fileName_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ deleteClickListener(
      @Nullable OnModelClickListener<ExportRecordItemViewModel_, ExportRecordItemView> listener) {
    onMutation();
    if (listener == null) {
      this.deleteClickListener_OnClickListener = null;
    } else {
      this.deleteClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ deleteClickListener(
      @Nullable View.OnClickListener deleteClickListener) {
    onMutation();
    this.deleteClickListener_OnClickListener = deleteClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener deleteClickListener() {
    return  deleteClickListener_OnClickListener;
  }

  @Override
  public ExportRecordItemViewModel_ shareClickListener(
      @Nullable OnModelClickListener<ExportRecordItemViewModel_, ExportRecordItemView> listener) {
    onMutation();
    if (listener == null) {
      this.shareClickListener_OnClickListener = null;
    } else {
      this.shareClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ shareClickListener(
      @Nullable View.OnClickListener shareClickListener) {
    onMutation();
    this.shareClickListener_OnClickListener = shareClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener shareClickListener() {
    return  shareClickListener_OnClickListener;
  }

  @Override
  public ExportRecordItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExportRecordItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public ExportRecordItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    fileName_StringAttributeData = new StringAttributeData(null);
    deleteClickListener_OnClickListener = null;
    shareClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ExportRecordItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    ExportRecordItemViewModel_ that = (ExportRecordItemViewModel_) o;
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
    if (fileName_StringAttributeData != null ? !fileName_StringAttributeData.equals(that.fileName_StringAttributeData) : that.fileName_StringAttributeData != null) {
      return false;
    }
    if ((deleteClickListener_OnClickListener == null) != (that.deleteClickListener_OnClickListener == null)) {
      return false;
    }
    if ((shareClickListener_OnClickListener == null) != (that.shareClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (fileName_StringAttributeData != null ? fileName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (deleteClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (shareClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExportRecordItemViewModel_{"
        + "fileName_StringAttributeData=" + fileName_StringAttributeData
        + ", deleteClickListener_OnClickListener=" + deleteClickListener_OnClickListener
        + ", shareClickListener_OnClickListener=" + shareClickListener_OnClickListener
        + "}" + super.toString();
  }
}
