/*
 * Declares every entry the root navigation stack can hold as serializable objects, so that a saved
 * stack can be rebuilt from its serial names.
 */
package app.root.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The root stack's entries. Saved stacks are decoded by these serial names.
 */
@Serializable
sealed interface Config

@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Home")
data object HomeConfig : Config

@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Catalog")
data object CatalogConfig : Config

@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Account")
data object SettingsConfig : Config

@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Favorite")
data object FavoriteConfig : Config

@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.History")
data object HistoryConfig : Config

/**
 * A saved stack stores the serial name, not the Kotlin name. Renaming an object keeps old saved
 * stacks readable. Changing a serial name means stacks saved under the old name no longer match
 * any entry.
 */
@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Search")
data object BackCallback : Config

@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Library")
data object LibrarySerializer : Config
