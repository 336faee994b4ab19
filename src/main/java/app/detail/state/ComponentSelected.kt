/*
 * Wraps a DetailsInfoComponent so that DetailsRoot can host it as one of its children.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsRoot

import details.DetailsInfoComponent

class ComponentSelected(val component: DetailsInfoComponent) : DetailsRoot.Child()
