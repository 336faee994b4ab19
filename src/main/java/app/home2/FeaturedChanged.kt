/*
 * Action carrying a featured list from ContentWatcher to FeaturedSelectHandler.
 */
package app.home2

class FeaturedChanged(val featured: List<Any>) : HomeStoreAction()
