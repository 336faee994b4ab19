package app.detail.state

import details.DetailsInfoComponent

/**
 * Compared by identity, so each instance is distinct even for one component.
 */
class ComponentSelected(val component: DetailsInfoComponent) : DetailEffect
