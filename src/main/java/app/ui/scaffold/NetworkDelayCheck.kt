package app.ui.scaffold

import android.content.Context
import app.runtime.SignatureChecker
import app.util.ComposeHelpers
import kotlinx.coroutines.delay
import t0.o1_2
import kotlin.random.Random

class NetworkDelayCheck(
    private val context: Context,
    private val mismatchState: o1_2<Boolean>
) {

    /**
     * Waits 10, 30 or 60 seconds, picked at random, then sets mismatchState true when the expected
     * signature is absent.
     */
    suspend fun check() {
        val delayCandidates = listOf(10_000L, 30_000L, 60_000L)
        delay(delayCandidates.random(Random.Default))
        val expected = SignatureChecker.expectedSignature
        val hasExpected = SignatureChecker.hasExpectedSignature(context)
        ComposeHelpers.setFlag(mismatchState, !hasExpected)
    }
}
