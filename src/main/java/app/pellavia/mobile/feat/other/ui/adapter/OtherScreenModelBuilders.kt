/*
 * Inline extension functions on Epoxy's ModelCollector, one per row model, called from a
 * controller's build code. Each creates a fresh generated model, runs the caller's block on it and
 * adds it, so the id and every attribute must be set inside the block; anything the block leaves
 * unset keeps the model's default.
 */
package app.pellavia.mobile.feat.other.ui.adapter

import app.pellavia.mobile.epoxy.AboutUsContactsEpoxyModelBuilder
import app.pellavia.mobile.epoxy.AboutUsContactsEpoxyModel_
import app.pellavia.mobile.epoxy.AboutUsHeaderEpoxyModelBuilder
import app.pellavia.mobile.epoxy.AboutUsHeaderEpoxyModel_
import app.pellavia.mobile.epoxy.EpoxySettingHeader_
import app.pellavia.mobile.epoxy.EpoxySettingSimpleItemBuilder
import app.pellavia.mobile.epoxy.EpoxySettingSimpleItem_
import app.pellavia.mobile.epoxy.EpoxyStateProgressBuilder
import app.pellavia.mobile.epoxy.EpoxyStateProgress_
import app.pellavia.mobile.epoxy.EpoxyUpdateModelBuilder
import app.pellavia.mobile.epoxy.EpoxyUpdateModel_
import com.airbnb.epoxy.ModelCollector

// Builders for the other, about and update screens' rows: each makes its model, lets the block set
// it up and adds it to the controller.

inline fun ModelCollector.epoxySettingHeader(modelInitializer: EpoxySettingHeader_.() -> Unit) {
    // This block gets the generated class itself, not a builder interface, so it sees the class's
    // full API.
    add(EpoxySettingHeader_().apply(modelInitializer))
}

inline fun ModelCollector.epoxySettingSimpleItem(modelInitializer: EpoxySettingSimpleItemBuilder.() -> Unit) {
    // apply returns the same model after the block has run, so add receives it already set up.
    add(EpoxySettingSimpleItem_().apply(modelInitializer))
}

inline fun ModelCollector.aboutUsHeaderEpoxyModel(modelInitializer: AboutUsHeaderEpoxyModelBuilder.() -> Unit) {
    add(AboutUsHeaderEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.aboutUsContactsEpoxyModel(modelInitializer: AboutUsContactsEpoxyModelBuilder.() -> Unit) {
    add(AboutUsContactsEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.epoxyUpdateModel(modelInitializer: EpoxyUpdateModelBuilder.() -> Unit) {
    add(EpoxyUpdateModel_().apply(modelInitializer))
}

inline fun ModelCollector.epoxyStateProgress(modelInitializer: EpoxyStateProgressBuilder.() -> Unit) {
    add(EpoxyStateProgress_().apply(modelInitializer))
}
