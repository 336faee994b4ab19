/*
 * Packs many small no-argument callbacks into one class: the id chosen at construction picks which
 * body runs, and target holds the one captured object, cast to the type that body expects. invoke
 * is the entry point. It handles some ids inline and forwards the others to produce, invokeUnit or
 * invokeList, each of which switches on id again. The bodies range from sending a single event to
 * a component's output, to building stores, to lazily creating one shared object, to fully
 * decoding a bitmap. A target of the wrong type for its id fails with ClassCastException.
 */
package app.paging.compose

import app.detail.state.ActionEvent
import app.detail.state.OptionEvent
import app.detail.state.SettingNotificationConfig
import ao.n1_2
import app.pellavia.mobile.feat.main.MainFragment
import app.pellavia.mobile.media.widget.ytoverlay.YouTubeOverlay
import androidx.activity.k0_2
import androidx.lifecycle.c2_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.i2_2
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.content.Context
import details.ActionComponent
import details.Favorite
import details.NotFavorite
import details.OptionComponent
import details.SettingNotificationComponent
import bn.s1_2
import app.playlist.DetailsStoreFacade
import app.playlist.DetailsDependencies
import app.playlist.PlaylistStore
import app.playlist.StoreDependencies
import app.search2.SearchHolder
import app.root.component.AppRootLambda
import app.root.component.DefaultAppRoot
import app.search4.SearchAction
import http.b0_2
import java.io.File
import java.security.cert.X509Certificate
import app.settings.SettingContent
import settings.SettingBookmarksStore
import settings.SettingContentComponent
import settings.SettingContentStore
import settings.SettingMainStore
import kotlin.collections.CollectionsKt
import kotlin.io.FilesKt
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlin.ranges.RangesKt
import kotlinx.coroutines.Dispatchers
import mv.w0_2
import app.content.component.OutputComponent
import app.content.component.OutputEvent
import app.sync.MainFragmentHost
import ui.layout.r_2
import app.ui.actions2.ListDataSource
import app.ui.actions2.OnBackClicked
import sf.DefaultListDataSource
import wt.a0_2
import wt.e0_2
import app.report.api.ReportViewModel
import kotlin.NoWhenBranchMatchedException

