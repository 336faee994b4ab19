package app.ui.scaffold

import animation.ComposeNodes
import app.pellavia.mobile.R
import app.resources.ResourceHelpers
import app.ui.theme.ThemeColors
import composition.GroupHelpers
import errors.ComposeErrors
import graphics.Shapes
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layouts.BoxLayout
import material.ColorScheme
import material.ColorSchemes
import material.Texts
import app.data.Typography
import material.TypographyLocals
import node.NodeOperations
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import style.TextAlign
import ui.Alignments

/** Full-width box with the message that the internet connection was lost. */
class OfflineMessageLambda(arity: Int) : Lambda<Unit>(arity), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val element = if (1.0f == 1.0f) androidx.compose.foundation.layout.f_2.a_2
        else androidx.compose.foundation.layout.d_2.j(1.0f)
        val colorSchemeLocal = ColorSchemes.LocalColorScheme
        val composerImpl = composer as ComposerImpl
        val boxModifier = androidx.compose.foundation.a.g(
            element,
            (composerImpl.consume(colorSchemeLocal) as ColorScheme).bannerColor,
            Shapes.RectangleShape
        )
        // This group and the one opened with -1323940314 are both closed by the endGroups call at
        // the end, so starts and ends must stay paired.
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.TopStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        // Captured before the node is emitted and written to it further down.
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = NodeOperations.Constructor
        val materializer = androidx.compose.ui.layout.a.d(boxModifier)
        // The layout node can only be emitted through the expected applier
        if (composerImpl.applier !is Applier) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // On first insertion a new layout node is created; on recomposition the existing node is
        // reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        com.bumptech.glide.d_2.c1(composerImpl, measurePolicy, NodeOperations.SetMeasurePolicy)
        com.bumptech.glide.d_2.c1(composerImpl, localMap, NodeOperations.SetCompositionLocals)
        val setKeyHash = NodeOperations.SetCompositeKeyHash
        // Writes the key hash only on insertion or when it differs from the remembered value, so
        // an unchanged node is not updated on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            GroupHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        ComposeNodes.materialize(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val message = ResourceHelpers.stringResource(R.string.msg_lost_internet_connection, composerImpl)
        val textStyle = (composerImpl.consume(TypographyLocals.LocalTypography) as Typography).bodyStyle
        val textColor = ThemeColors.messageTextColor(composerImpl.consume(colorSchemeLocal) as ColorScheme)
        Texts.Text(
            message,
            androidx.compose.foundation.layout.e_2.j(
                if (1.0f == 1.0f) androidx.compose.foundation.layout.f_2.a_2
                else androidx.compose.foundation.layout.d_2.j(1.0f), 0.0f, 4, 1
            ),
            textColor, 0L, null, null, null, 0L, null,
            TextAlign(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 65016
        )
        GroupHelpers.endGroups(composerImpl, false, true, false, false)
    }

    companion object {
        @JvmField
        val INSTANCE = OfflineMessageLambda(3)
    }
}
