/*
 * Defers one of four actions to invoke, chosen by kind: 0 and 1 fetch Koin dependencies, while 2
 * and every other value clean a certificate chain with a CertificatePinner's cleaner. The three
 * untyped constructor values are cast differently in each branch, so a mismatched argument makes
 * invoke throw ClassCastException.
 */
package notification

import android.content.ComponentCallbacks
import app.home.HomeEvents
import http.Address
import http.CertificatePinner
import http.Handshake
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Resolves a dependency through Koin or cleans a certificate chain, depending on [kind].
 */
internal class ServiceLookupLambda(
    private val owner: Any?,
    private val qualifier: Any?,
    private val parameter: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> {
            val certs = qualifier as List<Certificate>
            val hostname = parameter as String
            // Without a cleaner, kind 2 returns the input chain unchanged, then casts every entry
            // to X509Certificate.
            val cleaned = (owner as CertificatePinner).certificateChainCleaner?.clean(certs, hostname) ?: certs
            cleaned.map { it as X509Certificate }
        }
        1 -> (owner as KoinComponent).getKoin().get<HomeEvents>(
            qualifier as Qualifier?,
            parameter as ParametersDefinition?,
        )
        0 -> {
            // Kind 0 resolves from the component's own scope, while kind 1 uses the global Koin
            // instance.
            val context = (owner as ComponentCallbacks).getKoinScope()
                .get<AppContextHolder>(
                    qualifier as Qualifier?,
                    parameter as ParametersDefinition?,
                )
            context
        }
        else -> {
            // This branch needs a cleaner; a null one throws NullPointerException here.
            val cleaner = (owner as CertificatePinner).certificateChainCleaner!!
            val certs = (qualifier as Handshake).peerCertificates()
            val hostname = (parameter as Address).url.host
            cleaner.clean(certs, hostname)
        }
    }
}
