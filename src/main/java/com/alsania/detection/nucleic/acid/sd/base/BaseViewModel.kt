/*
 * Mavericks view model base with a helper that runs a suspend request returning ResponseModel. The
 * helper pushes Loading, then Success or Fail, into state through the caller's reducer.
 */
package com.alsania.detection.nucleic.acid.sd.base

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.alsania.detection.nucleic.acid.sd.model.ResponseError
import com.alsania.detection.nucleic.acid.sd.model.ResponseModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel<S : MavericksState>(initialState: S) : MavericksViewModel<S>(initialState) {

    /**
     * 自定义执行请求,接收者为请求内容
     * @param dispatcher 执行协程的调度器,若为null,则在当前协程上下文中执行
     * @param retainValue retainValue 缓存的值
     * @param reducer 请求完成的reducer
     *
     * @return Job 执行reducer的协程的job
     */
    protected fun <T> (suspend () -> ResponseModel<T>).executeCustom(
        dispatcher: CoroutineDispatcher? = Dispatchers.IO,
        retainValue: KProperty1<S, Async<T>>? = null,
        reducer: S.(Async<T>) -> S
    ): Job {
        // Loading is set before the request starts and carries the current value of retainValue,
        // if one is given, so the screen can keep showing old data.
        setState { reducer(Loading(retainValue?.invoke(this)?.invoke())) }
        // A null dispatcher means EmptyCoroutineContext, so the work runs in viewModelScope's own
        // context.
        return viewModelScope.launch(dispatcher ?: EmptyCoroutineContext) {
            try {
                val model = this@executeCustom.invoke()
                // Success needs both the flag and code 200; for example, success true with code
                // 500 gives Fail(ResponseError(500, message)).
                if (model.success && model.code == 200) {
                    // The result is cast to T without a check.
                    @Suppress("UNCHECKED_CAST")
                    setState { reducer(Success(model.result as T)) }
                } else {
                    setState { reducer(Fail(ResponseError(model.code, model.message), retainValue?.invoke(this)?.invoke())) }
                }
            } catch (e: CancellationException) {
                // Cancellation is also written to state as Fail with the retained value.
                setState { reducer(Fail(e, retainValue?.invoke(this)?.invoke())) }
            } catch (e: Exception) {
                setState { reducer(Fail(e, retainValue?.invoke(this)?.invoke())) }
            }
        }
    }

    /** The same request, handed in as the named argument `request`. */
    protected fun <T> executeCustom(request: suspend () -> ResponseModel<T>, reducer: S.(Async<T>) -> S): Job =
        request.executeCustom(reducer = reducer)
}