// Lambdas merged into one class: [id] selects the body, [target] is the value it captured.
class DispatchLambda(
    val target: Any?,
    val id: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Ids 0, 1, 3 to 11, 15 and 16 end in invokeUnit and yield Unit; 14, 23 and 27 go to
     * invokeList; 2, 17 and 28 go to produce; unlisted ids return a string. Each helper matches id
     * a second time, so a new id must be added both here and in the helper. Otherwise it lands in
     * that helper's else branch and its cast.
     */
    override fun invoke(): Any? = when (id) {
        0 -> invokeUnit()
        1 -> invokeUnit()
        2 -> produce()
        3 -> invokeUnit()
        4 -> invokeUnit()
        5 -> invokeUnit()
        6 -> invokeUnit()
        7 -> invokeUnit()
        8 -> invokeUnit()
        9 -> invokeUnit()
        10 -> invokeUnit()
        11 -> invokeUnit()
        // Each call builds a fresh facade from the captured dependencies; unlike id 18, nothing is
        // kept between calls.
        12 -> {
            val dependencies = target as DetailsDependencies
            DetailsStoreFacade(dependencies)
        }
        13 -> {
            val dependencies = target as StoreDependencies
            PlaylistStore(dependencies)
        }
        14 -> invokeList()
        15 -> invokeUnit()
        16 -> invokeUnit()
        17 -> produce()
        18 -> {
            // The static lock plus the null check on ei.m_2.b make creation happen once: the first
            // caller builds and stores the object, and every later caller, from any thread, gets
            // that same stored instance.
            val lock = ei.m_2.a
            val context: Context = (target as oh.g_2).a
            synchronized(lock) {
                var cache = ei.m_2.b
                if (cache == null) {
                    val builder = rh.a()
                    builder.b = wt.n_2.a
                    builder.c = 0.02
                    builder.d = 10485760L
                    builder.e = 262144000L
                    builder.f = Dispatchers.IO
                    val file: File = FilesKt.a(ei.f_2.g(context))
                    val separator = a0_2.b
                    builder.a = rp.b_2.g(file)
                    cache = builder.a()
                    ei.m_2.b = cache
                }
                cache
            }
        }
        19 -> (target as r_2).w()
        20 -> {
            // Decodes in two passes over one buffered source: a bounds-only pass fills outWidth,
            // outHeight and outMimeType, which then decide EXIF handling, bitmap config and
            // sampling for the real decode.
            val decoder = target as qh.e_2
            val options = BitmapFactory.Options()
            val imageSource = decoder.a
            val rawSource = imageSource.e()
            val exceptionCatchingSource = qh.b_2(rawSource)
            val bufferedSource: e0_2 = ei.h_2.i(exceptionCatchingSource)
            // With inJustDecodeBounds true, BitmapFactory reads only the header and allocates no
            // pixels.
            options.inJustDecodeBounds = true
            val boundsSource: e0_2 = bufferedSource.g()
            BitmapFactory.decodeStream(wt.d0_2(boundsSource), null, options)
            // A read error that the qh.b_2 wrapper stores in c is rethrown after every pass,
            // before that pass's results are used.
            val boundsException = exceptionCatchingSource.c as Exception?
            if (boundsException != null) {
                throw boundsException
            }
            options.inJustDecodeBounds = false
            val paint: Paint = qh.j_2.a
            val outMimeType = options.outMimeType
            val supportedMimeTypes: Set<String> = qh.k_2.a
            // Policy 0 skips EXIF; 1 reads it only when the bounds pass found a mime type
            // contained in qh.k_2.a; 2 always reads it; any other value throws. A skipped read
            // yields qh.h_2.c.
            val exifPolicy = x.l_2.e(decoder.d)
            val exifData: qh.h_2 = when {
                exifPolicy == 0 -> qh.h_2.c
                exifPolicy == 1 && (outMimeType == null || !supportedMimeTypes.contains(outMimeType)) -> qh.h_2.c
                exifPolicy != 1 && exifPolicy != 2 -> throw NoWhenBranchMatchedException()
                else -> {
                    val exifFlag = i4.g_2.l
                    val exifSource: e0_2 = bufferedSource.g()
                    val exifStream = wt.d0_2(exifSource)
                    val exif = i4.g_2(qh.i_2(exifStream))
                    val orientation = exif.c()
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones. For example, 7 gives
                    // flipped true with 90 degrees, 3 gives 180 with no flip, and 1 or unknown
                    // values give 0 with no flip.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exif.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    qh.h_2(degrees, flipped)
                }
            }
            val exifException = exceptionCatchingSource.c as Exception?
            if (exifException != null) {
                throw exifException
            }
            options.inMutable = false
            val sdkInt = Build.VERSION.SDK_INT
            val requestOptions = decoder.b
            // ColorSpace in BitmapFactory.Options only exists from API 26, so older devices skip
            // the requested color space.
            if (sdkInt >= 26) {
                val colorSpace: ColorSpace? = requestOptions.c
                if (colorSpace != null) {
                    w0_2.r(options, colorSpace)
                }
            }
            options.inPremultiplied = requestOptions.h
            var config: Bitmap.Config = requestOptions.b
            val rotation = exifData.b
            val isFlipped = exifData.a
            if (isFlipped || rotation > 0) {
                config = zr.g_2.b1(config)
            }
            // JPEG has no alpha channel, so when requestOptions.g allows it, an ARGB_8888 request
            // drops to RGB_565, using 2 bytes per pixel instead of 4.
            if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // An RGBA_F16 source keeps F16 unless HARDWARE was chosen; otherwise the config worked
            // out above is used.
            options.inPreferredConfig =
                if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val metadata: qj.m_2 = imageSource.a()
            val isResource = metadata is qh.n_2
            val context: Context = requestOptions.a
            val size: ai.f_2 = requestOptions.d
            val sampled: Boolean
            // Sampling and scaling are computed from the target size unless the metadata is a
            // qh.n_2 and the size is ai.f_2.c. Bounds that are zero or negative disable both.
            if (!isResource || size != ai.f_2.c) {
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    val exifRotation = exifData.b
                    // For a 90 or 270 degree rotation, width and height are swapped so the target
                    // is matched against the upright image. A 4000x3000 header rotated 90 is sized
                    // as 3000x4000.
                    val srcWidth = if (exifRotation != 90 && exifRotation != 270) outWidth else outHeight
                    val srcHeight = if (exifRotation != 90 && exifRotation != 270) outHeight else outWidth
                    val original = ai.f_2.c
                    val scale = requestOptions.e
                    val dstWidth = if (size == original) srcWidth else ei.f_2.p(size.a, scale)
                    val dstHeight = if (size == original) srcHeight else ei.f_2.p(size.b, scale)
                    options.inSampleSize = q8.d_2.Z(srcWidth, srcHeight, dstWidth, dstHeight, scale)
                    val sampleSize = options.inSampleSize.toDouble()
                    // The remaining scale is computed on the dimensions left after integer
                    // sampling, so the two steps together reach the target.
                    var scaleFactor = q8.d_2.l0(
                        srcWidth / sampleSize,
                        srcHeight / sampleSize,
                        dstWidth,
                        dstHeight,
                        requestOptions.e
                    )
                    if (requestOptions.f) {
                        scaleFactor = RangesKt.a(scaleFactor)
                    }
                    options.inScaled = scaleFactor != 1.0
                    // BitmapFactory scales by inTargetDensity / inDensity, so the factor is stored
                    // as a ratio of large ints with the larger kept at Int.MAX_VALUE to limit
                    // rounding. A factor of 0.5 gives density Int.MAX_VALUE and target about
                    // 1073741824; a factor of 2.0 gives density about 1073741824 and target
                    // Int.MAX_VALUE.
                    if (options.inScaled) {
                        var targetDensity = Int.MAX_VALUE
                        if (scaleFactor > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            targetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                        options.inTargetDensity = targetDensity
                    }
                    sampled = false
                } else {
                    options.inSampleSize = 1
                    sampled = false
                    options.inScaled = false
                }
            } else {
                // The image is scaled from the density stored in the qh.n_2 metadata to the
                // display density, the same way BitmapFactory handles resource densities.
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = (metadata as qh.n_2).a
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
                sampled = false
            }

            // use closes bufferedSource, so this must be the last read from it.
            val bitmap: Bitmap? = bufferedSource.use {
                BitmapFactory.decodeStream(wt.d0_2(it), null, options)
            }
            val decodeException = exceptionCatchingSource.c as Exception?
            if (decodeException != null) {
                throw decodeException
            }
            // A null result becomes an IllegalStateException carrying the message below.
            var decoded: Bitmap = checkNotNull(bitmap) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
            }
            // Tagging the bitmap with the display density keeps BitmapDrawable from scaling it
            // again when drawn.
            decoded.density = context.resources.displayMetrics.densityDpi

            // Orientation is applied by drawing onto a new bitmap: flip, then rotate about the
            // center, then move the mapped bounds back to the origin.
            if (isFlipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = decoded.width / 2f
                val centerY = decoded.height / 2f

                if (isFlipped) {
                    matrix.postScale(-1f, 1f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }

                val rect = RectF(0F, 0F, decoded.width.toFloat(), decoded.height.toFloat())
                matrix.mapRect(rect)

                val left = rect.left
                // Rotating about the center moves the bounds. A 400x300 image rotated 90 maps to
                // left 50, top -50, and the translate shifts it to 0,0 so it fills the 300x400
                // output.
                if (left != 0F || rect.top != 0F) {
                    matrix.postTranslate(-left, -rect.top)
                }

                val exifRotation = exifData.b
                val output: Bitmap = if (exifRotation == 90 || exifRotation == 270) {
                    Bitmap.createBitmap(decoded.height, decoded.width, decoded.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(decoded.width, decoded.height, decoded.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(output).drawBitmap(decoded, matrix, paint)
                // The pre-rotation bitmap is recycled once copied, since only the output is kept.
                decoded.recycle()
                decoded = output
            }

            val resources: Resources = context.resources
            val drawable = BitmapDrawable(resources, decoded)
            // The flag is true whenever sampling above 1 or density scaling took place.
            val isSampled = if (options.inSampleSize > 1 || options.inScaled) true else sampled
            qh.f_2(drawable, isSampled)
        }
        21 -> {
            val companion = ht.j_2.n
            sr.i_2.B((target as yh.a).f)
        }
        22 -> CollectionsKt.h((target as qj.f_2).a).let {
            qj.f_2(it)
        }
        23 -> invokeList()
        24 -> (ba.a.W0((target as ak.c_2).a_2) as bk.b_2).a()
        25 -> j.f_2(target as gl.a, 2)
        26 -> gt.j_2(target as gt.p_2, 0)
        27 -> invokeList()
        28 -> produce()
        else -> "| >> parameters ${target as xu.a} "
    }

    /**
     * Builds the values for ids 2 and 17; any other id, which covers 28, returns target cast to
     * ou.b_2.
     */
    fun produce(): xu.a = when (id) {
        2 -> {
            val os = arrayOfNulls<Any>(2)
            val fragment = target as MainFragment
            val lifecycle: h0_2 = fragment.lifecycle
            val savedStateRegistry: t7.e_2? = fragment.savedStateRegistry
            val viewModelStore: i2_2? = fragment.viewModelStore
            val lifecycleWrapper = vj.b_2(lifecycle)
            var backHandler: tj.a? = null
            val stateKeeper: xj.e_2?
            if (savedStateRegistry != null) {
                val isSavingAllowed = xj.b_2.a
                val bundle: Bundle? = savedStateRegistry.a("STATE_KEEPER_STATE")
                stateKeeper = n1_2.o(bundle?.getParcelable<wj.c_2>("STATE_KEEPER_STATE"))
                savedStateRegistry.f("STATE_KEEPER_STATE", xj.a(isSavingAllowed, stateKeeper))
            } else {
                stateKeeper = null
            }
            val instanceKeeper: uj.a?
            if (viewModelStore != null) {
                val viewModel: c2_2 = dc.c_2(viewModelStore, oo.e_2(2)).i(uj.d_2::class.java)
                instanceKeeper = (viewModel as uj.d_2).d
            } else {
                instanceKeeper = null
            }
            val dispatcher: k0_2? = fragment.backPressedDispatcher
            // The back handler exists only when the fragment has a dispatcher. Any part that is
            // missing is passed to gj.e_2 as null.
            if (dispatcher != null) {
                backHandler = tj.a(tj.b_2(dispatcher))
            }
            os[0] = gj.e_2(lifecycleWrapper, stateKeeper, instanceKeeper, backHandler)
            os[1] = MainFragmentHost(fragment)
            s1_2.h1(*os)
        }
        17 -> s1_2.h1(AppRootLambda(target as DefaultAppRoot, 0))
        else -> target as ou.b_2
    }

    /**
     * Each branch sends one event or makes one call. The else branch serves id 16, whose target
     * must be a YouTubeOverlay.
     */
    fun invokeUnit() {
        when (id) {
            0 -> ((target as ListDataSource) as DefaultListDataSource).output.invoke(OnBackClicked)
            1 -> (target as OutputComponent).output.invoke(OutputEvent)
            3 -> (target as SettingNotificationComponent).output.invoke(SettingNotificationConfig)
            4 -> (target as OptionComponent).output.invoke(OptionEvent)
            5 -> (target as ActionComponent).output.invoke(ActionEvent)
            6 -> (target as ReportViewModel).onClose()
            7 -> (target as SearchHolder).store.c(SearchAction)
            8 -> ((target as SettingContent) as SettingContentComponent).onBackClick.invoke()
            9 -> (target as SettingMainStore).onBackClicked.invoke()
            10 -> (target as SettingBookmarksStore).onBackClicked.invoke()
            11 -> (target as SettingContentStore).onBackClicked.invoke()
            15 -> (target as ak.e_2).d(rg.c_2.b)
            else -> {
                val overlay = target as YouTubeOverlay
                val host = overlay.playerHost
                // The overlay view is hidden only when a player host is attached, but the seconds
                // view is always hidden and reset to 0.
                if (host != null) {
                    val youtubeOverlay: View = host.binding.youtubeOverlay
                    youtubeOverlay.visibility = View.GONE
                }
                val views = overlay.views
                views.secondsView.visibility = View.INVISIBLE
                views.secondsView.setSeconds(0)
                views.secondsView.reset()
            }
        }
    }

    fun invokeList(): List<*> = when (id) {
        14 -> {
            val details = (target as DetailsStoreFacade).state.content
            // Favorite is returned only when content is loaded and isSerial is true; null content
            // gives NotFavorite.
            listOf(if (details != null && details.isSerial) Favorite else NotFavorite)
        }
        23 -> listOf(target)
        else -> {
            // For id 27, e must be non-null, or !! throws NullPointerException. Each certificate
            // is cast, so a non-X509 entry throws ClassCastException.
            val handshake: b0_2? = (target as nt.l_2).e
            val certificates = handshake!!.a() as Iterable<*>
            certificates.map { it as X509Certificate }
        }
    }
}
