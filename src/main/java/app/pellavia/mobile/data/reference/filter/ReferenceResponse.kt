/*
 * Holds the list of id and name entries in a reference response.
 */
package app.pellavia.mobile.data.reference.filter

import app.pellavia.mobile.data.common.IDNameResponse

data class ReferenceResponse(val result: List<IDNameResponse>)
