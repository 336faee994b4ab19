package app.action

import app.detail.state.SettingNetworkConfig

/**
 * An ObjectRef holding a SettingNetworkConfig that is set only at construction.
 */
class CategoryAction(val component: SettingNetworkConfig) : ObjectRef()
