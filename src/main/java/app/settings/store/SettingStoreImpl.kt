/*
 * Wraps a store built by the injected factory and forwards every Store member to it, so callers
 * get the setting store's own type.
 */
package app.settings.store

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store

class SettingStoreImpl(
  dependencies: SettingStoreDependencies,
) : Store<SettingIntent, SettingState, Nothing> {

  /**
   * SimpleBootstrapper sends one Unit action, which starts the executor's subscription to the
   * repository; the factory lambda builds a new executor from the same dependencies.
   */
  private val store = dependencies.storeFactory.create(
    name = "SettingStore",
    initialState = SettingState(),
    bootstrapper = SimpleBootstrapper(Unit),
    executorFactory = { SettingStoreExecutor(dependencies) },
    reducer = SettingReducer
  )

  override val state: SettingState
    get() = store.state

  override val isDisposed: Boolean
    get() = store.isDisposed

  override fun states(observer: Observer<SettingState>): Disposable {
    return store.states(observer)
  }

  override fun labels(observer: Observer<Nothing>): Disposable {
    return store.labels(observer)
  }

  override fun accept(intent: SettingIntent) {
    store.accept(intent)
  }

  override fun init() {
    store.init()
  }

  /**
   * Disposing the inner store cancels the executor's coroutines, which ends the settings
   * subscription.
   */
  override fun dispose() {
    store.dispose()
  }
}
