/*
 * Triggers a feed refresh and suspends until refresh returns.
 */
package app.home2

import app.feed.FeedRefresher

class WatchedContentLoader(val loader: FeedRefresher) {

    suspend operator fun invoke() {
        loader.refresh()
    }
}
