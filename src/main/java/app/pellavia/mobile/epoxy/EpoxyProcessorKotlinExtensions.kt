/*
 * Adds one DSL function per generated Epoxy model, so a ModelCollector such as an
 * EpoxyController's buildModels block can add rows with a lambda. Each function creates a new
 * generated model instance, named as the class plus a trailing underscore. It runs the caller's
 * block on that instance through the matching builder interface to set its attributes, then passes
 * it to add. Because the block runs before add, every attribute set inside it is already present
 * when the collector receives the model. @JvmName fixes each function's JVM method name to its
 * Kotlin name.
 */
package app.pellavia.mobile.epoxy

/**
 * Like every function here, this returns whatever add returns and creates a fresh model on each
 * call, so calling it twice adds two separate models.
 */
@JvmName("categoryHeader")
fun com.airbnb.epoxy.ModelCollector.categoryHeader(modelInitializer: app.pellavia.mobile.epoxy.CategoryHeaderModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.CategoryHeaderModel_().apply{modelInitializer()})

@JvmName("contentCard")
fun com.airbnb.epoxy.ModelCollector.contentCard(modelInitializer: app.pellavia.mobile.epoxy.ContentCardModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.ContentCardModel_().apply{modelInitializer()})

@JvmName("detailContinueWatchAction")
fun com.airbnb.epoxy.ModelCollector.detailContinueWatchAction(modelInitializer: app.pellavia.mobile.epoxy.DetailContinueWatchActionEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.DetailContinueWatchActionEpoxyModel_().apply{modelInitializer()})

@JvmName("detailExtraFields")
fun com.airbnb.epoxy.ModelCollector.detailExtraFields(modelInitializer: app.pellavia.mobile.epoxy.DetailExtraFieldsEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.DetailExtraFieldsEpoxyModel_().apply{modelInitializer()})

@JvmName("detailKeyInfo")
fun com.airbnb.epoxy.ModelCollector.detailKeyInfo(modelInitializer: app.pellavia.mobile.epoxy.DetailKeyInfoEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.DetailKeyInfoEpoxyModel_().apply{modelInitializer()})

@JvmName("detailMainActions")
fun com.airbnb.epoxy.ModelCollector.detailMainActions(modelInitializer: app.pellavia.mobile.epoxy.DetailMainActionsEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.DetailMainActionsEpoxyModel_().apply{modelInitializer()})

@JvmName("detailSinopsis")
fun com.airbnb.epoxy.ModelCollector.detailSinopsis(modelInitializer: app.pellavia.mobile.epoxy.DetailSinopsisEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.DetailSinopsisEpoxyModel_().apply{modelInitializer()})

@JvmName("detailTitle")
fun com.airbnb.epoxy.ModelCollector.detailTitle(modelInitializer: app.pellavia.mobile.epoxy.DetailTitleEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.DetailTitleEpoxyModel_().apply{modelInitializer()})

@JvmName("detailTrailer")
fun com.airbnb.epoxy.ModelCollector.detailTrailer(modelInitializer: app.pellavia.mobile.epoxy.DetailTrailerEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.DetailTrailerEpoxyModel_().apply{modelInitializer()})

/**
 * Adds an EpoxyHistoryModel_; the block must set historyModel, which bind reads without a check,
 * while clickListener and longClickListener may be omitted.
 */
@JvmName("epoxyHistory")
fun com.airbnb.epoxy.ModelCollector.epoxyHistory(modelInitializer: app.pellavia.mobile.epoxy.EpoxyHistoryModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.EpoxyHistoryModel_().apply{modelInitializer()})

/**
 * Adds an EpoxyStateEmpty_; the block must set stateEmpty, since bind reads it directly.
 */
@JvmName("epoxyStateEmpty")
fun com.airbnb.epoxy.ModelCollector.epoxyStateEmpty(modelInitializer: app.pellavia.mobile.epoxy.EpoxyStateEmptyBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.EpoxyStateEmpty_().apply{modelInitializer()})

/**
 * Adds an EpoxyStateProgress_, which declares no attributes, so the block can only set model-level
 * properties such as its id.
 */
@JvmName("epoxyStateProgress")
fun com.airbnb.epoxy.ModelCollector.epoxyStateProgress(modelInitializer: app.pellavia.mobile.epoxy.EpoxyStateProgressBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.EpoxyStateProgress_().apply{modelInitializer()})

/**
 * Adds a HeaderWithLineEpoxyModel_; the block must set model, whose name string resource becomes
 * the header text.
 */
@JvmName("headerWithLine")
fun com.airbnb.epoxy.ModelCollector.headerWithLine(modelInitializer: app.pellavia.mobile.epoxy.HeaderWithLineEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.HeaderWithLineEpoxyModel_().apply{modelInitializer()})

/**
 * Adds a LineButtonEpoxyModel_; buttonText and clickListener are both optional.
 */
@JvmName("lineButton")
fun com.airbnb.epoxy.ModelCollector.lineButton(modelInitializer: app.pellavia.mobile.epoxy.LineButtonEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.LineButtonEpoxyModel_().apply{modelInitializer()})

/**
 * Adds a LineHeaderEpoxyModel_; headerName is optional, and a null value leaves the title view
 * untouched.
 */
@JvmName("lineHeader")
fun com.airbnb.epoxy.ModelCollector.lineHeader(modelInitializer: app.pellavia.mobile.epoxy.LineHeaderEpoxyModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.LineHeaderEpoxyModel_().apply{modelInitializer()})

@JvmName("selectPritator")
fun com.airbnb.epoxy.ModelCollector.selectPritator(modelInitializer: app.pellavia.mobile.epoxy.SelectPritatorModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.SelectPritatorModel_().apply{modelInitializer()})

@JvmName("selectEpisode")
fun com.airbnb.epoxy.ModelCollector.selectEpisode(modelInitializer: app.pellavia.mobile.epoxy.SelectEpisodeModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.SelectEpisodeModel_().apply{modelInitializer()})

@JvmName("selectScreenHeader")
fun com.airbnb.epoxy.ModelCollector.selectScreenHeader(modelInitializer: app.pellavia.mobile.epoxy.SelectScreenHeaderBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.SelectScreenHeader_().apply{modelInitializer()})

@JvmName("selectSeason")
fun com.airbnb.epoxy.ModelCollector.selectSeason(modelInitializer: app.pellavia.mobile.epoxy.SelectSeasonModelBuilder.() -> kotlin.Unit) =
    add(app.pellavia.mobile.epoxy.SelectSeasonModel_().apply{modelInitializer()})
