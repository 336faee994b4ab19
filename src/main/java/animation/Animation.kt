package animation

/** The ways [ViewAnimationUtils.animateVisibility] can show and hide a view. */
enum class Animation { ZOOM, PULSE, SLIDE, FLUSH_SLIDE, FADE }
