package settings.model

/**
 * The DNS-over-HTTPS resolver the user picked; None keeps the system resolver.
 */
enum class DnsMode {
    None
}
