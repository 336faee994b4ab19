package app.search6

import filter.FilterItem

// Loaded items for a filter field.
class ItemsLoaded(val items: List<FilterItem>) : FilterIntent()
