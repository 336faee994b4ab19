/*
 * Intent to filter results by a category, handled by FilterHistoryLauncher.
 */
package app.search4

import app.search.model.SearchCategory

public class CategorySelected(val category: SearchCategory):ContentDetail()
