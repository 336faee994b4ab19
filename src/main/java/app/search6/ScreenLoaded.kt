package app.search6

import app.filter.model.FilterMode

// The filter screen to display next.
class ScreenLoaded(val screen: FilterMode) : FilterIntent()
