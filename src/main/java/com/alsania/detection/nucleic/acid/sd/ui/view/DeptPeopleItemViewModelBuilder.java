/*
 * Declares the chainable setters that configure a row model with userName, userCardNum, userLogo
 * and an action click listener. It also has the shared id, layout, bind, visibility and span-size
 * options, and each setter returns the builder so calls can be chained. Each text field can be set
 * from a CharSequence, from a string resource, from a string resource with format arguments, or
 * from a plural resource chosen by quantity.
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

/**
 * Builder interface for {@link DeptPeopleItemViewModel_}.
 */
@EpoxyBuildScope
public interface DeptPeopleItemViewModelBuilder {

  DeptPeopleItemViewModelBuilder id(long id);

  DeptPeopleItemViewModelBuilder id(long id1, long id2);

  DeptPeopleItemViewModelBuilder id(CharSequence id);

  DeptPeopleItemViewModelBuilder id(CharSequence id1, long id2);

  DeptPeopleItemViewModelBuilder id(CharSequence id1, CharSequence... idN);

  DeptPeopleItemViewModelBuilder id(Number... ids);

  DeptPeopleItemViewModelBuilder layout(int layoutRes);

  DeptPeopleItemViewModelBuilder onBind(OnModelBoundListener<DeptPeopleItemViewModel_, DeptPeopleItemView> listener);

  DeptPeopleItemViewModelBuilder onUnbind(OnModelUnboundListener<DeptPeopleItemViewModel_, DeptPeopleItemView> listener);

  DeptPeopleItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeptPeopleItemViewModel_, DeptPeopleItemView> listener);

  DeptPeopleItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeptPeopleItemViewModel_, DeptPeopleItemView> listener);

  DeptPeopleItemViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The int here is a string resource id, not display text; to show a literal card number, pass it
   * through the CharSequence form.
   */
  DeptPeopleItemViewModelBuilder userCardNum(int stringRes);

  DeptPeopleItemViewModelBuilder userCardNum(int stringRes,
      Object... formatArgs);

  DeptPeopleItemViewModelBuilder userCardNum(CharSequence userCardNum);

  /**
   * The plural form is chosen for quantity from pluralRes, and formatArgs are then filled into it.
   */
  DeptPeopleItemViewModelBuilder userCardNumQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * The only form takes an int, with no CharSequence or resource variants like the text fields
   * have.
   */
  DeptPeopleItemViewModelBuilder userLogo(int userLogo);

  DeptPeopleItemViewModelBuilder userName(int stringRes);

  DeptPeopleItemViewModelBuilder userName(int stringRes, Object... formatArgs);

  DeptPeopleItemViewModelBuilder userName(CharSequence userName);

  /**
   * For example, quantity 1 and quantity 5 can pick different plural strings from the same
   * pluralRes.
   */
  DeptPeopleItemViewModelBuilder userNameQuantityRes(int pluralRes, int quantity, Object... formatArgs);

  /**
   * This form passes the model and its view to the listener on a click, while the form below it
   * takes a plain View.OnClickListener.
   */
  DeptPeopleItemViewModelBuilder actionClickListener(OnModelClickListener<DeptPeopleItemViewModel_, DeptPeopleItemView> actionClickListener);

  DeptPeopleItemViewModelBuilder actionClickListener(android.view.View.OnClickListener actionClickListener);

}
