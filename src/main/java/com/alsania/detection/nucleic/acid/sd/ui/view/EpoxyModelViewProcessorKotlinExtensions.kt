/*
 * Kotlin DSL for adding Epoxy models inside a ModelCollector block such as buildModels. Each
 * function makes a fresh generated model and runs the caller's lambda on it through the model's
 * builder interface to set its props and callbacks. It then adds the model to the collector, so
 * the model is fully set before the collector receives it. Models are added in the order the
 * functions are called.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import com.airbnb.epoxy.ModelCollector

// @formatter:off
@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.commonEmptyView(modelInitializer: CommonEmptyViewModelBuilder.() -> Unit) = add(
    CommonEmptyViewModel_().apply(modelInitializer)
)

/**
 * For example, deptPeopleItemView { userName(name); userCardNum(num) } builds a
 * DeptPeopleItemViewModel_, calls both setters on it, then adds it.
 */
@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.deptPeopleItemView(modelInitializer: DeptPeopleItemViewModelBuilder.() -> Unit) = add(
    DeptPeopleItemViewModel_().apply(modelInitializer)
)

/**
 * The function is inline, so the lambda body is copied into the caller and no function object is
 * made for each row.
 */
@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.exportRecordItemView(modelInitializer: ExportRecordItemViewModelBuilder.() ->
    Unit) = add(
    ExportRecordItemViewModel_().apply(modelInitializer)
)

@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.homeActionHeaderView(modelInitializer: HomeActionHeaderViewModelBuilder.() ->
    Unit) = add(
    HomeActionHeaderViewModel_().apply(modelInitializer)
)

@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.homeActionView(modelInitializer: HomeActionViewModelBuilder.() -> Unit) = add(
    HomeActionViewModel_().apply(modelInitializer)
)

@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.sampleInfoItemView(modelInitializer: SampleInfoItemViewModelBuilder.() -> Unit) =
    add(
    SampleInfoItemViewModel_().apply(modelInitializer)
)

@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.samplePackageItemView(modelInitializer: SamplePackageItemViewModelBuilder.() ->
    Unit) = add(
    SamplePackageItemViewModel_().apply(modelInitializer)
)

/**
 * Each call builds a new model instance, so calling this again in a later build pass yields a new
 * model rather than an update of the old one.
 */
@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.samplePeopleItemView(modelInitializer: SamplePeopleItemViewModelBuilder.() ->
    Unit) = add(
    SamplePeopleItemViewModel_().apply(modelInitializer)
)

@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.sampleRecordItemView(modelInitializer: SampleRecordItemViewModelBuilder.() ->
    Unit) = add(
    SampleRecordItemViewModel_().apply(modelInitializer)
)

@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.sampleRecordPeopleItemView(modelInitializer: SampleRecordPeopleItemViewModelBuilder.()
    -> Unit) = add(
    SampleRecordPeopleItemViewModel_().apply(modelInitializer)
)

@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.sampleTempItemView(modelInitializer: SampleTempItemViewModelBuilder.() -> Unit) =
    add(
    SampleTempItemViewModel_().apply(modelInitializer)
)

/**
 * The lambda runs before add, so an exception inside it leaves that model out of the collector.
 */
@Suppress("DEPRECATION", "MissingJvmstatic", "NewApi")
public inline fun ModelCollector.toSamplePeopleItemView(modelInitializer: ToSamplePeopleItemViewModelBuilder.() ->
    Unit) = add(
    ToSamplePeopleItemViewModel_().apply(modelInitializer)
)
// @formatter:on
