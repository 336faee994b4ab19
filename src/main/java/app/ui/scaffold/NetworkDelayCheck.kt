/*
 * Waits 10, 30 or 60 seconds, chosen at random, then sets mismatchState to true when
 * SignatureChecker.hasExpectedSignature(context) returns false.
 */
package app.ui.scaffold

import android.content.Context
import androidx.compose.runtime.MutableState
import app.runtime.SignatureChecker
import kotlinx.coroutines.delay
import kotlin.random.Random

class NetworkDelayCheck(
    private val context: Context,
    private val mismatchState: MutableState<Boolean>
) {

    suspend fun check() {
        val delayCandidates = listOf(10_000L, 30_000L, 60_000L)
        delay(delayCandidates.random(Random.Default))
        val hasExpected = SignatureChecker.hasExpectedSignature(context)
        mismatchState.value = !hasExpected
    }
}
