package app.ui.scaffold

import app.action.BannerAction
import app.action.CategoryAction
import app.action.ComponentAction
import app.action.FilterAction
import app.action.ObjectRef
import app.action.OfferAction
import app.action.ProductAction
import app.action.SearchAction
import app.action.SortAction
import app.action.SourceAction
import app.action.ViewAction
import app.component2.Created
import app.report5.CastScreen
import app.downloads.UiHelpers
import app.favorites.ComponentFactories
import app.movies.MoviesUi
import app.resources.ResourceHelpers
import app.pellavia.util.AppUtils
import app.screens.ScreenComposables
import app.util.ComposeHelpers
import graphics.Shapes
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import material.ColorScheme
import material.ColorSchemes
import runtime.Composer
import runtime.ComposerImpl

/** Screen of the active stack child (id 0) or a full-size overlay (any other id). */
class StateContentLambda(@JvmField val id: Int) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /** Shows the screen that matches the active child of the navigation stack. */
    fun content(stack: Created, composer: Composer) {
        // Throws ClassCastException if the stack child is not an ObjectRef.
        val child = stack.instance as ObjectRef
        val composerImpl: ComposerImpl
        // Each branch opens a replaceable group with its own key, so a different screen gets a
        // different group rather than the previous screen's slots. The single end call below
        // closes whichever group was opened, so the order of type checks decides which screen
        // wins.
        if (child is ComponentAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145674751)
            MoviesUi.MoviesScreen(child.moviesViewModel, composerImpl, 8)
        } else if (child is ProductAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145674577)
            ScreenComposables.MovieContent(child.mediaViewModel, composerImpl, 8)
        } else if (child is FilterAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145674480)
            ComposeHelpers.HomeScreen(child.homeViewModel, composerImpl, 8)
        } else if (child is SortAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145674388)
            ComponentFactories.FavoritesScreen(child.favoritesViewModel, composerImpl, 8)
        } else if (child is BannerAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145674294)
            AppUtils.SearchScreen(child.searchViewModel, composerImpl, 8)
        } else if (child is OfferAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145674195)
            ComposeHelpers.SearchResults(child.searchViewModel, composerImpl, 8)
        } else if (child is CategoryAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145674101)
            UiHelpers.downloads(child.downloadsViewModel, composerImpl, 8)
        } else if (child is SourceAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145674006)
            ScreenComposables.SettingsContent(child.settingsViewModel, composerImpl, 8)
        } else if (child is ViewAction) {
            composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-2145673914)
            AppUtils.AboutContent(child.aboutViewModel, composerImpl, 8)
        } else {
            // A child of none of the listed types still opens an empty group, so the end call
            // below always has a group to close.
            val isCredits = child is SearchAction
            composerImpl = composer as ComposerImpl
            if (isCredits) {
                composerImpl.startReplaceableGroup(-2145673824)
                CastScreen.CreditsSection((child as SearchAction).collectionViewModel, composerImpl, 8)
            } else {
                composerImpl.startReplaceableGroup(-2145673757)
            }
        }
        // Runs on every path, and each branch above opens exactly one group.
        composerImpl.end(false)
    }

    /**
     * Same argument order as the menu items: (scope, composer, changed flags).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (id) {
            0 -> {
                val stack = p1 as Created
                val composer = p2 as Composer
                content(stack, composer)
            }
            else -> {
                // The overlay uses only the composer; scope and flags are ignored.
                val composer = p2 as Composer
                val fillElement = androidx.compose.foundation.layout.f_2.c
                val colorSchemeLocal = ColorSchemes.LocalColorScheme
                // Full-size box in the theme's background colour
                ResourceHelpers.OverlayBox(
                    androidx.compose.foundation.a.l(
                        androidx.compose.foundation.a.x(
                            androidx.compose.foundation.a.g(
                                fillElement,
                                ((composer as ComposerImpl).consume(colorSchemeLocal) as ColorScheme).backgroundColor,
                                Shapes.RectangleShape
                            ),
                            androidx.compose.foundation.a.v(composer)
                        ),
                        false, EmptyAction.INSTANCE, 6
                    ),
                    composer, 0, 0
                )
            }
        }
    }

    companion object {
        /**
         * Shared instances whose only state is id, so one copy per mode is enough.
         */
        @JvmField
        val CHILD_CONTENT = StateContentLambda(0)

        @JvmField
        val OVERLAY = StateContentLambda(1)
    }
}
