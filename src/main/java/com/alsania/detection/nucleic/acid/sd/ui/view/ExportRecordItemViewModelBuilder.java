/*
 * Declares the chained setter surface for an export-record row model. It covers id, layout and
 * span settings, a file name given as text or as a string or plural resource, delete and share
 * click handlers, and bind, unbind and visibility callbacks. Each method returns the builder so
 * calls can be strung together.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ExportRecordItemViewModelBuilder {
  ExportRecordItemViewModelBuilder id(long id);

  ExportRecordItemViewModelBuilder id(long id1, long id2);

  ExportRecordItemViewModelBuilder id(CharSequence key);

  ExportRecordItemViewModelBuilder id(CharSequence key, long secondaryKey);

  /**
   * Forms one id from the first key combined with any further keys.
   */
  ExportRecordItemViewModelBuilder id(CharSequence key1, CharSequence... key2);

  ExportRecordItemViewModelBuilder id(Number... ids);

  ExportRecordItemViewModelBuilder layout(int layoutRes);

  ExportRecordItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The resource forms resolve the file name later against a Context, with format args for
   * placeholders.
   */
  ExportRecordItemViewModelBuilder fileName(int fileNameStringRes);

  ExportRecordItemViewModelBuilder fileName(int fileNameStringRes, Object... formatArgs);

  ExportRecordItemViewModelBuilder fileName(CharSequence fileName);

  /**
   * quantity chooses the plural form and formatArgs fill it.
   */
  ExportRecordItemViewModelBuilder fileNameQuantityRes(int fileNameStringRes,
      int quantity, Object... formatArgs);

  ExportRecordItemViewModelBuilder deleteClickListener(
      View.OnClickListener deleteClickListener);

  /**
   * The model-typed form gets the model and its view with each click, while the View form gets
   * only the clicked view.
   */
  ExportRecordItemViewModelBuilder deleteClickListener(
      OnModelClickListener<ExportRecordItemViewModel_, ExportRecordItemView> deleteClickListener);

  ExportRecordItemViewModelBuilder shareClickListener(
      View.OnClickListener shareClickListener);

  ExportRecordItemViewModelBuilder shareClickListener(
      OnModelClickListener<ExportRecordItemViewModel_, ExportRecordItemView> shareClickListener);

  /**
   * Bind, unbind and visibility callbacks receive the model and its view.
   */
  ExportRecordItemViewModelBuilder onBind(
      OnModelBoundListener<ExportRecordItemViewModel_, ExportRecordItemView> listener);

  ExportRecordItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ExportRecordItemViewModel_, ExportRecordItemView> listener);

  ExportRecordItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExportRecordItemViewModel_, ExportRecordItemView> listener);

  ExportRecordItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExportRecordItemViewModel_, ExportRecordItemView> listener);
}
