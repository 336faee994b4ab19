package app.search6

import app.pellavia.util.AppUtils

// The filter screen to display next.
class ScreenLoaded(val screen: AppUtils) : FilterIntent()
