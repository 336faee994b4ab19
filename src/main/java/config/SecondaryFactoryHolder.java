/*
 * Holds one PlaylistDataResponse built from its DEFAULT when the class is first initialized.
 */
package config;

import workers.PlaylistDataResponse;

public abstract class SecondaryFactoryHolder {
    public static final PlaylistDataResponse instance = new PlaylistDataResponse(PlaylistDataResponse.DEFAULT);
}
