package catalog

/**
 * This is a plain class, so two instances with the same contentId are never equal.
 */
class ContentId(val contentId: String) : ContentPreviewLambda()
