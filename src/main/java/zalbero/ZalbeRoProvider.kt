/*
 * Holds the store factory and cast server that ZalbeRo, its executor and the server actions share.
 */
package zalbero

import app.cast.CastServer

class ZalbeRoProvider(val storeFactory: bk.d_2, val server: CastServer)
