/*
 * Declares the chainable builder for the temporary-sample list row model, where every method
 * returns the builder so calls can be strung together. It covers the Epoxy id overloads, layout
 * and span settings, the SampleInfoTemp record shown in the row, two callbacks that take a String,
 * and the bind, unbind and visibility listeners typed to SampleTempItemViewModel_ and
 * SampleTempItemView.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy's build-scope marker restricts an enclosing builder's methods from being called implicitly
 * inside a nested Kotlin builder block.
 */
@EpoxyBuildScope
public interface SampleTempItemViewModelBuilder {

    SampleTempItemViewModelBuilder id(long id);

    SampleTempItemViewModelBuilder id(long id, long id1);

    SampleTempItemViewModelBuilder id(CharSequence id);

    SampleTempItemViewModelBuilder id(CharSequence id, long id1);

    SampleTempItemViewModelBuilder id(CharSequence id, CharSequence... idString);

    SampleTempItemViewModelBuilder id(Number... ids);

    SampleTempItemViewModelBuilder layout(int layoutRes);

    SampleTempItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SampleTempItemViewModelBuilder sampleInfoTemp(SampleInfoTemp sampleInfoTemp);

    /**
     * Both callbacks are Kotlin function types that take a String and return Unit, so Kotlin
     * lambdas can be passed directly.
     */
    SampleTempItemViewModelBuilder deleteClickListener(
            Function1<? super String, Unit> deleteClickListener);

    SampleTempItemViewModelBuilder clickListener(
            Function1<? super String, Unit> clickListener);

    SampleTempItemViewModelBuilder onBind(OnModelBoundListener<SampleTempItemViewModel_, SampleTempItemView> onModelBoundListener);

    SampleTempItemViewModelBuilder onUnbind(OnModelUnboundListener<SampleTempItemViewModel_, SampleTempItemView> onModelUnboundListener);

    SampleTempItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SampleTempItemViewModel_, SampleTempItemView> onModelVisibilityStateChangedListener);

    SampleTempItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SampleTempItemViewModel_, SampleTempItemView> onModelVisibilityChangedListener);

}
